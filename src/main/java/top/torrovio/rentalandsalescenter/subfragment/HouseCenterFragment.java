/*
 * Shows a paged house list for one type (sale or rental), narrowed by area, price, chamber
 * numbers, custom filters and a keyword. The filter fields are read by getDataSource on every
 * request. loadData fetches the list first, then asks for the filter options. When the options
 * arrive, it builds four popups whose dismiss listeners copy the user's choices into those fields
 * and refresh when the popup asks for it. Until the options arrive, the header buttons do nothing
 * because the popups are still null. onDestroy dismisses any popup that was created.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterCenterBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel;
import top.torrovio.rentalandsalescenter.widget.pop.AreaPopWindow;
import top.torrovio.rentalandsalescenter.widget.pop.FilterPopWindow;
import top.torrovio.rentalandsalescenter.widget.pop.PricePopWindow;
import top.torrovio.rentalandsalescenter.widget.pop.TypePopWindow;

/**
 * 房产中心.
 */
public class HouseCenterFragment extends SmartRefreshCommonFragment<RentalandsalescenterCenterBinding, HouseCenterViewModel, HouseEntity, HouseListAdapter> {
    /**
     * Set from the "type" argument in setupUI. It stays 0 if the fragment has no arguments.
     */
    private int mType;
    /**
     * Assigned only when the options request succeeds with non-null data.
     */
    private ConditionAll mConditionAll;

    /**
     * All four popups stay null until the options response arrives, and the header callbacks
     * return early while they are null.
     */
    private AreaPopWindow mAreaPopWindow = null;
    private PricePopWindow mPricePopWindow = null;
    private TypePopWindow mTypePopWindow = null;
    private FilterPopWindow mFilterPopWindow = null;
    /**
     * 0 means no area chosen. The area dismiss listener treats any id that is not greater than 0
     * as unselected.
     */
    private int mAreaId = 0;
    /**
     * The same list object is kept for the fragment's life. The type dismiss listener clears and
     * refills it.
     */
    private List<Integer> mChamberNum = new LinkedList<>();
    /**
     * Follows the same rule as mAreaId: only ids greater than 0 count as a chosen price.
     */
    private int mPriceId = 0;

    /**
     * Replaced in full from the filter popup's map each time that popup is dismissed.
     */
    private HashMap<String, Integer> mCustomMap = new HashMap<>();

    /**
     * Starts empty, so the first requests carry an empty keyword until the user types.
     */
    private String mKeyword = "";

