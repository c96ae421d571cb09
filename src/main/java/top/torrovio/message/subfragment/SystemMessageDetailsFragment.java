/*
 * Shows one notice and its paged comments, identified by the id passed to newInstance, and lets
 * the user comment, reply, delete, praise and share it. setupUI reads the id into mId and wires
 * every listener; loadData then calls onRefresh. onRefreshStart fetches the notice body into the
 * view model and binding, and getDataSource supplies each comment page from mPage and mId. Tapping
 * a reply button stores the comment ids and row position in fields, and the send callback reads
 * them back when the reply succeeds. The share manager is created on the first share tap and
 * unregistered in onDestroy.
 */
package top.torrovio.message.subfragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.GlideApp;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareImage;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.LoadingDialog;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBinding;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

public class SystemMessageDetailsFragment extends SmartRefreshCommonFragment<MessageFragmentMessageSystemDetailsBinding, SystemMessageDetailsModuleViewModel, SystemMessageDetailsEntity,
        SystemMessageDetailsAdapter> {

    /**
     * Set from the comment view's keyboard-show callback to the height it reports.
     */
    int mKeyboardHeight = 0;
    /**
     * Status layout over the whole refresh layout, used for notice-level empty and error states.
     * The comment list's own empty state goes through mStatusLayoutManager instead.
     */
    private StatusLayoutManager mLayoutManager;
    /**
     * Notice id used by every request; it stays 0 until setupUI reads the "id" argument.
     */
    private int mId = 0;
    private CommentView mCommentView;
    /**
     * Both ids are set together from the tapped comment and sent with a reply, so a reply always
     * targets the comment whose reply button was last tapped.
     */
    private int mBaseCommentId;
    private int mReplyCommentId;
    /**
     * Data index (header not counted) of the comment being replied to, read when the reply
     * succeeds.
     */
    int mClickPosition = 0;
    /**
     * Created and registered lazily on the first share tap, so it can still be null in onDestroy.
     */
    private WXShareManager mWxShareManager;

    public static SystemMessageDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        SystemMessageDetailsFragment fragment = new SystemMessageDetailsFragment();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.systemMessageDetailsModuleViewModel;
    }

    @Override
    protected SystemMessageDetailsModuleViewModel getModel() {
        return new ViewModelProvider(this).get(SystemMessageDetailsModuleViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_message_system_details;
    }

    @Override
    protected SystemMessageDetailsAdapter initAdapter() {
        return new SystemMessageDetailsAdapter(new LinkedList<>());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getDataSource() {
        // Builds the comment-list request body from the base class's current page number and the
        // notice id.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).put("id", mId).buildBody();
        return getApi(MessageApi.class).getNoticeCommentList(body);
    }

    @Override
    protected void onRefreshStart() {
        // Loads the notice body alongside the comment list. A null data payload is treated as a
        // missing notice: it shows the page-wide empty layout instead of the content.
        enqueue(getApi(MessageApi.class).getNoticeCommentContent(mId), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsContentEntity>() {
            @Override
            public void onSuccess(ResponseBean<SystemMessageDetailsContentEntity> response) {
                SystemMessageDetailsContentEntity detailsEntity = response.getData();
                if (null != detailsEntity) {
                    mBaseViewModel.mComments.postValue(String.valueOf(detailsEntity.getCommentNum()));
                    mBaseViewModel.mBrowse.postValue(String.valueOf(detailsEntity.getViewNum()));
                    // Renders the rich-text body, collapsing it beyond 500 dp, converted to pixels
                    // first.
                    mBinding.contentTextView.enableProgress().enableFixImageScreenW().enableCollapsing(DisplayUtil.dpToPx(500)).loadRichText(detailsEntity.getContent());
                    // The comment bar is created hidden in setupUI and only revealed once the
                    // notice has loaded.
                    mCommentView.setVisibility(View.VISIBLE);
                    mBaseViewModel.mError.setValue(false);
                    mBaseViewModel.title.setValue(detailsEntity.getTitle());
                    mBaseViewModel.mSummary.setValue(detailsEntity.getSummary());
                    mBaseViewModel.mThumbnail.setValue(detailsEntity.getThumbnail());
                    // Title, summary, thumbnail and link are kept in the view model because the
                    // share button reads them later.
                    mBaseViewModel.mShareLink.setValue(detailsEntity.getShareLink());
                    // The share icon starts hidden, and only a non-empty share link makes it
                    // visible.
                    if (!TextUtils.isEmpty(detailsEntity.getShareLink())) {
                        mFixStatusBarToolbar.setRightImgVisible(View.VISIBLE);
                    }
                    // Passes the notice's allow-comment flag to the comment bar.
                    mCommentView.disableMessage(detailsEntity.isAllowComment());
                } else {
                    mLayoutManager.showEmptyLayout();
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error, ResponseBean<SystemMessageDetailsContentEntity> response) {
                ToastUtil.show(response.getMsg());
                // A failure marks the view model as errored and swaps the whole page to the error
                // layout.
                mBaseViewModel.mError.setValue(true);
                mLayoutManager.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageSmartrefreshlayout;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Builder for the comment list's status layout, wrapped around the RecyclerView only, so
        // "no comment" covers the list and leaves the notice above it visible.
        return new StatusLayoutManager.Builder(mBinding.recyclerView)
                .setDefaultEmptyText(R.string.message_no_comment)
                .setDefaultEmptyImg(R.drawable.foundation_message, 86, 86, 40);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // The list is scrolled as part of nestedScrollView, so its own nested scrolling is turned
        // off.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        return mBinding.recyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Empty and error layouts here have no retry button.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.messageSmartrefreshlayout)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();
        mFixStatusBarToolbar.setRightImg(R.drawable.foundation_share_black, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // Share parameters are taken from the view model at tap time, so they reflect the
                // last successful notice load.
                ShareParamWebPage shareParamWebPage = new ShareParamWebPage(mBaseViewModel.title.getValue(), mBaseViewModel.mSummary.getValue(),
                        mBaseViewModel.mShareLink.getValue());
                if (null == mWxShareManager) {
                    mWxShareManager = new WXShareManager();
                    mWxShareManager.register();
                }
                // The loading dialog stays up while the thumbnail is fetched and is dismissed in
                // both Glide callbacks.
                LoadingDialog loadingDialog = new LoadingDialog(mContext);
                loadingDialog.show();
                // Loads the thumbnail as a 128 x 128 bitmap; the application context is used, so
                // the load is not tied to this fragment's lifecycle.
                GlideApp.with(BaseContentProvider.context).asBitmap().load(mBaseViewModel.mThumbnail.getValue()).override(128, 128).into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        loadingDialog.dismiss();
                        ShareImage shareImage = new ShareImage(bitmap);
                        shareParamWebPage.setThumb(shareImage);
                        LogUtil.e("图片加载成功!");
                        mWxShareManager.startShare(mContext, shareParamWebPage);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        loadingDialog.dismiss();

                        LogUtil.e("图片加载失败!");

                        mWxShareManager.startShare(mContext, shareParamWebPage);
                    }
                });
            }
        });
        mFixStatusBarToolbar.setRightImgVisible(View.GONE);
        // Adds one header row above the comments; this is why adapter positions are offset by
        // getHeaderLayoutCount when a row is refreshed.
        mBaseQuickAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        if (getArguments() != null) {
            mId = getArguments().getInt("id");
        }
        mCommentView = new CommentView(mContext);
        // Gives the layout's second child linear layout params so the comment bar added next can
        // sit below it.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());
        mCommentView.setVisibility(View.GONE);
        mOuterLayout.addView(mCommentView);

        mBaseQuickAdapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Rapid repeat taps are ignored.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            // The comment is looked up once, so the delete dialog's callback acts on the row that
            // was tapped.
            SystemMessageDetailsEntity detailsEntity = (SystemMessageDetailsEntity) mBaseQuickAdapter.getData().get(position);
            if (view.getId() == R.id.message_del) {
                ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        enqueue(getApi(MessageApi.class).delComment(detailsEntity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> response) {
                                // Removes the row at the position captured when it was tapped,
                                // then updates the view model's count through reduceComment. An
                                // emptied list switches to the list's empty layout.
                                mBaseQuickAdapter.remove(position);
                                mBaseViewModel.reduceComment();
                                if (ObjectUtils.isEmpty(quickAdapter.getData())) {
                                    mStatusLayoutManager.showEmptyLayout();
                                }
                                ToastUtil.show(response.getMsg());
                            }

                            @Override
                            public void onFailure(Throwable error, ResponseBean<Void> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        });
                    }
                });
            } else if (view.getId() == R.id.message_replynum) {
                // Replies here always target the tapped comment itself, so base and reply ids get
                // the same value.
                mBaseCommentId = mReplyCommentId = detailsEntity.getCommentId();
                mClickPosition = position;
                mCommentView.reset();
                // Focuses the input with a hint made of the reply tip followed by the commenter's
                // nickname.
                mCommentView.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + detailsEntity.getNickname());
            } else {
                // Any other child view opens the reply thread of that comment.
                start(ReplyDetailsFragment.newInstance(detailsEntity.getCommentId()));
            }
        });
        mBaseQuickAdapter.setPraiseCallBack((position, isPraised, network) -> {
            // The praise request is sent only when BaseChecker.checkStatus passes. On success the
            // callback's network.update is invoked; failures only show a toast.
            if (BaseChecker.checkStatus()) {
                SystemMessageDetailsEntity detailsEntity = (SystemMessageDetailsEntity) mBaseQuickAdapter.getData().get(position);
                enqueue(getApi(MessageApi.class).praise(detailsEntity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onFailure(Throwable error, ResponseBean<Void> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Void> response) {
                        network.update();
                    }
                }, false);
            }
        });
        mCommentView.setKeyBordChange(new CommentView.KeyBordChange() {
            @Override
            public void onShow(int height) {
                mKeyboardHeight = height;
            }

            @Override
            public void onHide(int height) {

            }
        });
        // The keyboard is hidden before either request, and isReply decides between a new
        // top-level comment and a reply.
        mCommentView.setSendCallBack((content, isReply) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            if (!isReply) {
                // New comments carry the current community id from the community service plus the
                // notice id.
                RequestBody body = ParamsBuilder.builder().put("communityId", ServiceFactory.getInstance().getCommunityService().communityId().getValue())
                        .put("content", content).put("noticeId", mId).buildBody();
                enqueue(getApi(MessageApi.class).publishComment(body), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> response) {
                        // The returned comment goes to the top of the list. showSuccessLayout
                        // clears any "no comment" layout, and the scroll moves to the top of the
                        // list.
                        mBaseQuickAdapter.addData(0, response.getData());
                        mBaseViewModel.addComment();
                        mStatusLayoutManager.showSuccessLayout();
                        mBinding.nestedScrollView.smoothScrollTo(0, mBinding.recyclerView.getTop());
                    }

                    @Override
                    public void onFailure(Throwable error, ResponseBean<SystemMessageDetailsEntity> response) {
                        ToastUtil.show(response.getMsg());
                    }
                });
            } else {
                // Same body as a new comment plus the two ids stored when the reply button was
                // tapped.
                RequestBody body = ParamsBuilder.builder().put("communityId", ServiceFactory.getInstance().getCommunityService().communityId().getValue())
                        .put("content", content).put("noticeId", mId)
                        .put("replyCommentId", mReplyCommentId).put("baseCommentId", mBaseCommentId).buildBody();
                enqueue(getApi(MessageApi.class).replyComment(body), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> response) {
                        // Uses the position stored at tap time. With one header, a reply to data
                        // row 2 bumps that row's reply count and refreshes adapter row 2 + 1 = 3.
                        int position = mClickPosition;
                        SystemMessageDetailsEntity detailsEntity = (SystemMessageDetailsEntity) mBaseQuickAdapter.getData().get(position);
                        detailsEntity.setReplyNum(detailsEntity.getReplyNum() + 1);
                        mBaseQuickAdapter.notifyItemChanged(position + mBaseQuickAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onFailure(Throwable error, ResponseBean<SystemMessageDetailsEntity> response) {
                        ToastUtil.show(response.getMsg());
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_message_details);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich-text view, and unregisters the share manager only if a share created
        // it.
        mBinding.contentTextView.onDestroy();
        if (mWxShareManager != null) {
            mWxShareManager.unregister();
        }
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent event) {
        // While the comment bar is showing, a touch above its top edge resets it and hides the
        // keyboard, and the method returns 2. Every other touch returns 1.
        if (mCommentView != null && mCommentView.ismShow()) {
            if (event.getRawY() < mCommentView.getTop()) {
                mCommentView.reset();
                InputMethodUtil.hideKeyboard(_mActivity);
                return 2;
            }
        }
        return 1;
    }
}
