/*
 * Shows the user's activities in a paged list with pull-to-refresh and opens a detail page for the
 * tapped entry. The class fills in SmartRefreshCommonFragment's hooks with a layout, an adapter,
 * the refresh and recycler views, and a status-layout builder. getDataSource posts the inherited
 * mPage and the current community id to ActivityApi.getMyActivities, and loadData goes through the
 * inherited onRefresh. A tap starts MyActivityDetailPage with the tapped item's id.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.MyActivityRecycleAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityMyActivityPageBinding;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.viewmodel.MyActivityPageViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class MyActivityPage extends SmartRefreshCommonFragment<ActivityMyActivityPageBinding, MyActivityPageViewModel, CommActivityEntity, MyActivityRecycleAdapter> {

    /**
     * The bundle is empty because the page takes no input.
     */
    public static MyActivityPage newInstance() {
        Bundle args = new Bundle();
        MyActivityPage fragment = new MyActivityPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activity_page;
    }

    @Override
    protected int getVariable() {
        return BR.MyActivityPageVM;
    }

    @Override
    protected MyActivityPageViewModel getModel() {
        return new ViewModelProvider(this).get(MyActivityPageViewModel.class);
    }

    @Override
    protected MyActivityRecycleAdapter initAdapter() {
        // The adapter starts with an empty list.
        return new MyActivityRecycleAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.activityRecycle;
    }


    @Override
    protected void setupUI() {
        super.setupUI();
        // The listener is set after super.setupUI(). Taps that NoDoubleClickListener.isFastClick
        // reports as too quick are dropped, so a fast double tap does not push two detail pages.
        // The id comes from the adapter item at the tapped position.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                start(MyActivityDetailPage.newInstance(mBaseQuickAdapter.getData().get(i).getId()));
            }
        });
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommActivityEntity>>> getDataSource() {
        // The body is rebuilt on every call, so each request carries the current mPage and the
        // community id read from the community service at that moment.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();
        return getApi(ActivityApi.class).getMyActivities(body);
    }

    @Override
    protected void loadData() {
        // The first load reuses the refresh path instead of fetching by itself.
        onRefresh();
    }

    @Override
    protected String getCollapsingTitle() {
        return getResources().getString(R.string.activity_my_activities);
    }


    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status views wrap the refresh layout, and the default empty-state click view is
        // hidden.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false);
    }
}
