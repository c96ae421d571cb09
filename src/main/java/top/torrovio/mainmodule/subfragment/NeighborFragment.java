/*
 * Shows a paged feed of community moments that can be filtered by one topic, and lets the user
 * like, open, delete and publish moments. The inherited refresh machinery calls getDataSource with
 * the current page, and getDataSource reads mTopic, the only state this class keeps. mTopic
 * changes only in onFragmentResult, which then calls onRefresh to reload from the first page. Each
 * screen is opened as NeighborMainActivity, with a "fragment" extra naming it and request code
 * 12137. Results from those screens arrive in onFragmentResult and are told apart by resultCode
 * alone.
 */
package top.torrovio.mainmodule.subfragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBinding;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * The type parameters give the base class its binding, view model, row entity and adapter, so
 * mBinding and mBaseQuickAdapter below already have these types.
 */
public class NeighborFragment extends SmartRefreshCommonFragment<MainmoduleFragmentNeighborBinding, NeighborViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

    /**
     * Null means no topic filter, and getDataSource then sends topicId 0. It is assigned only in
     * onFragmentResult.
     */
    private TopicEntity.Data mTopic = null;


    /**
     * An empty Bundle is attached so that getArguments returns a bundle even though nothing is
     * passed.
     */
    public static NeighborFragment newInstance() {
        Bundle bundle = new Bundle();
        NeighborFragment neighborFragment = new NeighborFragment();
        neighborFragment.setArguments(bundle);
        return neighborFragment;
    }

    @Override
    protected void loadData() {
        // The first load goes through onRefresh, the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected int getVariable() {
        return BR.neighborViewModel;
    }

    @Override
    protected NeighborViewModel getModel() {
        return new ViewModelProvider(this).get(NeighborViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_neighbor;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        // With no topic chosen this gives 0. A chosen topic with a zero or negative id is sent as
        // it is.
        int topicId = null != mTopic ? mTopic.getTopicId() : 0;
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        // mPage comes from the base class, so a single method serves both the first page and later
        // pages.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("topicId", topicId)
                .put("communityId", communityId)
                .buildBody();
        return getApi(NeighborApi.class).getHomeMomentList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty layout keeps its click view visible, so the user can act even when the feed
        // has no rows.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(top.torrovio.neighbor.R.drawable.foundation_neighbor)
                .setDefaultEmptyText(top.torrovio.neighbor.R.string.neighbor_empty_str)
                .setDefaultEmptyClickViewVisible(true);
    }

    @Override
    protected WeChatMomentAdapter initAdapter() {
        // The adapter starts with an empty list.
        return new WeChatMomentAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Swipe-back is turned off for this screen.
        setSwipeBackEnable(false);

        // The title bar is forced to 70dp by editing its ConstraintLayout params and setting them
        // back, which makes the new height take effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.mainmoduleTitle.getLayoutParams();
        layoutParams.height = DisplayUtil.dpToPx(70);
        mBinding.mainmoduleTitle.setLayoutParams(layoutParams);
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("newState:" + newState);
                // slide the add button back in when idle, out while dragging
                if (newState == 0) {
                    // Settling (state 2) matches neither branch, so the button stays where the
                    // last animation left it.
                    ObjectAnimator.ofFloat(mBinding.neighborAdd,
                            "translationX",
                            0f).setDuration(400).start();
                } else if (newState == 1) {
                    // Each term is converted on its own, so the offset is dpToPx(44) + dpToPx(25).
                    // At density 2 that is 88 + 50 = 138px, enough to push the button off the
                    // screen edge.
                    int translationF = DisplayUtil.dpToPx(44) + DisplayUtil.dpToPx(25);
                    ObjectAnimator.ofFloat(mBinding.neighborAdd,
                            "translationX",
                            translationF).setDuration(400).start();
                }
            }
        });

        // The topic picker answers through onFragmentResult with resultCode 9042 or 12138.
        mBinding.mainmoduleChooseTopic.setOnClickListener(view -> ARouter.getInstance()
                .build("/neighbor/NeighborMainActivity")
                .withString("fragment", "ChooseTopicFragment")
                .navigation(_mActivity, 12137));

        // Returning true consumes the long press, so the click listener below does not also fire.
        // A logged-in user goes straight to publishing with a null image list.
        mBinding.neighborAdd.setOnLongClickListener(view -> {
            if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
                ARouterNavigator.navigationToLogin();
            } else {
                startPublish(null);
            }
            return true;
        });

        mBinding.neighborAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Permissions are requested only when BaseChecker.checkStatus passes. If they are
                // denied, a dialog lists the permissions that were refused.
                if (BaseChecker.checkStatus()) {
                    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    AndPermission.with(mContext).runtime().permission(permission).onGranted(permissions -> {
                        // Photos taken with the camera are written to a "SmartPlus" folder under
                        // external storage. The picker allows at most 9 images.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(9)
                                .build();
                        // The result comes back in onActivityResult under request code 10001.
                        startActivityForResult(photoPickerIntent, 10001);
                    }).onDenied(list -> PermissionDialog.permissionDialog(list, _mActivity)).start();
                }
            }
        });

        // Liking sends only the post id. On success the row's own view updates itself, and the
        // list is not reloaded.
        mBaseQuickAdapter.setPraiseCallBack((position, isPraise, view) -> {
            if (BaseChecker.checkStatus()) {
                int postId = mBaseQuickAdapter.getData().get(position).getPostId();
                enqueue(getApi(NeighborApi.class).praise(postId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Void> response) {
                        // On failure the server message from the response is shown.
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Void> response) {
                        view.update();
                    }
                }, false);
            }
        });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick filters out repeated taps, so a double tap opens the detail screen once.
            if (!NoDoubleClickListener.isFastClick()) {
                WeChatMomentEntity wechatMomentEntity = mBaseQuickAdapter.getData().get(position);
                // The detail screen gets from = 1 and the post id. A deletion made there comes
                // back as resultCode 12139.
                ARouter.getInstance()
                        .build("/neighbor/NeighborMainActivity")
                        .withString("fragment", "MomentDetailsFragment")
                        .withInt("from", 1)
                        .withInt("postId", wechatMomentEntity.getPostId())
                        .navigation(_mActivity, 12137);
            }
        });
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // Only the delete child view is handled, and it asks for confirmation first.
                if (view.getId() == top.torrovio.neighbor.R.id.neighbor_del) {
                    ViewUtil.showDialogTip(mContext, ResourceUtil.getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            // The post id is read from the adapter when the user confirms, using
                            // the position captured at click time.
                            enqueue(getApi(NeighborApi.class).deleteMoment(mBaseQuickAdapter.getData().get(position).getPostId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> response) {
                                    // The row is removed locally only after the server reports
                                    // success.
                                    removeItem(position);
                                }

                                @Override
                                public void onFailure(Throwable t, ResponseBean<Void> response) {
                                    ToastUtil.show(response.getMsg());

                                }

                            });
                        }

                        // Choosing the left button just closes the dialog without a request.
                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });

        // Tapping the title scrolls the list back to the top.
        mBinding.mainmoduleTitle.setOnClickListener(view -> mRecyclerView.smoothScrollToPosition(0));
    }

    /**
     * After the last row is removed, the empty layout is shown in place of a blank list. Both the
     * delete dialog and the 12139 result call this.
     */
    public void removeItem(int position) {
        mBaseQuickAdapter.remove(position);
        if (mBaseQuickAdapter.getData().size() <= 0) {
            mStatusLayoutManager.showEmptyLayout();
        }
    }

    /**
     * selectedPhotos is null for a text-only post from a long press, and holds the picker's paths
     * when it comes from onActivityResult.
     */
    private void startPublish(ArrayList<String> selectedPhotos) {
        ARouter.getInstance()
                .build("/neighbor/NeighborMainActivity")
                .withString("fragment", "PublishMomentFragment")
                .withStringArrayList("imageList", selectedPhotos)
                .navigation(_mActivity, 12137);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar text colour is reapplied each time the fragment becomes visible, since
        // other screens may change it.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        // Makes the base class add a top spacer view.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photos picked for a new moment
        if (null != data && requestCode == 10001) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            startPublish(selectedPhotos);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // reset the topic filter and reload
        if (data != null && resultCode == 12138) {
            mBinding.mainmoduleTopicName.setVisibility(View.GONE);
            mBinding.topic.setText("\u5168\u90e8\u8bdd\u9898\u5206\u7c7b");
            mTopic = null;
            onRefresh();
        }
        // remove the moment with the returned postId
        if (data != null && resultCode == 12139) {
            // The postId defaults to -1. The loop stops at the first matching row, and if no row
            // matches, nothing is removed.
            int postId = data.getInt("postId", -1);
            List<WeChatMomentEntity> data1 = mBaseQuickAdapter.getData();
            int itemPosition = -1;
            for (int i = 0; i < data1.size(); i++) {
                WeChatMomentEntity weChatMomentEntity = data1.get(i);
                if (weChatMomentEntity.getPostId() == postId) {
                    itemPosition = i;
                    break;
                }
            }
            if (-1 != itemPosition) {
                removeItem(itemPosition);
            }
        }
        // a topic was chosen
        if (data != null && resultCode == 9042) {
            // A missing entity sets mTopic to null with no label change and no reload, so the
            // filter is cleared at the next refresh.
            TopicEntity.Data data1 = (TopicEntity.Data) data.getSerializable("entity");
            mTopic = data1;
            if (mTopic != null) {
                // A topic id of zero or less is shown like "all topics", but it is kept in mTopic
                // and its id is still sent.
                if (data1.getTopicId() <= 0) {
                    mBinding.mainmoduleTopicName.setVisibility(View.GONE);
                    mBinding.topic.setText("\u5168\u90e8\u8bdd\u9898\u5206\u7c7b");

                } else {
                    mBinding.topic.setText("\u5f53\u524d\u8bdd\u9898");
                    mBinding.mainmoduleTopicName.setVisibility(View.VISIBLE);
                }
                // The title is set in both branches, even when the view holding it is hidden.
                mBinding.mainmoduleTopicName.setText(mTopic.getTitle());
                onRefresh();
            }
        }
    }
}
