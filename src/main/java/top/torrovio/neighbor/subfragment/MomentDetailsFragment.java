/*
 * Shows a single neighbourhood post, called a moment, with a paged list of its comments below it.
 * The inherited refresh machinery pages comments through getDataSource, and onRefreshStart also
 * requests the post itself to fill the header views and the view model. setupUI reads the post id,
 * wires the handlers for liking, deleting, opening and writing comments, adds a floating comment
 * input to the outer layout, and builds a second status layout over the root view. Each successful
 * write sets the shared neighbour status flag to true.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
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
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class MomentDetailsFragment extends SmartRefreshCommonFragment<NeighborMomentDetailsBinding, MomentDetailsViewModel, CommentEntityWrapper, CommentMomentAdapter> {
    /**
     * Post id taken from the fragment arguments in setupUI. It stays 0 when no arguments were
     * supplied, and every request in this class sends it.
     */
    int mPostId;
    /**
     * Created in setupUI, so it is null before then; getInterceptKeyBoard checks for that null.
     */
    CommentView mCommentView;
    /**
     * Separate from the inherited mStatusLayoutManager. This one wraps rootLayout and follows the
     * post-detail request, while mStatusLayoutManager follows the comment list.
     */
    StatusLayoutManager mLayoutManager;

    /**
     * The "postId" key must match the key that setupUI reads back; any other key would leave
     * mPostId at 0.
     */
    public static MomentDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("postId", id);
        MomentDetailsFragment fragment = new MomentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_moment_details;
    }

    @Override
    protected int getVariable() {
        return BR.MomentDetailsFragmentVM;
    }

    @Override
    protected MomentDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(MomentDetailsViewModel.class);
    }

    @Override
    protected CommentMomentAdapter initAdapter() {
        return new CommentMomentAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    /**
     * Builds the comment page request from the inherited mPage counter and mPostId. It relies on
     * setupUI having already set mPostId from the arguments.
     */
    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getDataSource() {
        final RequestBody params = ParamsBuilder.builder()
                .put("page", mPage)
                .put("postId", mPostId)
                .buildBody();
        return getApi(NeighborApi.class).getMomentDetailsReplyList(params);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return ViewUtil.getNeighborLayoutManager(mBinding.recycleView);
    }

    /**
     * Runs the inherited refresh start and then fetches the post body. On success it shows
     * mLayoutManager's success layout and binds every header field. A null payload toasts the
     * server message and shows the empty layout, and a request failure shows the error layout.
     */
    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        enqueue(getApi(NeighborApi.class).getMomentDetails(mPostId), new NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity>() {
            @Override
            public void onSuccess(ResponseBean<WeChatMomentEntity> responseBean) {
                final WeChatMomentEntity data = responseBean.getData();
                // A successful response with no data is treated as "post not found" rather than as
                // an error.
                if (null != data) {
                    mLayoutManager.showSuccessLayout();
                    if (data.isTop()) {
                        mBinding.topGroup.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.topGroup.setVisibility(View.GONE);
                    }

                    final NineGridView ninegridlayout = mBinding.ninegridlayout;
                    // An empty image list hides the grid completely, so no blank space is left for
                    // it.
                    if (ObjectUtils.isEmpty(data.getImageList())) {
                        ninegridlayout.setVisibility(View.GONE);
                    } else {
                        ninegridlayout.setVisibility(View.VISIBLE);
                        ninegridlayout.setImageList(data.getImageList());
                    }

                    GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, data.getAvatar(), mBinding.neighborDetailsImage);
                    mBaseViewModel.mName.setValue(data.getNickname());
                    mBaseViewModel.mTime.setValue(data.getCtDateStr());
                    mBaseViewModel.mAddr.setValue(data.getCommunityName());

                    String title = data.getTopicTitle();
                    SpannableString spannableString;
                    // When a topic exists it is prefixed as a hashtag and given its own colour.
                    // For example, topic "Spring" and content "hello" give "#Spring# hello". The
                    // first 9 characters, "#Spring# ", take the first colour span and the rest
                    // take the second.
                    if (!TextUtils.isEmpty(title)) {
                        String title1 = "#" + title + "# ";
                        spannableString = new SpannableString(title1 + data.getContent());
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_0089E0)), 0, title1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_080808)), title1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString = new SpannableString(data.getContent());
                    }

                    mBaseViewModel.mContent.setValue(spannableString);

                    final TextView neighborDetailsDel = mBinding.neighborDetailsDel;
                    // The delete link is shown only when the server flags the post as the current
                    // user's own, with a value of exactly 1.
                    if (data.getMyPost() == 1) {
                        neighborDetailsDel.setVisibility(View.VISIBLE);
                    } else {
                        neighborDetailsDel.setVisibility(View.GONE);
                    }
                    // The listener is set again on every refresh and replaces the previous one.
                    // The dialog's right button confirms the delete and the left button does
                    // nothing.
                    neighborDetailsDel.setOnClickListener(v -> ViewUtil.showDialogTip(mContext,
                            getResources().getString(R.string.foundation_del_moment),
                            new MyDialog.OnClickBottomListener() {
                                @Override
                                public void onRightClick() {
                                    enqueue(getApi(NeighborApi.class).deleteMoment(mPostId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                        @Override
                                        public void onSuccess(ResponseBean<Void> responseBeanJSONObject) {
                                            // After a delete succeeds, the flag is raised, the
                                            // post id is returned with result code 12139 both to
                                            // the activity and as a fragment result, and the
                                            // screen is closed.
                                            ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                                            Intent intent = new Intent();
                                            intent.putExtra("postId", mPostId);
                                            _mActivity.setResult(12139, intent);
                                            setFragmentResult(12139, intent.getExtras());
                                            _mActivity.onBackPressedSupport();
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable, ResponseBean<Void> responseBeanJSONObject) {
                                            ToastUtil.show(responseBeanJSONObject.getMsg());
                                        }
                                    });
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            }));
                    // The comment count shown comes from the post, not from the paged list. A
                    // comment added later bumps it through addComment.
                    mBaseViewModel.mComments.setValue(data.getCommentNum());
                    mBinding.neighborUsertagview.setManager(data.isManager());

                    //点赞
                    final CustomLikeView neighborDetailsLikeView = mBinding.neighborDetailsLikeView;
                    neighborDetailsLikeView.setNormalImageIcon(R.drawable.icon_like_normal_black);
                    neighborDetailsLikeView.setNormalTextColor(getResources().getColor(R.color.foundation_color_080808));
                    // The like request is sent only when BaseChecker.checkStatus passes. The
                    // view's update() runs only after the server confirms, so a failed request
                    // leaves the like state unchanged and shows a toast.
                    neighborDetailsLikeView.setClickCall(v -> {
                        if (BaseChecker.checkStatus()) {
                            enqueue(getApi(NeighborApi.class).praise(mPostId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> responseBeanJSONObject) {
                                    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                                    neighborDetailsLikeView.update();
                                }

                                @Override
                                public void onFailure(Throwable throwable, ResponseBean<Void> responseBeanJSONObject) {
                                    ToastUtil.show(responseBeanJSONObject.getMsg());
                                }

                            }, false);
                        }
                    }, true);

                    // Sets the initial like state and like count from the server on each refresh.
                    neighborDetailsLikeView.setLike(data.hasMyPraise(), data.getPraiseNum());
                    // Passes the post's allow-comment flag straight to the comment input.
                    mCommentView.disableMessage(data.isAllowComment());
                } else {
                    ToastUtil.show(responseBean.getMsg());
                    mLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<WeChatMomentEntity> responseBeanJSONObject) {
                // The error layout's child click calls loadData, which retries the whole refresh.
                mLayoutManager.showErrorLayout();
                ToastUtil.show(responseBeanJSONObject.getMsg());
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // A fixed "all comments" header is added above the comment rows.
        mBaseQuickAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        // Without arguments, mPostId stays 0 and the requests are sent for id 0.
        if (null != getArguments()) {
            mPostId = getArguments().getInt("postId", 0);
        }
        // Liking a comment looks up its id by adapter data position and, after a successful
        // request, toggles the like view that triggered the callback.
        mBaseQuickAdapter.setPraiseCallBack((position, isAdd, view) -> {
            if (BaseChecker.checkStatus()) {
                int commentId = mBaseQuickAdapter.getData().get(position).getCommentId();
                enqueue(getApi(NeighborApi.class).praiseComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> responseBeanJSONObject) {
                        view.update();
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Void> responseBeanJSONObject) {
                        ToastUtil.show(responseBeanJSONObject.getMsg());
                    }
                }, false);
            }
        });
        // This depends on the inherited outer layout keeping its content at child index 1.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());

        // The input stays hidden until the keyboard opens; the keyboard listener below swaps it
        // with the bottom bar.
        mCommentView = new CommentView(mContext);
        mCommentView.setVisibility(View.GONE);
        mCommentView.setHint(ResourceUtil.getString(R.string.foundation_moment_say));
        mCommentView.setSendCallBack((content, isSecret) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            // The keyboard is always hidden first. Empty text sends nothing, and whether the
            // secret flag is set is not used in the request.
            if (!TextUtils.isEmpty(content)) {
                RequestBody params = ParamsBuilder.builder()
                        .put("content", content)
                        .put("postId", mPostId)
                        .buildBody();
                enqueue(getApi(NeighborApi.class).commentMoment(params), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
                    @Override
                    public void onSuccess(ResponseBean<CommentEntityWrapper> responseBeanJSONObject) {
                        // The new comment is inserted at the top and the view model count is
                        // incremented. The success layout is shown in case the list had been
                        // showing its empty state. The page then scrolls so that the list starts
                        // at the top of the screen.
                        mBaseQuickAdapter.addData(0, responseBeanJSONObject.getData());
                        mBaseViewModel.addComment();
                        mStatusLayoutManager.showSuccessLayout();
                        // getTop is the list's offset inside the nested scroll view's content,
                        // which is why it serves as the scroll target.
                        int top = mBinding.recycleView.getTop();
                        mBinding.nestedScrollView.smoothScrollTo(0, top);
                        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<CommentEntityWrapper> responseBeanJSONObject) {
                        ToastUtil.show(responseBeanJSONObject.getMsg());
                    }
                });
            }

        });
        // While the keyboard is visible, the comment input replaces the bottom bar; when the
        // keyboard hides, the bottom bar returns.
        mCommentView.setKeyBordChange(new CommentView.KeyBordChange() {
            @Override
            public void onShow(int keyBordHeight) {
                mCommentView.setVisibility(View.VISIBLE);
                mBinding.bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onHide(int keyBordHeight) {
                mCommentView.setVisibility(View.GONE);
                mBinding.bottomView.setVisibility(View.VISIBLE);
            }
        });
        mOuterLayout.addView(mCommentView);
        mBaseQuickAdapter.setIndexStyle(true);
        // Child clicks are dropped when NoDoubleClickListener reports a fast repeat click. Only
        // the delete button is handled.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (view.getId() == R.id.neighbor_del) {
                    ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            // The comment id is read when the dialog is confirmed, using the
                            // position that was captured when the item was clicked.
                            int commentId = mBaseQuickAdapter.getData().get(position).getCommentId();
                            enqueue(getApi(NeighborApi.class).deleteMomentComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> responseBeanJSONObject) {
                                    mBaseQuickAdapter.remove(position);
                                    // Removing the last comment switches the list to its empty
                                    // layout.
                                    if (0 >= mBaseQuickAdapter.getData().size()) {
                                        mStatusLayoutManager.showEmptyLayout();
                                    }
                                    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                                }

                                @Override
                                public void onFailure(Throwable throwable,
                                                      ResponseBean<Void> responseBeanJSONObject) {
                                    ToastUtil.show(responseBeanJSONObject.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });
        // Tapping the leave-comment bar opens the input only when BaseChecker.checkStatus passes;
        // focus presumably brings up the keyboard, and the keyboard listener then shows the input.
        mBinding.neighborDetailsLeaveLayout.setOnClickListener(v -> {
            if (BaseChecker.checkStatus()) {
                mCommentView.focus(ResourceUtil.getString(R.string.foundation_moment_say));
            }
        });

        // The list sits inside nestedScrollView, which does the scrolling. The list itself
        // therefore does not take part in nested scrolling.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        // Tapping a comment opens its reply thread. This is filtered by fast-click detection and
        // by BaseChecker.checkStatus.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (BaseChecker.checkStatus()) {
                    start(MomentReplyFragment.newInstance(mBaseQuickAdapter.getData().get(position).getCommentId()));
                }
            }
        });

        // Built last, over rootLayout, for the post-detail request. The empty state has no
        // clickable view, and only the error state reacts to clicks, by reloading.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.rootLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }
                })
                .build();
    }

    /**
     * Reloading goes through the inherited onRefresh path instead of being handled here.
     */
    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_details);
    }

    /**
     * Returns 2 when the comment input is showing and the touch lands above its top edge. In that
     * case the input is reset and the keyboard is hidden. Every other touch returns 1. For
     * example, with the input's top at y=1500, a touch at rawY 800 returns 2 and a touch at rawY
     * 1600 returns 1.
     */
    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        if (null != mCommentView && mCommentView.ismShow()) {
            if (ev.getRawY() < mCommentView.getTop()) {
                mCommentView.reset();
                InputMethodUtil.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }

}
