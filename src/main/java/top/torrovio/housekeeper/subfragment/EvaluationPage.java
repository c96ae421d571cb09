/*
 * Fragment for the single-evaluation screen that EvaluationListPage opens. It gives
 * BaseSupportFragment its binding variable id, layout, title and an EvaluationPageViewModel scoped
 * to this fragment. Its UI setup and data loading hooks have empty bodies.
 */
package top.torrovio.housekeeper.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.housekeeper.BR;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.databinding.HousekeeperEvaluationPageBinding;
import top.torrovio.housekeeper.viewmodel.EvaluationPageViewModel;

public class EvaluationPage extends BaseSupportFragment<HousekeeperEvaluationPageBinding, EvaluationPageViewModel> {
    public static EvaluationPage newInstance(){
        Bundle bundle = new Bundle();
        EvaluationPage evaluationPage = new EvaluationPage();
        evaluationPage.setArguments(bundle);
        return evaluationPage;
    }
    @Override
    protected int getVariable() {
        return BR.EvaluationPageVM;
    }

    @Override
    protected EvaluationPageViewModel getModel() {
        // ViewModelProvider(this) ties the view model to this fragment, so repeated calls return
        // the same instance for as long as the fragment's store lives.
        return new ViewModelProvider(this).get(EvaluationPageViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeper_evaluation_page;
    }

    @Override
    protected void setupUI() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitle() {
        return "服务评价";
    }
}
