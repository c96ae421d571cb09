/*
 * Lets the user rate a finished order with stars, pick tags and write a comment, then submits it.
 * newInstance puts the order id in the arguments, and setupUI reads it into applyId and builds the
 * tag grid, both of which loadData needs. loadData fetches the tag groups, stores them in the view
 * model's evaluationList and shows the group whose score equals the current star level; the star
 * view later swaps groups from that stored list. Chosen tags live in the view model's itemFlag
 * set, and on confirm the id, text, score and tags are posted; on success a result is set for the
 * page that opened this one and the page closes.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.EvaluationAdapter;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingEvaluationBinding;
import top.torrovio.housekeeping.entity.EvaluationEntity;
import top.torrovio.housekeeping.viewmodel.EvaluationViewModel;

public class EvaluationPage extends BaseSupportFragment<HousekeepingEvaluationBinding, EvaluationViewModel>
{
    /**
     * The star level at which the page starts; until the star view reports another value, the tag
     * group shown after loading is the one whose score is 4.
     */
    private int mStarLevel = 4;
    private EvaluationAdapter mAdapter;
    private int applyId;

    public static EvaluationPage newInstance(int id)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        EvaluationPage evaluationPage = new EvaluationPage();
        evaluationPage.setArguments(bundle);
        return evaluationPage;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.housekeeping_evaluation;
    }

    @Override
    protected int getVariable()
    {
        return BR.EvaluationPageVM;
    }

    @Override
    protected EvaluationViewModel getModel()
    {
        return new ViewModelProvider(this).get(EvaluationViewModel.class);
    }

    @Override
    protected void loadData()
    {
        enqueue(getApi(KeepingApi.class).evaluationTags(applyId), new NetWorkDelegate.BaseEnqueueCall<List<EvaluationEntity>>()
        {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<EvaluationEntity>> responseBean)
            {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<EvaluationEntity>> responseBean)
            {
                List<EvaluationEntity> info = responseBean.getData();
                if (info != null && info.size() > 0)
                {
                    // Keeps the whole list so the star listener can switch groups later without
                    // another request; requireNonNull throws if the view model's evaluationList
                    // field is null.
                    Objects.requireNonNull(mBaseViewModel.evaluationList).setValue(info);
                    for (EvaluationEntity element : info)
                    {
                        // Only the first group whose score equals mStarLevel is shown; if none
                        // matches, the adapter and the name label are left as they were.
                        if (element.getScore() == mStarLevel)
                        {
                            mAdapter.setNewData(element.getTagList());
                            mBinding.evaluationRecycle.setVisibility(View.VISIBLE);
                            mBinding.name.setText(element.getName());
                            break;
                        }
                    }
                }
                else
                {
                    // A successful call with a null or empty list is shown to the user as the
                    // server message, the same way as a failure.
                    ToastUtil.show(responseBean.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected void setupUI()
    {
        // Falls back to -1 when there are no arguments or no "id" key, and that value is then sent
        // as-is in the tag request and the submission.
        applyId = getArguments() != null ? getArguments().getInt("id", -1) : -1;
        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.evaluationRecycle.setLayoutManager(gridLayoutManager);
        mAdapter = new EvaluationAdapter(new ArrayList<>());
        mBinding.evaluationRecycle.setAdapter(mAdapter);
        mBinding.evaluationRecycle.setHasFixedSize(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EvaluationEntity.TagListBean tagListBean = (EvaluationEntity.TagListBean) adapter.getItem(position);
            TextView textView = view.findViewById(R.id.evaluation_item);
            // Toggles the tapped tag: if it is already in itemFlag it is removed and drawn gray,
            // otherwise added and drawn in the main color. The check depends on how TagListBean
            // defines equality, and itemFlag must already hold a collection.
            if (Objects.requireNonNull(mBaseViewModel.itemFlag.getValue()).contains(tagListBean))
            {
                textView.setBackgroundResource(R.drawable.foundation_evaluation_gray);
                textView.setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
                mBaseViewModel.itemFlag.getValue().remove(tagListBean);
            }
            else
            {
                textView.setBackgroundResource(R.drawable.foundation_frame_rect_stroke);
                textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                mBaseViewModel.itemFlag.getValue().add(tagListBean);
            }
        });

        mBinding.starView.setListener(selectedNum -> {
            // Picking a new level clears the chosen tags, since they belong to the previous group;
            // tapping the same level again keeps them and just shows the same group again.
            if (mStarLevel != selectedNum)
            {
                mStarLevel = selectedNum;
                Objects.requireNonNull(mBaseViewModel.itemFlag.getValue()).clear();
            }
            // Needs evaluationList to hold a value, which loadData sets only on a non-empty
            // response.
            for (EvaluationEntity element : Objects.requireNonNull(mBaseViewModel.evaluationList.getValue()))
            {
                if (element.getScore() == selectedNum)
                {
                    mAdapter.setNewData(element.getTagList());
                    mBinding.evaluationRecycle.setVisibility(View.VISIBLE);
                    mBinding.name.setText(element.getName());
                    break;
                }
            }
        });

        mBinding.confirm.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                String content = mBinding.suggestions.getText().toString().trim();
                // Only the trimmed text is checked for emptiness, so a comment of spaces alone is
                // refused with a tip.
                if (TextUtils.isEmpty(content))
                {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_evaluation_none_tips));
                    return;
                }
                // The comment sent is the untrimmed text from the field, while score is the
                // current mStarLevel and tagList the current itemFlag content.
                RequestBody body = ParamsBuilder.builder().put("applyId", applyId).put("content", mBinding.suggestions.getText().toString()).put("score", mStarLevel).put("tagList", mBaseViewModel.itemFlag.getValue()).buildBody();
                enqueue(getApi(KeepingApi.class).confirmEvaluation(body), new NetWorkDelegate.BaseEnqueueCall<Object>()
                {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> responseBean)
                    {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> responseBean)
                    {
                        ToastUtil.show(responseBean.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        // Hands request code 12110 with needRefresh=true back to the page that
                        // started this one, then closes this page.
                        setFragmentResult(12110, bundle);
                        _mActivity.onBackPressedSupport();
                    }
                });

            }
        });
    }

    @Override
    public void onSupportVisible()
    {
        super.onSupportVisible();
        // Passes true to StatusBarUtil.setStatusTextColor each time the page becomes visible.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.foundation_service_evaluation);
    }
}
