/*
 * Shows the details of one reply comment and lets the user act on it. setupUI reads the arguments,
 * builds the comment bar, the sub-reply adapter and the status layout, and wires every click
 * handler; getData then fetches the details for mId and fills the view model, the praise avatars
 * and the sub-reply list. getData needs the objects created in setupUI, because it writes to
 * mCommentView, mSystemMessageDetailsAdapter and mStatusLayoutManager. The send callback and the
 * sub-reply click handler share mReplyCommentId, which picks the comment that the next reply is
 * posted under.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageReplyDetailsBinding;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

public class ReplyDetailsFragment extends BaseSupportFragment<MessageReplyDetailsBinding, ReplyDetailsViewModel> {

    /**
     * Id taken from the arguments. It is the id used to load the details, the target when the main
     * comment is deleted, and the default reply target. It stays 0 when there are no arguments.
     */
    int mId = 0;
    StatusLayoutManager mStatusLayoutManager;
    SystemMessageDetailsAdapter mSystemMessageDetailsAdapter;
    private CommentView mCommentView;
    /**
     * Comment that the next reply is sent under. Tapping a sub-reply's reply count sets it to that
     * sub-reply, and a send with isComment false sets it to mId. It starts at 0.
     */
    private int mReplyCommentId;
    /**
     * Comment id from the loaded data, used as the praise target of the main like view. It stays 0
     * until getData succeeds.
     */
    private int mCommentId = 0;
    /**
     * Non-zero only when created through the two-argument factory. It turns on the origin row and
     * the summary.
     */
    private int mFrom = 0;
    /**
     * Notice id from the loaded data. With a non-zero mFrom, a negative value marks the origin
     * notice as deleted.
     */
    private int mNoticeId;

    /**
     * Leaves "from" unset, so setupUI reads mFrom as its default 0 and the origin row stays
     * hidden.
     */
    public static ReplyDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ReplyDetailsFragment replyDetailsFragment = new ReplyDetailsFragment();
        replyDetailsFragment.setArguments(bundle);
        return replyDetailsFragment;
    }

    /**
     * Any non-zero from makes setupUI show the origin row and makes getData fill the summary.
     */
    public static ReplyDetailsFragment newInstance(int id, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("from", from);
        ReplyDetailsFragment replyDetailsFragment = new ReplyDetailsFragment();
        replyDetailsFragment.setArguments(bundle);
        return replyDetailsFragment;
    }

    @Override
    protected int getVariable() {
        return BR.ReplyDetailsFragmentVM;
    }

    @Override
    protected ReplyDetailsViewModel getModel() {
        // Scoped to this fragment, so the provider returns the same view model for the whole life
        // of this fragment.
        return new ViewModelProvider(this).get(ReplyDetailsViewModel.class);
    }

    /**
     * Loads the comment details for mId without blocking the UI (the last argument is false). The
     * result decides which status layout is shown: success, empty or error.
     */
    public void getData() {
        enqueue(this.<MessageApi>getApi(MessageApi.class).getNoticeCommentDetails(mId), new NetWorkDelegate.BaseEnqueueCall<ReplyDetailsEntity>() {
            @Override
            public void onSuccess(ResponseBean<ReplyDetailsEntity> responseBean) {
                ReplyDetailsEntity data = responseBean.getData();
                // A response with no data is shown as the empty layout, the same as a comment that
                // has no sub-replies.
                if (null != data) {
                    mBaseViewModel.mNickname.setValue(data.getNickname());
                    mBaseViewModel.mCommentContent.setValue(data.getCommentContent());
                    mBaseViewModel.mCtDateStr.setValue(data.getCtDateStr());
                    boolean isMyComment = data.isMyComment();
                    // This visibility may be overridden below: a deleted comment hides the delete
                    // button even when it is the user's own.
                    mBinding.messageDel.setVisibility(isMyComment ? View.VISIBLE : View.GONE);
                    mCommentId = data.getCommentId();
                    mNoticeId = data.getNoticeId();
                    // Hands the server's allow-comment flag to the comment bar.
                    mCommentView.disableMessage(data.isAllowComment());
                    boolean isDeleted = false;
                    // The origin check runs only when opened with from. For example, mFrom 1 and
                    // mNoticeId -1 show the deleted text and mark the sub-reply list as deleted.
                    if (0 != mFrom) {
                        mBaseViewModel.mSummary.setValue(data.getSummary());
                        if (0 > mNoticeId) {
                            mBinding.messageOrigin.setText(ResourceUtil.getString(R.string.foundation_deleted));
                            isDeleted = true;
                        }
                    }
                    // A deleted comment greys its text, hides its like and delete controls, and
                    // removes the input bar so no reply can be sent.
                    if (data.isDeleted()) {
                        isDeleted = true;
                        mBinding.messageContent.setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
                        mBinding.messageReplyLikeView.setVisibility(View.INVISIBLE);
                        mBinding.messageDel.setVisibility(View.INVISIBLE);
                        mCommentView.setVisibility(View.GONE);
                    }
                    // Tells the adapter to render its items as deleted if either the origin notice
                    // or the comment itself is deleted.
                    mSystemMessageDetailsAdapter.setmIsDeleted(isDeleted);
                    GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, data.getAvatar(), mBinding.messageAvatar);
                    LinkedList<SystemMessageDetailsEntity> praiseList = data.getPraiseList();
                    mBinding.messagePriseFlowLayoutWrapper.reset(praiseList);
                    // The like count comes from the size of the praise list, not from a separate
                    // field.
                    mBinding.messageReplyLikeView.setLike(data.hasMyPraise(), praiseList.size());
                    LinkedList<SystemMessageDetailsEntity> systemMessageDetailsEntities = data.getList();
                    mSystemMessageDetailsAdapter.setNewData(systemMessageDetailsEntities);
                    // The header and comment body stay filled even when the status layout switches
                    // to empty because there are no sub-replies.
                    if (ObjectUtils.isEmpty(systemMessageDetailsEntities)) {
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        mStatusLayoutManager.showSuccessLayout();
                    }
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ReplyDetailsEntity> responseBean) {
                // Its child click is wired in setupUI to call getData again, which gives a retry.
                mStatusLayoutManager.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_reply_details;
    }

    @Override
    protected void setupUI() {
        // getInt with default 0 keeps mFrom 0 for instances made by the one-argument factory.
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
            mFrom = getArguments().getInt("from", 0);
        }
        if (0 != mFrom) {
            mBinding.messageLinearlayout.setVisibility(View.VISIBLE);
            mBinding.messageLinearlayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // mNoticeId is read when the row is clicked, so it uses the value loaded by
                    // getData (0 before loading finishes).
                    start(SystemMessageDetailsFragment.newInstance(mNoticeId));
                }
            });
        }
        mCommentView = new CommentView(mContext);
        // Gives the outer layout's second child ViewUtil's linear params before the comment bar is
        // appended as the last child.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());
        mOuterLayout.addView(mCommentView);

        mSystemMessageDetailsAdapter = new SystemMessageDetailsAdapter(new LinkedList<>());
        mSystemMessageDetailsAdapter.setRestNum(true);
        mSystemMessageDetailsAdapter.setHeaderView(ViewUtil.getAllCommentText(mContext));
        // With nested scrolling off, nestedScrollView does the scrolling; the reply callback
        // scrolls that view back to the top.
        mBinding.messageReplyRecyclerView.setNestedScrollingEnabled(false);
        mBinding.messageReplyRecyclerView.setAdapter(mSystemMessageDetailsAdapter);
        // Each praise entry's string is loaded as a round avatar, with the default avatar as the
        // placeholder.
        mBinding.messagePriseFlowLayoutWrapper.initView(new LinkedList<>(), (s, view) -> GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, s, view));
        // Taps on the empty view and on the error view both reload through getData.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.messageReplyRecyclerView)
                .setDefaultEmptyImg(R.drawable.foundation_message, 86, 86, 20)
                .setDefaultEmptyText(R.string.message_no_comment)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        // Deletes the main comment after the dialog is confirmed. On success the screen is closed
        // and then the server's message is shown.
        mBinding.messageDel.setOnClickListener(v -> ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
            @Override
            public void onRightClick() {
                enqueue(getApi(MessageApi.class).delComment(mId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> responseBean) {
                        _mActivity.onBackPressedSupport();
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Void> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }
                });
            }

            @Override
            public void onLeftClick() {
            }
        }));
        // Adds or removes the current user's avatar entry right away, before the server replies.
        // The same praise call for mCommentId is sent for both like and unlike, and no callback
        // handles its result.
        mBinding.messageReplyLikeView.setClickCall(like -> {
            SystemMessageDetailsEntity systemMessageDetailsEntity = new SystemMessageDetailsEntity();
            systemMessageDetailsEntity.setAvatar(ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getAvatar());
            systemMessageDetailsEntity.setUserId(ServiceFactory.getInstance().getAccountService().getUserId());
            if (!like) {
                mBinding.messagePriseFlowLayoutWrapper.reduce(systemMessageDetailsEntity);
            } else {
                mBinding.messagePriseFlowLayoutWrapper.add(systemMessageDetailsEntity);
            }
            enqueue(getApi(MessageApi.class).praise(mCommentId), false, false);
        });
        // The keyboard is hidden before the empty check, so a blank send also closes it.
        mCommentView.setSendCallBack((s, isComment) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            if (TextUtils.isEmpty(s)) {
                ToastUtil.show(ResourceUtil.getString(R.string.message_reply_content));
            } else {
                // For a send with isComment false, the reply targets the main comment mId.
                // Otherwise mReplyCommentId keeps the sub-reply chosen last, for example 57 after
                // tapping the reply count of comment 57.
                if (!isComment) {
                    mReplyCommentId = mId;
                }
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                        .put("content", s)
                        .put("replyCommentId", mReplyCommentId)
                        .buildBody();
                // mBaseEnqueueCall handles the result by putting the new reply at the top of the
                // list.
                enqueue(this.<MessageApi>getApi(MessageApi.class).replyComment(requestBody), mBaseEnqueueCall);
            }
        });
        // NoDoubleClickListener.isFastClick filters repeated taps. i is the adapter position of
        // the tapped item.
        mSystemMessageDetailsAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                SystemMessageDetailsEntity entity = mSystemMessageDetailsAdapter.getData().get(i);
                if (view.getId() == R.id.message_del) {
                    ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            enqueue(getApi(MessageApi.class).delComment(entity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> responseBean) {
                                    // Removes the item at the position captured when it was
                                    // tapped. Once the list is empty, the empty layout is shown.
                                    mSystemMessageDetailsAdapter.remove(i);
                                    if (ObjectUtils.isEmpty(adapter.getData())) {
                                        mStatusLayoutManager.showEmptyLayout();
                                    }
                                    ToastUtil.show(responseBean.getMsg());
                                }

                                @Override
                                public void onFailure(Throwable throwable, ResponseBean<Void> responseBean) {
                                    ToastUtil.show(responseBean.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                } else if (view.getId() == R.id.message_replynum) {
                    // Makes this sub-reply the reply target and focuses the bar with the reply
                    // hint followed by the author's nickname.
                    mReplyCommentId = entity.getCommentId();
                    mCommentView.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + entity.getNickname());
                }
            }
        });
        // Sub-reply praise is sent only when BaseChecker.checkStatus passes. Unlike the main like
        // view, the item changes through network.update only after the server reports success.
        mSystemMessageDetailsAdapter.setPraiseCallBack((position, isPraised, network) -> {
            if (BaseChecker.checkStatus()) {
                SystemMessageDetailsEntity entity = mSystemMessageDetailsAdapter.getData().get(position);
                enqueue(this.<MessageApi>getApi(MessageApi.class).praise(entity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Void> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Void> responseBean) {
                        network.update();
                    }
                });
            }
        });
        // The loading layout stays until getData shows success, empty or error.
        mStatusLayoutManager.showLoadingLayout();
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_details);
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent event) {
        if (null != mCommentView && mCommentView.ismShow()) {
            if (event.getRawY() < mCommentView.getTop()) {
                mCommentView.reset();
                InputMethodUtil.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }

    /**
     * Handles the result of a sent reply. The new item goes in at position 0, the success layout
     * replaces a possible empty one, and the page scrolls to the top.
     */
    private NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity> mBaseEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
        @Override
        public void onSuccess(ResponseBean<SystemMessageDetailsEntity> responseBean) {
            mSystemMessageDetailsAdapter.addData(0, responseBean.getData());
            mStatusLayoutManager.showSuccessLayout();
            mBinding.nestedScrollView.scrollTo(0, 0);
        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<SystemMessageDetailsEntity> responseBean) {
            ToastUtil.show(responseBean.getMsg());
        }
    };
}
