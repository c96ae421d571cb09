/*
 * Lists review entries for the current community in a paged list with pull-to-refresh, and opens
 * each one in a web container. It fills in the same SmartRefreshCommonFragment hooks as
 * MyActivityPage. getDataSource posts the inherited mPage and the community id to
 * ActivityApi.getReviewList, loadData starts with onRefresh, and the status views wrap
 * smartLayout. A tap passes the entry's title and url in a bundle to
 * ARouterNavigator.navigationWebContainer.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.ReviewAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityWonderfulReviewBinding;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.activity.viewmodel.WonderfulReviewViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class WonderfulReviewFragment extends SmartRefreshCommonFragment<ActivityWonderfulReviewBinding,
        WonderfulReviewViewModel, ReviewEntity, ReviewAdapter> {

    public static WonderfulReviewFragment newInstance() {
        Bundle args = new Bundle();
        WonderfulReviewFragment fragment = new WonderfulReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wonderful_review;
    }

    @Override
    protected int getVariable() {
        return BR.WonderfulReviewFragmentVM;
    }

    @Override
    protected WonderfulReviewViewModel getModel() {
        return new ViewModelProvider(this).get(WonderfulReviewViewModel.class);
    }

    @Override
    protected ReviewAdapter initAdapter() {
        // The adapter starts with an empty LinkedList.
        return new ReviewAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ReviewEntity>>> getDataSource() {
        // The body is built for each request, so the page number and community id are the values
        // at call time, not at fragment creation.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();
        return getApi(ActivityApi.class).getReviewList(body);
    }


    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The default empty-state click view is hidden, so an empty list shows nothing to tap.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Each tap navigates. The entry at the tapped position supplies its title under
        // "webViewTitle" and its url under "url", and the values are passed on unchecked.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, i) -> {
            final ReviewEntity reviewEntity = mBaseQuickAdapter.getData().get(i);
            final String url = reviewEntity.getUrl();
            final Bundle bundle = new Bundle();
            bundle.putString("webViewTitle", reviewEntity.getTitle());
            bundle.putString("url", url);
            ARouterNavigator.navigationWebContainer(bundle);
        });
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * This page supplies getTitle, while the two "my activities" pages supply getCollapsingTitle.
     */
    @Override
    protected String getTitle() {
        return getString(R.string.activity_wonderful_review);
    }
}
