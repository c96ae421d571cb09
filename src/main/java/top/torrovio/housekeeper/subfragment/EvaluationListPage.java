/*
 * Fragment that shows the evaluations held by EvaluationListPageViewModel and opens EvaluationPage
 * when the bottom layout is tapped. It gives BaseSupportFragment the binding variable id, a
 * fragment-scoped view model, the layout and the title. setupUI then reads mBaseViewModel and
 * mBinding, so it relies on the base class having filled both before calling it.
 */
package top.torrovio.housekeeper.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeper.BR;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.adapter.EvaluationListAdapter;
import top.torrovio.housekeeper.databinding.HousekeeperEvaluationListPageBinding;
import top.torrovio.housekeeper.viewmodel.EvaluationListPageViewModel;

public class EvaluationListPage extends BaseSupportFragment<HousekeeperEvaluationListPageBinding, EvaluationListPageViewModel> {
    /**
     * Arguments are set to an empty Bundle so that getArguments() is non-null even though no
     * values are passed.
     */
    public static EvaluationListPage newInstance(){
        Bundle bundle = new Bundle();
        EvaluationListPage evaluationListPage = new EvaluationListPage();
        evaluationListPage.setArguments(bundle);
        return evaluationListPage;
    }
    @Override
    protected int getVariable() {
        return BR.EvaluationListPageVM;
    }

    @Override
    protected EvaluationListPageViewModel getModel() {
        return new ViewModelProvider(this).get(EvaluationListPageViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeper_evaluation_list_page;
    }

    @Override
    protected void setupUI() {
        // The adapter receives the list object held at this moment. Nothing here observes
        // liveData, so a later setValue with a new list would not reach the adapter.
        EvaluationListAdapter adapter = new EvaluationListAdapter(mBaseViewModel.liveData.getValue());
        mBinding.evaluationList.setAdapter(adapter);
        mBinding.evaluationList.setHasFixedSize(true);

        mBinding.bottomLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(EvaluationPage.newInstance());
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitle() {
        return "服务评价";
    }
}
