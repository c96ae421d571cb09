/*
 * Shows the payable and advance bills for one house and lets the user pay the selected ones.
 * setupUI wires the status layout, the sectioned adapter, the bottom bar and the LiveData
 * observers on the view model; loadData then posts the house and community ids, flattens the
 * response into header and bill rows, preselects rows and seeds the total. The adapter reports
 * selection and money changes back into the view model, whose observers redraw the bottom bar.
 * Paying builds a fee list from the selected rows, creates an order and routes to the pay screen,
 * whose result, like house selection, reloads or navigates on.
 */
package top.torrovio.propertypayment.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.houses.dialog.PropertyVerifyDialog;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertypayment.BR;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.adapter.BillSectionAdapter;
import top.torrovio.propertypayment.api.PropertyPaymentApi;
import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillBinding;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillSection;
import top.torrovio.propertypayment.entity.BillWrapper;
import top.torrovio.propertypayment.viewmodel.BillViewModel;

public class BillFragment extends BaseSupportFragment<PropertypaymentFragmentBillBinding, BillViewModel> implements PropertyVerifyDialog.Callback {

    /**
     * Switches the list area among loading, empty, error and content layouts; its empty and error
     * retry clicks call loadData again.
     */
    private StatusLayoutManager mStatusLayoutManager;
    private BillSectionAdapter mBillAdapter;

    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mNickName;
    private View mUserInfoView;

    /**
     * Sent with each bill request; starts at 0, is replaced by the house id from every successful
     * response, and is set by house selection or the dialog before a reload.
     */
    private int mHouseId = 0;
    /**
     * Cleared the first time the house dialog opens, so the dialog appears at most once per
     * fragment instance even across reloads.
     */
    private boolean needShowDialog = true;

    public static BillFragment newInstance() {
        Bundle bundle = new Bundle();
        BillFragment subfragment = new BillFragment();
        subfragment.setArguments(bundle);
        return subfragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertypayment_fragment_bill;
    }

    @Override
    protected int getVariable() {
        return BR.billViewModel;
    }

    @Override
    protected BillViewModel getModel() {
        return new ViewModelProvider(this).get(BillViewModel.class);
    }

