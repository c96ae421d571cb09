/*
 * Shows one points-product detail screen and lets the user share it or redeem it. setupUI reads
 * the product id, puts the page in its loading state, and wires the toolbar, redeem button, tab
 * labels and scroll listener. loadData fetches the product for that id and the current community,
 * then fills the view model, banner and rich-text views. The scroll listener and the tab clicks
 * share mScrollTop, the offset where a sticky tab cover and white toolbar appear. Redeeming opens
 * the pay screen for a result; a result of code 2 lowers the shown point balance and opens the new
 * order's details.
 */
package top.torrovio.integral.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.HomeBannerAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentShopDetailsBinding;
import top.torrovio.integral.entity.ProductDetailsEntity;
import top.torrovio.integral.viewmodel.ShopDetailsViewModule;

/**
 * <P>详情.</P>.
 *
 */

public class ShopDetailsFragment extends BaseSupportFragment<IntegralFragmentShopDetailsBinding, ShopDetailsViewModule> implements View.OnClickListener {
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent as the product id.
     */
    private int mId = 0;
    /**
     * Null until a response with data arrives, so redeem taps before then do nothing.
     */
    private ProductDetailsEntity mProductDetailsEntity;
    private StatusLayoutManager mStatusLayoutManager;
    private WXShareManager mShareManager;
    /**
     * Scroll offset at which integralView7 reaches the toolbar's bottom edge. It is the threshold
     * for showing the cover and the target for the content tabs.
     */
    private int mScrollTop = 0;

