/*
 * Lists the repair kinds for the user's current community and sends a tap to the next page.
 * loadData fetches the kinds through ReportRepairApi, appends a client-built history entry, stores
 * the whole entity in RRSelectorPageViewModel and hands a separate list to the card view.
 * setupUI's click handler later reads that stored entity back and passes it on in a bundle, so
 * taps rely on loadData having succeeded first.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.ReportRepairFragment;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairRRSelectorPageBinding;
import top.torrovio.reportrepair.entity.RRSelectorEntity;
import top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel;

public class RRSelectorPage extends BaseSupportFragment<ReportrepairRRSelectorPageBinding, RRSelectorPageViewModel> {
    // id of the locally appended "repair history" entry
    private static final int HISTORY_ID = -4 * 30;
    public static RRSelectorPage newInstance() {
        Bundle args = new Bundle();
        RRSelectorPage fragment = new RRSelectorPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_r_r_selector_page;
    }

    @Override
    protected int getVariable() {
        return BR.RRSelectorPageVM;
    }

    @Override
    protected RRSelectorPageViewModel getModel() {
        return new ViewModelProvider(this).get(RRSelectorPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The paid-or-warranty test runs before the history-id test, so a kind with either flag
        // set goes to the clause page whatever its id. The history entry sets needPay to false and
        // reaches the second branch only if its warranty flag is also unset.
        mBinding.cardRecycleView.setItemClickListener((adapter, view, position) -> {
            Bundle bundle = null;
            RRSelectorEntity.RepairKindListBean item = (RRSelectorEntity.RepairKindListBean) adapter.getItem(position);
            if (item.isNeedPay() || item.isRepairInWarranty()) {
                bundle = new Bundle();
                // The whole selector entity, not just the tapped kind, travels under repair_type;
                // the tapped kind is identified separately by its id.
                bundle.putSerializable("repair_type", mBaseViewModel.rrEntity.getValue());
                start(ClausePage.newInstance(bundle, item.getId()));
            } else if (item.getId() == HISTORY_ID) {
                start(MyReportRepairListPage.newInstance());
            } else {
                bundle = new Bundle();
                bundle.putSerializable("repair_type", mBaseViewModel.rrEntity.getValue());
                start(ReportRepairFragment.newInstance(bundle, item.getId()));
            }
        });
    }

    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(ReportRepairApi.class).getHomeInfo(communityId), new NetWorkDelegate.BaseEnqueueCall<RRSelectorEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<RRSelectorEntity> entity) {
                // On failure only a toast is shown, and the list keeps whatever it held before.
                ToastUtil.show(entity.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<RRSelectorEntity> entity) {
                RRSelectorEntity data = entity.getData();
                // A success without data leaves both the ViewModel and the list untouched.
                if (null == data) {
                    return;
                }
                // The history entry is built on the client with id HISTORY_ID (-4 * 30 = -120) and
                // text from string resources. It ends up last because add appends it after the
                // server's kinds.
                RRSelectorEntity.RepairKindListBean repairKindListBean = new RRSelectorEntity.RepairKindListBean();
                repairKindListBean.setId(HISTORY_ID);
                repairKindListBean.setName(ResourceUtil.getString(R.string.reportrepair_repair_history));
                repairKindListBean.setDescription(ResourceUtil.getString(R.string.reportrepair_history_tips));
                repairKindListBean.setNeedPay(false);
                repairKindListBean.setAlert(null);

                data.getRepairKindList().add(repairKindListBean);
                // The stored entity holds the same list object, so the history entry is also
                // inside the entity that taps later put into bundles.
                mBaseViewModel.rrEntity.setValue(data);
                List<RRSelectorEntity.RepairKindListBean> repairKindList = new ArrayList<>(data.getRepairKindList());
                // The view receives a fresh list, separate from the entity's list, so later
                // changes to the entity's list do not change the list passed here.
                mBinding.cardRecycleView.setData(new ArrayList<>(repairKindList));
            }
        }, false);
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.reportrepair_app_name);
    }
}
