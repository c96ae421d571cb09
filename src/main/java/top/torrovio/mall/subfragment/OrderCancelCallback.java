/*
 * Handles the reply to a cancel-order request from OrderCancelListener by reloading the owning
 * OrderFragment's list through listener.fragment, whether the call fails or succeeds.
 */
package top.torrovio.mall.subfragment;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

class OrderCancelCallback implements NetWorkDelegate.BaseEnqueueCall<Integer> {
    final OrderCancelListener listener;

    OrderCancelCallback(OrderCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Integer> responseBean) {
        // On failure the server message is toasted, yet the list is still reloaded.
        ToastUtil.show(responseBean.getMsg());
        listener.fragment.loadData();
    }

    @Override
    public void onSuccess(ResponseBean<Integer> response) {
        listener.fragment.loadData();
    }
}
