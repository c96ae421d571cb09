/*
 * Walks the user through a questionnaire one question per page, then submits the answers. loadData
 * fetches the questions and a result id for the questionnaire and community given to newInstance.
 * setBottomStatus then shows the page at mCurrentPage: it passes that question's options to the
 * adapter and sets the type label, title and the previous and next/commit buttons in a bottom bar
 * built by setupUI. Taps and typing change selections on the shared option objects, while canNext
 * recolours the next button and gates moving on. A successful submit shows a dialog whose
 * dismissal returns result 12110 and leaves.
 */
package top.torrovio.survey.subfragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.PromptDialog;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.adapter.OptionAdapter;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyAnswerBinding;
import top.torrovio.survey.entity.OptionEntity;
import top.torrovio.survey.viewmodel.AnswerViewModel;

/**
 * 正在作答
 */
public class AnswerFragment extends BaseSupportFragment<SurveyAnswerBinding, AnswerViewModel> {

    /**
     * Read from the arguments in setupUI; 0 when an argument is absent.
     */
    private int mQuestionnaireId;
    private TextView mPreTextView;
    private TextView mNextTextView;
    private TextView mTitleTextView;
    // 当前页索引
    private int mCurrentPage = 0;
    private OptionAdapter mOptionAdapter;
    /**
     * Question on the current page, set only by setBottomStatus; canNext and the click handlers
     * read it, so they expect a successful load first.
     */
    private OptionEntity.QuestionnaireItemVoList mCurrentOptionEntity;
    /**
     * Replaced by the server's list in loadData; pages index into it, and selections and answers
     * stored on its option objects are what submission reads.
     */
    List<OptionEntity.QuestionnaireItemVoList> mOptionEntities = new LinkedList<>();
    /**
     * Result id from the options response, sent back with the submission; -1 until the load
     * succeeds.
     */
    private int mResultId = -1;
    /**
     * Built on the first successful submit and reused on later ones.
     */
    PromptDialog mPromptDialog = null;
    private int mCommunityId = 0;

    /**
     * These keys must match the ones read in setupUI.
     */
    public static AnswerFragment newInstance(int questionnaireId, int communityId) {
        Bundle args = new Bundle();
        args.putInt("questionnaireId", questionnaireId);
        args.putInt("communityId", communityId);
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_answer;
    }

