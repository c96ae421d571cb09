/*
 * Dialog button listener for one order's refund; the right button sends a refund request keyed by
 * the order's voucher code through the pay API, and OrderRefundCallback handles the reply.
 */
package top.torrovio.mall.subfragment;

import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.mall.entity.OrderEntity;

class OrderRefundListener implements MyDialog.OnClickBottomListener {
    final OrderFragment fragment;
    final OrderEntity item;

    OrderRefundListener(OrderFragment fragment, OrderEntity item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        fragment.enqueue(fragment.getApi(PayApi.class).refund(item.getVoucherCode()), new OrderRefundCallback(this));
    }
}
