/*
 * Builds the community picker. loadData starts the shared location service. The listener stops it
 * on the first callback and requests nearby communities from the signed-in or anonymous endpoint.
 * showCommunities then rebuilds mData into current, my and nearby sections for SearchAdapter.
 * choose, used here and by SearchPageFragment, asks the server to select a community, stores it
 * through ICommunityService and finishes the activity.
 */
package top.torrovio.feature.search.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureSearchBinding;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.feature.search.adapter.SearchAdapter;
import top.torrovio.feature.search.api.SearchApi;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.feature.search.viewmodel.SearchViewModel;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 选择小区：按定位列出我的小区与附近小区，点击搜索框进入关键字搜索
 */
public class SearchFragment extends BaseSupportFragment<FeatureSearchBinding, SearchViewModel> {

    /**
     * The adapter's backing list; it is cleared and refilled on every showCommunities call rather
     * than replaced.
     */
    private final List<Community.CommunityMajors> mData = new ArrayList<>();
    private SearchAdapter mAdapter;

    private final BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback makes each start yield a single community lookup.
            BaseApp.getInstance().locationService.stop();
            // A null location or a server-error type counts as no fix. The list then holds only
            // the current title, if a name exists, and the nearby title with the no-location text.
            boolean located = location != null && location.getLocType() != BDLocation.TypeServerError;
            if (!located) {
                showCommunities(null, false);
                return;
            }
            // Signed-in users call the V2 endpoint with longitude and latitude as arguments.
            // Otherwise both coordinates go into a request body under "lng" and "lat".
            Observable<ResponseBean<Community>> communities = ServiceFactory.getInstance().getAccountService().isLogin()
                    ? getApi(SearchApi.class).getCommunitiesV2(location.getLongitude(), location.getLatitude())
                    : getApi(SearchApi.class).getCommunities(ParamsBuilder.builder().put("lng", location.getLongitude()).put("lat", location.getLatitude()).buildBody());
            enqueue(communities, new NetWorkDelegate.BaseEnqueueCall<Community>() {
                @Override
                public void onSuccess(ResponseBean<Community> bean) {
                    showCommunities(bean.getData(), true);
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<Community> bean) {
                    // The list still renders with located true, so the nearby heading shows
                    // instead of the no-location text, just with no entries under it.
                    ToastUtil.show(bean.getMsg());
                    showCommunities(null, true);
                }
            }, false);
        }
    };

    /**
     * The name travels in fragment arguments under the same key, so it survives fragment
     * recreation.
     */
    public static SearchFragment newInstance(String communityName) {
        Bundle args = new Bundle();
        args.putString("community_name", communityName);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.SearchFragmentVM;
    }

    @Override
    protected SearchViewModel getModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_search;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // Null when there are no arguments; the view model keeps it for showCommunities and the
        // layout binding.
        mBaseViewModel.mCurrentName.setValue(getArguments() == null ? null : getArguments().getString("community_name"));
        mAdapter = new SearchAdapter(mData);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Community.CommunityMajors item = mAdapter.getItem(position);
            // Title rows also receive clicks, so only ITEM_TYPE entries trigger choose.
            if (item != null && item.getItemType() == Community.CommunityMajors.ITEM_TYPE) {
                choose(this, item);
            }
        });
        // A non-focusable box makes a tap open SearchPageFragment instead of raising the keyboard
        // here.
        mBinding.searchEdit.setFocusable(false);
        mBinding.searchEdit.setOnClickListener(v -> start(SearchPageFragment.newInstance()));
        mBinding.cancel.setOnClickListener(v -> _mActivity.finish());
    }

    @Override
    protected void loadData() {
        // The listener is registered before start so it is in place when the first location
        // arrives.
        BaseApp.getInstance().locationService.registerListener(mLocationListener);
        BaseApp.getInstance().locationService.start();
    }

    /**
     * Builds sections in a fixed order: current title, my title with entries, nearby title with
     * entries. For example, current name "A", two of my communities and three nearby gives
     * 1+1+2+1+3 = 8 rows.
     */
    private void showCommunities(Community community, boolean located) {
        mData.clear();
        String current = mBaseViewModel.mCurrentName.getValue();
        // A null or empty current name adds no current-community title.
        if (current != null && !current.isEmpty()) {
            mData.add(title(Community.CommunityMajors.TITLE_CURRENT_TYPE, current));
        }
        // The "my" title appears only for a non-empty list, while the nearby title is always
        // added, even with no entries.
        if (community != null && community.getMyCommunityList() != null && !community.getMyCommunityList().isEmpty()) {
            mData.add(title(Community.CommunityMajors.TITLE_MY_TYPE, null));
            addItems(community.getMyCommunityList());
        }
        Community.CommunityMajors around = title(Community.CommunityMajors.TITLE_AROUND_TYPE, null);
        around.setNeedShowLocation(located);
        mData.add(around);
        if (community != null && community.getCommunityMajors() != null) {
            addItems(community.getCommunityMajors());
        }
        // Hands the same mData instance back to the adapter after the rebuild.
        mAdapter.setNewData(mData);
    }

    /**
     * Mutates the given entries: each becomes ITEM_TYPE and only the final one is marked last. For
     * three entries, indices 0 and 1 get false and index 2 gets true.
     */
    private void addItems(List<Community.CommunityMajors> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setItemType(Community.CommunityMajors.ITEM_TYPE);
            items.get(i).setLast(i == items.size() - 1);
            mData.add(items.get(i));
        }
    }

    /**
     * Builds a synthetic title row; the name is used only by the current-community title.
     */
    private static Community.CommunityMajors title(int type, String name) {
        Community.CommunityMajors title = new Community.CommunityMajors();
        title.setItemType(type);
        title.setCommunityName(name);
        return title;
    }

    /**
     * 切换到该小区：保存小区与绑定状态，从首页进入时返回首页，否则打开首页
     */
    static void choose(BaseSupportFragment<?, ?> fragment, Community.CommunityMajors item) {
        // The local choice is stored only after the server accepts selectCommunity.
        fragment.enqueue(fragment.getApi(SearchApi.class).selectCommunity(item.getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<Community.CommunityMajors>() {
            @Override
            public void onSuccess(ResponseBean<Community.CommunityMajors> bean) {
                ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(item.getCommunityId(), item.getCommunityName());
                // Stored as false when the reply has no data.
                PreferencesManager.putObject("is_bind", bean.getData() != null && bean.getData().isBindCommunity());
                Activity activity = fragment.getActivity();
                // getCallingActivity is non-null only when the activity was started for a result.
                // In that case RESULT_OK is set and finishing returns to the caller; otherwise the
                // main activity opens with the community name.
                if (activity.getCallingActivity() == null) {
                    ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).withString("community_name", item.getCommunityName()).navigation();
                } else {
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Community.CommunityMajors> bean) {
                // Failure only shows the message; the picker stays open.
                ToastUtil.show(bean.getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters and stops the shared service so it no longer calls back into this destroyed
        // fragment.
        BaseApp.getInstance().locationService.unregisterListener(mLocationListener);
        BaseApp.getInstance().locationService.stop();
    }
}
