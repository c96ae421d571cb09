/*
 * Shows the house list on the home page of the rental and sales area, with paging handled by
 * SmartRefreshCommonFragment. A two-way selector switches the list between sale and rental
 * listings. getDataSource reads mPage and mType each time it builds a request, so the selector
 * only has to update those fields and call onRefresh. Buttons open the sale or rental house
 * center, the publish screen (only after a login check), and the user's own page.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBinding;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel;

/**
 * 租售中心首页.
 */
public class HomeFragment extends SmartRefreshCommonFragment<RentalandsalescenterHomeBinding,
        HomeViewModel, HouseEntity, HouseListAdapter> {

    /**
     * Sent as the "type" request field and passed to HouseCenterFragment. HouseCenterFragment also
     * uses SALES_TYPE_CODE as its default when no type argument is present.
     */
    public static int SALES_TYPE_CODE = 1;
    public static int RENTAL_TYPE_CODE = 2;
    /**
     * Starts on sales to match selector position 0, which maps to SALES_TYPE_CODE in the callback
     * below.
     */
    private int mType = SALES_TYPE_CODE;

    /**
     * Takes no arguments, so an empty Bundle is attached.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModel;
    }

    @Override
    protected HomeViewModel getModel() {
        // The provider is scoped to this fragment, so the view model lives as long as this
        // fragment does.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_home;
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
        // Also sets an empty-state image on the status layout; HouseCenterFragment does not set
        // one.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_neighbor);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getDataSource() {
        // The body is built fresh on each request, so it carries the current page, the community
        // id from the community service, and the type chosen in the selector.
        RequestBody body = ParamsBuilder.builder()
            .put("page", mPage)
            .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
            .put("type", mType)
            .buildBody();
        return getApi(RentalAndSalesApi.class).getHomeList(body);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // The first label is position 0 and maps to sales; any other position maps to rental.
        mBinding.accesscontrolSelectview.setText("\u4e8c\u624b\u623f", "\u79df\u623f");
        mBinding.accesscontrolSelectview.setCallBack(position -> {
            if (position == 0) {
                mType = SALES_TYPE_CODE;
            } else {
                mType = RENTAL_TYPE_CODE;
            }
            // The page is set back to 1 before refreshing, so the new type is fetched from its
            // first page rather than from the page the old type had reached.
            mPage = 1;
            onRefresh();
        });
        mBinding.sales.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This opens the house center fixed to sales, whatever type the home list is
                // showing.
                start(HouseCenterFragment.newInstance(SALES_TYPE_CODE));
            }
        });
        mBinding.rental.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(HouseCenterFragment.newInstance(RENTAL_TYPE_CODE));
            }
        });
        mBinding.publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The publish screen opens only when the login check passes; otherwise nothing
                // happens here.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    start(PublishHouseFragment.newInstance());
                }
            }
        });
        mBinding.mine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(MineFragment.newInstance());
            }
        });
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeated taps are ignored, so one tap opens one details screen. The item is
            // read from the adapter's data at the tapped position.
            if (!NoDoubleClickListener.isFastClick()) {
                final HouseEntity item = mBaseQuickAdapter.getData().get(position);

                // The details screen gets both the id and the type, because the home list can hold
                // either sale or rental houses depending on mType.
                start(HouseDetailsFragment.newInstance(item.getId(), item.getType()));
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Starts the first fetch once the base class has finished its own loading.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.rentalandsalescenter_name);
    }
}
