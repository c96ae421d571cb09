/*
 * Shows the user's repair reports as a paged, pull-to-refresh list through the refresh base class.
 * getDataSource sends the current mPage to the repair list request, and loadData and the
 * error-state retry both start again through onRefresh. Tapping a row opens MyRepairDetailPage for
 * that item's id. The detail page can clear this page's mDataInit flag after cancels, payments and
 * evaluations.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.adapter.MyReportRepairListAdapter;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairMyrepairBinding;
import top.torrovio.reportrepair.entity.RepairItemEntity;
import top.torrovio.reportrepair.viewmodel.MyReportRepairViewModel;

public class MyReportRepairListPage extends SmartRefreshCommonFragment<ReportrepairMyrepairBinding, MyReportRepairViewModel, RepairItemEntity, MyReportRepairListAdapter> {
    public static MyReportRepairListPage newInstance() {
        Bundle bundle = new Bundle();
        MyReportRepairListPage indexPage = new MyReportRepairListPage();
        indexPage.setArguments(bundle);
        return indexPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_myrepair;
    }

    @Override
    protected int getVariable() {
        return BR.myRepairViewModel;
    }

    @Override
    protected MyReportRepairViewModel getModel() {
        return new ViewModelProvider(this).get(MyReportRepairViewModel.class);
    }

    @Override
    protected void loadData() {
        // The first load is the same as a pull-to-refresh and goes through onRefresh.
        onRefresh();
    }

    @Override
    protected MyReportRepairListAdapter initAdapter() {
        return new MyReportRepairListAdapter(new ArrayList<>());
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
        super.setupUI();
        // isFastClick filters out rapid repeat taps so the same detail page is not pushed twice.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // The row's id is passed to the detail page as the repair id.
                RepairItemEntity repository = (RepairItemEntity) mBaseQuickAdapter.getData().get(position);
                start(MyRepairDetailPage.newInstance(repository.getId()));
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.reportrepair_my_repair);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<RepairItemEntity>>> getDataSource() {
        // The request body carries only the page number, read from mPage at the moment of the
        // call.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
        return getApi(ReportRepairApi.class).repairList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout and hides the default empty-state click view;
        // empty and custom child clicks do nothing.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Tapping the error view retries from the first page through onRefresh.
                        onRefresh();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                });
    }
}
