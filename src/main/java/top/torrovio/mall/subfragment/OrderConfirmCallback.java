/*
 * Handles the reply to a confirm-order request from OrderConfirmListener: success toasts the
 * server message and refreshes the fragment's list, while failure only toasts and leaves the list
 * as it was.
 */
package top.torrovio.mall.subfragment;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

class OrderConfirmCallback implements NetWorkDelegate.BaseEnqueueCall<Integer> {
    final OrderConfirmListener listener;

    OrderConfirmCallback(OrderConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Integer> responseBean) {
        ToastUtil.show(responseBean.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<Integer> response) {
        ToastUtil.show(response.getMsg());
        listener.fragment.onRefresh();
    }
}
