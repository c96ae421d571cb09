/*
 * Handles the refund reply from OrderRefundListener: failure toasts the server message, while
 * success puts the fragment's status layout into its loading state and reloads the order list.
 */
package top.torrovio.mall.subfragment;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

class OrderRefundCallback implements NetWorkDelegate.BaseEnqueueCall<Boolean> {
    final OrderRefundListener listener;

    OrderRefundCallback(OrderRefundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Boolean> responseBean) {
        ToastUtil.show(responseBean.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<Boolean> response) {
        // The loading state is set before the reload starts.
        listener.fragment.mStatusLayoutManager.showLoadingLayout();
        listener.fragment.loadData();
    }
}