    /**
     * Needs setupUI to have run first, since it uses mStatusLayoutManager, the adapter and the
     * header views. Shows the loading layout and hides the bottom bar and user info until the
     * response arrives.
     */
    @Override
    public void loadData() {
        mStatusLayoutManager.showLoadingLayout();
        isLoading(true);
        RequestBody body = ParamsBuilder.builder().put("houseId", mHouseId).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        enqueue(getApi(PropertyPaymentApi.class).getBillList(body), new NetWorkDelegate.BaseEnqueueCall<BillWrapper>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<BillWrapper> needDeleteBean) {
                LogUtil.e(needDeleteBean.getMsg());
                // Shows the error layout, whose retry click calls loadData again.
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<BillWrapper> needDeleteBean) {
                // Restores the views hidden by isLoading(true) before the content is decided.
                isLoading(false);
                BillWrapper wrapper = needDeleteBean.getData();
                mHouseId = wrapper.getHouseId();
                LinkedList<BillEntity> advanceBillList = wrapper.getAdvanceBillList();
                LinkedList<BillEntity> payableBillList = wrapper.getPayableBillList();
                LinkedList<BillSection> list = new LinkedList<>();
                // Kept as a decimal string and summed through BigDecimalUtils; stays "0" when
                // nothing is preselected, which the pay button checks for.
                String sum = "0";
                // Counts non-empty groups; 0 means neither list had bills, which leads to the
                // empty layout.
                int showSize = 0;

                // Every payable bill is expanded and preselected, so each of its fees enters the
                // starting total.
                if (!ObjectUtils.isEmpty(payableBillList)) {
                    showSize++;
                    BillSection header = new BillSection(true, ResourceUtil.getString(R.string.propertypayment_current_bill));
                    header.setBillType(BillSection.CURRENT_BILL);
                    list.add(header);
                    for (BillEntity billEntity : payableBillList) {
                        sum = BigDecimalUtils.add(sum, billEntity.getTotalFee(), 2);
                        billEntity.setExpand(true);
                        billEntity.setSelect(true);
                        BillSection billSection = new BillSection(billEntity, BillSection.CURRENT_BILL);
                        list.add(billSection);
                    }
                }

                if (!ObjectUtils.isEmpty(advanceBillList)) {
                    showSize++;
                    // Only the first limit advance bills are selected and summed, while all are
                    // expanded. Example: limit 3 with five advance bills selects bills 0 to 2,
                    // leaves 3 and 4 unselected, and shows the select-all control because 5 > 3;
                    // with three bills all are selected and the control stays hidden.
                    int limit = wrapper.getLimitMonth();
                    int size = 0;
                    BillSection header = new BillSection(true, ResourceUtil.getString(R.string.propertypayment_pre_bill));
                    header.setBillType(BillSection.PRE_BILL);
                    list.add(header);
                    for (BillEntity billEntity : advanceBillList) {
                        if (size < limit) {
                            sum = BigDecimalUtils.add(sum, billEntity.getTotalFee(), 2);
                            billEntity.setSelect(true);
                        }
                        billEntity.setExpand(true);
                        BillSection sub = new BillSection(billEntity, BillSection.PRE_BILL);
                        list.add(sub);
                        size++;
                    }

                    mBaseViewModel.mBottomSelectShow.setValue(advanceBillList.size() > 0 && advanceBillList.size() > limit);
                    mBillAdapter.setForceMonth(limit);
                } else {
                    mBaseViewModel.mBottomSelectShow.setValue(false);
                }

                // Money and rows reach the adapter only when a group exists; otherwise the bottom
                // bar that isLoading(false) just showed is hidden again.
                if (showSize == 0) {
                    mBinding.billBottom.setVisibility(View.GONE);
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mBinding.billBottom.setVisibility(View.VISIBLE);
                    mStatusLayoutManager.showSuccessLayout();
                    mBaseViewModel.mTotalMoney.setValue(sum);
                    mBillAdapter.setNewData(list);
                }

                // The header shows the house info, "realName , sizeInfo" and the nickname placed
                // into a format string resource; with no house info the header is hidden.
                if (!TextUtils.isEmpty(wrapper.getHouseInfo())) {
                    mBinding.header.setVisibility(View.VISIBLE);
                    mTitle.setText(wrapper.getHouseInfo());
                    mSubTitle.setText(String.format("%s , %s", wrapper.getRealName(), wrapper.getSizeInfo()));
                    String nickName = getResources().getString(R.string.propertypayment_nickname);
                    mNickName.setText(String.format(nickName, wrapper.getNickName()));
                } else {
                    mBinding.header.setVisibility(View.GONE);
                }

                if (wrapper.getHouseNum() > 1 && needShowDialog) {
                    // 如果房屋数量大于1那么就要弹出房屋选择对话框
                    needShowDialog = false;
                    PropertyVerifyDialog dialog = PropertyVerifyDialog.newInstance(mHouseId);
                    dialog.show(getChildFragmentManager(), "");
                    dialog.setCallback(BillFragment.this);
                } else if (!wrapper.isSupport()) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_no_support));
                }

                LogUtil.e(needDeleteBean.getMsg());
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.billRecyclerView).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                loadData();
            }

            @Override
            public void onErrorChildClick(View view) {
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).setDefaultEmptyImg(R.drawable.foundation_no_bills).setDefaultEmptyText(R.string.propertypayment_bill_tips).build();

        View header = mBinding.header;
        mTitle = header.findViewById(R.id.title);
        mSubTitle = header.findViewById(R.id.subtitle);
        mUserInfoView = header.findViewById(R.id.userInfo);
        mNickName = header.findViewById(R.id.propertypayment_nickname);

        mBillAdapter = new BillSectionAdapter(new LinkedList<>(), true);
        mBillAdapter.addFooterView(ViewUtil.getEmptyView(0, 100, mContext));
        mBinding.billRecyclerView.setNestedScrollingEnabled(false);
        mBinding.billRecyclerView.setAdapter(mBillAdapter);
        mBinding.billRecyclerView.setHasFixedSize(true);
        // Turning off change animations keeps rows from flashing when selection changes redraw
        // them.
        if (mBinding.billRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.billRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mBillAdapter.setSelectCallBack(new BillSectionAdapter.SelectCallBack() {
            @Override
            public void onSelectAll(boolean isSelect) {
                mBaseViewModel.mBottomSelect.setValue(isSelect);
            }

            @Override
            public void onMoneyChanged(String money) {
                mBaseViewModel.mTotalMoney.setValue(money);
            }
        });
        // Row taps toggle selection in the adapter, which reports the new total and select-all
        // state through the callback above.
        mBillAdapter.setOnItemClickListener((adapter, view, position) -> mBillAdapter.setItemSelect(position));
        mBinding.billBottom.setOnClickListener(v -> {
            // Bottom-bar taps toggle select-all only while the select-all control is shown; a null
            // state counts as unselected, and the new state goes to both the view model and the
            // adapter.
            if (!mBaseViewModel.mBottomSelectShow.getValue()) {
                return;
            }
            Boolean now = mBaseViewModel.mBottomSelect.getValue() == null ? false : mBaseViewModel.mBottomSelect.getValue();
            mBaseViewModel.mBottomSelect.setValue(!now);
            mBillAdapter.setSelect(!now);
        });
        // Swaps the check icon between green when all are selected and white otherwise.
        mBaseViewModel.mBottomSelect.observe(this, value -> {
            Boolean now = value == null ? false : value;
            int resId = R.drawable.propertypayment_bill_done_white;
            GlideImgManager.loadResourceImg(mContext, now ? R.drawable.propertypayment_bill_done_green : resId, mBinding.billBottomAll, resId);
        });
        mBinding.billBottomPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String money = mBinding.billBottomMoney.getText().toString();
                // "0" is the starting sum from loadData when nothing is selected, so no order is
                // created in that case.
                if (money.equals("0")) {
                    ToastUtil.show("至少选择一个月");
                    return;
                }

                // The request body is built when enqueue subscribes, from the adapter's current
                // rows: header rows are skipped before section.t is read, unselected bills are
                // skipped, and each cost item of a selected bill becomes one map with date, fee,
                // feeId and feeName. flatMap then sends the body to createOrder.
                Observable<ResponseBean<String>> createPay = Observable.create((ObservableOnSubscribe<RequestBody>) emitter -> {
                    List<BillSection> list = mBillAdapter.getData();
                    List<Map<String, Object>> feeList = new LinkedList<>();
                    for (BillSection section : list) {
                        if (section.isHeader) {
                            continue;
                        }

                        BillEntity billEntity = section.t;
                        if (!billEntity.isSelect()) {
                            continue;
                        }

                        for (BillEntity.CostItem item : billEntity.getFeeList()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("date", item.getDate());
                            map.put("fee", item.getFee());
                            map.put("feeId", item.getFeeId());
                            map.put("feeName", item.getFeeName());
                            feeList.add(map);
                        }
                    }
                    // The total sent is the displayed text, which the mTotalMoney observer keeps
                    // in step with loadData and the adapter's money callback.
                    String allMoney = mBinding.billBottomMoney.getText().toString();
                    emitter.onNext(ParamsBuilder.builder().put("feeList", feeList).put("houseId", mHouseId).put("totalFee", allMoney).buildBody());
                }).flatMap(requestBody -> getApi(PropertyPaymentApi.class).createOrder(requestBody));

                enqueue(createPay, new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<String> needDeleteBean) {
                        ToastUtil.show(needDeleteBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> needDeleteBean) {
                        // The returned voucher code goes to the pay screen under request code
                        // 12100, which onFragmentResult handles.
                        ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", needDeleteBean.getData()).navigation(_mActivity, 12100);
                        mDataInit = false;
                    }
                });

            }
        });
        mUserInfoView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 111 returns the chosen house to onFragmentResult.
                ARouter.getInstance().build("/feature/MyHouseActivity").withInt("repair_type", 2).navigation(_mActivity, 111);
            }
        });

        setCollapsingAppBar(mBinding.collapsingAppBar, ResourceUtil.getString(R.string.propertypayment_app_name));
        mBinding.collapsingAppBar.onIconClick(R.drawable.propertypayment_history, v -> start(BillHistoryFragment.newInstance()));

        // Both observers update only the bottom bar: one toggles the select-all icon and tip, the
        // other writes the total text.
        mBaseViewModel.mBottomSelectShow.observe(this, value -> showBottomSelect(value == null ? false : value));
        mBaseViewModel.mTotalMoney.observe(this, value -> mBinding.billBottomMoney.setText(value));
    }

    /**
     * Shows or hides the select-all icon and its tip together.
     */
    private void showBottomSelect(boolean isAdvance) {
        if (isAdvance) {
            mBinding.billBottomTip.setVisibility(View.VISIBLE);
            mBinding.billBottomAll.setVisibility(View.VISIBLE);
        } else {
            mBinding.billBottomAll.setVisibility(View.GONE);
            mBinding.billBottomTip.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bottom bar and user info views while loading and shows them otherwise.
     */
    private void isLoading(boolean isLoading) {
        mBinding.billBottom.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mBinding.userInfo.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mBinding.propertypaymentView2.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mBinding.propertypaymentNickname.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null && requestCode == 111) {
            MyHouses myHouses = (MyHouses) data.getSerializable("my_house");
            if (myHouses != null) {
                mHouseId = myHouses.getHouseId();
                loadData();
            }
        } else if (requestCode == 12100) {
            if (resultCode == 12111) {
                start(BillHistoryDetailsFragment.newInstance(mHouseId));
            } else if (resultCode == 12112) {
                loadData();
            }

        }
    }

    @Override
    public void onCancel() {
        // 如果点击取消那么就返回
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onConfirm(MyHouses myHouses) {
        if (myHouses != null) {
            mHouseId = myHouses.getHouseId();
            loadData();
        }
    }
}
