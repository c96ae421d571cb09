/*
 * Fragment page where a user submits a service evaluation for the record whose id arrives in the
 * "id" argument. loadData fetches the star-level list and shows the name whose integer value
 * matches the current rating, and the rating listener repeats that lookup on each change. Confirm
 * rejects blank suggestions and posts the text and rating to the comment endpoint. On success it
 * shows the server message and, after 100 ms, resets the history list page's flag, returns result
 * 12110 with needRefresh and goes back.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.api.InspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionEvaluationPageBinding;
import top.torrovio.propertyinspection.viewmodel.EvaluationPageViewModel;

public class EvaluationPage extends BaseSupportFragment<PropertyinspectionEvaluationPageBinding, EvaluationPageViewModel> {

    private int mId;
    /**
     * Star levels from the server. The list stays empty until loadData succeeds, so rating changes
     * before then leave the name label as it was.
     */
    private List<StarEntity> mStarEntities = new ArrayList<>();

    /**
     * Stores the target id under "id"; setupUI reads the same key back into mId, which becomes the
     * path id of the comment request.
     */
    public static EvaluationPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        EvaluationPage fragment = new EvaluationPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_evaluation_page;
    }

    @Override
    protected int getVariable() {
        return BR.EvaluationPageVM;
    }

    @Override
    protected EvaluationPageViewModel getModel() {
        return new ViewModelProvider(this).get(EvaluationPageViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_service_evaluation);
    }

    @Override
    protected void setupUI() {
        mId = ResourceUtil.getBundleInt(getArguments(), "id");
        mBinding.confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the trimmed text is checked, so whitespace-only input is refused, but the
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(mBinding.suggestions.getText().toString().trim())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_evaluation_none_tips));
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("commentContent", mBinding.suggestions.getText().toString());
                // The rating goes out exactly as the star view returns it; the same value is
                // compared with each StarEntity's integer value to pick the label.
                map.put("commentScore", mBinding.starView.getRating());
                RequestBody body = ParamsBuilder.builder().put(map).buildBody();
                enqueue(getApi(InspectionApi.class).comment(mId, body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onSuccess(ResponseBean<Object> bean) {
                        ToastUtil.show(bean.getMsg());
                        ObservableUtils.postDelay(100, () -> back());
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }
        });
        mBinding.starView.setListener(rating -> {
            for (StarEntity entity : mStarEntities) {
                // The first entity whose integer value equals the new rating wins. If none match,
                // the label keeps its previous text.
                if (entity.getValueInt() == rating) {
                    mBinding.name.setText(entity.getName());
                    break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(MyHouseApi.class).starList(), new NetWorkDelegate.BaseEnqueueCall<List<StarEntity>>() {
            @Override
            public void onSuccess(ResponseBean<List<StarEntity>> bean) {
                if (CollectionUtil.isNotNull(bean)) {
                    mStarEntities = bean.getData();
                    for (StarEntity entity : mStarEntities) {
                        // Sets the initial label for the rating the star view already shows, using
                        // the same first-match rule as the listener.
                        if (entity.getValueInt() == mBinding.starView.getRating()) {
                            mBinding.name.setText(entity.getName());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<StarEntity>> bean) {

            }
        });
    }

    private void back() {
        // Resets mDataInit on the history list page when findFragment locates one; a null result
        // simply skips this step.
        PropertyHistoryListPage page = findFragment(PropertyHistoryListPage.class);
        if (page != null) {
            page.mDataInit = false;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("needRefresh", true);
        setFragmentResult(12110, bundle);
        // The result is set before leaving, so it is already in place when this page is popped.
        _mActivity.onBackPressedSupport();
    }
}
