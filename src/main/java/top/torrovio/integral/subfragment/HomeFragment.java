/*
 * Runs the points-shop home screen: a category strip, a paged product list driven by
 * SmartRefreshCommonFragment, and the user's point balance. loadData requests the categories and
 * starts a list refresh at once. Each refresh start also fetches the balance, and the base class
 * builds page requests through getCustomDataSource using mPage and the selected mTypeId. Tapping a
 * category stores its id and refreshes the list, and tapping a product opens its detail. The
 * toolbar and details button open the pay-history and points-detail screens, and the status-bar
 * text colour is switched as the screen gains or loses visibility.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.CateAdapter;
import top.torrovio.integral.adapter.HomeListAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentHomeBinding;
import top.torrovio.integral.entity.Cate;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.viewmodel.HomeViewModule;

public class HomeFragment extends SmartRefreshCommonFragment<IntegralFragmentHomeBinding, HomeViewModule, HomeListEntity.Data, HomeListAdapter> {
    /**
     * Category filter sent with every page request. It is 0 until a category is tapped.
     */
    private int mTypeId = 0;
    /**
     * Created in setupUI. The category callback in loadData writes into it, so setupUI must run
     * before that response arrives.
     */
    private CateAdapter mCateAdapter;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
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
        enqueue(getApi(IntegralApi.class).productTypeList(communityId), new NetWorkDelegate.BaseEnqueueCall<LinkedList<Cate>>() {
            @Override
            public void onFailure(Throwable error, ResponseBean<LinkedList<Cate>> listResponseBean) {
                // A failed category request shows the response message and hides the strip
                // entirely.
                ToastUtil.show(listResponseBean.getMsg());
                mBinding.integralCateRecyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<Cate>> response) {
                int visible;
                LinkedList<Cate> cates = response.getData();
                // A null or empty list hides the strip and shows the server message. Otherwise the
                // adapter's data is replaced with the new categories.
                if (!ObjectUtils.isEmpty(cates)) {
                    visible = View.VISIBLE;
                    mCateAdapter.setNewData(cates);
                } else {
                    ToastUtil.show(response.getMsg());
                    visible = View.GONE;
                }
                mBinding.integralCateRecyclerview.setVisibility(visible);
            }
        }, false);
        // The product refresh starts right after the category call is queued, without waiting for
        // it, so both requests are in flight together.
        onRefresh();
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        // Fetching the balance here means a pull-to-refresh also updates the score, not only the
        // product list.
        getScore();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_fragment_home;
    }

    private void getScore() {
        enqueue(getApi(IntegralApi.class).getUserPoints(ServiceFactory.getInstance().getCommunityService().getCommunityId()), response -> {
            // Null data leaves the score text as it was.
            if (response.getData() != null) {
                mBinding.integralScore.setText(String.valueOf(response.getData()));
            }
        }, false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When mDataInit is set, becoming visible again fetches the balance anew, for example
        // after returning from a screen opened here.
        if (mDataInit) {
            getScore();
        }
        // Text colour is false while this screen shows and set back to true in onSupportInvisible,
        // so other screens get the true setting again.
        StatusBarUtil.setStatusTextColor(false, _mActivity);

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected HomeListAdapter initAdapter() {
        return new HomeListAdapter(new LinkedList<>());
    }

    @Override
    public Observable<ResponseBean<HomeListEntity>> getCustomDataSource() {
        CommunityService communityService = ServiceFactory.getInstance().getCommunityService();
        // The request body holds the base class's current page, the selected category and the
        // community id. A category tap therefore changes only typeId for the next request.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put("typeId", mTypeId)
                .put("communityId", communityService.getCommunityId())
                .buildBody();
        return getApi(IntegralApi.class).getHomeList(requestBody);
    }


    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.integralRecyclerView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_mall)
                .setDefaultEmptyText(R.string.integral_no_good);
    }


    @Override
    protected void setupUI() {
        super.setupUI();
        mBinding.fixStatusBarToolbar.setBackground(null);

        mCateAdapter = new CateAdapter(new LinkedList<>());
        mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The highlight moves before the item is read. A null item still moves the highlight
            // but keeps the old filter and triggers no refresh.
            mCateAdapter.updateIndex(position);
            Cate cate = mCateAdapter.getItem(position);
            if (null != cate) {
                mTypeId = cate.getId();
                onRefresh();
            }
        });

        mBinding.integralCateRecyclerview.setAdapter(mCateAdapter);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.integralScore.getLayoutParams();
        // Top margin is the toolbar's action-bar height plus 50dp, which places the score below
        // the toolbar. For example, with a 168px action bar at density 3, 50dp is 150px, giving a
        // 318px margin.
        layoutParams.setMargins(0, mBinding.fixStatusBarToolbar.getmActionBarHeight() + DisplayUtil.dpToPx(50), 0, 0);
        mBinding.integralScore.setLayoutParams(layoutParams);

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeat taps, so one product detail is not pushed twice.
            if (!NoDoubleClickListener.isFastClick()) {
                Integer id = mBaseQuickAdapter.getData().get(position).getId();
                start(ShopDetailsFragment.newInstance(id));
            }
        });

        // The toolbar gets the status-bar height, a history icon on the right and the app name as
        // its title.
        mBinding.fixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), -1, top.torrovio.foundation.R.drawable.foundation_history_white, ResourceUtil.getString(R.string.integral_app_name));
        mBinding.fixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // The right icon, the history icon set above, opens the pay-history list.
                start(ShopPayHistoryFragment.newInstance());
            }
        });

        mBinding.integralDetails.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                start(IntegralDetailsFragment.newInstance());
            }
        });
    }

}
