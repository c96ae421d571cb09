/*
 * Shows one mall order, fetched by the id passed to newInstance, and offers pay, cancel, confirm
 * and refund actions whose buttons depend on the order's status code. setupUI reads the id, builds
 * the loading/empty/error status layout and the button backgrounds, and wires the click handlers.
 * loadData then fills the view model, list, icon and buttons from the server response. Every
 * successful cancel, confirm or refund, a retry tap, or a payment result of 12111 calls loadData
 * again, so the screen always redraws from the server's state. Payment runs in a routed activity
 * started with request code 12100, and its result returns through onFragmentResult.
 */
package top.torrovio.mall.subfragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShopBillAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallOrderDetailsBinding;
import top.torrovio.mall.entity.OrderEntity;
import top.torrovio.mall.viewmodel.OrderDetailsViewModel;

public class OrderDetailsFragment extends BaseSupportFragment<MallOrderDetailsBinding, OrderDetailsViewModel> {

    /**
     * Backgrounds built once in setupUI and reused on every reload: colorDrawable goes on the pay
     * and confirm buttons, greyDrawable on cancel, and refund on the refund button.
     */
    private GradientDrawable colorDrawable;
    private GradientDrawable refund;
    private GradientDrawable greyDrawable;
    /**
     * Holds null until loadData succeeds, so the pay click and the payment route only get a code
     * after the first successful load.
     */
    private String mVoucherCode;

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to every order request.
     */
    int mId;

    StatusLayoutManager mStatusLayoutManager;

