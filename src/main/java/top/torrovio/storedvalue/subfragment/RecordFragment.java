/*
 * Shows one meter's payment records as a paged list. SmartRefreshCommonFragment drives refreshing
 * and paging. This subclass supplies the layout, the adapter, the refresh and recycler views, the
 * status layout, and the request for each page. getDataSource builds that request from the base
 * class's current mPage and the meter id taken from the arguments, and loadData starts the first
 * load through onRefresh.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.RecordAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueRecordBinding;
import top.torrovio.storedvalue.entity.RecordEntity;
import top.torrovio.storedvalue.viewmodel.RecordViewModel;

public class RecordFragment extends SmartRefreshCommonFragment<StoredvalueRecordBinding, RecordViewModel, RecordEntity, RecordAdapter> {

    /**
     * Read from the arguments in setupUI. It defaults to an empty string when the key is missing.
     */
    private String mMeterId;

    public static RecordFragment newInstance(String meterId) {
        Bundle bundle = new Bundle();
        bundle.putString("meterId", meterId);
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedvalue_record;
    }

    @Override
    protected int getVariable() {
        return BR.RecordFragmentVM;
    }

    @Override
    protected RecordViewModel getModel() {
        return new ViewModelProvider(this).get(RecordViewModel.class);
    }

    @Override
    protected RecordAdapter initAdapter() {
        // Starts empty, and pages of RecordEntity are added through the base class.
        return new RecordAdapter(new LinkedList<>());
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the same smartLayout that is returned as the refresh layout.
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<RecordEntity>>> getDataSource() {
        // A new body is built on every call, so each request carries the page number current at
        // that moment along with the meter id.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).put("meterId", mMeterId).buildBody();
        return getApi(StoredValueApi.class).getRecordData(body);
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
    protected void setupUI() {
        // mMeterId is assigned after the base setup, and getDataSource reads it only when a
        // request is built.
        super.setupUI();

        mMeterId = getArguments().getString("meterId", "");
    }

    @Override
    protected void loadData() {
        // The first load reuses onRefresh instead of calling getDataSource directly.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return "缴费记录";
    }
}
