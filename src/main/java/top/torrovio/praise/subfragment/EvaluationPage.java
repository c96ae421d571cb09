/*
 * Lets the user rate and comment on a complaint whose id comes from the fragment arguments.
 * loadData fetches the list of star levels, and the label shows the name of the level matching the
 * current star rating. The star listener repeats that lookup on each rating change, and both read
 * the shared mStarEntities list. The confirm button posts the id, text and rating, and on success
 * sends a needRefresh result back to the opening page before going back.
 */
package top.torrovio.praise.subfragment;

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
import top.torrovio.praise.R;
import top.torrovio.praise.api.PraiseApi;
import top.torrovio.praise.databinding.PraiseEvaluationBinding;
import top.torrovio.praise.viewmodel.EvaluationViewModel;

public class EvaluationPage extends BaseSupportFragment<PraiseEvaluationBinding, EvaluationViewModel> {

    private int mId;
    /**
     * Starts empty, so a rating change before the star list arrives finds no match and leaves the
     * label unchanged. loadData replaces it with the server list.
     */
    private List<StarEntity> mStarEntities = new ArrayList<>();

    /**
     * Stores the complaint id under "id", which setupUI reads back into mId.
     */
    public static EvaluationPage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        EvaluationPage evaluationPage = new EvaluationPage();
        evaluationPage.setArguments(bundle);
        return evaluationPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.praise_evaluation;
    }

    @Override
    protected int getVariable() {
        return top.torrovio.praise.BR.evaluation;
    }

    @Override
    protected EvaluationViewModel getModel() {
        return new ViewModelProvider(this).get(EvaluationViewModel.class);
    }

    @Override
    protected void loadData() {
        enqueue(((MyHouseApi) getApi(MyHouseApi.class)).starList(), new NetWorkDelegate.BaseEnqueueCall<List<StarEntity>>() {
            @Override
            public void onSuccess(ResponseBean<List<StarEntity>> listResponseBean) {
                if (CollectionUtil.isNotNull(listResponseBean)) {
                    mStarEntities = listResponseBean.getData();
                    for (StarEntity starEntity : mStarEntities) {
                        // Compares each level's integer value with the star view's current rating.
                        // The first match sets the label and the return ends the loop, so with a
                        // rating of 4 only the first entity whose value is 4 names it.
                        if (starEntity.getValueInt() == mBinding.starView.getRating()) {
                            mBinding.name.setText(starEntity.getName());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<List<StarEntity>> errorResult) {

            }
        });
    }

    @Override
    protected void setupUI() {
        // mId is later sent as complaintId when the comment is posted.
        mId = ResourceUtil.getBundleInt(getArguments(), "id");
        mBinding.confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The check trims, so text made only of spaces counts as empty and shows a tip
                // instead of sending. The text actually sent is not trimmed.
                if (TextUtils.isEmpty(mBinding.suggestions.getText().toString().trim())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_evaluation_none_tips));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("complaintId", mId);
                map.put("commentContent", mBinding.suggestions.getText().toString());
                map.put("commentScore", mBinding.starView.getRating());
                // The map is turned into the JSON-style request body by ParamsBuilder.
                RequestBody body = ParamsBuilder.builder().put(map).buildBody();
                enqueue(getApi(PraiseApi.class).comment(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> errorResult) {
                        ToastUtil.show(errorResult.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> objectResponseBean) {
                        ToastUtil.show(objectResponseBean.getMsg());
                        // Leaves the page only after the delay given to ObservableUtils.postDelay,
                        // so the toast is issued first.
                        ObservableUtils.postDelay(100, () -> back());
                    }
                });
            }
        });

        // Reruns the loadData lookup on every rating change so the name label follows the stars.
        mBinding.starView.setListener(value -> {
            for (StarEntity starEntity : mStarEntities) {
                if (starEntity.getValueInt() == value) {
                    mBinding.name.setText(starEntity.getName());
                    return;
                }
            }
        });
    }

    /**
     * Puts needRefresh true under request code 12110, which MyPraiseDetailPage checks in
     * onFragmentResult before reloading. The result is set before the back press so it goes with
     * this page when it is popped.
     */
    private void back() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("needRefresh", true);
        setFragmentResult(12110, bundle);
        _mActivity.onBackPressedSupport();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_service_evaluation);
    }
}
