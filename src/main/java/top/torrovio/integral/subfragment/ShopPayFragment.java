/*
 * Shows a confirmation screen for one points product and submits an order for it. The product
 * arrives as a serialized argument. setupUI reads the entity and fills the view model's LiveData
 * fields for data binding. It also wires the quantity picker to recompute mPayScore, and an
 * observer on mPayScore toggles the confirm button. Confirming posts the order. On success a
 * prompt dialog appears, and dismissing it returns the new order id and total points to the
 * previous fragment and closes this one.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.PromptDialog;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralShopPayBinding;
import top.torrovio.integral.entity.ProductDetailsEntity;
import top.torrovio.integral.viewmodel.ShopPayViewModule;

public class ShopPayFragment extends BaseSupportFragment<IntegralShopPayBinding, ShopPayViewModule> {

    /**
     * The product being bought. It is set from the arguments in setupUI, then read by the score
     * observer, the layout filling and the order request.
     */
    private ProductDetailsEntity mProductDetailsEntity;
    public static final int RESULT_CODE = 2;
    /**
     * Created on the first successful order and reused after that. Its dismiss callback ends the
     * flow.
     */
    private PromptDialog mPromptDialog = null;

    /**
     * Stores the entity under the key "entity", which setupUI reads back. The entity must be
     * Serializable to go into the bundle.
     */
    public static ShopPayFragment newInstance(ProductDetailsEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        ShopPayFragment fragment = new ShopPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.integral_pay_details);
    }

    @Override
    protected int getVariable() {
        return BR.shopPayViewModule;
    }

    @Override
    protected ShopPayViewModule getModel() {
        return new ViewModelProvider(this).get(ShopPayViewModule.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_shop_pay;
    }

    @Override
    protected void setupUI() {
        StatusBarUtil.setStatusTextColor(true, _mActivity);
        if (getArguments() != null) {
            mProductDetailsEntity = (ProductDetailsEntity) getArguments().getSerializable("entity");
        }
        // Runs on every total change. With a unit price of 50 and a count of 3 the total is 150,
        // so the button is enabled only when the entity's getPoints() is at least 150. A null
        // total is treated as 0 so unboxing cannot fail.
        mBaseViewModel.mPayScore.observe(this, (value) -> {
            if (value == null) {
                value = 0;
            }
            mBinding.neighborConfirm.setEnabled(value <= mProductDetailsEntity.getPoints());
        });
        if (mProductDetailsEntity != null) {

            // The formatted community text and the phone number are joined into one string.
            // str.length() marks where the dark text ends and the blue, tappable phone number
            // begins.
            String str = String.format(getResources().getString(R.string.integral_addr), ServiceFactory.getInstance().getCommunityService().communityName().getValue());
            final String phone = mProductDetailsEntity.getPhone();

            SpannableString spannableString = new SpannableString(str + phone);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_080808)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_0089E0)), str.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the phone part opens the dialer through LaunchUtil. updateDrawState keeps
            // the link blue and removes the default underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    LaunchUtil.openPhone(mContext, phone);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (ds != null) {
                        ds.setColor(ResourceUtil.getColor(R.color.foundation_color_0089E0));
                        ds.setUnderlineText(false);
                    }
                }
            }, str.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mBaseViewModel.mAddr.setValue(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mBinding.integralAddr.setMovementMethod(LinkMovementMethod.getInstance());

            GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, mProductDetailsEntity.getPointsProductItemVO().getThumbnail(), mBinding.integralImage, 4);
            mBaseViewModel.mName.setValue(mProductDetailsEntity.getPointsProductItemVO().getName());
            mBaseViewModel.mScore.setValue(mProductDetailsEntity.getPointsProductItemVO().getPoints());
            mBinding.countView.setMax(mProductDetailsEntity.getBuyNum());
            // Points arrive as a String and are parsed once. The starting total is one unit, and
            // each count change sets total = unitPrice * count, e.g. 50 * 4 = 200.
            final int unitPrice = Integer.parseInt(mProductDetailsEntity.getPointsProductItemVO().getPoints());
            mBaseViewModel.mPayScore.setValue(unitPrice);
            mBinding.countView.setClickBack(count -> {
                mBaseViewModel.mPayScore.setValue(unitPrice * count);
            });
        }

        // NoDoubleClickListener filters rapid repeat taps so that one click submits one order.
        mBinding.neighborConfirm.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {

                // totalPoints is the same mPayScore that the enable check used, and buyNum comes
                // straight from the picker.
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("buyNum", mBinding.countView.getCount())
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .put("productId", mProductDetailsEntity.getPointsProductItemVO().getId())
                        .put("totalPoints", mBaseViewModel.mPayScore.getValue())
                        .buildBody();

                enqueue(getApi(IntegralApi.class).commitOrder(requestBody), new NetWorkDelegate.BaseEnqueueCall<Integer>() {

                    @Override
                    public void onSuccess(ResponseBean<Integer> response) {
                        // The dialog and its dismiss callback are built only once. Dismissing the
                        // dialog sends the order id from the response and the current total
                        // through setFragmentResult, then pops this fragment.
                        if (mPromptDialog == null) {
                            mPromptDialog = new PromptDialog(mContext);
                            mPromptDialog.init();
                            mPromptDialog.setDismiss(() -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", response.getData());
                                bundle.putInt("totalPoints", mBaseViewModel.mPayScore.getValue());
                                setFragmentResult(RESULT_CODE, bundle);
                                _mActivity.onBackPressedSupport();
                            });
                        }
                        mPromptDialog.show();
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Integer> response) {
                        // Shows the server's message from the failed response.
                        ToastUtil.show(response.getMsg());
                    }
                });
            }
        });

    }

    /**
     * Nothing is fetched here, because all content comes from the argument entity.
     */
    @Override
    protected void loadData() {

    }
}
