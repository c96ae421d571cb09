/*
 * Shows a list of communities passed in through the arguments, lets the user pick one and sends
 * that pick back to the fragment that opened it. setupUI reads the list, wires the adapter and the
 * commit button, and shows a loading state. loadData then fills the adapter and switches the
 * status layout to success, or to empty when there is nothing to show. The chosen entity goes back
 * under the key "entity" with RESULT_CODE, and then the fragment pops itself.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.ActivityListAdapter;
import top.torrovio.activity.databinding.ActivityCommunityListBinding;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.viewmodel.CommunityListViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommunityListFragment extends BaseSupportFragment<ActivityCommunityListBinding, CommunityListViewModel> {
    /**
     * Wraps houseList so the loading and empty views can take its place.
     */
    public StatusLayoutManager mLayoutManager;
    /**
     * Result code that the caller checks in onFragmentResult to recognise a pick made in this
     * list.
     */
    public static final int RESULT_CODE = 21;
    private List<MyCommunityEntity> mList;
    private ActivityListAdapter mAdapter;
    /**
     * Copies every entry of args into a fresh bundle, so the caller's list under "entity" reaches
     * setupUI.
     */
    public static CommunityListFragment newInstance(Bundle args){
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_list;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityListFragmentVM;
    }

    @Override
    protected CommunityListViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityListViewModel.class);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.activity_select_community);
    }

    @Override
    protected void setupUI() {
        // Unchecked cast: the caller must put a serializable List of MyCommunityEntity under
        // "entity". Any selected flags already set on those entities are shown as they are.
        mList = (List<MyCommunityEntity>) ResourceUtil.getBundleSerializable(getArguments(), "entity");
        // Starts with no rows; loadData supplies them later from mList.
        mAdapter = new ActivityListAdapter(null);
        mBinding.houseList.setAdapter(mAdapter);
        mBinding.houseList.setNestedScrollingEnabled(false);
        // Tapping a row only moves the adapter's selection. Nothing goes back to the caller until
        // commit is pressed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.updateSelectedPosition(position));
        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With no selection, the tip is shown as a toast and the fragment stays open.
                if (null == mAdapter.getSelected()) {
                    ToastUtil.show(getString(R.string.activity_community_tip));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", mAdapter.getSelected());
                    // The result is set before popping so that the caller receives it when this
                    // fragment leaves the stack.
                    setFragmentResult(RESULT_CODE, bundle);
                    _mActivity.onBackPressedSupport();
                }
            }
        });
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.houseList)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();
        // Stays in loading until loadData switches to success or empty.
        mLayoutManager.showLoadingLayout();
    }

    @Override
    protected void loadData() {
        // A null list and an empty list both lead to the empty layout.
        if (!CollectionUtil.isEmpty(mList)) {
            mAdapter.setNewData(mList);
            mLayoutManager.showSuccessLayout();
        } else {
            mLayoutManager.showEmptyLayout();
        }

    }

}
