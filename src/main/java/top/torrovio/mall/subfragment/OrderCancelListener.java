/*
 * Dialog button listener bound to one order: the right button sends a cancel request for that
 * order's id through the fragment, and OrderCancelCallback reloads the list afterwards.
 */
package top.torrovio.mall.subfragment;

import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.entity.OrderEntity;

class OrderCancelListener implements MyDialog.OnClickBottomListener {
    final OrderFragment fragment;
    final OrderEntity item;

    OrderCancelListener(OrderFragment fragment, OrderEntity item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        fragment.enqueue(fragment.getApi(MallApi.class).cancelOrder(item.getId()), new OrderCancelCallback(this));
    }
}