    /**
     * Use this factory instead of the constructor, because setupUI reads the order id back from
     * the "id" argument.
     */
    public static OrderDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        orderDetailsFragment.setArguments(bundle);
        return orderDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_order_details;
    }

    @Override
    protected int getVariable() {
        return BR.OrderDetailsFragmentVM;
    }

    @Override
    protected OrderDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(OrderDetailsViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (null != getArguments()) {
            mId = getArguments().getInt("id");
        }

        // The empty and error layouts share one retry path: show the loading layout, then run the
        // same request as the first load.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
                .setDefaultEmptyImg(R.drawable.foundation_mall)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        mStatusLayoutManager.showLoadingLayout();
                        loadData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        mStatusLayoutManager.showLoadingLayout();
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

        // Starts in the loading state. Only loadData's callbacks switch it to the success, empty
        // or error layout.
        mStatusLayoutManager.showLoadingLayout();

        int size = DisplayUtil.dpToPx(14);
        // Eight values give an x and y radius for each of the four corners, so every corner is
        // rounded by the same 14dp.
        float[] radii = {size, size, size, size, size, size, size, size};

        colorDrawable = GradientDrawableUtils.getDrawable(0xFFFFFFF, 0xFFF8A300, DisplayUtil.dpToPx(1), 0, radii);

        greyDrawable = GradientDrawableUtils.getDrawable(0xFFFFFFF, 0xFFD8D8D8, DisplayUtil.dpToPx(1), 0, radii);

        refund = GradientDrawableUtils.getDrawable(0xFFFFFFF, 0xFFD8D8D8, DisplayUtil.dpToPx(1), 0, radii);

        mBinding.pay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The request code 12100 passed here is the one onFragmentResult checks to spot
                // the payment result.
                ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", mVoucherCode).navigation(_mActivity, 12100);
            }
        });

        mBinding.cancel.setOnClickListener(view -> ViewUtil.showDialogTip(mContext, getString(R.string.mall_cancel_order), new MyDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // After the user confirms in the dialog, the order is cancelled on the server. On
                // success the page reloads, so the status, icon and buttons come from fresh data
                // rather than being changed locally.
                enqueue(getApi(MallApi.class).cancelOrder(mId), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Integer> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Integer> response) {
                        mStatusLayoutManager.showLoadingLayout();
                        loadData();
                    }
                }, false);
            }
        }));

        mBinding.confirm.setOnClickListener((view1) -> ViewUtil.showDialogTip(mContext, getString(R.string.mall_confirm_order), new MyDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Confirms the order with the same flow as cancel: a dialog, a server call, then a
                // full reload on success.
                enqueue(getApi(MallApi.class).confirmOrder(mId), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Integer> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Integer> response) {
                        mStatusLayoutManager.showLoadingLayout();
                        loadData();
                    }
                }, false);
            }
        }));
    }

    @Override
    protected void loadData() {
        // Fetches the order by mId. A failed request shows the error layout, and a response with
        // null data shows the empty layout. Either way, a tap there retries through the same
        // method.
        enqueue(getApi(MallApi.class).getOrderDetails(mId), new NetWorkDelegate.BaseEnqueueCall<OrderEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<OrderEntity> response) {
                mStatusLayoutManager.showErrorLayout();
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<OrderEntity> response) {
                OrderEntity data = response.getData();

                if (data != null) {
                    mVoucherCode = data.getVoucherCode();
                    // A new adapter is built on each load, so a reload replaces the product list
                    // instead of adding to it. Nested scrolling is turned off for the
                    // RecyclerView.
                    mBinding.recycleView.setAdapter(new ShopBillAdapter(data.getShopOrderProductList()));
                    mBinding.recycleView.setNestedScrollingEnabled(false);
                    mBaseViewModel.mName.setValue(data.getLinkName() + " " + data.getPhone());
                    mBaseViewModel.mStatusName.setValue(data.getStatusName());
                    mBaseViewModel.mAddr.setValue("房产：" + data.getHouseInfo());
                    mBaseViewModel.mRemark.setValue(data.getRemark());
                    mBaseViewModel.mCode.setValue("订单编号：" + data.getCode());
                    mBaseViewModel.mDate.setValue("下单时间：" + data.getCtDate());

                    setBottom(data.getTotalNum(), data.getPayAmount());
                    // Any status other than 10, 20, 30 or 40 keeps this default icon. For example,
                    // status 50 shows the cancelled icon.
                    int icon = R.drawable.mall_order_cancelled;
                    if (data.getStatus() == 10) {
                        icon = R.drawable.mall_order_pay;
                    } else if (data.getStatus() == 20) {
                        icon = R.drawable.mall_order_served;
                    } else if (data.getStatus() == 30) {
                        icon = R.drawable.mall_order_pending;
                    } else if (data.getStatus() == 40) {
                        icon = R.drawable.mall_order_completed;
                    }

                    mBinding.image.setBackgroundResource(icon);


                    final TextView cancel = mBinding.cancel;
                    final TextView pay = mBinding.pay;
                    final TextView confirm = mBinding.confirm;
                    final View view14 = mBinding.mallView14;

                    // Refund visibility is decided by isRefund alone, separate from the status
                    // branches below. The click passes the voucher code from this response.
                    if (data.isRefund()) {
                        mBinding.refund.setVisibility(View.VISIBLE);
                        mBinding.refund.setBackground(refund);
                        mBinding.refund.setOnClickListener(view -> refund(data.getVoucherCode()));
                    } else {
                        mBinding.refund.setVisibility(View.GONE);
                    }

                    // 待支付订单状态
                    if (data.getStatus() == 10) {
                        confirm.setVisibility(View.GONE);
                        pay.setVisibility(View.VISIBLE);
                        pay.setTextColor(0xFFF8A300);
                        pay.setBackground(colorDrawable);
                        cancel.setVisibility(View.VISIBLE);
                        cancel.setTextColor(0xFF080808);
                        cancel.setBackground(greyDrawable);
                        view14.setVisibility(View.VISIBLE);
                        // Only status 10 starts the countdown. mTimerEnqueueCall rewrites the pay
                        // button text on each tick and switches the page to a cancelled look if
                        // the timer ends with an error.
                        enqueue(ObservableUtils.createTimer(data.getRemainSeconds()), mTimerEnqueueCall);
                    } else if (data.getStatus() == 30) {
                        confirm.setVisibility(View.VISIBLE);
                        confirm.setBackground(colorDrawable);
                        pay.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        view14.setVisibility(View.VISIBLE);
                    } else if (data.getStatus() == 50) {
                        confirm.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        view14.setVisibility(View.GONE);
                        mBinding.total.setVisibility(View.GONE);
                    } else {
                        confirm.setVisibility(View.GONE);
                        pay.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                    }
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    ToastUtil.show(response.getMsg());
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    /**
     * Created once with the fragment and shared by every timer that loadData starts.
     */
    private NetWorkDelegate.CustomEnqueueCall<Long> mTimerEnqueueCall = new NetWorkDelegate.CustomEnqueueCall<Long>() {
        @Override
        public void onRequestStart(Disposable d) {

        }

        @Override
        public void onRequestEnd(Throwable e) {
            // Only an error end changes the screen. It hides the action buttons and the total, and
            // marks the order cancelled locally without asking the server again.
            if (e != null) {
                mBinding.confirm.setVisibility(View.GONE);
                mBinding.pay.setVisibility(View.GONE);
                mBinding.cancel.setVisibility(View.GONE);
                mBinding.mallView14.setVisibility(View.GONE);
                mBinding.total.setVisibility(View.GONE);
                mBaseViewModel.mStatusName.setValue("订单已取消");
                mBinding.image.setBackgroundResource(R.drawable.mall_order_cancelled);
            }
        }

        @Override
        public void onSuccess(Long response) {
            // The tick value is read as seconds. For example, 125 gives minute 2 and second 5, so
            // the button shows "支付 02:05 ".
            int minute = (int) (response / 60);
            int second = (int) (response % 60);
            String format = String.format(Locale.CHINA, "支付 %02d:%02d ", minute, second);
            mBinding.pay.setText(format);
        }
    };

    /**
     * Asks for confirmation before calling PayApi.refund with the given voucher code. On success
     * the page reloads, and on failure only the server message is shown.
     */
    private void refund(String voucherCode) {
        MyDialog myDialog = new MyDialog(mContext);
        myDialog.setContent("确定退款").setRightText("确定").setLeftText("取消").setBottomListener(new MyDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

                enqueue(getApi(PayApi.class).refund(voucherCode), new NetWorkDelegate.BaseEnqueueCall<Boolean>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Boolean> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Boolean> response) {
                        mStatusLayoutManager.showLoadingLayout();
                        loadData();
                    }
                });
            }
        });

        myDialog.show();

    }

    /**
     * Splits the formatted tip into three styled spans. The first runs up to and including the
     * first "件", the second up to and including the first ":", and the rest runs to the end.
     */
    private void setBottom(String totalNum, String payAmount) {
        String string = String.format(getString(R.string.mall_pay_tip), totalNum, payAmount);
        SpannableString spannableString = new SpannableString(string);
        // If "件" is missing, indexOf returns -1, so i becomes 0 and the first spans are empty. The
        // text must contain "件" before the ":" for the later spans to be in order.
        int i = string.indexOf("件") + 1;
        spannableString.setSpan(new ForegroundColorSpan(0xFF8F8F8F), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Worked example: for "3件 total:9.9", i is 2 and j is 9. Characters 0–2 get 0xFF8F8F8F at
        // 13dp, 2–9 get 0xFF080808 at 13dp, and 9 onward get 0xFFEC684B at 15dp.
        int j = string.indexOf(":") + 1;
        spannableString.setSpan(new ForegroundColorSpan(0xFF080808), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFEC684B), j, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), j, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.total.setText(spannableString);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mall_order_details);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        //支付结果
        if (requestCode == 12100) {
            LogUtil.e("支付完成");
            // 12111 reloads the order so it shows its new status. 12112 leaves the screen: it pops
            // back to HomeFragment if that fragment is in the stack, otherwise it finishes the
            // host activity.
            if (resultCode == 12111) {
                mStatusLayoutManager.showLoadingLayout();
                loadData();

            } else if (resultCode == 12112) {
                if (findFragment(HomeFragment.class) == null) {
                    _mActivity.finish();
                } else {
                    // With false, HomeFragment itself stays in place, and only the fragments above
                    // it are removed.
                    popTo(HomeFragment.class, false);
                }
            }
        }
    }
}
