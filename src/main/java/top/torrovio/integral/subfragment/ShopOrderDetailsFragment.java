/*
 * Shows one redeemed order's details. setupUI reads the order id, and loadData fetches that order
 * for the current community. The callback writes its fields into the view model and loads the
 * thumbnail into the image view. The address line is the formatted community name followed by the
 * order's phone number, and only the phone number is blue and tappable to dial it. setupUI gives
 * the address view a link movement method so that tap reaches the span.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralShopOrderDetailsBinding;
import top.torrovio.integral.entity.OrderEntity;
import top.torrovio.integral.viewmodel.ShopOrderDetailsViewModule;

/**
 * <P>订单详情.</P>.
 *
 */

public class ShopOrderDetailsFragment extends BaseSupportFragment<IntegralShopOrderDetailsBinding, ShopOrderDetailsViewModule> {
    /**
     * Set from the "id" argument in setupUI and sent as the order id in loadData.
     */
    private int mId;

    public static ShopOrderDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ShopOrderDetailsFragment shopOrderDetailsFragment = new ShopOrderDetailsFragment();
        shopOrderDetailsFragment.setArguments(bundle);
        return shopOrderDetailsFragment;
    }

    @Override
    protected int getVariable() {
        return BR.shopOrderDetailsViewModule;
    }

    @Override
    protected ShopOrderDetailsViewModule getModel() {
        return new ViewModelProvider(this).get(ShopOrderDetailsViewModule.class);
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(IntegralApi.class).getOrderDetail(mId, communityId), new NetWorkDelegate.BaseEnqueueCall<OrderEntity>() {
            @Override
            public void onSuccess(ResponseBean<OrderEntity> responseBean) {
                // A buy count of 2 is shown as "x2".
                mBaseViewModel.mCount.setValue("x" + responseBean.getData().getBuyNum());
                mBaseViewModel.mName.setValue(responseBean.getData().getProductName());
                // The order code and date are each inserted into a format string resource.
                mBaseViewModel.mNumber.setValue(String.format(getResources().getString(R.string.integral_number), responseBean.getData().getOrderCode()));
                mBaseViewModel.mScore.setValue(String.valueOf(responseBean.getData().getProductPoints()));
                mBaseViewModel.mTime.setValue(String.format(getResources().getString(R.string.integral_time), responseBean.getData().getCtDate()));
                // base_default_180 is the placeholder drawable passed to Glide for the thumbnail.
                GlideImgManager.loadImage(mContext, R.drawable.base_default_180, responseBean.getData().getThumbnail(), mBinding.integralImage);
                String addrInfo = String.format(getResources().getString(R.string.integral_addr), ServiceFactory.getInstance().getCommunityService().communityName().getValue());
                String phone = responseBean.getData().getPhone();
                // With a 12-character address part and an 11-digit phone, 0 to 12 is dark text and
                // 12 to 23 is blue and clickable.
                SpannableString spannableString = new SpannableString(addrInfo + phone);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_080808)), 0, addrInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_0089E0)), addrInfo.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LaunchUtil.openPhone(mContext, phone);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Redraws the phone in blue without an underline, replacing the default
                        // link styling.
                        ds.setColor(getResources().getColor(R.color.foundation_color_0089E0));
                        ds.setUnderlineText(false);
                    }
                }, addrInfo.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBaseViewModel.mAddr.setValue(spannableString);
            }

            // Failures are ignored, so the screen keeps its initial values.
            @Override
            public void onFailure(Throwable t, ResponseBean<OrderEntity> response) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_shop_order_details;
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
        }
        // Without a link movement method the ClickableSpan would get no taps.
        mBinding.integralAddr.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Used as the screen's title.
     */
    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.integral_goods_details);
    }
}
