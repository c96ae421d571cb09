/*
 * Shows one comment with its replies, and lets the user post replies, like the comment or a reply,
 * and delete a reply. setupUI reads the arguments, adds a floating CommentView to the outer layout
 * and wires the adapter callbacks; loadData then fetches the comment with its replies, fills the
 * view model's LiveData and decides mIsDeleted. mReplyCommentId is shared state: a tap on the
 * bottom bar or on a reply sets it, and the send callback reads it as replyCommentId. mMomentId
 * and mIsDeleted only get real values once loadData succeeds, so clicks made before then see 0 and
 * false.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.plattysoft.leonids.CustomLikeView;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentReplyAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBinding;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

/**
 * 动态评论的回复 Fragment.
 */
public class MomentReplyFragment extends BaseSupportFragment<NeighborMomentReplyBinding, MomentReplyViewModel> {

    /**
     * Starts empty with an "all comments" header view; loadData replaces its data, and sending or
     * deleting a reply inserts or removes items.
     */
    CommentReplyAdapter commentReplyAdapter;
    /**
     * Wraps recycleView and switches between its success, empty and error layouts.
     */
    StatusLayoutManager mStatusLayoutManager;
    // 评论Id.
    private int mCommentId;
    // 回复Id.
    private int mReplyCommentId = 0;
    // 详情里面的回复.
    private int mFrom = 0;
    // 动态Id.
    private int mMomentId = 0;

    // 评论view.
    private CommentView mCommentView;

    /**
     * Set in loadData; while true, taps on the bottom bar and on the header like view do nothing.
     */
    private boolean mIsDeleted = false;

