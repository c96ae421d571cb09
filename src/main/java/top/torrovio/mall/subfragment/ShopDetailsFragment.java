/*
 * Shows one mall product's details page and drives its buy, add-to-cart and share actions. The
 * product id comes from the fragment arguments; loadData fetches the product and fills the banner
 * and the view model's LiveData, and onSupportVisible refetches the cart to update the badge. The
 * spec row, the buy button and the add-to-cart button all open one lazily built
 * SpecificationDialogFragment and pass it an intent code: 0 only picks a spec, 1 buys, 2 adds to
 * the cart. Its callback stores the chosen spec id and count here, then either opens the bill page
 * through buy or posts to the cart API through addShoppingCar.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShopBannerAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShopDetailsBinding;
import top.torrovio.mall.entity.ShopBillEntity;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.viewmodel.ShopDetailsViewModel;

/**
 * 商城端，商品详情
 */
public class ShopDetailsFragment extends BaseSupportFragment<MallShopDetailsBinding, ShopDetailsViewModel> {
    /**
     * Created and registered on the first share tap only, so onDestroy unregisters it only when
     * that tap happened.
     */
    private WXShareManager mShareManager;

    /**
     * Built on the first showDialog call and reused afterwards. buy reads the quantity, price,
     * spec and image from it, which works because mSpecificationId turns positive only inside this
     * dialog's callback.
     */
    private SpecificationDialogFragment mSpecificationDialogFragment;

    //商品Id
    private int mId;

    //规格id
    private int mSpecificationId = -1;

    //加入购物车，点击确认按钮时传递的购买规格数量
    private int mCount = 0;

