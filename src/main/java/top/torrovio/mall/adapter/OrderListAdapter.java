/*
 * Binds orders as rows, each with a status label, a nested product list, a styled total line and
 * action buttons chosen by status. Unpaid orders also show a live countdown. Every holder
 * registers as an Observer of the shared ICountDownCenter. When the center notifies with a
 * Center.PostionFL range, holders whose last bound position lies in that range rerun
 * bindCountView. That method either rewrites the pay label with the remaining time, or switches an
 * expired status-10 order to status 50 and hides its buttons. Because bindCountView changes the
 * entity itself, later binds of the same order see the updated status.
 */
package top.torrovio.mall.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mall.R;
import top.torrovio.mall.countdown.Center;
import top.torrovio.mall.countdown.ICountDownCenter;
import top.torrovio.mall.entity.OrderEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;

public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, OrderListAdapter.ViewHolder> {

    private OnShopClick mOnShopClick;
    /**
     * Supplied by the caller and shared by all holders of this adapter. The adapter both registers
     * observers with it and starts its countdown.
     */
    private ICountDownCenter countDownCenter;


    public OrderListAdapter(List<OrderEntity> data, ICountDownCenter countDownCenter) {
        super(R.layout.mall_order_list_item, data);
        this.countDownCenter = countDownCenter;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);


        // Each newly created holder is registered at once, and startCountdown is called on every
        // holder creation, not once per adapter.
        countDownCenter.addObserver(viewHolder);

        countDownCenter.startCountdown();

        return viewHolder;
    }

    @Override
    protected void convert(ViewHolder helper, OrderEntity item) {

        // Recorded on every bind because recycled holders move to new positions. update() compares
        // this value against the notified visible range.
        helper.lastBindPositon = helper.getAdapterPosition();

        // Kept so that update() refreshes the order currently shown by this holder, not one it
        // displayed before being recycled.
        helper.orderEntity = item;

        // Runs before the status code below. If the countdown has already expired, it changes the
        // entity to status 50, so the rest of this bind reads the updated status and hides the
        // buttons.
        bindCountView(helper, helper.orderEntity);

        // Registers only when the center reports it does not already hold this holder. Holders
        // from onCreateViewHolder are normally registered already, so this avoids adding them
        // twice.
        if (!countDownCenter.containHolder(helper)) {
            countDownCenter.addObserver(helper);
        }


        int dp2px = DisplayUtil.dpToPx(14);
        // The three backgrounds are rebuilt on every bind from the same arguments except the
        // second colour. del and drawable are built from identical arguments.
        GradientDrawable wechat = GradientDrawableUtils.getDrawable(0x0FFFFFFF, 0xFFF8A300, DisplayUtil.dpToPx(1), 0, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px);
        GradientDrawable del = GradientDrawableUtils.getDrawable(0x0FFFFFFF, 0xFFD8D8D8, DisplayUtil.dpToPx(1), 0, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px);
        GradientDrawable drawable = GradientDrawableUtils.getDrawable(0x0FFFFFFF, 0xFFD8D8D8, DisplayUtil.dpToPx(1), 0, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px);


        helper.setVisible(R.id.refund, item.isRefund());
        TextView refundTv = helper.getView(R.id.refund);
        if (item.isRefund()) {
            refundTv.setVisibility(View.VISIBLE);
            refundTv.setTextColor(0xFF080808);
            refundTv.setBackground(drawable);
        } else {
            refundTv.setVisibility(View.GONE);
        }


        helper.setText(R.id.code, item.getCode())
                .setText(R.id.status, item.getStatusName());


        int status = item.getStatus();

        int color = 0xFFF8A300;
        // Status 40 and 50 get the alternate label colour; every other status keeps the default.
        // bindCountView repeats this rule and must stay in sync with it.
        if (status == 40 || status == 50) {
            color = 0xFF8F8F8F;
        }
        helper.setTextColor(R.id.status, color);

        RecyclerView recyclerView = helper.getView(R.id.mall_recyclerview);
        // Nested scrolling is off so the inner product list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        List<ShoppingCarEntity> shopOrderProductList = item.getShopOrderProductList();
        // A new ShopBillAdapter is created for each bind, so the inner list always shows this
        // order's products.
        ShopBillAdapter adapter = new ShopBillAdapter(shopOrderProductList);
        recyclerView.setAdapter(adapter);

        // Forward touches on the inner list to the item view
        recyclerView.setOnTouchListener((v, event) -> {
            // The item view's onTouchEvent result decides whether the inner list consumes the
            // touch.
            return helper.itemView.onTouchEvent(event);
        });

        TextView total = helper.getView(R.id.total);
        // Fills the mall_pay_tip format with the total item count and the pay amount. The styling
        // below splits the result at its first colon.
        String format = String.format(ResourceUtil.getString(R.string.mall_pay_tip), item.getTotalNum(), item.getPayAmount());
        SpannableString light = new SpannableString(format);

        // Everything up to and including the first colon gets the 13 dp dark style, and the rest
        // gets the 15 dp accent style. For a text "A:B", index is 2, so "A:" and "B" are styled
        // apart. Without a colon, indexOf gives -1, index becomes 0, and the whole text takes the
        // second style.
        int index = format.indexOf(":") + 1;
        light.setSpan(new ForegroundColorSpan(0xFF080808), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        light.setSpan(new AbsoluteSizeSpan(13, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        light.setSpan(new ForegroundColorSpan(0xFFEC684B), index, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        light.setSpan(new AbsoluteSizeSpan(15, true), index, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        total.setText(light);

        TextView cancel = helper.getView(R.id.cancel);
        TextView pay = helper.getView(R.id.pay);
        TextView confirm = helper.getView(R.id.confirm);
        View view12 = helper.getView(R.id.mall_view12);
        // Status 10 shows pay and cancel; status 30 shows only confirm. Any other status hides all
        // three buttons and the mall_view12 view. Every branch sets each view, because recycled
        // rows keep old visibility.
        if (item.getStatus() == 10) {
            confirm.setVisibility(View.GONE);

            pay.setVisibility(View.VISIBLE);
            pay.setTextColor(0xFFF8A300);
            pay.setBackground(wechat);

            cancel.setVisibility(View.VISIBLE);
            cancel.setTextColor(0xFF080808);
            cancel.setBackground(del);

            view12.setVisibility(View.VISIBLE);


        } else if (item.getStatus() == 30) {
            confirm.setVisibility(View.VISIBLE);
            confirm.setBackground(wechat);

            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);

            view12.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);
        }

        // Child clicks are registered for all four buttons on every bind, including buttons that
        // are hidden for this status.
        helper.addOnClickListener(R.id.pay)
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.confirm)
                .addOnClickListener(R.id.refund);

    }

    /**
     * Called from convert and from the observer thread of updates. The null guard covers holders
     * that are notified before their first bind has set orderEntity.
     */
    private static void bindCountView(ViewHolder helper, OrderEntity item) {
        if (item == null || helper == null) {
            return ;
        }
        TextView cancel = helper.getView(R.id.cancel);
        TextView pay = helper.getView(R.id.pay);
        TextView confirm = helper.getView(R.id.confirm);
        View view12 = helper.getView(R.id.mall_view12);

        long rainTime = item.getRainTime();
        // Expiry applies only to status-10 orders. Once the entity has been switched to 50, later
        // ticks no longer take this branch.
        if (rainTime <= 0 && item.getStatus() == 10) {
            // 倒计时走完，未支付的订单变为已取消状态，并初始化View
            item.setStatus(50);
            item.setStatusName("已取消");

            confirm.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            view12.setVisibility(View.GONE);

            helper.setText(R.id.code, item.getCode())
                    .setText(R.id.status, item.getStatusName());

            int status = item.getStatus();

            int color = 0xFFF8A300;
            if (status == 40 || status == 50) {
                color = 0xFF8F8F8F;
            }
            helper.setTextColor(R.id.status, color);
            return ;
        }

        // rainTime is treated as seconds. For example, 125 gives minutes 2 and seconds 5, so the
        // label reads "支付 02:05 ".
        int minutes = (int) (rainTime / 60);
        int seconds = (int) (rainTime % 60);
        pay.setText(String.format(Locale.CHINA, "支付 %02d:%02d ", minutes, seconds));

    }

    /**
     * Each holder is both a view holder and an Observer of the countdown center. It keeps the
     * entity and position from its latest bind, so a notification can refresh just its own pay
     * label.
     */
    static class ViewHolder extends BaseViewHolder implements Observer {


        OrderEntity orderEntity;
        TextView pay;

        /**
         * Stays -1 until the first bind records a real adapter position.
         */
        int lastBindPositon = -1;

        public ViewHolder(View view) {
            super(view);
            pay = view.findViewById(R.id.pay);
        }

        @Override
        public void update(Observable o, Object arg) {
            // Notifications carrying anything other than a Center.PostionFL are ignored.
            if (null != arg && arg instanceof Center.PostionFL) {
                Center.PostionFL postionFL = ((Center.PostionFL) arg);

                // Refresh only holders whose position lies in the visible range
                if (lastBindPositon >= postionFL.frist && lastBindPositon <= postionFL.last) {
                    bindCountView(this, orderEntity);

                }
            }
        }
    }


    public interface OnShopClick {
        void onClick(ShoppingCarEntity shoppingCarEntity, int position);
    }

    public OnShopClick getOnShopClick() {
        return mOnShopClick;
    }

    public void setOnShopClick(OnShopClick onShopClick) {
        mOnShopClick = onShopClick;
    }
}
