/*
 * Shows a survey's intro page: title, dates, point reward, a rich-text summary, and the
 * communities it runs in, each with a start button. loadData fetches the tip for the questionnaire
 * id and isMine flag from the arguments, fills the view model and the list, and sets up the
 * toolbar share button. A start tap opens the answer page for result, or the answer details page
 * if the row is already answered. When the answer page returns code 12110, the tapped row is
 * marked answered and the home-list position is passed back to the caller. setupUI must run before
 * loadData, which uses the status layout manager and adapter built there.
 */
package top.torrovio.survey.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.adapter.CommunityListAdapter;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyTipAnswerBinding;
import top.torrovio.survey.entity.TipBean;
import top.torrovio.survey.viewmodel.TipAnswerViewModel;

public class TipAnswerFragment extends BaseSupportFragment<SurveyTipAnswerBinding, TipAnswerViewModel> {

    private int mQuestionnaireId;
    private StatusLayoutManager mStatusLayoutManager;
    private CommunityListAdapter mCommunityListAdapter;
    /**
     * This is the row index in the calling home list. It is only forwarded back in the result
     * bundle.
     */
    private int mPosition = 0;
    /**
     * This is the row of this page's community list last tapped on start. onFragmentResult marks
     * that row, because the result itself carries no row.
     */
    private int mCurrentPosition = 0;

    public static TipAnswerFragment newInstance(int questionnaireId, int position, int isMine) {
        Bundle bundle = new Bundle();
        TipAnswerFragment fragment = new TipAnswerFragment();
        bundle.putInt("questionnaireId", questionnaireId);
        bundle.putInt("position", position);
        bundle.putInt("isMine", isMine);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_tip_answer;
    }

    @Override
    protected int getVariable() {
        return BR.TipAnswerFragmentVM;
    }

    @Override
    protected TipAnswerViewModel getModel() {
        return new ViewModelProvider(this).get(TipAnswerViewModel.class);
    }

    /**
     * The share manager is created and registered on the first share tap only. onDestroy
     * unregisters it only if it was created.
     */
    private WXShareManager mShareManager;
    public int mIsMine = 0;

    @Override
    protected void setupUI() {
        if (null != getArguments()) {
            mQuestionnaireId = getArguments().getInt("questionnaireId", 0);
            mPosition = getArguments().getInt("position", 0);
            mIsMine = getArguments().getInt("isMine", 0);
        }
        // The status layout wraps the container with its empty and error click views hidden, so
        // there is no tap-to-retry.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container).setDefaultEmptyClickViewVisible(false).setDefaultErrorClickViewVisible(false).build();
        // The adapter starts empty. It gets data and is attached to the list only after a
        // successful load with a non-empty community list.
        mCommunityListAdapter = new CommunityListAdapter(new LinkedList<>());
    }

