/*
 * Searches communities by keyword. Each edit trims the box text and calls search, which clears the
 * list for an empty keyword or requests matches and shows them through SearchAdapter.
 * StatusLayoutManager switches between the list, empty and error views. Replies for a keyword no
 * longer in the box are dropped, and tapping a result hands it to SearchFragment.choose.
 */
package top.torrovio.feature.search.subfragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureSearchPageBinding;
import top.torrovio.feature.search.adapter.SearchAdapter;
import top.torrovio.feature.search.api.SearchApi;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.feature.search.viewmodel.SearchViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 按关键字搜索小区，关键字为空时不搜索
 */
public class SearchPageFragment extends BaseSupportFragment<FeatureSearchPageBinding, SearchViewModel> {

    /**
     * Reused backing list, cleared and refilled on each result.
     */
    private final List<Community.CommunityMajors> mData = new ArrayList<>();
    private SearchAdapter mAdapter;
    private StatusLayoutManager mStatusLayoutManager;

    public static SearchPageFragment newInstance() {
        return new SearchPageFragment();
    }

    @Override
    protected int getVariable() {
        return BR.SearchPageVM;
    }

    @Override
    protected SearchViewModel getModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_search_page;
    }

    @Override
    protected void setupUI() {
        mAdapter = new SearchAdapter(mData);
        mBinding.recycleView.setAdapter(mAdapter);
        // The empty view shows the search-empty text without its click view.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView).setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyText(getString(R.string.feature_search_empty)).build();
        mAdapter.setOnItemClickListener((adapter, view, position) -> SearchFragment.choose(this, mAdapter.getItem(position)));
        mBinding.cancel.setOnClickListener(v -> {
            // The keyboard is hidden before popping back to the picker.
            InputMethodUtil.hideKeyboard(_mActivity);
            pop();
        });
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each change leaving non-blank text sends a request.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Blank or whitespace-only input clears the list and shows the normal layout, not the
        // empty message.
        if (TextUtils.isEmpty(keyword)) {
            mData.clear();
            mAdapter.setNewData(mData);
            mStatusLayoutManager.showSuccessLayout();
            return;
        }
        enqueue(getApi(SearchApi.class).searchByKeyword(keyword), new NetWorkDelegate.BaseEnqueueCall<Community>() {
            @Override
            public void onSuccess(ResponseBean<Community> bean) {
                // Drops stale replies. For example, after typing "ab" then "abc", a reply for "ab"
                // that arrives while the box holds "abc" is ignored.
                if (!keyword.equals(mBinding.searchEdit.getText().toString().trim())) {
                    return;
                }
                mData.clear();
                if (bean.getData() != null && bean.getData().getCommunityMajors() != null) {
                    for (Community.CommunityMajors item : bean.getData().getCommunityMajors()) {
                        // Results are marked ITEM_TYPE so the adapter binds them as community
                        // rows.
                        item.setItemType(Community.CommunityMajors.ITEM_TYPE);
                        mData.add(item);
                    }
                }
                mAdapter.setNewData(mData);
                // A reply with no matches shows the empty layout with the search-empty text.
                if (mData.isEmpty()) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showSuccessLayout();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Community> bean) {
                // Any failure replaces the list area with the error layout.
                mStatusLayoutManager.showErrorLayout();
            }
        }, false);
    }
}
