/*
 * Opens the comment box on the activity page and posts what the user sends. A click must pass
 * three gates in turn: BaseChecker.checkStatus(), the user_speak preference and the activity's
 * allow-comment flag. It then hides the bottom bar, focuses the comment dialog and installs a send
 * callback. That callback posts the text through ActivityApi.publishComment. On success, it puts
 * the new comment at the top of the fragment's list and raises the shown comment count.
 */
package top.torrovio.activity;

import android.view.View;

import okhttp3.RequestBody;

import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

class LeaveMessageClickListener extends NoDoubleClickListener {
    final top.torrovio.activity.CommunityActivityFragment communityFragment;

    LeaveMessageClickListener(top.torrovio.activity.CommunityActivityFragment communityFragment) {
        this.communityFragment = communityFragment;
    }

    @Override
    protected void onNoDoubleClick(View view) {
        if (BaseChecker.checkStatus()) {
            // A missing "user_speak" key counts as allowed because the default is true; only a
            // stored false blocks posting.
            if (!PreferencesManager.getBoolean("user_speak", true)) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_no_say));
                return;
            }
            // Relies on commActivityEntity already holding the loaded activity; its
            // isAllowComment() decides whether the comment box may open.
            if (!communityFragment.mBaseViewModel.commActivityEntity.getValue().isAllowComment()) {
                ToastUtil.show(ResourceUtil.getString(R.string.activity_not_all_comment));
                return;
            }
            communityFragment.mBinding.bottomLayout.setVisibility(View.GONE);
            communityFragment.mBinding.commentDialog.focus(ResourceUtil.getString(R.string.foundation_say));
            communityFragment.mBinding.divider3.setVisibility(View.GONE);
            communityFragment.mBinding.commentDialog.setSendCallBack((str, showIm) -> {
                InputMethodUtil.hideKeyboard(communityFragment.getActivity());
                // The text is trimmed before sending, so leading and trailing spaces never reach
                // the server; the activity id comes from the fragment.
                RequestBody body = ParamsBuilder.builder().
                        put("activityId", communityFragment.activityId).
                        put("content", str.trim()).
                        buildBody();
                communityFragment.enqueue(communityFragment.getApi(ActivityApi.class).publishComment(body),
                        new NetWorkDelegate.BaseEnqueueCall<CommActivityMessageEntity>() {
                            @Override
                            public void onSuccess(ResponseBean<CommActivityMessageEntity> response) {
                                CommActivityMessageEntity entity = response.getData();
                                if (entity != null) {
                                    // Index 0 puts the new comment first in the adapter.
                                    communityFragment.mBaseQuickAdapter.addData(0, entity);
                                    // A size of 1 means the list was empty before this insert, so
                                    // the status layout switches to its success layout.
                                    if (communityFragment.mBaseQuickAdapter.getData().size() == 1) {
                                        communityFragment.mStatusLayoutManager.showSuccessLayout();
                                    }
                                    // The count is raised once and used twice: for example, a
                                    // commentNum of 4 shows "5" in leaveMessageText, and 5 is
                                    // stored back into commentNum.
                                    int commentNum = communityFragment.mBaseViewModel.commentNum.getValue();
                                    communityFragment.mBinding.leaveMessageText.setText(String.valueOf(++commentNum));
                                    communityFragment.mBaseViewModel.commentNum.setValue(commentNum);
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<CommActivityMessageEntity> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        });
            });
        }
    }
}