    @Override
    protected void loadData() {
        mStatusLayoutManager.showLoadingLayout();
        SurveyApi surveyApi = getApi(SurveyApi.class);
        enqueue(surveyApi.getTip(mQuestionnaireId, mIsMine), new NetWorkDelegate.BaseEnqueueCall<TipBean>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<TipBean> res) {
                mStatusLayoutManager.showErrorLayout();
                ToastUtil.show(res.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<TipBean> res) {
                TipBean tipBean = res.getData();
                if (null != tipBean) {
                    mBaseViewModel.mShareLink.setValue(tipBean.getShareLink());
                    mBaseViewModel.mName.setValue(tipBean.getTitle());
                    mBaseViewModel.mStartTime.setValue("开始日期：" + tipBean.getStartDate());
                    mBaseViewModel.mEndTime.setValue("结束日期：" + tipBean.getEndDate());
                    mBaseViewModel.mContent.setValue(tipBean.getSummary());
                    mBaseViewModel.mScore.setValue("积分奖励：" + tipBean.getPoint() + "积分");

                    // The score group shows only for a point value above 0. A value of 0 or below
                    // hides it.
                    if (tipBean.getPoint() > 0) {
                        mBinding.scoreGroup.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.scoreGroup.setVisibility(View.GONE);
                    }

                    String content = tipBean.getSummary();
                    if (!TextUtils.isEmpty(content)) {
                        // Summary newlines become HTML line breaks so they survive rich-text
                        // rendering. An empty or null summary is passed on unchanged.
                        content = content.replace("\n", "<br />");
                    }

                    // The 500 dp collapsing height is converted to pixels for the screen's
                    // density.
                    mBinding.tbs.enableProgress().enableCollapsing(DisplayUtil.dpToPx(500)).loadRichText(content);

                    LinkedList<TipBean.InfoItemList> infoItemList = tipBean.getInfoItemList();
                    // With no community list, the list and both headings are hidden and the ended
                    // toast shows. The success layout below is still shown.
                    if (ObjectUtils.isEmpty(infoItemList)) {
                        mBinding.recycleView.setVisibility(View.GONE);
                        mBinding.mulCommunityName.setVisibility(View.GONE);
                        mBinding.mulCommunityTip.setVisibility(View.GONE);
                        ToastUtil.show("该问卷已结束");
                    } else {
                        mBinding.recycleView.setVisibility(View.VISIBLE);
                        mBinding.mulCommunityName.setVisibility(View.VISIBLE);
                        mBinding.mulCommunityTip.setVisibility(View.VISIBLE);
                        mCommunityListAdapter.setNewData(infoItemList);
                        mCommunityListAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            // Only the start button child reacts. Other child views in the row are
                            // ignored.
                            if (view.getId() == R.id.survey_start) {
                                mCurrentPosition = position;
                                LogUtil.e("TAG", "survey_start");
                                TipBean.InfoItemList infoItemList1 = (TipBean.InfoItemList) adapter1.getItem(position);
                                if (null == infoItemList1) {
                                    return;
                                }
                                // A row that has not started only shows a toast and opens nothing.
                                if (!infoItemList1.isStart()) {
                                    ToastUtil.show("当前问卷未开始");
                                    return;
                                }
                                // not answered yet: answer it, otherwise show the submitted answers
                                if (!infoItemList1.isIsMine()) {
                                    // The answer page is opened for result, so a result code of
                                    // 12110 lets onFragmentResult mark the row stored in
                                    // mCurrentPosition.
                                    startForResult(AnswerFragment.newInstance(mQuestionnaireId, infoItemList1.getCommunityId()), 12110);
                                } else {
                                    start(AnswerFragmentDetailsFragment.newInstance(mQuestionnaireId, infoItemList1.getCommunityId()));
                                }
                            }
                        });
                        mBinding.recycleView.setAdapter(mCommunityListAdapter);
                    }
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);

        // The back click goes to the activity's back handling, and the right image shares the
        // page.
        mFixStatusBarToolbar.setRightImg(R.drawable.foundation_share_black, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                if (null == mShareManager) {
                    mShareManager = new WXShareManager();
                    mShareManager.register();
                }
                // The share title and link come from the view model values set by the last
                // successful load, and the description is empty.
                ShareParamWebPage shareParamWebPage = new ShareParamWebPage(mBaseViewModel.mName.getValue(), "", mBaseViewModel.mShareLink.getValue());
                mShareManager.startShare(mContext, shareParamWebPage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mShareManager) {
            mShareManager.unregister();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // A null bundle is ignored even when the result code matches.
        if (null == bundle) {
            return;
        }
        if (resultCode == 12110) {
            // The row comes from mCurrentPosition, which was saved when start was tapped, because
            // the result carries no row.
            TipBean.InfoItemList infoItemList = mCommunityListAdapter.getItem(mCurrentPosition);
            if (null == infoItemList) {
                return;
            }
            // Marking the row answered makes a later start tap on it open the details page instead
            // of the answer page.
            infoItemList.setIsMine(true);
            mCommunityListAdapter.notifyItemChanged(mCurrentPosition);
            // pass the list position back so the home list can update its row
            Bundle b = new Bundle();
            b.putInt("position", mPosition);
            setFragmentResult(12110, b);
            // If a HomeFragment child is found, its mDataInit flag is cleared. Otherwise nothing
            // more happens here.
            HomeFragment homeFragment = findChildFragment(HomeFragment.class);
            if (null != homeFragment) {
                homeFragment.mDataInit = false;
            }
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.survey_name);
    }

}
