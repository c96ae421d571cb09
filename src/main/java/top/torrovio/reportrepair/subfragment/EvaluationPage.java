/*
 * Evaluation picker that shows selectable tags in a three-column grid. The argument chooses the
 * title, and a fixed fallback title is kept when no argument is given or the value is outside 0 to
 * 2. Three buttons make the view model rebuild the tag list for a given tab index, and the adapter
 * is then given the new list. Tapping a tag toggles its position in the view model's itemFlag set
 * and switches its background to match.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.adapter.EvaluationAdapter;
import top.torrovio.reportrepair.databinding.ReportrepairEvaluationBinding;
import top.torrovio.reportrepair.viewmodel.EvaluationViewModel;

public class EvaluationPage extends BaseSupportFragment<ReportrepairEvaluationBinding, EvaluationViewModel> {

    /**
     * Fallback title kept unless setupUI finds repair_type 0, 1 or 2.
     */
    private String pageTitle = "错误的标题";
    private EvaluationAdapter adapter;

    public static EvaluationPage newInstance(int repairType) {
        Bundle bundle = new Bundle();
        bundle.putInt("repair_type", repairType);
        EvaluationPage page = new EvaluationPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_evaluation;
    }

    @Override
    protected int getVariable() {
        return BR.evaluation;
    }

    @Override
    protected EvaluationViewModel getModel() {
        return new ViewModelProvider(this).get(EvaluationViewModel.class);
    }

    @Override
    protected void setupUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getInt("repair_type") == 0) {
                pageTitle = "报修评价";
            } else if (bundle.getInt("repair_type") == 1) {
                pageTitle = "投诉评价";
            } else if (bundle.getInt("repair_type") == 2) {
                pageTitle = "验房评价";
            }
        }
        setCollapsingAppBar(mBinding.collapsingBar, pageTitle);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mBinding.evaluationRecycle.setLayoutManager(layoutManager);
        // The adapter starts with whatever list the view model holds before any tab is picked.
        adapter = new EvaluationAdapter(mBaseViewModel.evaluationList.getValue());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            View item = view.findViewById(R.id.evaluation_item);
            // Selected positions are stored as strings. Tapping position 3 looks up "3": if it is
            // there, it is removed and the tag turns gray; if not, it is added and the tag turns
            // light.
            if (mBaseViewModel.itemFlag.getValue().contains(position + "")) {
                item.setBackgroundResource(R.drawable.foundation_evaluation_gray);
                mBaseViewModel.itemFlag.getValue().remove(position + "");
            } else {
                item.setBackgroundResource(R.drawable.foundation_evaluation_light);
                mBaseViewModel.itemFlag.getValue().add(position + "");
            }
        });
        mBinding.evaluationRecycle.setAdapter(adapter);
        // Buttons map to tab indexes 0, 1 and 2, which are handed to resetDataByPosition.
        mBinding.good.setOnClickListener(v -> refreshRecycleView(0));
        mBinding.general.setOnClickListener(v -> refreshRecycleView(1));
        mBinding.bad.setOnClickListener(v -> refreshRecycleView(2));
    }

    /**
     * Rebuilds the list for the given tab index. The grid is hidden when the new list is empty,
     * and the adapter still gets the list, so it never shows stale tags.
     */
    private void refreshRecycleView(int position) {
        mBaseViewModel.resetDataByPosition(position);
        if (mBaseViewModel.evaluationList.getValue().size() > 0) {
            mBinding.evaluationRecycle.setVisibility(View.VISIBLE);
        } else {
            mBinding.evaluationRecycle.setVisibility(View.GONE);
        }
        adapter.setNewData(mBaseViewModel.evaluationList.getValue());
    }

    /**
     * Nothing is fetched here; the list comes only from the view model and the tab buttons.
     */
    @Override
    protected void loadData() {
    }

}
