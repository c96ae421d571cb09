/*
 * Shows the user's shopping cart as a pull-to-refresh list whose rows can be checked, recounted,
 * switched to another specification or deleted, with a bottom bar for the payable total and an
 * all-check toggle. Each change first goes to the server through editShoppingCar, the delete call
 * or the select-all call. Only on success is the local ShoppingCarEntity updated. Every path then
 * ends in calc, which merges duplicate specifications, applies bulk check states, sums checked
 * valid rows and redraws the bottom bar. The field currentIndex is shared between the spec-list
 * stream and its success callback.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShoppingCarAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShoppingCarBinding;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.viewmodel.ShoppingCarViewModel;

/**
 * Paging, refresh and empty-state handling come from SmartRefreshCommonFragment; this class
 * supplies the layout, the request and the cart-specific interaction.
 */
public class ShoppingCarFragment extends SmartRefreshCommonFragment<MallShoppingCarBinding, ShoppingCarViewModel, ShoppingCarEntity, ShoppingCarAdapter>
{

    /**
     * Position in the fetched specification list of the spec the cart row currently uses; it is
     * written in getSpecificationList's flatMap and read in its onSuccess.
     */
    private int currentIndex = 0;

    public static ShoppingCarFragment newInstance()
    {
        // The bundle is left empty; no arguments are needed because the cart is loaded from the
        // current community.
        Bundle bundle = new Bundle();
        ShoppingCarFragment shoppingCarFragment = new ShoppingCarFragment();
        shoppingCarFragment.setArguments(bundle);
        return shoppingCarFragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.mall_shopping_car;
    }

    @Override
    protected int getVariable()
    {
        return BR.ShoppingCarFragmentVM;
    }

    @Override
    protected ShoppingCarViewModel getModel()
    {
        // Scoped to this fragment, so the view model and its mAllSelect flag last as long as the
        // fragment and are not shared with other screens.
        return new ViewModelProvider(this).get(ShoppingCarViewModel.class);
    }

