/*
 * Shows the details of one activity, looked up by its id. newInstance stores the id in the
 * arguments, setupUI reads it into activityId, and loadData sends it to
 * ActivityApi.getMyActivitiesDetail. setupUI wraps the scroll view in a status layout that starts
 * in the loading state. loadData's callbacks switch it to success, empty or error, and tapping the
 * error view calls loadData again. The fetched entity goes into the view model's activityEntity
 * for binding, but the status text colour is set directly on the view.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityMyActivityDetailPageBinding;
import top.torrovio.activity.entity.MyActivityEntity;
import top.torrovio.activity.viewmodel.MyActivityDetailPageViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class MyActivityDetailPage extends BaseSupportFragment<ActivityMyActivityDetailPageBinding, MyActivityDetailPageViewModel> {

    /**
     * Holds the loading, success, empty and error views around nestedScrollView. It is built in
     * setupUI, so loadData's callbacks need setupUI to have run first.
     */
    private StatusLayoutManager mLayoutManager;

    /**
     * The id sent in the detail request. It is 0 when the fragment has no arguments, and it is
     * only set in setupUI.
     */
    private int activityId;

    /**
     * Uses the "activityId" key, which is the same key setupUI reads back, so the two must stay in
     * step.
     */
    public static MyActivityDetailPage newInstance(int activityId) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        MyActivityDetailPage fragment = new MyActivityDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activity_detail_page;
    }

    @Override
    protected int getVariable() {
        return BR.MyActivityDetailPageVM;
    }

    @Override
    protected MyActivityDetailPageViewModel getModel() {
        return new ViewModelProvider(this).get(MyActivityDetailPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        activityId = null == getArguments() ? 0 : getArguments().getInt("activityId");
        mBinding.remarkValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit. Text that wraps to two or more lines is aligned to the
                // start, and a single line is aligned to the end. Deleting text back to one line
                // restores end alignment.
                if (mBinding.remarkValue.getLineCount() > 1) {
                    mBinding.remarkValue.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    mBinding.remarkValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }

            }
        });

        // The default clickable view on the empty state is hidden, so an empty result offers
        // nothing to tap. Only the error state retries, by calling loadData with the same
        // activityId.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.nestedScrollView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        mLayoutManager.showLoadingLayout();
    }

    @Override
    protected void loadData() {
        enqueue(getApi(ActivityApi.class).getMyActivitiesDetail(activityId), new NetWorkDelegate.BaseEnqueueCall<MyActivityEntity>() {
            @Override
            public void onSuccess(ResponseBean<MyActivityEntity> bean) {
                final MyActivityEntity data = bean.getData();
                // A successful response with null data is treated as empty: the server message is
                // shown as a toast and the empty layout appears.
                if (null != data) {
                    mLayoutManager.showSuccessLayout();
                    mBaseViewModel.activityEntity.setValue(data);
                    // Picks the status colour. Code 1 uses foundation_color_ED312D and code 2 uses
                    // mainColor. Any other code, such as 0 or 3, keeps the foundation_color_8F8F8F
                    // default.
                    int colorId = R.color.foundation_color_8F8F8F;
                    if (1 == data.getStatusCode()) {
                        colorId = R.color.foundation_color_ED312D;
                    } else if (2 == data.getStatusCode()) {
                        colorId = R.color.mainColor;
                    }
                    mBinding.status.setTextColor(getResources().getColor(colorId));
                } else {
                    ToastUtil.show(bean.getMsg());
                    mLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<MyActivityEntity> bean) {
                // On failure the response message is shown as a toast, and the error layout
                // appears, whose click handler retries.
                ToastUtil.show(bean.getMsg());
                mLayoutManager.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected String getCollapsingTitle() {
        return getResources().getString(R.string.activity_my_activities_info);
    }
}