    /**
     * The type is stored under "type", the key setupUI reads back.
     */
    public static HouseCenterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HouseCenterFragment fragment = new HouseCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.houseCenterViewModel;
    }

    @Override
    protected HouseCenterViewModel getModel() {
        return new ViewModelProvider(this).get(HouseCenterViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_center;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getDataSource() {
        // Every filter field is sent on every request, including the ones still at their defaults
        // (0 ids, an empty list, an empty map, an empty keyword).
        RequestBody body = ParamsBuilder.builder()
            .put("areaId", mAreaId)
            .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
            .put("page", mPage)
            .put("price", mPriceId)
            .put("chamberNum", mChamberNum)
            .put("customMap", mCustomMap)
            .put("keywords", mKeyword)
            .put("type", mType)
            .buildBody();

        return getApi(RentalAndSalesApi.class).getHouseCenter(body);
    }

    @Override
    protected HouseListAdapter initAdapter() {
        return new HouseListAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // Read here rather than in newInstance because the arguments are only available once the
        // fragment is attached. loadData then uses mType to request the options.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", HomeFragment.SALES_TYPE_CODE);
        }

        mBinding.back.setOnClickListener(v -> _mActivity.onBackPressedSupport());

        // Each tap toggles the popup. Dismissing it runs the dismiss listener set in loadData,
        // which applies the choice. Showing it drops the popup below downView and updates the
        // button's status.
        mBinding.area.setCallBack(e -> {
            if (mAreaPopWindow == null) {
                return;
            }
            if (mAreaPopWindow.isShowing()) {
                mAreaPopWindow.dismiss();
            } else {
                mAreaPopWindow.showAsDropDown(mBinding.downView);
                mBinding.area.updateStatus();
            }
        });
        // Same toggle as the area button, for the price popup.
        mBinding.price.setCallBack(e -> {
            if (mPricePopWindow == null) {
                return;
            }
            if (mPricePopWindow.isShowing()) {
                mPricePopWindow.dismiss();
            } else {
                mPricePopWindow.showAsDropDown(mBinding.downView);
                mBinding.price.updateStatus();
            }
        });
        // Same toggle, for the chamber-number popup.
        mBinding.type.setCallBack(e -> {
            if (mTypePopWindow == null) {
                return;
            }
            if (mTypePopWindow.isShowing()) {
                mTypePopWindow.dismiss();
            } else {
                mTypePopWindow.showAsDropDown(mBinding.downView);
                mBinding.type.updateStatus();
            }

        });
        // Same toggle, for the custom filter popup.
        mBinding.filter.setCallBack(e -> {
            if (mFilterPopWindow == null) {
                return;
            }
            if (mFilterPopWindow.isShowing()) {
                mFilterPopWindow.dismiss();
            } else {
                mFilterPopWindow.showAsDropDown(mBinding.downView);
                mBinding.filter.updateStatus();
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and are left empty.
        mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, down to a single character, stores the whole text as the keyword and
                // starts a new refresh.
                mKeyword = mBinding.inputSearchText.getText().toString();
                onRefresh();
            }
        });

        // Works the same way as the home list: fast repeated taps are ignored, and the tapped
        // item's id and type open its details screen.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                final HouseEntity item = mBaseQuickAdapter.getData().get(position);

                start(HouseDetailsFragment.newInstance(item.getId(), item.getType()));
            }

        });


    }

    @Override
    protected void loadData() {
        super.loadData();

        // The list is requested before the options, so the first page loads with the default
        // filters and does not wait for the options response.
        onRefresh();

        // The options depend on mType, which must already be set by setupUI before this runs.
        enqueue(getApi(RentalAndSalesApi.class).getQueryParams(mType), new NetWorkDelegate.BaseEnqueueCall<ConditionAll>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ConditionAll> bean) {
                // After a failure the popups stay null, so the four filter buttons have no effect.
                LogUtil.e("");
            }

            @Override
            public void onSuccess(ResponseBean<ConditionAll> bean) {
                LogUtil.e("");

                // A response without data is treated like a failure: no popups are built.
                if (bean.getData() != null) {
                    mConditionAll = bean.getData();

                    mAreaPopWindow = new AreaPopWindow(mContext);
                    mAreaPopWindow.setData(mConditionAll.getAreaList());
                    mAreaPopWindow.setOnDismissListener(() -> {
                        // For example, an item with id 0 clears the button title and sets the
                        // button to unselected. An item with id 5 shows that item's name and sets
                        // it to selected.
                        ConditionItem e = mAreaPopWindow.getId();
                        mAreaId = e.getId();

                        if (mAreaId > 0) {
                            mBinding.area.setTitle(e.getName());
                        } else {
                            mBinding.area.setTitle(null);
                        }

                        mBinding.area.setSelect(mAreaId > 0);
                        mBinding.area.close();
                        // The list refreshes only when the popup has flagged a change. The flag is
                        // then cleared, so a later dismiss with nothing changed does not refetch.
                        if (mAreaPopWindow.isNeedRefresh()) {
                            onRefresh();
                        }
                        mAreaPopWindow.setNeedRefresh(false);
                    });

                    mPricePopWindow = new PricePopWindow(mContext);
                    mPricePopWindow.setData(mConditionAll.getPriceList());
                    mPricePopWindow.setOnDismissListener(() -> {
                        ConditionItem e = mPricePopWindow.getId();
                        // Uses the same rules as the area listener: an id greater than 0 gives a
                        // titled, selected button, and anything else clears it.
                        mPriceId = e.getId();
                        if (mPriceId > 0) {
                            mBinding.price.setTitle(e.getName());
                        } else {
                            mBinding.price.setTitle(null);
                        }

                        mBinding.price.setSelect(mPriceId > 0);
                        mBinding.price.close();
                        if (mPricePopWindow.isNeedRefresh()) {
                            onRefresh();
                        }
                        mPricePopWindow.setNeedRefresh(false);
                    });

                    mTypePopWindow = new TypePopWindow(mContext);
                    mTypePopWindow.setData(mConditionAll.getChamberNumList());
                    mTypePopWindow.setOnDismissListener(() -> {
                        // The list is cleared first so earlier choices do not pile up, and it is
                        // refilled with the ids the popup now holds.
                        mChamberNum.clear();
                        mChamberNum.addAll(mTypePopWindow.getIds());
                        // 去掉末尾的分隔符和所有空格
                        String builder = mTypePopWindow.getStringBuilder().toString();
                        final String title = builder.substring(0, builder.length() - 1).replace(" ", "");
                        mBinding.type.setTitle(title);

                        // Whether the button shows as selected depends on the built title text
                        // being non-empty, not on mChamberNum.
                        mBinding.type.setSelect(!TextUtils.isEmpty(title));
                        mBinding.type.close();
                        if (mTypePopWindow.isNeedRefresh()) {
                            onRefresh();
                        }
                        mTypePopWindow.setNeedRefresh(false);
                    });

                    mFilterPopWindow = new FilterPopWindow(mContext);
                    mFilterPopWindow.setData(mConditionAll.getCustomizeList());
                    mFilterPopWindow.setOnDismissListener(() -> {
                        // The map is cleared first so keys the user has deselected do not stay in
                        // the next request.
                        mCustomMap.clear();
                        mCustomMap.putAll(mFilterPopWindow.getCustomMap());

                        mBinding.filter.setSelect(mFilterPopWindow.isSelect());
                        // The popup's select flag is copied to the button and then reset on the
                        // popup. The next dismiss shows only what the popup sets after this point.
                        mFilterPopWindow.setSelect(false);

                        mBinding.filter.close();

                        if (mFilterPopWindow.isNeedRefresh()) {
                            onRefresh();
                        }
                        mFilterPopWindow.setNeedRefresh(false);
                    });
                }
            }
        }, false);

    }

    /**
     * Dismisses any popup that was created, so none stays on screen after the fragment is
     * destroyed. Null checks cover the case where the options never arrived.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAreaPopWindow != null) {
            mAreaPopWindow.dismiss();
        }
        if (mPricePopWindow != null) {
            mPricePopWindow.dismiss();
        }
        if (mTypePopWindow != null) {
            mTypePopWindow.dismiss();
        }
        if (mFilterPopWindow != null) {
            mFilterPopWindow.dismiss();
        }
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }
}
