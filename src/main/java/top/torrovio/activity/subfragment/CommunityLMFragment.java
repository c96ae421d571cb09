/*
 * Lets the user leave a message on one activity. setupUI sets the collapsing bar title, reads the
 * activity id, hides the bottom layout while the soft keyboard is up, and wires the commit button.
 * The commit button posts the community id, the activity id and the typed content to
 * publishComment. loadData fetches nothing, so all network work starts from the commit tap.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityCommunityLmBinding;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.viewmodel.CommunityLmViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class CommunityLMFragment extends BaseSupportFragment<ActivityCommunityLmBinding, CommunityLmViewModel> {

    /**
     * Read from the "activityId" argument, and 0 when no arguments were set.
     */
    private int mActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_lm;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityLMFragmentVM;
    }


    public static CommunityLMFragment newInstance(int activityId) {
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        CommunityLMFragment fragment = new CommunityLMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CommunityLmViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityLmViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.foundation_leave_message));
        // Registered on the host activity. The bottom layout disappears while the keyboard is
        // shown and comes back when it hides.
        SoftKeyBoardListener.setListener(_mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBinding.bottomLayout.setVisibility(View.GONE);
            }
            @Override
            public void keyBoardHide(int height) {
                mBinding.bottomLayout.setVisibility(View.VISIBLE);
            }
        });

        if (getArguments() != null) {
            mActivityId = getArguments().getInt("activityId");
        }

        // NoDoubleClickListener drops rapid repeat taps on the commit button.
        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The body is built at tap time, so it carries whatever the leaveMessage field
                // holds then, together with the current community id from the community service.
                RequestBody body = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .put("activityId",mActivityId)
                        .put("content",mBinding.leaveMessage.getValue())
                        .buildBody();
                enqueue(getApi(ActivityApi.class).publishComment(body), new NetWorkDelegate.BaseEnqueueCall<CommActivityMessageEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<CommActivityMessageEntity> bean) {
                        CommActivityMessageEntity data = bean.getData();
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<CommActivityMessageEntity> response) {
                        // A failed publish only shows the server's message, and the typed content
                        // stays in the field.
                        ToastUtil.show(response.getMsg());

                    }
                });
            }
        });

    }

    @Override
    protected void loadData() {

    }
}
