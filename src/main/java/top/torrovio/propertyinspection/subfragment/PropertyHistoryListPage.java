/*
 * Shows a paged list of inspection history records, built on SmartRefreshCommonFragment, which
 * gets its layout, adapter, refresh layout and recycler view from the overrides here.
 * getDataSource posts the current mPage as the "page" body field. Before the response reaches the
 * base class, it turns each record's attachment URLs into NineGridView.UI objects stored on that
 * record. loadData just triggers onRefresh, and tapping a row opens PropertyHistoryDetailPage with
 * that row's id.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.adapter.PropertyHistoryAdapter;
import top.torrovio.propertyinspection.api.InspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryPageBinding;
import top.torrovio.propertyinspection.entity.HistoryEntity;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryPageViewModel;

public class PropertyHistoryListPage extends SmartRefreshCommonFragment<PropertyinspectionHistoryPageBinding, PropertyHistoryPageViewModel, HistoryEntity, PropertyHistoryAdapter> {

    /**
     * The page takes no arguments, so the bundle stays empty.
     */
    public static PropertyHistoryListPage newInstance() {
        Bundle bundle = new Bundle();
        PropertyHistoryListPage historyPage = new PropertyHistoryListPage();
        historyPage.setArguments(bundle);
        return historyPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_history_page;
    }

    @Override
    protected int getVariable() {
        return BR.PropertyHistoryPageVM;
    }

    @Override
    protected PropertyHistoryPageViewModel getModel() {
        return new ViewModelProvider(this).get(PropertyHistoryPageViewModel.class);
    }

    @Override
    protected PropertyHistoryAdapter initAdapter() {
        // The adapter starts with an empty list; rows come from getDataSource through the base
        // class.
        return new PropertyHistoryAdapter(new ArrayList<>());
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
        // Base setup runs before the click listener is attached to mBaseQuickAdapter.
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeat taps, so one tap opens one detail page.
            if (!NoDoubleClickListener.isFastClick()) {
                start(PropertyHistoryDetailPage.newInstance(mBaseQuickAdapter.getItem(position).getId()));
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.propertyinspection_history);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Status layouts wrap the refresh layout, so loading, error and empty states cover the
        // whole list.
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<HistoryEntity>>> getDataSource() {
        // mPage comes from the base class; it is the only request parameter.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        // The records are changed in place and the same response is passed on, so the adapter
        // receives records whose image lists are already built.
        return getApi(InspectionApi.class).list(body).flatMap(responseBean -> {
            if (CollectionUtil.isNotNull(responseBean)) {
                for (HistoryEntity entity : responseBean.getData().getList()) {
                    List<NineGridView.UI> ui = new ArrayList<>();
                    // When a record has no attachments, setImageUIList is not called, and the
                    // record keeps whatever value it already had.
                    if (!CollectionUtil.isEmpty(entity.getAttachmentList())) {
                        for (String item : entity.getAttachmentList()) {
                            ui.add(new NineGridView.UI() {
                                @Override
                                public String getUrl() {
                                    return item;
                                }

                                @Override
                                public String getOriginal() {
                                    return item;
                                }
                            });
                        }
                        entity.setImageUIList(ui);
                    }
                }
            }
            return Observable.just(responseBean);
        });
    }
}
