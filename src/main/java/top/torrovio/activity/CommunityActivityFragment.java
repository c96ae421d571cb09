/*
 * Shows one community activity's detail page with its paged comment list below it. A refresh first
 * fetches the activity detail, which fills the header rows, the like control and the enroll button
 * and stores the entity in the view model's commActivityEntity. getDataSource gives the base class
 * the request for each comment page. The share action and the commit button later read that stored
 * entity, while commentNum mirrors the count shown on the leave-message entry and is lowered after
 * each successful delete. The share manager is registered in onActivityCreated and unregistered in
 * onDestroyView.
 */
package top.torrovio.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.activity.adapter.ActivityCommentMessageAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityCommunityFragmentBinding;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.CommunityParticipateFragment;
import top.torrovio.activity.viewmodel.CommunityActivityViewModel;
import top.torrovio.base.BaseApp;
import top.torrovio.base.GlideApp;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.LoadingDialog;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleUtils;

public class CommunityActivityFragment extends SmartRefreshCommonFragment<ActivityCommunityFragmentBinding, CommunityActivityViewModel, CommActivityMessageEntity, ActivityCommentMessageAdapter> {

    /**
     * Read from the "id" argument in setupUI and zero until then; every detail, praise,
     * comment-page and participate request uses it.
     */
    int activityId;

    /**
     * Wraps the whole refresh layout and switches it between the loaded detail, the empty page and
     * the error page. It is separate from the base class's mStatusLayoutManager, whose builder
     * below wraps only the comment list.
     */
    private StatusLayoutManager layoutManager;
    /**
     * Collapsed height of the rich-text rules section, 500dp converted to pixels, passed to
     * enableCollapsing.
     */
    private int layoutDefaultHeight = DisplayUtil.dpToPx(500);
    /**
     * Written only by updateEnrollBtn. While it is false, including before any detail has loaded,
     * commit button taps are ignored.
     */
    private boolean isCanJump = false;
    private WXShareManager manager = new WXShareManager();

    /**
     * The "id" key must match the one read back in setupUI.
     */
    public static CommunityActivityFragment newInstance(int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", activityId);
        CommunityActivityFragment fragment = new CommunityActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityActivityFragmentVM;
    }

