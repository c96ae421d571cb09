/*
 * Handles the server reply to a praise request for the whole activity shown by a
 * CommunityActivityFragment: success refreshes the fragment's like view, and failure shows the
 * response message as a toast.
 */
package top.torrovio.activity;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

class ActivityPraiseCallback implements NetWorkDelegate.BaseEnqueueCall<Void> {
    final top.torrovio.activity.CommunityActivityFragment communityFragment;

    ActivityPraiseCallback(top.torrovio.activity.CommunityActivityFragment communityFragment) {
        this.communityFragment = communityFragment;
    }

    @Override
    public void onSuccess(ResponseBean<Void> response) {
        // The like widget in the fragment's layout redraws itself through its own update().
        communityFragment.mBinding.like.update();
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Void> response) {
        ToastUtil.show(response.getMsg());
    }
}
