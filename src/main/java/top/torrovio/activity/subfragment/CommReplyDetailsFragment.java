/*
 * Shows one comment with its replies and praise avatars, and lets the user like it, reply, delete
 * it or delete a reply. setupUI reads the comment id, builds the reply adapter and the status
 * layout, wires every click handler, and leaves the loading layout showing. loadData then fetches
 * the comment by mId and spreads the response over the view model's LiveData, the binding views,
 * the adapter and the praise flow layout. Because loadData uses the adapter and the status
 * manager, setupUI must have run first. mReplyCommentId is shared between the reply-count tap on a
 * row and the send callback, and it decides which comment a new reply answers.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.activity.BR;
import top.torrovio.activity.CommunityActivityFragment;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.ActivityMessageDetailsAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityMessageReplyDetailsBinding;
import top.torrovio.activity.entity.ActivityDetailsEntity;
import top.torrovio.activity.entity.ActivityMessageDetailsEntity;
import top.torrovio.activity.viewmodel.CommReplyDetailsViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommReplyDetailsFragment extends BaseSupportFragment<ActivityMessageReplyDetailsBinding, CommReplyDetailsViewModel> {

    /**
     * CODE is the request code passed to setFragmentResult after this comment is deleted, and the
     * result bundle maps FRESH_KEY to FRESH_CODE.
     */
    public static final int CODE = 9000;
    public static final int FRESH_CODE = 9001;
    public static final String FRESH_KEY = "freshCode";

    /**
     * Holds the replies under the header text. The delete callback, the reply callback and
     * loadData all mutate its data by position or by replacement.
     */
    ActivityMessageDetailsAdapter mSystemMessageDetailsAdapter;
    StatusLayoutManager mStatusLayoutManager;


    /**
     * The id the next reply is sent to. It is set to a reply's commentId when that row's reply
     * count is tapped, and it is reset to mId whenever a send arrives with isReply false.
     */
    private int mReplyCommentId;
    /**
     * The id of the comment shown, read from the arguments. It stays 0 when no arguments were set.
     */
    private int mId = 0;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_reply_details;
    }

    @Override
    protected int getVariable() {
        return BR.crdViewModel;
    }

    /**
     * Stores only "id", so setupUI's getInt("from") falls back to Bundle's default of 0 for mFrom.
     */
    public static CommReplyDetailsFragment newInstance(int id){
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        CommReplyDetailsFragment fragment =new CommReplyDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommReplyDetailsFragment newInstance(int id,int from){
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        bundle.putInt("from",from);
        CommReplyDetailsFragment fragment =new CommReplyDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommReplyDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(CommReplyDetailsViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
            // Bundle.getInt returns 0 for a missing key, so mFrom is 0 unless the two-argument
            // newInstance was used.
            mBaseViewModel.mFrom.setValue(getArguments().getInt("from"));
        }
        mSystemMessageDetailsAdapter = new ActivityMessageDetailsAdapter(new LinkedList<>());
        mSystemMessageDetailsAdapter.setDetails(true);
        mSystemMessageDetailsAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        mBinding.messageReplyRecyclerView.setNestedScrollingEnabled(false);
        mBinding.messageReplyRecyclerView.setAdapter(mSystemMessageDetailsAdapter);
        // The praise avatars start empty and are filled by reset in loadData. Each avatar url is
        // loaded as a round image with the default avatar as placeholder.
        mBinding.messagePriseFlowLayoutWrapper.initView(new LinkedList<>(), (url, image) -> {
            GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, url, image);
        });

        // Wraps the reply list so it can switch between loading, empty, error and success views.
        // Tapping the empty or the error view retries by calling loadData again.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.messageReplyRecyclerView)
                .setDefaultEmptyImg(R.drawable.foundation_message, 86, 86, 64)
                .setDefaultEmptyText(R.string.activity_no_comment)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();

        // Deletes the comment shown, after a confirmation dialog. Only the right button sends the
        // request.
        mBinding.messageDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MyDialog dialog = new MyDialog(mContext);
                dialog.setContent("是否删除自己评论")
                        .setBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onRightClick() {
                                enqueue(getApi(ActivityApi.class).deleteComment(mId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                    @Override
                                    public void onSuccess(ResponseBean<Void> bean) {
                                        // On success this fragment is popped, and CODE with the
                                        // FRESH_KEY bundle is handed back as the fragment result.
                                        _mActivity.onBackPressedSupport();

                                        Bundle bundle = new Bundle();
                                        bundle.putInt(FRESH_KEY, FRESH_CODE);
                                        setFragmentResult(CODE, bundle);

                                    }

                                    @Override
                                    public void onFailure(Throwable throwable, ResponseBean<Void> response) {
                                        ToastUtil.show(response.getMsg());
                                    }
                                });
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                dialog.show();
            }
        });

        // Opens the activity page for this comment only when loadData has stored a non-negative
        // activity id.
        mBinding.messageLinearlayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mBaseViewModel.mActivityId.getValue() >= 0) {
                    start(CommunityActivityFragment.newInstance(mBaseViewModel.mActivityId.getValue()));
                }
            }
        });

        // Updates the praise avatars locally before any request, adding or removing an entry built
        // from the current user's avatar and user id. It then sends commentPraise(mId) with no
        // result callback for both like and unlike.
        mBinding.messageReplyLikeView.setClickCall(isLike -> {
            ActivityMessageDetailsEntity entity = new ActivityMessageDetailsEntity();
            entity.setAvatar(ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getAvatar());
            entity.setUserId(ServiceFactory.getInstance().getAccountService().getUserId());
            if (!isLike) {
                mBinding.messagePriseFlowLayoutWrapper.reduce(entity);
            } else {
                mBinding.messagePriseFlowLayoutWrapper.add(entity);
            }
            enqueue(getApi(ActivityApi.class).commentPraise(
                    mId
            ), false, false);
        });


        // The keyboard is hidden first, and empty content only shows a tip without sending
        // anything.
        mBinding.messageCommentview.setSendCallBack((content, isReply) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(ResourceUtil.getString(R.string.activity_replay_tips));
                return;
            }
            // A top-level send answers the comment shown. When isReply is true, the id chosen by
            // the last reply-count tap is kept. For example, tapping reply on a row with commentId
            // 42 and then sending with isReply true posts replyCommentId 42.
            if (!isReply) {
                mReplyCommentId = mId;
            }

            //不是回复下级评论时，回复的是当前详情的评论 mId
            RequestBody body = ParamsBuilder.builder().put("content", content).put("replyCommentId", mReplyCommentId).buildBody();
            // The result goes to mBaseEnqueueCall, which puts the new reply at the top of the
            // list.
            enqueue(getApi(ActivityApi.class).reply(body), mBaseEnqueueCall);
        });


        // Handles the delete and reply-count buttons inside a reply row. Rapid repeated taps are
        // dropped by the isFastClick check. The row entity is looked up once, at tap time, by its
        // position.
        mSystemMessageDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            ActivityMessageDetailsEntity entity = (ActivityMessageDetailsEntity) adapter.getData().get(position);

            if (view.getId() == R.id.message_del) {

                ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        //删除这条信息
                        enqueue(getApi(ActivityApi.class).deleteComment(
                                entity.getCommentId()
                        ), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> bean) {
                                // Removes the row at the position captured at tap time. If this
                                // empties the list, the empty layout replaces it.
                                mSystemMessageDetailsAdapter.remove(position);
                                if (adapter.getData().size() <= 0) {
                                    mStatusLayoutManager.showEmptyLayout();
                                }
                                ToastUtil.show(bean.getMsg());
                            }

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<Void> response) {
                                ToastUtil.show(response.getMsg());

                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            } else if (view.getId() == R.id.message_replynum) {
                // Clears the input, retargets the next reply to this row's comment, and focuses
                // the input with a hint made of the reply prefix plus the row author's nickname.
                mBinding.messageCommentview.reset();
                mReplyCommentId = entity.getCommentId();
                mBinding.messageCommentview.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + entity.getNickname());
            }
        });

        // Praise on a reply row only sends commentPraise with that row's commentId. The liked flag
        // is not used here.
        mSystemMessageDetailsAdapter.setPraiseCallBack((position, liked) -> {
            ActivityMessageDetailsEntity entity = (ActivityMessageDetailsEntity) mSystemMessageDetailsAdapter.getData().get(position);
            enqueue(getApi(ActivityApi.class).commentPraise(
                    entity.getCommentId()
            ), false, false);
        });

        // Stays on the loading layout until one of loadData's callbacks switches it.
        mStatusLayoutManager.showLoadingLayout();
    }


    @Override
    protected void loadData() {
        // On success with non-null data the whole screen is filled. Null data shows the empty
        // layout, and a failure shows the error layout, whose tap retries.
        enqueue(getApi(ActivityApi.class).getDetailMessageList(mId), new NetWorkDelegate.BaseEnqueueCall<ActivityDetailsEntity>() {
            @Override
            public void onSuccess(ResponseBean<ActivityDetailsEntity> bean) {
                ActivityDetailsEntity data = bean.getData();
                if (data !=null) {
                    mBaseViewModel.mNickname.setValue(data.getNickname());
                    mBaseViewModel.mCommentContent.setValue(data.getCommentContent());
                    mBaseViewModel.mCtDateStr.setValue(data.getCtDateStr());
                    mBaseViewModel.mDeleted.setValue(data.isDeleted());

                    mBinding.messageUserTag.setManager(data.getSource()==2);
                    boolean me = data.isMyComment();
                    // The delete button appears only for the user's own comment that is not yet
                    // deleted. INVISIBLE keeps its space in the layout.
                    mBinding.messageDel.setVisibility(me && !data.isDeleted() ? View.VISIBLE : View.INVISIBLE);


                    // Both the like view and the comment input need a non-negative activity id and
                    // a comment that is not deleted. The like view keeps its space when hidden,
                    // while the input is removed with GONE.
                    mBinding.messageReplyLikeView.setVisibility((!data.isDeleted() && data.getActivityId() >= 0) ? View.VISIBLE : View.INVISIBLE);
                    mBinding.messageCommentview.setVisibility(data.getActivityId() >= 0 && !data.isDeleted() ? View.VISIBLE : View.GONE);

                    mBaseViewModel.mSummary.setValue(data.getTitle());
                    mBaseViewModel.mActivityId.setValue(data.getActivityId());

                    // Passes the same deleted flag and activity id to the adapter so the reply
                    // rows can follow the header's state.
                    mSystemMessageDetailsAdapter.setActivityAndDeleted(data.isDeleted(), data.getActivityId());

                    mBinding.messageCommentview.disableMessage(data.isAllowComment());

                    GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, data.getAvatar(), mBinding.messageAvatar);

                    // A null praise list is replaced by an empty one, so the like count below is 0
                    // and not a NullPointerException. For example, three praisers give
                    // setLike(hasMyPraise, 3).
                    LinkedList<ActivityMessageDetailsEntity> praiseList = data.getPraiseList() != null ? data.getPraiseList() : new LinkedList<>();
                    mBinding.messagePriseFlowLayoutWrapper.reset(praiseList);
                    mBinding.messageReplyLikeView.setLike(data.hasMyPraise(), praiseList.size());


                    LinkedList<ActivityMessageDetailsEntity> list = data.getList();

                    // The list is handed over even when it is null, and its size alone picks
                    // between the success and the empty layout.
                    mSystemMessageDetailsAdapter.setNewData(list);

                    if (list != null && list.size() > 0) {
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mStatusLayoutManager.showEmptyLayout();
                    }
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ActivityDetailsEntity> response) {
                mStatusLayoutManager.showErrorLayout();
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }


    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_details);
    }


    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        // When the comment input is open and the touch lands above its top, the input is reset and
        // the keyboard hidden, and 2 is returned. Any other touch returns 1.
        if (mBinding.messageCommentview.ismShow() && ev.getRawY() < mBinding.messageCommentview.getTop()) {
            mBinding.messageCommentview.reset();
            InputMethodUtil.hideKeyboard(_mActivity);
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Receives the result of a posted reply. The new reply is inserted at data index 0, the
     * success layout replaces a possible empty view, and the scroll view returns to the top so the
     * new reply shows.
     */
    private NetWorkDelegate.BaseEnqueueCall<ActivityMessageDetailsEntity> mBaseEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<ActivityMessageDetailsEntity>() {
        @Override
        public void onSuccess(ResponseBean<ActivityMessageDetailsEntity> bean) {
            mSystemMessageDetailsAdapter.addData(0, bean.getData());
            mStatusLayoutManager.showSuccessLayout();
            mBinding.nestedScrollView.scrollTo(0, 0);
        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<ActivityMessageDetailsEntity> response) {
            ToastUtil.show(response.getMsg());
        }
    };
}