    /**
     * Stores the product id under the "id" key, which setupUI reads back into mId.
     */
    public static ShopDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ShopDetailsFragment fragment = new ShopDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_shop_details;
    }

    @Override
    protected int getVariable() {
        return BR.ShopDetailsFragmentVM;
    }

    @Override
    protected ShopDetailsViewModel getModel() {
        // The provider is keyed to this fragment, so the view model lives as long as the fragment
        // and not the activity.
        return new ViewModelProvider(this).get(ShopDetailsViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Without arguments mId stays 0, and loadData then requests product 0.
        if (null != getArguments()) {
            mId = getArguments().getInt("id");
        }
        // A single space is passed as the title so the toolbar shows no text, and its background
        // is removed.
        setFixStatusBarToolbar(mBinding.fixStatusBarToolbar, " ");
        mBinding.fixStatusBarToolbar.setBackground(null);
        mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_back);
        mFixStatusBarToolbar.setBackImgMarginLeft(DisplayUtil.dpToPx(10));
        // Intent 0 means confirming the dialog only records the chosen spec; the stock check uses
        // the value loadData stored.
        mBinding.mallSpecification.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //无货的情况不显示弹窗，库存为0
                if (mBaseViewModel.mStock.getValue() > 0) {
                    showDialog(0);
                } else {
                    ToastUtil.show("无货");
                }
            }
        });

        mBinding.mallBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // mSpecificationId starts at -1 and gets a value only from the dialog callback. So
                // the first buy tap opens the dialog with intent 1, whose confirm calls buy. A
                // later tap, for example after spec 7 was chosen, skips the dialog and reuses that
                // choice.
                if (mSpecificationId > 0) {
                    buy();
                } else {
                    showDialog(1);
                }
            }
        });

        //跳至购物车
        mBinding.shoppingCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                start(ShoppingCarFragment.newInstance());
            }
        });
        // Always opens the dialog with intent 2, even after a spec was chosen, so each add-to-cart
        // picks its spec and count again.
        mBinding.mallAddShoppingCar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                showDialog(2);
            }
        });


        mFixStatusBarToolbar.setRightImgMarginRight(DisplayUtil.dpToPx(10));
        // The right image becomes the share button; the same listener also handles the back tap.
        mFixStatusBarToolbar.setRightImg(R.drawable.foundation_share, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // The manager is created and registered once, on the first share tap, then reused.
                if (null == mShareManager) {
                    mShareManager = new WXShareManager();
                    mShareManager.register();
                }
                //跳转分享
                ShareParamWebPage shareParamWebPage = new ShareParamWebPage(mBaseViewModel.mName.getValue(), "", mBaseViewModel.mShareLink.getValue());
                mShareManager.startShare(mContext, shareParamWebPage);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs only when the base class's mDataInit flag is set. It asks for page 1 with size 0
        // for the current community, and only uses the list's length.
        if (mDataInit) {
            RequestBody requestBody = ParamsBuilder.builder()
                    //页数
                    .put("page", 1)
                    //每页数量
                    .put("size", 0)
                    //社区id
                    .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
            enqueue(getApi(MallApi.class).getShoppingCar(requestBody), new NetWorkDelegate.BaseEnqueueCall<BaseRefreshBean<ShoppingCarEntity>>() {
                @Override
                public void onSuccess(ResponseBean<BaseRefreshBean<ShoppingCarEntity>> response) {
                    BaseRefreshBean<ShoppingCarEntity> baseRefreshBean = response.getData();
                    if (null != baseRefreshBean) {
                        // The badge counts cart entries, not pieces: two entries holding 3 and 1
                        // pieces show 2.
                        int count = baseRefreshBean.getList().size();
                        //默认显示购物车的件数
                        mBinding.shoppingCar.setCount(count);
                    }
                }

                // A failed refresh is ignored, so the badge keeps its last value.
                @Override
                public void onFailure(Throwable e, ResponseBean<BaseRefreshBean<ShoppingCarEntity>> response) {

                }
            }, false);
        }
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        // Loads the product by mId within the current community; the callback both fills the page
        // and sets the first cart count.
        enqueue(getApi(MallApi.class).getShopDetails(mId, communityId), new NetWorkDelegate.BaseEnqueueCall<ShopEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ShopEntity> response) {
                // Shows the server message from the failed response.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ShopEntity> response) {
                ShopEntity data = response.getData();
                if (null != data) {
                    //banner
                    List<String> list = data.getImageList();
                    // A missing or empty image list hides the banner completely.
                    if (ObjectUtils.isEmpty(list)) {
                        mBinding.mallBanner.setVisibility(View.GONE);
                    } else {
                        mBinding.mallBanner.setVisibility(View.VISIBLE);
                        mBinding.mallBanner.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Holder createHolder(View itemView) {
                                        return new ShopBannerAdapter(itemView);
                                    }

                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.foundation_banner_image;
                                    }
                                }, list)
                                //设置指示器样式
                                .setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                        //判断如果只有一张图片时关闭自动轮播
                        if (list.size() > 1) {
                            //自动播放间隔单位为毫秒
                            mBinding.mallBanner.startTurning(5000);
                        }
                        // With one image the banner neither turns nor loops. With two or more it
                        // turns every 5000 ms and wraps around.
                        mBinding.mallBanner.setCanLoop(list.size() > 1);
                    }
                    mBaseViewModel.mShareLink.setValue(data.getShareLink());
                    //商品名称
                    mBaseViewModel.mName.setValue(data.getName());
                    //商品介绍
                    mBaseViewModel.mTip.setValue(data.getBrief());

                    //商品价格
                    mBaseViewModel.mPrice.setValue(data.getPriceStr());

                    //商品库存
                    mBaseViewModel.mStock.setValue(data.getStock());

                    //加载的limitNum
                    if (data.isIsLimitNum()) {
                        // Written only when the product is flagged as limited; otherwise the view
                        // model keeps its earlier value, which showDialog passes on.
                        mBaseViewModel.mLimitNum.setValue(data.getLimitNum());
                    }

                    //判断库存是否不足，是则禁用按钮
                    if (data.getStock() <= 0) {
                        //购买按钮禁用
                        mBinding.mallBuy.setEnabled(false);
                        //加入购物车按钮禁用
                        mBinding.mallAddShoppingCar.setEnabled(false);
                    }

                    //已售数量
                    mBaseViewModel.mSaleNum.setValue("已售:" + data.getSaleNum());

                    //商品内容
                    String content = data.getContent();
                    // The rich-text view is left empty when the content is null or empty.
                    if (!TextUtils.isEmpty(content)) {
                        mBinding.content.enableProgress().loadRichText(content);
                    }

                    //商品规格
                    List<ShopEntity.SpecListBean> sku = data.getSpecList();
                    // The spec list and thumbnail are kept for the dialog's init in showDialog.
                    mBaseViewModel.mSku.setValue(sku);
                    mBaseViewModel.mThumbnail.setValue(data.getThumbnail());

                    //购物车数量
                    mBinding.shoppingCar.setCount(data.getCartNum());
                } else {
                    // A response with no data is treated as an error and its message is shown.
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }

    /**
     * 显示规格选择弹窗
     *
     * @param tempIntent 0 ,选择规格  1，从选择规格确认跳转 2.加入购物车
     */
    private void showDialog(int tempIntent) {
        // init runs only at creation, so the dialog keeps the spec list, price, thumbnail and
        // stock read when it was first opened.
        if (null == mSpecificationDialogFragment) {
            mSpecificationDialogFragment = new SpecificationDialogFragment();
            //商品规格，价格，商品描述，图片，库存
            mSpecificationDialogFragment.init(mBaseViewModel.mSku.getValue(), mBaseViewModel.mPrice.getValue(), "", mBaseViewModel.mThumbnail.getValue(), mBaseViewModel.mStock.getValue());
            // Every confirm stores the shown spec text, the spec id and the count, whatever the
            // intent. Then intent 1 buys and intent 2 adds to the cart, while intent 0 only keeps
            // the choice.
            mSpecificationDialogFragment.setCallBack((specName, showText, price, specId, count, dialogIntent) -> {
                LogUtil.e("dialogIntent:" + dialogIntent);
                mBaseViewModel.mSpecification.setValue(showText);
                mSpecificationId = specId;
                mCount = count;
                if (dialogIntent == 1) {
                    //从选择规格界面确定跳转
                    buy();
                } else if (dialogIntent == 2) {
                    //加入购物车
                    addShoppingCar();
                }
            });
        }
        //限购数量
        int limitNum = mBaseViewModel.mLimitNum.getValue();
        // The limit and the intent are set again on each opening, because the dialog instance is
        // reused.
        mSpecificationDialogFragment.setLimitNum(limitNum);
        //0 ,选择规格  1，从选择规格确认跳转 2.加入购物车
        mSpecificationDialogFragment.setTempIntent(tempIntent);
        // The class name serves as the fragment tag.
        mSpecificationDialogFragment.show(getFragmentManager(), SpecificationDialogFragment.class.getName());
    }

    /**
     * 点击购买，跳转至账单界面,封装数据
     */
    private void buy() {
        // Builds a bill with a single line for this product, as if it came from the cart.
        ShopBillEntity shopBillEntity = new ShopBillEntity();
        ShoppingCarEntity shoppingCarEntity = new ShoppingCarEntity();
        // Quantity and price are read from the dialog's current state, not from mCount.
        int num = mSpecificationDialogFragment.getNum();
        String price = mSpecificationDialogFragment.getPrice();
        shoppingCarEntity.setNum(num);
        shoppingCarEntity.setPrice(price);
        shoppingCarEntity.setSpecName(mSpecificationDialogFragment.getSpecName());
        shoppingCarEntity.setSpecId(mSpecificationDialogFragment.getSpecId());
        shoppingCarEntity.setProductName(mBaseViewModel.mName.getValue());
        shoppingCarEntity.setThumbnail(mSpecificationDialogFragment.getImageUrl());
        shoppingCarEntity.setProductId(mId);
        // The bill page takes a list of cart entries, so the single entry is wrapped in a
        // one-element list.
        List<ShoppingCarEntity> shoppingCarEntities = new LinkedList<>();
        shoppingCarEntities.add(shoppingCarEntity);
        //购物车信息
        shopBillEntity.setShopCartList(shoppingCarEntities);
        //商品数量
        shopBillEntity.setTotalNum(String.valueOf(num));
        //商品总价
        shopBillEntity.setTotalAmount(BigDecimalUtils.mul(price, String.valueOf(num), 2));

        // The total is price times quantity, from BigDecimalUtils.mul with scale 2; the bill page
        // gets the whole entity.
        start(ShopBillFragment.newInstance(shopBillEntity));
    }

    /**
     * 加入购物车
     */
    private void addShoppingCar() {
        // Uses the mCount and mSpecificationId that the dialog callback set just before calling
        // this method.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("productId", mId)
                .put("num", mCount)
                .put("specId", mSpecificationId)
                .buildBody();
        enqueue(getApi(MallApi.class).addShoppingCar(requestBody), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
                // The response data is used as the new badge count.
                mBinding.shoppingCar.setCount(response.getData());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich-text view's resources when the fragment is destroyed.
        mBinding.content.onDestroy();
        //如果分享不为null，取消注册分享回调
        if (null != mShareManager) {
            // Unregisters only when a share tap created the manager.
            mShareManager.unregister();
        }
    }
}
