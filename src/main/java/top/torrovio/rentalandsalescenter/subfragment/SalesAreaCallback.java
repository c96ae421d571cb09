package top.torrovio.rentalandsalescenter.subfragment;

import java.util.LinkedList;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;

/**
 * Receives area options for a SalesFragment's area picker. On success it hands the list and the
 * stored index to the fragment's mAreaPickerDialog; on failure it shows the response message as a
 * toast.
 */
class SalesAreaCallback implements NetWorkDelegate.BaseEnqueueCall<LinkedList<ConditionItem>> {
    final SalesFragment fragment;
    /**
     * Passed through unchanged with the data so the dialog knows which position the list is for.
     */
    final int index;

    SalesAreaCallback(SalesFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onFailure(Throwable e, ResponseBean<LinkedList<ConditionItem>> bean) {
        ToastUtil.show(bean.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<LinkedList<ConditionItem>> bean) {
        fragment.mAreaPickerDialog.setData(bean.getData(), index);
    }
}
