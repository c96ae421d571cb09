/*
 * Builds the checkout screen for a mall purchase and submits it. An optional ShopBillEntity passed
 * in arguments selects type 1 and supplies the items and totals; without it, type 2 is used and
 * the server's cart list and totals are shown. loadData fetches pay info and fills the contact
 * form from the first house, and the house picker can overwrite that form. pay validates the form,
 * creates the order and opens the payment screen. onFragmentResult then routes by the picker's
 * request 111 and payment's request 12100.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShopBillAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShopBillBinding;
import top.torrovio.mall.entity.PayEntity;
import top.torrovio.mall.entity.ShopBillEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.viewmodel.ShopBillViewModel;

public class ShopBillFragment extends BaseSupportFragment<MallShopBillBinding, ShopBillViewModel> {

    /**
     * Null when no entity was passed in; that nullness decides type 1 versus 2 in both loadData
     * and pay.
     */
    private ShopBillEntity mShopBillEntity;

    private ShopBillAdapter mShopBillAdapter;

    /**
     * Built in setupUI before any load, since the load callbacks and the retry handlers all switch
     * its layouts.
     */
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Holds -1 until a pay request succeeds; it is the order opened in details after a payment
     * result of 12111.
     */
    private int mOrderId = -1;

    public static ShopBillFragment newInstance(ShopBillEntity shopBillEntity) {

        Bundle args = new Bundle();
        // Stored as Serializable under "data", which setupUI reads back with the same key.
        args.putSerializable("data", shopBillEntity);
        ShopBillFragment fragment = new ShopBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_shop_bill;
    }

    @Override
    protected int getVariable() {
        return BR.ShopBillFragmentVM;
    }

    @Override
    protected ShopBillViewModel getModel() {
        return new ViewModelProvider(this).get(ShopBillViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Empty and error states both retry the same way: show loading and rerun loadData.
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
        // Loading shows from the start, before the first request is sent.
        mStatusLayoutManager.showLoadingLayout();
        if (null != getArguments()) {
            mShopBillEntity = (ShopBillEntity) getArguments().getSerializable("data");
        }
        mBinding.houseInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 111 is what onFragmentResult checks to read the picked house.
                ARouter.getInstance().build("/feature/MyHouseActivity")
                        .withInt("repair_type", 2)
                        .withInt("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .navigation(_mActivity, 111);
            }
        });

        // Clear buttons blank the view-model values, which pay then rejects as empty until they
        // are refilled.
        mBinding.concatDelete.setOnClickListener(view -> mBaseViewModel.contact.setValue(""));
        mBinding.phoneDelete.setOnClickListener(view -> mBaseViewModel.phone.setValue(""));

        mShopBillAdapter = new ShopBillAdapter(new LinkedList<>());
        mBinding.recycleView.setAdapter(mShopBillAdapter);
        // Nested scrolling is turned off so the list scrolls with its enclosing layout rather than
        // on its own.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        mBinding.mallBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pay();
            }
        });
    }

    @Override
    protected void loadData() {

        // The request carries the community id and a type of 1 when an entity was passed in and 2
        // otherwise, the same rule pay uses.
        enqueue(getApi(MallApi.class).getPayInfo(ServiceFactory.getInstance().getCommunityService().getCommunityId(), null == mShopBillEntity ? 2 : 1), new NetWorkDelegate.BaseEnqueueCall<ShopBillEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ShopBillEntity> responseBean) {
                ToastUtil.show(responseBean.getMsg());
                // Errors switch to the error layout, whose retry reruns this load.
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<ShopBillEntity> response) {
                ShopBillEntity data = response.getData();
                if (null != data) {
                    List<ShopBillEntity.HouseListBean> houseList = data.getHouseList();
                    // Only the first house prefills the form; an empty list leaves contact, phone
                    // and houseId as they were.
                    if (!ObjectUtils.isEmpty(houseList)) {
                        ShopBillEntity.HouseListBean houseListBean = houseList.get(0);
                        mBinding.houseInfo.setLeftString(houseListBean.getHouseInfo());
                        mBaseViewModel.houseInfo.setValue(houseListBean.getHouseInfo());
                        mBaseViewModel.contact.setValue(houseListBean.getLinkName());
                        mBaseViewModel.phone.setValue(houseListBean.getPhone());
                        mBaseViewModel.houseId.setValue(houseListBean.getHouseId());
                    }
                    List<ShoppingCarEntity> shopCartList = data.getShopCartList();
                    // With a passed-in entity, its cart items and totals replace the server's
                    // before display, so the page shows what the caller handed over.
                    if (null != mShopBillEntity) {
                        shopCartList = mShopBillEntity.getShopCartList();
                        data.setTotalNum(mShopBillEntity.getTotalNum());
                        data.setTotalAmount(mShopBillEntity.getTotalAmount());
                    }
                    mShopBillAdapter.setNewData(shopCartList);
                    setBottom(data.getTotalNum(), data.getTotalAmount());
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    // A null data payload counts as empty rather than as an error.
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    private void pay() {
        // Contact is checked before phone, so only the first missing field is reported.
        String contact = mBaseViewModel.contact.getValue();
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show("请输入联系人");
            return;
        }
        String phoneString = mBaseViewModel.phone.getValue();
        if (TextUtils.isEmpty(phoneString)) {
            ToastUtil.show("请输入手机号码");
            return;
        }

        // Spaces are removed after the emptiness check; for example "138 0000" is sent as
        // "1380000".
        String phone = phoneString.replace(" ", "");
        // Unboxed directly, so houseId must already hold a value from loadData's first house or
        // from the house picker.
        int houseId = mBaseViewModel.houseId.getValue();
        String houseInfo = mBaseViewModel.houseInfo.getValue();
        String content = mBaseViewModel.remark.getValue();
        int type = null == mShopBillEntity ? 2 : 1;
        ParamsBuilder.Builder builder = ParamsBuilder.builder()
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("contactName", contact)
                .put("houseId", houseId)
                .put("houseInfo", houseInfo)
                .put("remark", content)
                .put("type", type)
                .put("contactPhone", phone);
        // For type 1, only the first cart item's count, product and spec are sent; further items
        // are not added to the body.
        if (type == 1) {

            List<ShoppingCarEntity> shopCartList = mShopBillEntity.getShopCartList();
            if (!ObjectUtils.isEmpty(shopCartList)) {
                ShoppingCarEntity shoppingCarEntity = shopCartList.get(0);
                builder.put("num", shoppingCarEntity.getNum());
                builder.put("productId", shoppingCarEntity.getProductId());
                builder.put("specId", shoppingCarEntity.getSpecId());
            }
        }
        enqueue(getApi(MallApi.class).pay(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<PayEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<PayEntity> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<PayEntity> response) {
                PayEntity data = response.getData();
                if (null != data) {
                    // Kept for onFragmentResult, which opens this order's details after result
                    // 12111.
                    mOrderId = data.getId();
                    ARouter.getInstance().build("/pay/PayMainActivity")
                            .withString("voucherCode", data.getVoucherCode())
                            .navigation(_mActivity, 12100);
                }
            }
        });


    }

    private void setBottom(String totalNum, String totalPrice) {
        // Spans are cut at the first 件 and the first ASCII colon, so the formatted tip must
        // contain 件 before ':'. If 件 sits at index 3 and the colon at 8, the ranges are 0–4 grey
        // at 13dp, 4–9 dark at 13dp, and 9 to the end in the accent colour at 15dp.
        String string = String.format(getString(R.string.mall_pay_tip), totalNum, totalPrice);
        SpannableString content = new SpannableString(string);
        int end = string.indexOf("件") + 1;
        content.setSpan(new ForegroundColorSpan(0xff8f8f8f), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new AbsoluteSizeSpan(13, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = end;
        end = string.indexOf(":") + 1;
        content.setSpan(new ForegroundColorSpan(0xff080808), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new AbsoluteSizeSpan(13, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = end;
        end = string.length();
        content.setSpan(new ForegroundColorSpan(0xffec684b), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new AbsoluteSizeSpan(15, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.mallPayTip.setText(content);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The house-picker branch needs a non-null result bundle; the payment branch below reads
        // only the codes.
        if (null != data && requestCode == 111) {
            MyHouses myHouses = (MyHouses) data.getSerializable("my_house");
            if (null != myHouses) {
                // The phone view is cleared before the view-model values are replaced with the
                // picked house's name, phone, id and description.
                mBinding.concatPhone.setText("");
                mBinding.houseInfo.setLeftString(myHouses.getPropertyMsg());
                mBaseViewModel.contact.setValue(myHouses.getRealName());
                mBaseViewModel.phone.setValue(myHouses.getPhone());
                mBaseViewModel.houseId.setValue(myHouses.getHouseId());
                mBaseViewModel.houseInfo.setValue(myHouses.getPropertyMsg());
            }
        }
        // After payment, 12111 opens details for mOrderId while popping back to HomeFragment,
        // 12112 pops back to HomeFragment, and any other code acts like pressing back.
        if (requestCode == 12100) {
            LogUtil.e("支付完成");
            if (resultCode == 12111) {
                startWithPopTo(OrderDetailsFragment.newInstance(mOrderId), HomeFragment.class, false);
            } else if (resultCode == 12112) {
                popTo(HomeFragment.class, false);
            } else {
                _mActivity.onBackPressedSupport();
            }

        }
    }

    @Override
    protected String getTitle() {
        return "订单结算";
    }
}
