/*
 * Lets the user rate a business item with stars and a text comment, then submits both. The item id
 * comes from the arguments and is used in the comment request path. loadData fetches the star
 * definitions, and the label under the stars is filled from that list by value, both on load and
 * whenever the rating changes. A successful submit toasts the server message, sets a fragment
 * result asking the caller to refresh, and closes the page.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairEvaluationPage2Binding;
import top.torrovio.reportrepair.viewmodel.RepairEvaluationViewModel;

public class RepairEvaluationPage extends BaseSupportFragment<ReportrepairEvaluationPage2Binding, RepairEvaluationViewModel> {

    /**
     * Id read from the "id" argument in setupUI and passed to the comment call.
     */
    private int mBusinessId;
    /**
     * Starts empty, so until the star list loads, rating changes leave the label unchanged.
     */
    private List<StarEntity> mStarEntities = new ArrayList<>();

    public static RepairEvaluationPage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        RepairEvaluationPage page2 = new RepairEvaluationPage();
        page2.setArguments(bundle);
        return page2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_evaluation_page2;
    }

    @Override
    protected int getVariable() {
        return BR.EvaluationPage2VM;
    }

    @Override
    protected RepairEvaluationViewModel getModel() {
        return new ViewModelProvider(this).get(RepairEvaluationViewModel.class);
    }

    @Override
    protected void setupUI() {
        mBusinessId = ResourceUtil.getBundleInt(getArguments(), "id");
        mBinding.confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A blank or whitespace-only comment is rejected with a toast before any request
                // is built. Note that the text sent afterwards is the untrimmed original.
                if (TextUtils.isEmpty(mBinding.suggestions.getText().toString().trim())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_evaluation_none_tips));
                    return;
                }
                // The body carries the raw comment text and the current star rating as the score.
                RequestBody body = ParamsBuilder.builder().put("commentContent", mBinding.suggestions.getText().toString())
                        .put("commentScore", mBinding.starView.getRating()).buildBody();
                enqueue(getApi(ReportRepairApi.class).comment(mBusinessId, body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> responseBean) {
                        // On failure, only the server message is shown and the page stays open for
                        // another try.
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        // Request code 12110 with needRefresh true tells the caller to reload
                        // before this page is popped.
                        setFragmentResult(12110, bundle);
                        _mActivity.onBackPressedSupport();
                    }
                });
            }
        });

        // Looks for the first star entry whose integer value equals the selected rating and shows
        // its name. If no entry matches, the previous label stays.
        mBinding.starView.setListener(select -> {
            for (StarEntity entity : mStarEntities) {
                if (entity.getValueInt() == select) {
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
            public void onFailure(Throwable t, ResponseBean<List<StarEntity>> responseBean) {

            }

            @Override
            public void onSuccess(ResponseBean<List<StarEntity>> responseBean) {
                // The fetched list replaces mStarEntities only when CollectionUtil.isNotNull
                // accepts the response. The label is then set for the rating the star view already
                // shows, so the label matches even if the user has not touched the stars.
                if (CollectionUtil.isNotNull(responseBean)) {
                    mStarEntities = responseBean.getData();
                    for (StarEntity entity : mStarEntities) {
                        if (entity.getValueInt() == mBinding.starView.getRating()) {
                            mBinding.name.setText(entity.getName());
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_service_evaluation);
    }
}
