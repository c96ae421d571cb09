/*
 * Shows the home tab: the current community name as a header and a snapping list of hot services
 * for that community. loadData asks for the services by community id and, on a non-empty answer,
 * fills the adapter and replaces the list's item decoration; on failure or an empty answer the
 * list is hidden. A change of community name updates the header and, once data has loaded before,
 * loads again. Tapping a service opens its list page through the parent MainFragment, and tapping
 * the header opens the search screen by router path.
 */
package top.torrovio.housekeeping.subfragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.torrovio.base.adapter.PixScrollSnapHelper;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.HotServiceAdapter;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentHomeBinding;
import top.torrovio.housekeeping.entity.HotServiceEntity;
import top.torrovio.housekeeping.viewmodel.HomeViewModule;

public class HomeFragment extends BaseSupportFragment<HousekeepingFragmentHomeBinding, HomeViewModule> {

    private HotServiceAdapter adapter;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_fragment_home;
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModule;
    }

    @Override
    protected HomeViewModule getModel() {
        return new ViewModelProvider(this).get(HomeViewModule.class);
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(KeepingApi.class).home(communityId), new NetWorkDelegate.BaseEnqueueCall<List<HotServiceEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<HotServiceEntity>> responseBean) {
                // INVISIBLE hides the list but keeps its space in the layout.
                mBinding.hotserviceRecyclerView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(ResponseBean<List<HotServiceEntity>> responseBean) {
                List<HotServiceEntity> info = responseBean.getData();
                if (info != null && info.size() > 0) {
                    mBinding.hotserviceRecyclerView.setVisibility(View.VISIBLE);
                    // The decoration stores the item count, so the old one is removed before a new
                    // one is added; without this every reload would stack another set of offsets.
                    removeItemDecoration();
                    // With 6dp and five items, position 0 gets 6dp on its left and position 4 gets
                    // 6dp on its right; a single item gets both.
                    mBinding.hotserviceRecyclerView.addItemDecoration(new MyItemDecoration(DisplayUtil.dpToPx(6), info.size()));
                    adapter.setNewData(info);
                } else {
                    mBinding.hotserviceRecyclerView.setVisibility(View.INVISIBLE);
                }
            }
        }, false);
    }

    private void removeItemDecoration() {
        // Removes only the decoration at index 0, which covers the single decoration loadData
        // adds.
        if (mBinding.hotserviceRecyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = mBinding.hotserviceRecyclerView.getItemDecorationAt(0);
            mBinding.hotserviceRecyclerView.removeItemDecoration(itemDecoration);
        }
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);

        adapter = new HotServiceAdapter(new ArrayList<>());
        mBinding.hotserviceRecyclerView.setAdapter(adapter);
        mBinding.hotserviceRecyclerView.setHasFixedSize(true);
        new PixScrollSnapHelper().attachToRecyclerView(mBinding.hotserviceRecyclerView);
        mBinding.hotserviceRecyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops a second tap that comes too soon, since an item click listener
            // does not go through NoDoubleClickListener.onNoDoubleClick.
            if (!NoDoubleClickListener.isFastClick()) {
                HotServiceEntity hotServiceEntity = (HotServiceEntity) adapter.getItem(position);
                // The cast requires this page to sit inside a MainFragment; the new page is
                // started on the parent's stack so it covers the whole tab screen.
                MainFragment mainFragment = (MainFragment) getParentFragment();
                mainFragment.startBrotherFragment(ServiceListPage.newInstance(Objects.requireNonNull(hotServiceEntity).getId()));
            }
        });

        mBinding.houseName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the search screen through ARouter by its route path.
                ARouter.getInstance().build("/feature/SearchActivity").navigation();
            }
        });

        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, name -> {
            mBinding.houseName.setText(name);
            // The observer updates the header on every name, but reloads only when mDataInit is
            // set, so a name delivered before the first load does not start a second request.
            if (mDataInit) {
                loadData();
            }
        });
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.housekeeping_app_name);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    /**
     * Adds space before the first item and after the last one, leaving the items between them with
     * no added offsets.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int total;

        public MyItemDecoration(int space, int total) {
            this.space = space;
            this.total = total;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The position comes from the adapter; a view without one gets NO_POSITION, which
            // matches neither branch while total is at least one.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = space;
            }
            if (position == total - 1) {
                outRect.right = space;
            }
        }
    }
}
