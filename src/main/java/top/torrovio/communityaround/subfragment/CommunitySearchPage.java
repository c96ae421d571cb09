/*
 * Keyword search for nearby items, relative to the latitude and longitude passed in the arguments.
 * setupUI builds the result list, its adapter and a StatusLayoutManager that switches between
 * empty, error and success states. loadData attaches the search box callback. Each non-empty text
 * change stores the text in query and posts keyword, lat and lon to searchAroundItemDetail, and
 * the reply either fills the adapter or shows the empty or error layout. setupUI must run first
 * because the callback uses manager and adapter. Tapping an item's root opens CommunityDetailPage
 * with that item's id.
 */
package top.torrovio.communityaround.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;
import top.torrovio.communityaround.adapter.AroundAdapter;
import top.torrovio.communityaround.api.AroundApi;
import top.torrovio.communityaround.databinding.CommunityaroundSearchPageBinding;
import top.torrovio.communityaround.entity.AroundItem;
import top.torrovio.communityaround.viewmodel.CommunitySearchPageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.SearchViewLayout;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommunitySearchPage extends BaseSupportFragment<CommunityaroundSearchPageBinding, CommunitySearchPageViewModel> {

    /**
     * Stays 0.0 when no arguments are set.
     */
    private Double lat = 0.0d;
    private Double lon = 0.0d;
    /**
     * Latest search text. requestData reads it, so an error retry resends the current keyword.
     */
    private String query;

    private StatusLayoutManager manager;
    private AroundAdapter adapter;

    /**
     * The boxed Doubles are unboxed by putDouble, so a null argument throws NullPointerException.
     */
    public static CommunitySearchPage newInstance(Double lat, Double lon) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        CommunitySearchPage communitySearch = new CommunitySearchPage();
        communitySearch.setArguments(bundle);
        return communitySearch;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.communityaround_search_page;
    }

    @Override
    protected int getVariable() {
        return BR.CommunitySearchPageVM;
    }

    @Override
    protected CommunitySearchPageViewModel getModel() {
        return new ViewModelProvider(this).get(CommunitySearchPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (null != getArguments()) {
            lat = getArguments().getDouble("lat", 0);
            lon = getArguments().getDouble("lon", 0);
        }
        // Wraps resultList. The empty layout's click view is hidden, and tapping the error
        // layout's child retries requestData.
        manager = new StatusLayoutManager.Builder(mBinding.resultList).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View view) {
                requestData();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }

            @Override
            public void onEmptyChildClick(View view) {

            }
        }).build();

        adapter = new AroundAdapter(new ArrayList<>());

        adapter.setFromPage("CommunitySearchPage");

        mBinding.resultList.setAdapter(adapter);

        // The list's size does not change with adapter contents, so RecyclerView can skip
        // re-measuring it.
        mBinding.resultList.setHasFixedSize(true);

        // The lambda parameter shadows the field, so this.adapter is used to read the item. Rapid
        // repeat taps are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                AroundItem entity = (AroundItem) this.adapter.getData().get(position);

                if (view.getId() == R.id.item_root) {
                    start(CommunityDetailPage.newInstance(entity.getId()));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        mBinding.searchView.setActionCallback(new SearchViewLayout.OnSearchActionCallback() {
            @Override
            public void cancel() {
                // Cancelling the search closes this page through the activity's back handling.
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void editTextChanged(String text) {
                // Stored before the empty check, so clearing the box also clears the keyword used
                // by a retry. Empty text shows the empty layout without a request.
                query = text;
                if (TextUtils.isEmpty(text)) {
                    manager.showEmptyLayout();
                    return;
                }
                // Every non-empty change sends its own request.
                requestData();
            }
        });
    }

    private void requestData() {
        RequestBody body = ParamsBuilder.builder()
                .put("keyword", query)
                .put("lat", lat)
                .put("lon", lon)
                .buildBody();
        enqueue(getApi(AroundApi.class).searchAroundItemDetail(body),
                new NetWorkDelegate.BaseEnqueueCall<List<AroundItem>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<AroundItem>> bean) {
                        // A null or zero-length list is treated as no results.
                        if (null == bean.getData() || bean.getData().size() <= 0) {
                            manager.showEmptyLayout();
                            return;
                        }
                        manager.showSuccessLayout();
                        // Replaces the adapter's list with the new results.
                        adapter.setNewData(bean.getData());
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<List<AroundItem>> bean) {
                        // Any failure shows the error layout, whose child tap calls requestData
                        // again.
                        manager.showErrorLayout();
                    }
                }, false);
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }
}