    @Override
    protected CommunityActivityViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityActivityViewModel.class);
    }

    @Override
    protected ActivityCommentMessageAdapter initAdapter() {
        return new ActivityCommentMessageAdapter(new ArrayList<>());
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
     * Each page request posts the base class's current mPage together with activityId as a body.
     */
    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommActivityMessageEntity>>> getDataSource() {
        RequestBody requestBody = ParamsBuilder
                .builder()
                .put("page", mPage)
                .put("activityId", activityId)
                .buildBody();
        return getApi(ActivityApi.class).getDetailMessage(requestBody);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Arguments are only set by newInstance, so the fragment must be created through it. The
        // id is read here, before any request in this class uses it.
        activityId = getArguments().getInt("id");
        // The title bar is built in code, made immersive using the status bar height, and added to
        // fragmentRoot further down.
        NavigatorTitleBar titleBar = NavigatorTitleUtils.initTitleBarDynamic(mContext, "", v -> _mActivity.onBackPressedSupport()).setImmersive(true, BaseApp.getInstance().statusBarHeight);
        titleBar.setLeftImageResource(top.torrovio.activity.R.drawable.foundation_return_back);
        titleBar.addAction(new NavigatorTitleBar.ImageAction(R.drawable.foundation_share) {
            @Override
            public void performAction(View view) {
                // Sharing needs a loaded entity with a non-empty title and share link. The summary
                // and image are passed on without checks.
                if (mBaseViewModel.commActivityEntity.getValue() == null || TextUtils.isEmpty(mBaseViewModel.commActivityEntity.getValue().getTitle())
                        || TextUtils.isEmpty(mBaseViewModel.commActivityEntity.getValue().getShareLink())) {
                    ToastUtil.show("分享出错");
                } else {
                    CommActivityEntity entity = mBaseViewModel.commActivityEntity.getValue();
                    ShareParamWebPage shareParamWebPage = new ShareParamWebPage(entity.getTitle(), entity.getSummary(), entity.getShareLink());
                    // The dialog is dismissed in both Glide callbacks, so the share starts once
                    // the thumbnail load finishes, whether it succeeds or fails.
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    // The cover image is decoded at 128x128 as the share thumbnail, using the
                    // application-level context from BaseContentProvider.
                    GlideApp
                            .with(BaseContentProvider.context)
                            .asBitmap()
                            .load(entity.getContentImg())
                            .override(128, 128)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    loadingDialog.dismiss();
                                    ShareImage shareImage = new ShareImage(resource);
                                    shareParamWebPage.setThumb(shareImage);
                                    LogUtil.e("图片加载成功!");
                                    manager.startShare(mContext, shareParamWebPage);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On failure the page is still shared, only without a
                                    // thumbnail.
                                    loadingDialog.dismiss();
                                    super.onLoadFailed(errorDrawable);
                                    LogUtil.e("图片加载失败!");
                                    manager.startShare(mContext, shareParamWebPage);
                                }
                            });
                }
            }
        });
        titleBar.setBackgroundColor(Color.TRANSPARENT);

        mBinding.fragmentRoot.addView(titleBar);
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated fast taps are dropped before the row is read.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            CommActivityMessageEntity entity = (CommActivityMessageEntity) adapter.getItem(position);
            if ((view.getId() == R.id.message_replynum) || (view.getId() == R.id.layout)) {
                if (BaseChecker.checkStatus()) {
                    // Opened for a result so that onFragmentResult can match
                    // CommReplyDetailsFragment.CODE and refresh.
                    startForResult(CommReplyDetailsFragment.newInstance(entity.getId()), CommReplyDetailsFragment.CODE);
                }
            } else if (view.getId() == R.id.message_del) {
                // Asks for confirmation first. The dialog's bottom listener receives this
                // fragment, the tapped position and the entity.
                new MyDialog(_mActivity)
                        .setTitleVisible(false)
                        .setContent(getResources().getString(R.string.activity_delete_comment_tips))
                        .setBottomListener(new DeleteCommentDialogListener(this, position, entity))
                        .show();
            }
        });
        mBaseQuickAdapter.setPraiseCallBack((position, isPraise, network) -> {
            if (BaseChecker.checkStatus()) {
                CommActivityMessageEntity entity = mBaseQuickAdapter.getItem(position);
                // The adapter's network flag is handed to the callback together with this
                // fragment.
                enqueue(getApi(ActivityApi.class).commentPraise(entity.getId()), new CommentPraiseCallback(this, network), false);
            }
        });

        // The comment dialog is visible only while the keyboard is up. Hiding the keyboard also
        // clears its focus and brings back the bottom bar and divider.
        SoftKeyBoardListener.setListener(_mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBinding.commentDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.commentDialog.clearFocus();
                mBinding.commentDialog.setVisibility(View.GONE);
                mBinding.bottomLayout.setVisibility(View.VISIBLE);
                mBinding.divider3.setVisibility(View.VISIBLE);
            }
        });

        // Styles the like control for the activity itself. Its initial state is set later from the
        // detail response.
        mBinding.like.setLikeTextSize(true, getResources().getDimensionPixelSize(R.dimen.foundation_text_size_14sp));
        mBinding.like.setNormalImageIcon(R.drawable.icon_like_normal_black);
        mBinding.like.setNormalTextColor(getResources().getColor(R.color.color_like_normal_080808));
        mBinding.like.setTextMarginLeft(DisplayUtil.dpToPx(3));
        mBinding.like.setClickCall((isSelected) -> {
            if (BaseChecker.checkStatus()) {
                // Praise is sent only when BaseChecker.checkStatus() passes; the reply goes to
                // ActivityPraiseCallback.
                enqueue(getApi(ActivityApi.class).activityPraise(activityId), new ActivityPraiseCallback(this), false);
            }
        }, true);
        mBinding.leaveMessage.setOnClickListener(new LeaveMessageClickListener(this));

        mBinding.commitBtn.setShapeSelectorNormalColor(getResources().getColor(top.torrovio.activity.R.color.mainColor));
        mBinding.commitBtn.setShapeSelectorPressedColor(getResources().getColor(top.torrovio.activity.R.color.hoverMainColor));
        mBinding.commitBtn.setShapeSelectorDisableColor(getResources().getColor(R.color.foundation_color_CACACA));
        // Three gates apply in order. Taps do nothing until updateEnrollBtn allows them. A
        // non-empty toast on the entity is shown instead of navigating. Otherwise
        // BaseChecker.checkStatus() must pass before the participate page opens.
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!isCanJump) {
                    return;
                }
                // The entity is not null here, because isCanJump only becomes true in
                // updateEnrollBtn, which runs after the entity is stored.
                if (!TextUtils.isEmpty(mBaseViewModel.commActivityEntity.getValue().getToast())) {
                    ToastUtil.show(mBaseViewModel.commActivityEntity.getValue().getToast());
                    return;
                }
                if (BaseChecker.checkStatus()) {
                    start(CommunityParticipateFragment.newInstance(activityId));
                }
            }
        });
        layoutManager = new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyImg(R.drawable.foundation_activity, 86, 86, 200)
                .setErrorLayout(R.layout.foundation_layout_manager_page_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retrying from the error page goes through loadData, so it reloads the
                        // same way a pull-to-refresh does.
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }
                })
                .build();
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        // Besides the base refresh, this fetches the activity detail. Non-null data shows the
        // page, null data shows the empty page and the server message, and a failure shows the
        // error page; in the last two cases the bottom bar is hidden.
        enqueue(getApi(ActivityApi.class).getActivityDetail(activityId), new NetWorkDelegate.BaseEnqueueCall<CommActivityEntity>() {
            @Override
            public void onSuccess(ResponseBean<CommActivityEntity> bean) {
                CommActivityEntity entity = bean.getData();
                if (entity != null) {
                    layoutManager.showSuccessLayout();
                    showHideBottomLayout(View.VISIBLE);
                    // Storing the entity here is what the share action and commit button later
                    // read.
                    mBaseViewModel.commActivityEntity.setValue(entity);
                    GlideImgManager.loadImageCrossFade(mContext, top.torrovio.activity.R.drawable.base_default_750_364, entity.getContentImg(), mBinding.icon);
                    // The enrolment period row appears only when the activity allows enrolment.
                    int visibleApply = entity.isAllowEnroll() ? View.VISIBLE : View.GONE;
                    mBinding.applyTime.setVisibility(visibleApply);
                    mBinding.applyTime.setLeftString(String.format(ResourceUtil.getString(top.torrovio.activity.R.string.activity_participate_time), entity.getEnrollStartTime(), entity.getEnrollEndTime()));
                    mBinding.activityTime.setLeftString(String.format(ResourceUtil.getString(top.torrovio.activity.R.string.activity_time), entity.getStartTime(), entity.getEndTime()));
                    mBinding.activityQuota.setLeftString(String.format(ResourceUtil.getString(top.torrovio.activity.R.string.activity_head), entity.getAllowEnrollMaxNum()));
                    mBinding.activityCommunity.setLeftString(String.format(getString(R.string.activity_community_s), entity.getPublishCommunityList()));
                    // The quota row is hidden when the maximum count string is empty, although its
                    // text was already formatted above.
                    int isEmpty = TextUtils.isEmpty(entity.getAllowEnrollMaxNum()) ? View.GONE : View.VISIBLE;
                    mBinding.activityQuota.setVisibility(isEmpty);
                    mBinding.activityPosition.setLeftString(entity.getAddress());
                    // The rules section appears only when there is content, rendered as rich text
                    // and collapsed to layoutDefaultHeight.
                    if (TextUtils.isEmpty(entity.getContent())) {
                        mBinding.ruleGroup.setVisibility(View.GONE);
                    } else {
                        mBinding.ruleGroup.setVisibility(View.VISIBLE);
                        mBinding.expandCollapseLayout
                                .enableProgress()
                                .enableCollapsing(layoutDefaultHeight)
                                .loadRichText(entity.getContent());
                    }
                    ViewSetter.setTagStatus(mContext, mBinding.detailInfo.tag, entity.getActivityType());
                    // Only a value of 1 counts as already liked; any other value shows the unliked
                    // state.
                    boolean isLike = entity.getHaveMyPraise() == 1;
                    mBinding.like.setLike(isLike, entity.getPraiseNum());
                    // A zero or negative count leaves both commentNum and the leave-message text
                    // untouched.
                    if (entity.getCommentNum() > 0) {
                        mBaseViewModel.commentNum.setValue(entity.getCommentNum());
                        mBinding.leaveMessageText.setText(String.valueOf(entity.getCommentNum()));
                    }

                    updateEnrollBtn(entity);
                } else {
                    ToastUtil.show(bean.getMsg());
                    layoutManager.showEmptyLayout();
                    showHideBottomLayout(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<CommActivityEntity> bean) {
                ToastUtil.show(bean.getMsg());
                layoutManager.showErrorLayout();
                showHideBottomLayout(View.GONE);
            }
        }, false);
    }

    @Override
    protected void loadData() {
        // Routes through onRefresh so that the detail and the comments load together.
        onRefresh();
    }

    /**
     * The branches are checked in order and the first match wins. For example, allowEnroll true
     * with isEnroll 1 and activity type 5 gives the "already" label in orange, because the
     * enrolment check comes before the type checks. The "participate now" label with mainColor
     * needs every check to pass. When only isUserAllowEnroll fails, the label stays "participate
     * now" but the button is grey and blocked.
     */
    private void updateEnrollBtn(CommActivityEntity entity) {
        int res = top.torrovio.activity.R.string.activity_participate_now;
        boolean canJump = true;
        boolean sign = false;

        if (!entity.isAllowEnroll()) {
            res = top.torrovio.activity.R.string.activity_no_participate;
            canJump = false;
        } else if (entity.getIsEnroll() == 1) {
            res = top.torrovio.activity.R.string.activity_already;
            canJump = false;
            sign = true;
        } else if (2 == entity.getActivityType()) {
            res = top.torrovio.activity.R.string.activity_no_ready;
            canJump = false;
        } else if (5 == entity.getActivityType()) {
            res = top.torrovio.activity.R.string.activity_over;
            canJump = false;
        } else if (3 == entity.getActivityType()) {
            res = top.torrovio.activity.R.string.activity_participate_over;
            canJump = false;
        } else if (6 == entity.getActivityType()) {
            res = top.torrovio.activity.R.string.activity_participate_full;
            canJump = false;
        } else if (!entity.isUserAllowEnroll()) {
            canJump = false;
        }

        isCanJump = canJump;
        mBinding.commitBtn.setText(ResourceUtil.getString(res));
        if (!canJump) {
            // Orange marks only the already-enrolled case; every other blocked case is grey.
            if (sign) {
                mBinding.commitBtn.setShapeSolidColor(getResources().getColor(R.color.foundation_color_F7952A));
            } else {
                mBinding.commitBtn.setShapeSolidColor(getResources().getColor(R.color.foundation_color_CACACA));
            }
        } else {
            mBinding.commitBtn.setShapeSolidColor(getResources().getColor(R.color.mainColor));
        }
        // Applied after the solid colour so the new colour takes effect.
        mBinding.commitBtn.setUseShape();
    }

    //获取TextView 设置TextView自适应宽高后的真实高度
    private static int getRealTextViewHeight(TextView textView) {
        int textHeight = 0;
        // Returns 0 when there is no view or it has not been laid out yet, since getLayout() is
        // null then.
        if (textView != null && textView.getLayout() != null) {
            int lineCount = textView.getLineCount();
            Layout layout = textView.getLayout();
            // getLineTop(lineCount) is the bottom of the last line, so it is the full text height.
            // For example, 3 lines of 20px give 60, to which the top and bottom compound padding
            // are added.
            int lineTop = layout.getLineTop(lineCount);
            int paddingTop = textView.getCompoundPaddingTop();
            int paddingBottom = textView.getCompoundPaddingBottom();
            textHeight = lineTop + paddingTop + paddingBottom;
        }
        return textHeight;
    }

    /**
     * The position is the one captured when the row was tapped. On success that row is removed,
     * and an emptied list switches the comment area to its empty page.
     */
    final void deleteComment(int position, int id) {
        enqueue(getApi(ActivityApi.class).deleteComment(id), new NetWorkDelegate.BaseEnqueueCall<Void>() {
            @Override
            public void onSuccess(ResponseBean<Void> bean) {
                ToastUtil.show(bean.getMsg());
                mBaseQuickAdapter.remove(position);
                if (mBaseQuickAdapter.getData().size() == 0) {
                    mStatusLayoutManager.showEmptyLayout();
                }
                // The count never drops below zero. For example, commentNum 1 becomes 0, which
                // stores 0 and brings back the plain "leave message" label instead of a number.
                int count = mBaseViewModel.commentNum.getValue() - 1;
                if (count <= 0) {
                    mBinding.leaveMessageText.setText(ResourceUtil.getString(R.string.foundation_leave_message));
                    mBaseViewModel.commentNum.setValue(0);
                } else {
                    mBinding.leaveMessageText.setText(String.valueOf(count));
                    mBaseViewModel.commentNum.setValue(count);
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Void> bean) {
                ToastUtil.show(bean.getMsg());
            }
        }, false);
    }

    /**
     * The bottom bar and its divider always change visibility together.
     */
    private void showHideBottomLayout(int visibility) {
        mBinding.bottomLayout.setVisibility(visibility);
        mBinding.divider3.setVisibility(visibility);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Refreshes only when the reply page returns FRESH_CODE under FRESH_KEY. A missing key
        // reads as 0 from getInt.
        if ((requestCode == CommReplyDetailsFragment.CODE) && (data != null)) {
            int freshCode = data.getInt(CommReplyDetailsFragment.FRESH_KEY);
            if (CommReplyDetailsFragment.FRESH_CODE == freshCode) {
                onRefresh();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        manager.register();
    }

    @Override
    public void onDestroyView() {
        // Pairs with register() in onActivityCreated.
        manager.unregister();
        super.onDestroyView();
        // The expandable rules view is destroyed and the input method leak is cleared after the
        // base teardown, still using mBinding.
        mBinding.expandCollapseLayout.onDestroy();
        SoftKeyBoardListener.fixInputMethodManagerLeak(mContext);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Builds the base class's status manager around the comment list only, with a "no comment"
        // empty text. deleteComment shows its empty page.
        return new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyText(R.string.activity_no_comment)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyImg(R.drawable.foundation_activity, 86, 86, 20);
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        // A touch above the open comment dialog's top edge resets the dialog, hides the keyboard
        // and returns 2. Every other touch returns 1.
        if (mBinding.commentDialog.ismShow() && ev.getRawY() < mBinding.commentDialog.getTop()) {
            mBinding.commentDialog.reset();
            InputMethodUtil.hideKeyboard(_mActivity);
            return 2;
        }
        return 1;
    }
}
