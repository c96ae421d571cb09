/*
 * Shows the submitted answers of one questionnaire for one community. The factory stores both ids
 * in the arguments. setupUI reads them back and wraps the list in a status layout, and loadData
 * fetches the details and fills the list. setupUI must run before loadData, because loadData uses
 * the status layout manager that setupUI builds.
 */
package top.torrovio.survey.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.adapter.AnswerDetailsAdapter;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyAnswerDetailsBinding;
import top.torrovio.survey.entity.OptionEntity;
import top.torrovio.survey.viewmodel.AnswerDetailsViewModel;

/**
 * 问卷详情
 */
public class AnswerFragmentDetailsFragment extends BaseSupportFragment<SurveyAnswerDetailsBinding, AnswerDetailsViewModel> {

    private int mQuestionnaireId;
    private int mCommunityId;
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Both ids travel in the arguments bundle under the keys setupUI reads. If the bundle is
     * missing, both ids stay 0.
     */
    public static AnswerFragmentDetailsFragment newInstance(int questionnaireId, int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("questionnaireId", questionnaireId);
        bundle.putInt("communityId", communityId);
        AnswerFragmentDetailsFragment fragment = new AnswerFragmentDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.answerDetailsViewModel;
    }

    @Override
    protected AnswerDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(AnswerDetailsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_answer_details;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading layout shows first. A failure or a null data object both end on the error
        // layout, and only non-null data show the list.
        mStatusLayoutManager.showLoadingLayout();
        SurveyApi api = getApi(SurveyApi.class);
        enqueue(api.getSurveyDetails(mCommunityId, mQuestionnaireId), new NetWorkDelegate.BaseEnqueueCall<OptionEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<OptionEntity> res) {
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<OptionEntity> res) {
                OptionEntity optionEntity = res.getData();
                if (null != optionEntity) {
                    mStatusLayoutManager.showSuccessLayout();
                    // Each successful load builds a new adapter from the item list rather than
                    // updating one, so a repeated load replaces the whole list.
                    AnswerDetailsAdapter answerDetailsAdapter = new AnswerDetailsAdapter(optionEntity.getQuestionnaireItemVoList());
                    mBinding.recycleView.setAdapter(answerDetailsAdapter);
                } else {
                    mStatusLayoutManager.showErrorLayout();
                }
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        if (null != getArguments()) {
            mQuestionnaireId = getArguments().getInt("questionnaireId", 0);
            mCommunityId = getArguments().getInt("communityId", 0);
        }
        // The error and empty layouts hide their click views, so they offer no tap-to-retry.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultErrorClickViewVisible(false).setDefaultEmptyClickViewVisible(false).build();
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.survey_details);
    }
}
