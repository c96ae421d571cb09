/*
 * Shows the service clause for one repair kind and lets the user go on to the report form. setupUI
 * reads the selector entity and its two agreement texts. getTitle stores the repair kind from the
 * arguments, and both loadData and the commit button depend on that stored kind. loadData picks
 * the first kind whose id matches and loads one of the two agreements as rich text. The clause
 * view is released in onDestroy.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.ReportRepairFragment;
import top.torrovio.reportrepair.databinding.ReportrepairClausePageBinding;
import top.torrovio.reportrepair.entity.RRSelectorEntity;
import top.torrovio.reportrepair.viewmodel.ClausePageViewModel;

public class ClausePage extends BaseSupportFragment<ReportrepairClausePageBinding, ClausePageViewModel> {

    /**
     * Agreement text shown for kinds that need payment; taken from the entity in setupUI.
     */
    private String agreement;
    private String warrantyAgreement;
    private RRSelectorEntity entity;
    /**
     * Set only in getTitle, so getTitle must run before loadData or the commit click, or this
     * stays 0.
     */
    private int mRepairType;

    /**
     * Copies the caller's bundle and adds the repair kind under "repairKind", so the "repair_type"
     * entity that setupUI reads must already be in the given bundle.
     */
    public static ClausePage newInstance(Bundle bundle, int repairIn) {
        Bundle b = new Bundle();
        b.putAll(bundle);
        b.putInt("repairKind", repairIn);
        ClausePage clausePage = new ClausePage();
        clausePage.setArguments(b);
        return clausePage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_clause_page;
    }

    @Override
    protected int getVariable() {
        return BR.ClausePageVM;
    }

    @Override
    protected ClausePageViewModel getModel() {
        return new ViewModelProvider(this).get(ClausePageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The entity is assumed present, because the next lines and loadData dereference it.
        entity = (RRSelectorEntity) ResourceUtil.getBundleSerializable(getArguments(), "repair_type");
        agreement = entity.getAgreement();
        warrantyAgreement = entity.getWarrantyAgreement();
        mBinding.featureCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Passes the same arguments on, including the entity and "repairKind", together
                // with the kind stored by getTitle.
                start(ReportRepairFragment.newInstance(ClausePage.this.getArguments(), mRepairType));
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the first list entry whose id equals mRepairType counts, and every path stops the
        // loop there. For example, if kind 2 needs payment but the agreement text is empty, the
        // code falls through to the warranty check. If that kind is in warranty and has warranty
        // text, the warranty text loads; otherwise nothing loads.
        List<RRSelectorEntity.RepairKindListBean> repairKinds = entity.getRepairKindList();
        for (int i = 0; i < repairKinds.size(); i++) {
            RRSelectorEntity.RepairKindListBean kindListBean = repairKinds.get(i);
            if (mRepairType != kindListBean.getId()) {
                continue;
            }
            if (kindListBean.isNeedPay() && !TextUtils.isEmpty(agreement)) {
                mBinding.clause.enableProgress().loadRichText(agreement);
                break;
            }
            if (kindListBean.isRepairInWarranty()) {
                if (!TextUtils.isEmpty(warrantyAgreement)) {
                    mBinding.clause.enableProgress().loadRichText(warrantyAgreement);
                }
            }
            break;
        }
    }

    @Override
    protected String getTitle() {
        mRepairType = ResourceUtil.getBundleInt(getArguments(), "repairKind");
        // A kind above 1 gets the quality title; 0, 1 and negative kinds get the special title.
        return (mRepairType > 1) ? getString(R.string.reportrepair_qulity) : ResourceUtil.getString(R.string.reportrepair_special);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.clause.onDestroy();
    }

}