    /**
     * The id is stored under the "id" key that setupUI reads back into mId.
     */
    public static ShopDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        ShopDetailsFragment fragment = new ShopDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.shopDetailsModule;
    }

    @Override
    protected ShopDetailsViewModule getModel() {
        return new ViewModelProvider(this).get(ShopDetailsViewModule.class);
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(IntegralApi.class).getProductDetails(mId, communityId), new NetWorkDelegate.BaseEnqueueCall<ProductDetailsEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProductDetailsEntity> responseBean) {
                // With no data the error layout is shown and the bottom group stays hidden.
                // mProductDetailsEntity stays null, so redeem stays inert.
                if (responseBean.getData() == null) {
                    mStatusLayoutManager.showErrorLayout();
                    return;
                }
                mBinding.bottomGroup.setVisibility(View.VISIBLE);
                mStatusLayoutManager.showSuccessLayout();
                mProductDetailsEntity = responseBean.getData();
                // A product that can't be bought gets a disabled button whose label becomes the
                // server's reason; otherwise the layout's label is kept.
                boolean canBuy = responseBean.getData().isIsCanBuy();
                mBinding.integralRedeemNow.setEnabled(canBuy);
                if (!canBuy) {
                    String unBuyReason = responseBean.getData().getUnBuyReason();
                    mBinding.integralRedeemNow.setText(unBuyReason);
                }

                List<String> productImageList = responseBean.getData().getPointsProductImageList();
                // The banner is hidden when there are no images.
                if (ObjectUtils.isEmpty(productImageList)) {
                    mBinding.integralShopDetailsBanner.setVisibility(View.GONE);
                } else {
                    mBinding.integralShopDetailsBanner.setVisibility(View.VISIBLE);
                    mBinding.integralShopDetailsBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new HomeBannerAdapter(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.foundation_banner_image;
                        }
                    }, productImageList).setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    // Only more than one image turns every 5000 ms and loops; a single image shows
                    // as a static page.
                    if (productImageList.size() > 1) {
                        mBinding.integralShopDetailsBanner.startTurning(5000);
                    }
                    mBinding.integralShopDetailsBanner.setCanLoop(productImageList.size() > 1);
                }
                ProductDetailsEntity.PointsProductItemVOBean pointsProductItemVOBean = responseBean.getData().getPointsProductItemVO();
                // The balance is kept as a string; onFragmentResult parses it back to an int to
                // subtract a purchase.
                mBaseViewModel.mUserScore.setValue(String.valueOf(responseBean.getData().getPoints()));
                mBaseViewModel.mName.setValue(pointsProductItemVOBean.getName());
                mBaseViewModel.mScore.setValue(pointsProductItemVOBean.getPoints());
                mBaseViewModel.mShareLink.setValue(responseBean.getData().getShareLink());
                // With stock 3 the text is the in-stock string followed by 3; stock 0 or below
                // gives the out-of-stock string.
                mBaseViewModel.mStatus.setValue(pointsProductItemVOBean.getStockNum() > 0 ? ResourceUtil.getString(R.string.integral_goods_yes) + pointsProductItemVOBean.getStockNum() : ResourceUtil.getString(R.string.integral_goods_no));
                // These two rich-text views are released in onDestroy.
                mBinding.content.enableProgress().loadRichText(pointsProductItemVOBean.getContent());
                mBinding.specifications.enableProgress().loadRichText(pointsProductItemVOBean.getSpecifications());

            }

            @Override
            public void onFailure(Throwable t, ResponseBean<ProductDetailsEntity> response) {
                mStatusLayoutManager.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_fragment_shop_details;
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            // The id must be read here, before loadData sends it.
            mId = getArguments().getInt("id", 0);
        }
        // Error and empty states use the same 86 by 86 image, pushed down by the status bar height
        // in dp plus 160.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.nestedScrollView).setDefaultErrorImg(R.drawable.foundation_mall, 86, 86, DisplayUtil.pxToDp(getStatusBarHeight()) + 160)
                .setDefaultEmptyImg(R.drawable.foundation_mall, 86, 86, DisplayUtil.pxToDp(getStatusBarHeight()) + 160).build();
        // Loading stays up until the loadData callback switches to success or error.
        mStatusLayoutManager.showLoadingLayout();

        // A blank title over a transparent toolbar; the scroll listener sets the real title once
        // the threshold is passed.
        setFixStatusBarToolbar(mBinding.fixStatusBarToolbar, " ");
        mBinding.fixStatusBarToolbar.setBackground(null);
        mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_back);
        mFixStatusBarToolbar.setBackImgMarginLeft(DisplayUtil.dpToPx(10));
        mFixStatusBarToolbar.setRightImgMarginRight(DisplayUtil.dpToPx(10));
        mBinding.fixStatusBarToolbar.setRightImg(R.drawable.foundation_share, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // Created and registered on the first share tap only, so onDestroy unregisters it
                // only if it exists.
                if (mShareManager == null) {
                    mShareManager = new WXShareManager();
                    mShareManager.register();
                }
                // Shares whatever name and link the view model holds at tap time, which are filled
                // by loadData.
                ShareParamWebPage shareParamWebPage = new ShareParamWebPage(mBaseViewModel.mName.getValue(), "", mBaseViewModel.mShareLink.getValue());
                mShareManager.startShare(mContext, shareParamWebPage);
            }
        });
        mBinding.integralRedeemNow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != mProductDetailsEntity) {
                    // Request code 1 is the one onFragmentResult matches.
                    startForResult(ShopPayFragment.newInstance(mProductDetailsEntity), 1);
                }
            }
        });
        // Swallow clicks so they don't reach the content under the cover
        mBinding.cover.setOnClickListener(v -> {

        });
        mBinding.toTop.setOnClickListener(v -> mBinding.nestedScrollView.smoothScrollTo(0, 0));
        // View tops are not final until layout has run and the rich text has loaded. The global
        // layout listener therefore recomputes the threshold after each layout pass.
        mScrollTop = mBinding.integralView7.getTop() - mFixStatusBarToolbar.getBottom();
        mBinding.integralName.getViewTreeObserver().addOnGlobalLayoutListener(() -> mScrollTop = mBinding.integralView7.getTop() - mFixStatusBarToolbar.getBottom());
        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past the threshold the cover tab bar, title and white background appear. The
            // specifications tab is highlighted once scrollY reaches the specifications view's
            // top; the content tab is highlighted before that.
            if (scrollY >= mScrollTop) {
                mBinding.cover.setVisibility(View.VISIBLE);
                mFixStatusBarToolbar.setTitle("商品详情");
                mFixStatusBarToolbar.setBackgroundColor(Color.WHITE);
                if (scrollY >= mBinding.specifications.getTop()) {
                    mBinding.integralCoverContent.setTextColor(getResources().getColor(R.color.foundation_color_545454));
                    mBinding.integralCoverSpecifications.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    mBinding.integralCoverContent.setTextColor(getResources().getColor(R.color.mainColor));
                    mBinding.integralCoverSpecifications.setTextColor(getResources().getColor(R.color.foundation_color_545454));
                }
            } else {
                mFixStatusBarToolbar.setTitle(" ");
                mFixStatusBarToolbar.setBackgroundColor(Color.TRANSPARENT);
                mBinding.cover.setVisibility(View.GONE);
            }
            // The bottom test needs an exact match: with content 3000 high in a 1800 viewport, the
            // to-top button shows only at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                LogUtil.e("=====", "滑倒底部");
                mBinding.toTop.setVisibility(View.VISIBLE);
            } else {
                mBinding.toTop.setVisibility(View.INVISIBLE);
            }
        });

        mBinding.integralContent.setOnClickListener(this);
        mBinding.integralCoverContent.setOnClickListener(this);
        mBinding.integralCoverSpecifications.setOnClickListener(this);
        mBinding.integralSpecifications.setOnClickListener(this);
    }

    /**
     * Releases both rich-text views and the share manager if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.content.onDestroy();
        mBinding.specifications.onDestroy();
        if (mShareManager != null) {
            mShareManager.unregister();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (null != data) {
            // Only a pay result with request 1 and result 2 applies. A balance of 500 minus
            // totalPoints 120 shows 380, then the returned order id opens its details.
            if (requestCode == 1 && resultCode == 2) {
                int id = data.getInt("id");
                int shopScore = data.getInt("totalPoints");
                int userScore = Integer.parseInt(mBaseViewModel.mUserScore.getValue());
                int lastScore = userScore - shopScore;
                mBaseViewModel.mUserScore.setValue(String.valueOf(lastScore));
                start(ShopOrderDetailsFragment.newInstance(id));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both content tabs scroll to mScrollTop; either specifications tab scrolls to the
        // specifications view's top.
        if (v.getId() == R.id.integral_content || v.getId() == R.id.integral_cover_content) {
            mBinding.nestedScrollView.smoothScrollTo(0, mScrollTop);
        } else {
            mBinding.nestedScrollView.smoothScrollTo(0, mBinding.specifications.getTop());
        }
    }
}
