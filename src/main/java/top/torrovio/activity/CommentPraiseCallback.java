/*
 * Handles the server reply to a praise request on a single comment: success refreshes the
 * LikeViewNetwork handed in at construction, and failure toasts the message carried by the
 * response.
 */
package top.torrovio.activity;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

class CommentPraiseCallback implements NetWorkDelegate.BaseEnqueueCall<Void> {
    final com.plattysoft.leonids.LikeViewNetwork likeViewNetwork;
    final top.torrovio.activity.CommunityActivityFragment communityFragment;

    /**
     * The like view is captured per request, so each comment row's praise call updates its own
     * widget rather than the fragment's activity-level one.
     */
    CommentPraiseCallback(top.torrovio.activity.CommunityActivityFragment communityFragment, com.plattysoft.leonids.LikeViewNetwork likeViewNetwork) {
        this.communityFragment = communityFragment;
        this.likeViewNetwork = likeViewNetwork;
    }

    @Override
    public void onSuccess(ResponseBean<Void> response) {
        likeViewNetwork.update();
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Void> response) {
        ToastUtil.show(response.getMsg());
    }
}