    @Override
    protected int getVariable() {
        return BR.AnswerFragmentVM;
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.survey_name);
    }

    @Override
    protected AnswerViewModel getModel() {
        return new ViewModelProvider(this).get(AnswerViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mQuestionnaireId = getArguments().getInt("questionnaireId", 0);
            mCommunityId = getArguments().getInt("communityId", 0);
        }

        mOuterLayout.getChildAt(0).setLayoutParams(ViewUtil.getLinearLayoutParams());

        // The bottom bar holds the previous, next and page-title views and is appended to the
        // outer layout at a fixed 54dp height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.survey_answer_bottom, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(54));
        view.setLayoutParams(layoutParams);

        mPreTextView = view.findViewById(R.id.survey_pre);
        mNextTextView = view.findViewById(R.id.survey_next);
        mTitleTextView = view.findViewById(R.id.survey_title);
        mOuterLayout.addView(view);

        mOptionAdapter = new OptionAdapter(new LinkedList<>());

        // Typed input rechecks the current page so the next button's colour follows the text.
        mOptionAdapter.setInputCallBack(input -> canNext());

        mOptionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            OptionEntity.OptionItem selectItem = mOptionAdapter.getData().get(position);
            // Multiple choice toggles the tapped option; otherwise every option is cleared and
            // only the tapped one selected, so a click leaves one selection.
            if (mCurrentOptionEntity.isMultiple()) {
                selectItem.setSelect(!selectItem.isSelect());
            } else {
                List<OptionEntity.OptionItem> list = mOptionAdapter.getData();
                for (OptionEntity.OptionItem listBean : list) {
                    listBean.setSelect(false);
                }
                list.get(position).setSelect(true);
            }
            // The whole list is refreshed because a single-choice tap can change every row.
            mOptionAdapter.notifyDataSetChanged();
            canNext();
        });

        mBinding.recycleView.setAdapter(mOptionAdapter);
        mBinding.recycleView.setNestedScrollingEnabled(false);

        // 上一页
        mPreTextView.setOnClickListener(v -> {
            // The previous button is hidden on page 0, which keeps the index from going below
            // zero.
            mCurrentPage--;
            mOptionAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            setBottomStatus();
        });

        // 下一页
        mNextTextView.setOnClickListener(v -> {
            if (canNext()) {
                // 下一页
                if (mCurrentPage < mOptionEntities.size() - 1) {
                    mCurrentPage++;
                    mOptionAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
                    setBottomStatus();
                } else {
                    // 提交
                    List<Map<String, Object>> list = new LinkedList<>();
                    for (OptionEntity.QuestionnaireItemVoList questionnaireItemVoList : mOptionEntities) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("itemId", questionnaireItemVoList.getItemId());
                        // Type 1 sends only its first selected option, other non-text types send
                        // every selected option, and type 3 sends the typed text.
                        boolean single = questionnaireItemVoList.getType() == 1;
                        LinkedList<OptionEntity.OptionItem> questionnaireOptionList = questionnaireItemVoList.getQuestionnaireOptionList();
                        if (questionnaireItemVoList.getType() != 3) {
                            List<Integer> longs = new LinkedList<>();
                            for (OptionEntity.OptionItem questionnaireOption : questionnaireOptionList) {
                                if (questionnaireOption.isSelect()) {
                                    longs.add(questionnaireOption.getOptionId());
                                    if (single) {
                                        break;
                                    }
                                }
                            }
                            map.put("optionIdList", longs);
                        } else {
                            // Pages are only reached in order, so by the last page setBottomStatus
                            // has given every type 3 question a first option that holds its text.
                            map.put("textResult", questionnaireOptionList.get(0).getAnswer());
                        }
                        list.add(map);
                    }
                    // 提交
                    ParamsBuilder.Builder builder = ParamsBuilder.builder();
                    builder.put("communityId", mCommunityId);
                    builder.put("questionnaireId", mQuestionnaireId);
                    builder.put("resultId", mResultId);
                    builder.put("questionnaireItemDtoList", list);
                    enqueue(((SurveyApi) getApi(SurveyApi.class)).submitSurvey(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                        @Override
                        public void onSuccess(ResponseBean<Integer> data) {
                            LogUtil.e(data.getMsg());
                            if (mPromptDialog == null) {
                                mPromptDialog = new PromptDialog(mContext);
                                String msg = ResourceUtil.getString(R.string.survey_commit_success);
                                Integer integralSum = data.getData();
                                // A positive number returned in data replaces the plain success
                                // message with one formatted from that number.
                                if (integralSum != null && integralSum > 0) {
                                    msg = String.format(getString(R.string.foundation_integral_tip), integralSum);
                                }
                                mPromptDialog.init(msg, top.torrovio.foundation.R.drawable.foundation_for_successful);
                                // Dismissing reports result code 12110 with an empty bundle and
                                // leaves the page.
                                mPromptDialog.setDismiss(() -> {
                                    Bundle bundle = new Bundle();
                                    setFragmentResult(12110, bundle);
                                    _mActivity.onBackPressedSupport();
                                });
                            }
                            mPromptDialog.show();
                        }

                        @Override
                        public void onFailure(Throwable t, ResponseBean<Integer> data) {
                            ToastUtil.show(data.getMsg());
                            LogUtil.e(data.getMsg());
                        }
                    });
                }
            } else {
                if (mCurrentOptionEntity.getType() == 3) {
                    ToastUtil.show(ResourceUtil.getString(R.string.survey_leave_msg));
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.survey_next_option));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(((SurveyApi) getApi(SurveyApi.class)).getSurveyOptions(mCommunityId, mQuestionnaireId), new NetWorkDelegate.BaseEnqueueCall<OptionEntity>() {
            @Override
            public void onSuccess(ResponseBean<OptionEntity> data) {
                OptionEntity optionEntity = data.getData();
                mResultId = optionEntity.getResultId();
                mOptionEntities = optionEntity.getQuestionnaireItemVoList();
                // An empty list shows the server message and leaves, since there is no page to
                // show.
                if (!ObjectUtils.isEmpty(mOptionEntities)) {
                    setBottomStatus();
                } else {
                    ToastUtil.show(data.getMsg());
                    _mActivity.onBackPressedSupport();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<OptionEntity> data) {
                ToastUtil.show(data.getMsg());
                _mActivity.onBackPressedSupport();
            }
        });
    }

    // 是否可以点击下一页
    private boolean canNext() {
        List<OptionEntity.OptionItem> list = mOptionAdapter.getData();
        boolean isEnable = true;
        // Only required questions can block moving on; optional ones are always enabled.
        if (mCurrentOptionEntity.getRequired() == 1) {
            isEnable = false;
            // A text option decides alone: enabled when its answer is non-empty. Otherwise the
            // page is enabled once any option is selected. Example: [unselected, selected] gives
            // true, [text "abc"] gives true, and [unselected, unselected] gives false.
            for (OptionEntity.OptionItem listBean : list) {
                if (listBean.getType() == 2) {
                    isEnable = !TextUtils.isEmpty(listBean.getAnswer());
                    break;
                }
                isEnable = listBean.isSelect();
                if (isEnable) {
                    break;
                }
            }
        }
        setUI(isEnable);
        return isEnable;
    }

    private void setUI(boolean isEnable) {
        // The type label is made visible on every check.
        mBinding.surveyTag.setVisibility(View.VISIBLE);
        if (isEnable) {
            mNextTextView.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            mNextTextView.setTextColor(getResources().getColor(R.color.foundation_color_8F8F8F));
        }
    }

    // 设置底部状态
    private void setBottomStatus() {

        // The page title counts from 1: index 1 of 5 questions shows "2/5".
        mTitleTextView.setText((mCurrentPage + 1) + "/" + mOptionEntities.size());
        mNextTextView.setText(R.string.survey_next_page);
        // A single question shows only a commit button; the last of several pages keeps previous
        // and turns next into commit; next is never hidden here.
        if (mOptionEntities.size() == 1) {
            mPreTextView.setVisibility(View.INVISIBLE);
            mNextTextView.setVisibility(View.VISIBLE);
            mNextTextView.setText(R.string.foundation_commit);
        } else if (mCurrentPage == 0) {
            mPreTextView.setVisibility(View.INVISIBLE);
            mNextTextView.setVisibility(View.VISIBLE);
        } else if (mCurrentPage == mOptionEntities.size() - 1) {
            mPreTextView.setVisibility(View.VISIBLE);
            mNextTextView.setText(R.string.foundation_commit);
        } else {
            mPreTextView.setVisibility(View.VISIBLE);
            mNextTextView.setVisibility(View.VISIBLE);
        }
        LinkedList<OptionEntity.OptionItem> list;
        // This must run before the canNext call at the end, which reads the current question.
        mCurrentOptionEntity = mOptionEntities.get(mCurrentPage);

        // 填空
        if (mCurrentOptionEntity.getType() == 3) {
            // 有选项时把第一项设为文本类型, 否则新建一个文本项
            if (!ObjectUtils.isEmpty(mCurrentOptionEntity.getQuestionnaireOptionList())) {
                list = mCurrentOptionEntity.getQuestionnaireOptionList();
                // Type 2 marks the option as the text answer, which canNext checks for non-empty
                // input.
                list.get(0).setType(2);
            } else {
                // The new option is stored back on the question so its answer survives paging and
                // is sent on submit.
                OptionEntity.OptionItem listBean = new OptionEntity.OptionItem();
                listBean.setType(2);
                list = new LinkedList<>();
                list.add(listBean);
                mCurrentOptionEntity.setQuestionnaireOptionList(list);
            }
        } else {
            list = mCurrentOptionEntity.getQuestionnaireOptionList();
        }
        mOptionAdapter.setNewData(list);
        // Each new page starts scrolled to the top.
        mBinding.nestedScrollView.scrollTo(0,0);
        int type = mCurrentOptionEntity.getType();
        // Any type other than 2 or 3 gets the single-choice label.
        String name = getResources().getString(R.string.survey_single);
        if (type == 2) {
            name = getResources().getString(R.string.survey_multiple);
        } else if (type == 3) {
            name = getResources().getString(R.string.survey_text);
        }
        mBinding.surveyTag.setText(name);
        mBinding.surveyName.setText(getSpannableString(name, mCurrentOptionEntity.getTitle()));
        canNext();
    }

    private SpannableString getSpannableString(String subjectName, String name) {
        String text = name;
        SpannableString mSpannableString = new SpannableString(text);
        // Only the first title line is indented, by 9sp per label character plus 18dp, leaving
        // room sized to the label. Example: at 3px per sp and per dp, a 3-character label gives
        // 3*27+54 = 135px.
        int indent = subjectName.length() * DisplayUtil.spToPx(9) + DisplayUtil.dpToPx(18);
        mSpannableString.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

}