    /**
     * No "from" key is stored, so setupUI falls back to 0 and the moment link stays hidden.
     */
    public static MomentReplyFragment newInstance(int commentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", commentId);
        MomentReplyFragment fragment = new MomentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MomentReplyFragment newInstance(int commentId, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", commentId);
        bundle.putInt("from", from);
        MomentReplyFragment fragment = new MomentReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_moment_reply;
    }

    @Override
    protected int getVariable() {
        return top.torrovio.neighbor.BR.MomentReplyFragmentVM;
    }

    @Override
    protected MomentReplyViewModel getModel() {
        return new ViewModelProvider(this).get(MomentReplyViewModel.class);
    }

    @Override
    protected void setupUI() {

        // Both keys default to 0 when absent.
        if (getArguments() != null) {
            mCommentId = getArguments().getInt("commentId", 0);
            mFrom = getArguments().getInt("from", 0);
        }

        if (mFrom != 0) {
            mBinding.linearlayout.setVisibility(View.VISIBLE);
            mBinding.linearlayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // mMomentId is read at click time, so it is 0 until loadData has succeeded.
                    start(MomentDetailsFragment.newInstance(mMomentId));
                }
            });
        }

        this.mStatusLayoutManager = ViewUtil.getNeighborLayoutManager(mBinding.recycleView).build();

        // A deleted comment hides the bottom input bar.
        mBaseViewModel.mDelete.observe(this, b -> {
            if (b) {
                mBinding.bottomView.setVisibility(View.GONE);
            } else {
                mBinding.bottomView.setVisibility(View.VISIBLE);
            }
        });

        // Gives the outer layout's second child linear layout params before the comment view is
        // appended after it.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());

        mCommentView = new CommentView(mContext);
        mCommentView.setHint(ResourceUtil.getString(R.string.foundation_moment_say));
        mCommentView.setVisibility(View.GONE);
        // The keyboard is hidden before anything else, and empty text sends no request.
        mCommentView.setSendCallBack((value, full) -> {

            InputMethodUtil.hideKeyboard(_mActivity);

            if (!TextUtils.isEmpty(value)) {
                RequestBody body = ParamsBuilder
                        .builder()
                        .put("content", value)
                        .put("replyCommentId", mReplyCommentId)
                        .buildBody();
                enqueue(getApi(NeighborApi.class).commentMomentReply(body), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
                    @Override
                    public void onSuccess(ResponseBean<CommentEntityWrapper> value) {

                        // The new reply goes to index 0, so it shows first under the header.
                        commentReplyAdapter.addData(0, value.getData());

                        mBaseViewModel.addComment();

                        // Needed because the list may have been on the empty layout before this
                        // first reply.
                        mStatusLayoutManager.showSuccessLayout();

                        mBinding.nestedScrollView.smoothScrollTo(0, mBinding.recycleView.getTop());

                    }

                    @Override
                    public void onFailure(Throwable ex, ResponseBean<CommentEntityWrapper> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }
        });

        // Swaps the floating comment view and the bottom bar as the keyboard shows and hides, so
        // only one input area is visible at a time.
        mCommentView.setKeyBordChange(new CommentView.KeyBordChange() {
            @Override
            public void onShow(int top) {
                mCommentView.setVisibility(View.VISIBLE);
                mBinding.bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onHide(int top) {
                mCommentView.setVisibility(View.GONE);
                mBinding.bottomView.setVisibility(View.VISIBLE);
            }
        });

        mOuterLayout.addView(mCommentView);

        mBinding.neighborLeaveMessage.setOnClickListener(v -> {

            if (mIsDeleted) {
                return;
            }

            // A reply from the bottom bar targets the shown comment itself.
            mReplyCommentId = mCommentId;
            mCommentView.focus(ResourceUtil.getString(R.string.foundation_moment_say));
        });

        commentReplyAdapter = new CommentReplyAdapter(new LinkedList<>());
        commentReplyAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        commentReplyAdapter.setIndexStyle(true);
        // Looks up the reply by adapter position and sends praiseComment with its id.
        commentReplyAdapter.setPraiseCallBack((position, flag) -> {
            CommentEntity commentEntity = commentReplyAdapter.getData().get(position);
            int commentId = commentEntity.getCommentId();
            enqueue(getApi(NeighborApi.class).praiseComment(commentId), false, false);
        });
        mBinding.recycleView.setNestedScrollingEnabled(false);
        mBinding.recycleView.setAdapter(commentReplyAdapter);

        commentReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Drops clicks that come too fast after the previous one.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }

            if (view.getId() == R.id.neighbor_del) {
                ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // The entry is read when the dialog is confirmed, using the position
                        // captured at click time.
                        CommentEntity commentEntity = commentReplyAdapter.getData().get(position);
                        int commentId = commentEntity.getCommentId();
                        enqueue(getApi(NeighborApi.class).deleteMomentComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> value) {
                                commentReplyAdapter.remove(position);
                                // Deleting the last reply switches to the empty layout.
                                if (ObjectUtils.isEmpty(commentReplyAdapter.getData())) {
                                    mStatusLayoutManager.showEmptyLayout();
                                }
                            }

                            @Override
                            public void onFailure(Throwable ex, ResponseBean<Void> bean) {
                                ToastUtil.show(bean.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            } else if (view.getId() == R.id.leave_message) {
                CommentEntity commentEntity = commentReplyAdapter.getData().get(position);
                // Targets this reply; the hint is the reply tip followed by the reply author's
                // nickname.
                mReplyCommentId = commentEntity.getCommentId();
                mCommentView.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + commentEntity.getNickname());
            }
        });

    }

    @Override
    protected void loadData() {
        enqueue(getApi(NeighborApi.class).getCommentMomentReplyList(mCommentId), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
            @Override
            public void onSuccess(ResponseBean<CommentEntityWrapper> value) {

                CommentEntityWrapper data = value.getData();
                // Loads the avatar as a round image, with the default avatar as placeholder.
                GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, data.getAvatar(), mBinding.neighborDetailsReplyImage);

                mBaseViewModel.mComments.setValue(data.getReplyNum());
                mBaseViewModel.mName.setValue(data.getNickname());
                mBaseViewModel.mTime.setValue(data.getCtDateStr());
                mBaseViewModel.mContent.setValue(data.getCommentContent());
                mBaseViewModel.mDelete.setValue(data.isDeleted());
                // Overwritten below with the combined flag.
                commentReplyAdapter.setmIsDeleted(data.isDeleted());
                if (data.isDeleted()) {
                    mCommentView.setVisibility(View.GONE);
                }
                mCommentView.disableMessage(data.isAllowComment());
                mBinding.neighborUsertagview.setManager(data.isManager());

                mMomentId = data.getPostId();

                // True when the comment is deleted, or when mFrom is nonzero and the post id is
                // negative. Example: mFrom 1, post id -1, comment not deleted gives true; mFrom 0
                // with the same data gives false.
                boolean hitMomentDeleted = false;

                CustomLikeView neighborDetailsReplyLikeView = mBinding.neighborDetailsReplyLikeView;
                neighborDetailsReplyLikeView.setClickCall(flag -> {

                    // Reads mIsDeleted when clicked, so it sees the value set below.
                    if (mIsDeleted) {
                        return;
                    }

                    enqueue(getApi(NeighborApi.class).praiseComment(mCommentId), false, false);
                    // The like view is updated at once, without waiting for the server reply.
                    neighborDetailsReplyLikeView.update();
                }, true);

                neighborDetailsReplyLikeView.setNormalImageIcon(R.drawable.icon_like_normal_black);

                neighborDetailsReplyLikeView.setNormalTextColor(getResources().getColor(R.color.foundation_color_080808));

                if (mFrom != 0) {
                    mBinding.summary.setText(data.getContent());

                    if (mMomentId < 0) {
                        mBinding.origin.setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
                        mBinding.origin.setText(ResourceUtil.getString(R.string.foundation_deleted));
                        hitMomentDeleted = true;
                    }
                }

                if (data.isDeleted()) {
                    neighborDetailsReplyLikeView.setVisibility(View.GONE);
                    hitMomentDeleted = true;
                }

                mIsDeleted = hitMomentDeleted;
                commentReplyAdapter.setmIsDeleted(hitMomentDeleted);

                neighborDetailsReplyLikeView.setLike(data.hasMyPraise(), data.getPraiseNum());

                // With no replies the empty layout shows, but the comment header is still filled
                // in above.
                if (!ObjectUtils.isEmpty(value.getData().getList())) {
                    mStatusLayoutManager.showSuccessLayout();
                    commentReplyAdapter.setNewData(value.getData().getList());
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable ex, ResponseBean<CommentEntityWrapper> bean) {
                mStatusLayoutManager.showErrorLayout();
            }

        }, false);
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent event) {
        // Returns 2 when the comment input is open and the touch lands above its top; it then
        // resets the input and hides the keyboard. Any other touch returns 1.
        if (mCommentView != null && mCommentView.ismShow()) {
            if (event.getRawY() < mCommentView.getTop()) {
                mCommentView.reset();
                InputMethodUtil.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_reply_details);
    }
}