    @Override
    protected ShoppingCarAdapter initAdapter()
    {
        return new ShoppingCarAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout()
    {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder()
    {
        // The empty and status views are attached to the refresh layout, so they replace the list
        // area, not the whole page.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
            .setDefaultEmptyImg(R.drawable.foundation_mall);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ShoppingCarEntity>>> getDataSource()
    {
        // mPage comes from the base class and advances with paging; the community id ties the cart
        // to the community the user has selected.
        RequestBody body = ParamsBuilder.builder()
            .put("page", mPage)
            .put("size", 0)
            .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
            .buildBody();
        return getApi(MallApi.class).getShoppingCar(body);
    }

    @Override
    protected void setupUI()
    {
        super.setupUI();

        // Opens the bill screen with a null argument; the shown code passes no selection, so the
        // bill screen gets nothing from here.
        mBinding.mallBuy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ShopBillFragment shopBill = ShopBillFragment.newInstance(null);
                start(shopBill);
            }
        });
        // One listener serves three child views of a row, told apart by view id; isFastClick drops
        // repeated taps before any request is sent.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                ShoppingCarEntity shoppingCarEntity = mBaseQuickAdapter.getItem(position);
                if (shoppingCarEntity != null) {
                    if (view.getId() == R.id.select) {
                        // Toggles the check state only: num 0 leaves the count unchanged, and the
                        // empty spec strings make editShoppingCar call calc without merging.
                        editShoppingCar(position, shoppingCarEntity.getCartId(), !shoppingCarEntity.isCheck(), 0, shoppingCarEntity.getSpecId(), "", "", "");
                    } else if (view.getId() == R.id.container) {
                        start(ShopDetailsFragment.newInstance(shoppingCarEntity.getProductId()));
                    } else if (view.getId() == R.id.specName) {
                        getSpecificationList(position);
                    }
                }
            }
        });

        // The row position is captured when the dialog opens and reused when the user confirms.
        mBaseQuickAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MyDialog dialog = new MyDialog(mContext);
            dialog.setContent("删除当前商品?")
                    .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                    .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                    .setBottomListener(new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            ShoppingCarEntity entity = mBaseQuickAdapter.getItem(position);
                            if (entity != null) {
                                enqueue(getApi(MallApi.class).delShoppingCar(entity.getCartId()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Integer> responseBean) {
                                        ToastUtil.show(responseBean.getMsg());
                                    }

                                    @Override
                                    public void onSuccess(ResponseBean<Integer> responseBean) {
                                        // The row is removed only after the server confirms; when
                                        // the list becomes empty the empty layout is shown, and
                                        // calc then hides the bottom bar.
                                        mBaseQuickAdapter.remove(position);
                                        if (ObjectUtils.isEmpty(mBaseQuickAdapter.getData())) {
                                            mStatusLayoutManager.showEmptyLayout();
                                        }
                                        calc(mBaseQuickAdapter.getData(), 0, -1);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
            dialog.show();
            // Returning true consumes the long press so it does not also fire a normal click.
            return true;
        });

        mBaseQuickAdapter.setSpecificationCountViewClick((position, count, countView) -> {
            ShoppingCarEntity shoppingCarEntity = mBaseQuickAdapter.getItem(position);
            if (shoppingCarEntity != null) {
                // The count passed here is added to the row's current num on success, since
                // editShoppingCar adds num instead of replacing it.
                editShoppingCar(position, shoppingCarEntity.getCartId(), shoppingCarEntity.isCheck(), count, shoppingCarEntity.getSpecId(), "", "", "");
            }
        });

        mBinding.mallAllCheck.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The target state is the opposite of what calc last stored in mAllSelect, so the
                // button flips between checking and clearing every row.
                boolean check = !mBaseViewModel.mAllSelect.getValue();
                RequestBody body = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .put("isCheck", check)
                        .buildBody();
                enqueue(getApi(MallApi.class).shoppingCarAll(body), new NetWorkDelegate.BaseEnqueueCall<Boolean>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Boolean> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Boolean> responseBean) {
                        // Turns the confirmed state into calc's code: 1 checks every row, 2 clears
                        // every row.
                        int allSelect = 0;
                        if (check) {
                            allSelect = 1;
                        } else {
                            allSelect = 2;
                        }
                        calc(mBaseQuickAdapter.getData(), allSelect, -1);
                        // A full redraw is needed because calc changed the check flag of every
                        // entity, not just one row.
                        mBaseQuickAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    protected void loadData()
    {
        // The first load and every later load go through the same refresh path.
        onRefresh();
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // After the first load, the cart is reloaded each time the fragment becomes visible again,
        // so changes made on other screens appear.
        if (mDataInit) {
            onRefresh();
        }
    }

    /**
     * 获取规格列表数据
     */
    private void getSpecificationList(int position) {
        ShoppingCarEntity shoppingCarEntity = mBaseQuickAdapter.getItem(position);
        if (shoppingCarEntity != null) {
            // The flatMap runs before delivery and marks the spec matching the row's specId with
            // status 1. Example: specs with ids 5, 7 and 9 and a row spec 7 mark the second entry
            // and leave currentIndex 1.
            Observable<ResponseBean<LinkedList<ShopEntity.SpecListBean>>> detail  = getApi(MallApi.class).getSpecList(shoppingCarEntity.getProductId())
                    .flatMap(linkedListResponseBean -> {
                        int specId = shoppingCarEntity.getSpecId();
                        LinkedList<ShopEntity.SpecListBean> specList = linkedListResponseBean.getData();
                        if (!ObjectUtils.isEmpty(specList)) {
                            currentIndex = 0;
                            for (ShopEntity.SpecListBean specListBean : specList) {
                                if (specId == specListBean.getSpecId()) {
                                    specListBean.setStatus(1);
                                    break;
                                }
                                currentIndex++;
                            }
                            // When no spec matches, the loop ends with currentIndex equal to the
                            // list size, so it is reset to 0 and the first spec is preselected.
                            if (currentIndex >= specList.size()) {
                                currentIndex = 0;
                            }
                        }
                        return Observable.just(linkedListResponseBean);
                    });
            enqueue(detail, new NetWorkDelegate.BaseEnqueueCall<LinkedList<ShopEntity.SpecListBean>>() {

                @Override
                public void onFailure(Throwable t, ResponseBean<LinkedList<ShopEntity.SpecListBean>> responseBean) {
                    ToastUtil.show(responseBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<LinkedList<ShopEntity.SpecListBean>> responseBean) {
                    // An empty spec list opens no dialog, which also keeps get(currentIndex) from
                    // running on an empty list.
                    if (ObjectUtils.isEmpty(responseBean.getData())) {
                        return;
                    }
                    SpecificationDialogFragment specificationDialogFragment = new SpecificationDialogFragment();
                    ShopEntity.SpecListBean specListBean = responseBean.getData().get(currentIndex);
                    // The dialog opens on the price, name, image and stock of the spec found in
                    // the flatMap.
                    specificationDialogFragment.init(responseBean.getData(), specListBean.getPrice(), specListBean.getName(), specListBean.getThumbnail(), specListBean.getStock());
                    specificationDialogFragment.setCurrentId(specListBean.getSpecId());
                    // Only dialogIntent 1 acts; the row is looked up again by position and the
                    // dialog's price, name and image are passed on, with num 0 so the count is not
                    // changed.
                    specificationDialogFragment.setCallBack((specName, showText, price, specId, count, dialogIntent) -> {
                        ShoppingCarEntity shoppingCarEntity = mBaseQuickAdapter.getItem(position);
                        if (shoppingCarEntity != null) {
                            if (dialogIntent == 1) {
                                editShoppingCar(position, shoppingCarEntity.getCartId(), shoppingCarEntity.isCheck(), 0, specId, price, specName, specificationDialogFragment.getImageUrl());
                            }
                        }
                    });
                    specificationDialogFragment.setTempIntent(1);
                    // The quantity control is hidden because this dialog only switches the
                    // specification.
                    specificationDialogFragment.setCountGone();
                    specificationDialogFragment.show(getFragmentManager(), SpecificationDialogFragment.class.getName());
                }
            }, false);

        }
    }

    @Override
    protected String getTitle()
    {
        return "购物车";
    }

    @Override
    protected void processResult(boolean isRefresh, boolean isEmpty, int count, boolean isError, ResponseBean<BaseRefreshBean<ShoppingCarEntity>> responseBean, RefreshLayout refreshLayout)
    {
        // The base class updates the list and status views first; calc then uses the list from the
        // response to set totals and the all-check state.
        super.processResult(isRefresh, isEmpty, count, isError, responseBean, refreshLayout);
        if (responseBean.getData() != null) {
            calc(responseBean.getData().getList(), 0, -1);
        }
    }

    /**
     * @param allCheck      0为单个选择，1为全选，2为全不选
     * @param specIndex 规格切换时选中项的角标
     */
    final void calc(List<ShoppingCarEntity> list, int allCheck, int specIndex) {
        // The adapter's data decides whether the bottom bar shows at all, even when a different
        // list is passed in.
        if (ObjectUtils.isEmpty(mBaseQuickAdapter.getData())) {
            mBinding.bottom.setVisibility(View.GONE);
            return;
        } else {
            mBinding.bottom.setVisibility(View.VISIBLE);
        }
        boolean isAllSelect;
        // Starts as true and is cleared by any unchecked row, so an empty list leaves it true with
        // a total of "0".
        isAllSelect = true;
        String total = "0";
        if (!ObjectUtils.isEmpty(list)) {
            // 当选择规格对数据进行处理
            if (specIndex >= 0) {
                ShoppingCarEntity shoppingCarEntity = list.get(specIndex);
                int tempSpecId = -1;
                int tempNum = 0;
                int index = 0;
                for (ShoppingCarEntity shoppingCarEntity1 : list) {
                    // The specIndex != index test keeps the changed row from matching itself.
                    if (shoppingCarEntity.getSpecId() == shoppingCarEntity1.getSpecId() && specIndex != index) {
                        tempSpecId = index;
                        tempNum = shoppingCarEntity1.getNum();
                        break;
                    }
                    index++;
                }
                shoppingCarEntity.setNum(shoppingCarEntity.getNum() + tempNum);
                if (tempSpecId >= 0) {
                    // After the break, index equals tempSpecId, the position of the duplicate row;
                    // when nothing matched, tempNum stays 0 and no row is removed.
                    list.remove(index);
                }
            }
            for (ShoppingCarEntity shoppingCarEntity : list) {
                if (allCheck == 1) {
                    shoppingCarEntity.setIsCheck(true);
                } else if (allCheck == 2) {
                    shoppingCarEntity.setIsCheck(false);
                }
                // Only rows that are checked and valid count, each adding price times num rounded
                // to two decimals.
                if (shoppingCarEntity.isCheck() && shoppingCarEntity.isIsValid()) {
                    String productPrice = BigDecimalUtils.mul(shoppingCarEntity.getPrice(), String.valueOf(shoppingCarEntity.getNum()), 2);
                    total = BigDecimalUtils.add(total, productPrice, 2);
                }
                if (!shoppingCarEntity.isIsCheck()) {
                    isAllSelect = false;
                }
            }
        }
        mBaseViewModel.mAllSelect.setValue(isAllSelect);
        if (isAllSelect) {
            mBinding.allCheckImage.setBackgroundResource(R.drawable.mall_choose);
        } else {
            mBinding.allCheckImage.setBackgroundResource(R.drawable.mall_uncheck);
        }
        // Buying is enabled only when the total differs from the string "0".
        mBinding.mallBuy.setEnabled(!total.equals("0"));
        String price = String.format(getString(R.string.mall_total_pay), total);
        // The split falls just after the first colon; with no colon, indexOf returns -1 and index
        // becomes 0, so the whole text gets the second style.
        int index = price.indexOf(":") + 1;
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new ForegroundColorSpan(0xFF080808), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label before the split gets one colour at 13dip (true means the size is in dip), and
        // the amount after it gets another colour at 15dip.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFEC684B), index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.totalMoney.setText(spannableString);
    }
    /**
     * 对商品进行编辑
     */
    private void editShoppingCar(int position, int cartId, boolean isCheck, int num, int specificationId, String specificationPrice, String specificationName, String specificationImage) {
        // The server gets the full target state of the row: check flag, count change, and
        // specification.
        RequestBody body = ParamsBuilder.builder()
                .put("cartId", cartId)
                .put("isCheck", isCheck)
                .put("num", num)
                .put("specId", specificationId)
                .buildBody();
        enqueue(getApi(MallApi.class).editCar(body), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Integer> responseBean) {
                ToastUtil.show(responseBean.getMsg());
                // On failure the row is redrawn from its unchanged entity, so the row shows that
                // entity's state again.
                mBaseQuickAdapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccess(ResponseBean<Integer> responseBean) {
                ShoppingCarEntity editShoppingCarEntity = mBaseQuickAdapter.getItem(position);
                if (editShoppingCarEntity != null) {
                    editShoppingCarEntity.setIsCheck(isCheck);
                    // num is a change added to the current count, so calls that pass 0 leave the
                    // quantity as it is.
                    editShoppingCarEntity.setNum(editShoppingCarEntity.getNum() + num);
                    editShoppingCarEntity.setSpecId(specificationId);
                    // Empty strings mean no spec switch, so the existing price, name and thumbnail
                    // are kept.
                    if (!TextUtils.isEmpty(specificationPrice)) {
                        editShoppingCarEntity.setPrice(specificationPrice);
                    }
                    if (!TextUtils.isEmpty(specificationName)) {
                        editShoppingCarEntity.setSpecName(specificationName);
                    }
                    if (!TextUtils.isEmpty(specificationImage)) {
                        editShoppingCarEntity.setThumbnail(specificationImage);
                    }
                }
                int index = 0;
                // A non-empty spec name marks a spec switch, and only then does calc get the row
                // position so it can merge a duplicate of the new spec; otherwise -1 skips
                // merging.
                if (TextUtils.isEmpty(specificationName)) {
                    index = -1;
                } else {
                    index = position;
                }
                calc(mBaseQuickAdapter.getData(), 0, index);
                // A full redraw is needed because the merge in calc can remove another row and
                // shift positions.
                mBaseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

}
