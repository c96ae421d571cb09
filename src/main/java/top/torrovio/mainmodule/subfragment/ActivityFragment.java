/*
 * Shows a paged, pull-to-refresh list of community activities on top of
 * SmartRefreshCommonFragment, which is handed the layout, adapter, refresh layout, list and
 * request through the overridden hooks. setupUI inserts a title bar and divider at the top of
 * mOuterLayout, then runs the base setup and wires item taps to the activity detail route. Changes
 * of the community name trigger onRefresh, and each request sends the inherited page counter
 * together with the current community id.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleUtils;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.ActivityRecycleAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentActivityBinding;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.viewmodel.ActivityViewModel;

public class ActivityFragment extends SmartRefreshCommonFragment<MainmoduleFragmentActivityBinding, ActivityViewModel, ActivityItem, ActivityRecycleAdapter> {

    public static ActivityFragment newInstance() {

        Bundle args = new Bundle();

        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_activity;
    }

    @Override
    protected int getVariable() {
        return BR.activityViewModel;
    }

    @Override
    protected ActivityViewModel getModel() {
        // ViewModelProvider scoped to this fragment returns the same ActivityViewModel for as long
        // as the fragment's store lives.
        return new ViewModelProvider(this).get(ActivityViewModel.class);
    }

    @Override
    public void loadData() {
        // The first load reuses onRefresh instead of a separate request path.
        onRefresh();
    }

    @Override
    protected ActivityRecycleAdapter initAdapter() {
        return new ActivityRecycleAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Fixed size lets RecyclerView skip remeasuring itself when the adapter contents change.
        mBinding.activityRecycle.setHasFixedSize(true);
        return mBinding.activityRecycle;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        NavigatorTitleBar navigatorTitleBar = NavigatorTitleUtils
                .initTitleBarDynamic(mContext, "", null)
                .setImmersive(true, ((BaseApp) BaseApp.getInstance()).statusBarHeight);
        navigatorTitleBar.setLeftText("\u793e\u533a\u6d3b\u52a8");
        navigatorTitleBar.setHeight(DisplayUtil.dpToPx(70));
        navigatorTitleBar.setLeftTextSize(getResources().getDimensionPixelSize(R.dimen.foundation_default_left_bigtext));
        navigatorTitleBar.setLeftTextColor(getResources().getColor(R.color.foundation_color_080808));
        // Resource id 0 sets no left image, leaving only the left text.
        navigatorTitleBar.setLeftImageResource(0);
        // Index 0 places the title bar above every existing child of mOuterLayout, and index 1
        // puts the divider right below it. Both are inserted before super.setupUI() runs.
        mOuterLayout.addView(navigatorTitleBar, 0);
        View view = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , getResources().getDimensionPixelSize(R.dimen.foundation_default_divider));
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.foundation_color_E9E9EB));
        mOuterLayout.addView(view, 1, layoutParams);

        super.setupUI();

        mBaseQuickAdapter.setOnItemClickListener((adapter, view1, i) -> {

            // A tap that isFastClick reports as too soon after the previous one is dropped, so one
            // item cannot open the detail screen twice.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }

            ActivityItem activityItem = (ActivityItem) adapter.getItem(i);

            // Opens the activity detail route, passing the tapped item's id as the int extra "id".
            ARouter.getInstance().build("/activity/CommunityActivity")
                    .withInt("id", activityItem.getId())
                    .navigation();
        });

        // The observer is bound to this fragment's lifecycle. Each new community name reloads the
        // list, so it matches the community id that getDataSource reads.
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, v -> onRefresh());

        // Tapping the title text scrolls the list back to the first item.
        navigatorTitleBar.getLeftText().setOnClickListener(v -> mRecyclerView.smoothScrollToPosition(0));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time the fragment becomes visible, so the status bar text color returns
        // after another screen has changed it.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getDataSource() {
        // The community id is read anew for every request, so a community change shows up from the
        // next page on.
        RequestBody body = ParamsBuilder
                .builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        return getApi(MainModuleApi.class).getActivityList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout and shows the activity image and
        // neighbor_empty_str when there is nothing to list.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_activity)
                .setDefaultEmptyText(R.string.neighbor_empty_str);
    }

}
