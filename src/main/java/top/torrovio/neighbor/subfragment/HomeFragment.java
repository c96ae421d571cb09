/*
 * Shows a paged feed of community moments in a pull-to-refresh list, fetching each page from
 * NeighborApi with the current page number and community id. setupUI wires up the floating add
 * button: it slides sideways while the list is dragged, a tap opens the photo picker after the
 * login and permission checks, and a long press opens the publish screen with no photos. It also
 * wires praise, open-details and delete handlers onto the list items. Photos chosen in the picker
 * come back through onActivityResult and are passed on to the publish screen. The publish and
 * details screens report back through onFragmentResult, which inserts a new entry at the top or
 * removes one by post id, and removeItem switches to the empty layout once the list is empty.
 */
package top.torrovio.neighbor.subfragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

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
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborHomeBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.HomeViewModel;

/**
 * The generic arguments bind the layout binding, view model, item type and adapter that the
 * refresh base class works with.
 */
public class HomeFragment extends SmartRefreshCommonFragment<NeighborHomeBinding, HomeViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

  public static HomeFragment newInstance() {
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.neighbor_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    // The provider is scoped to this fragment, so the view model follows this fragment's lifecycle
    // rather than the activity's.
    return new ViewModelProvider(this).get(HomeViewModel.class);
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
    // The body reads mPage each time it is built, so the page held by the base class at that
    // moment decides which page is requested.
    RequestBody body = ParamsBuilder.builder()
        .put("page", mPage)
        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
    return getApi(NeighborApi.class).getHomeMomentList(body);
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // The empty state is drawn inside smartLayout, with the neighbor image and text.
    return new StatusLayoutManager.Builder(mBinding.smartLayout)
        .setDefaultEmptyImg(R.drawable.foundation_neighbor)
        .setDefaultEmptyText(R.string.neighbor_empty_str);
  }

  @Override
  protected WeChatMomentAdapter initAdapter() {
    // The adapter starts with an empty list and is filled once data loads.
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

    // State 0 is idle and state 1 is dragging, so the button slides back to 0 when scrolling stops
    // and slides right by 44dp plus 25dp (in px) while dragging; state 2 (settling) matches
    // neither branch, so the button stays put during a fling.
    mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtil.e("newState:" + newState);
        if (newState == 0) {
          ObjectAnimator.ofFloat(mBinding.neighborAdd, "translationX", 0).setDuration(400).start();
        } else if (newState == 1) {
          int move = DisplayUtil.dpToPx(44) + DisplayUtil.dpToPx(25);
          ObjectAnimator.ofFloat(mBinding.neighborAdd, "translationX", move).setDuration(400).start();
        }
      }
    });
    // Returning true consumes the long press, and the publish screen opens with a null photo list
    // under request code 12138.
    mBinding.neighborAdd.setOnLongClickListener(v -> {
      startForResultWithCheckLogin(PublishMomentFragment.newInstance(null), 12138);
      return true;
    });

    mBinding.neighborAdd.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Guests go to login and are never asked for permissions.
        if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
          ARouterNavigator.navigationToLogin();
          return;
        }
        String[] permissionItem = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // Storage and camera are requested because the picker saves camera shots into the
        // SmartPlus folder on external storage; if any are refused, a dialog lists the denied
        // permissions.
        AndPermission.with((Context) mContext).runtime().permission(permissionItem).onGranted(permissions -> {
          File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
          Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
              .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
              .maxChooseCount(9) // 图片选择张数的最大值
              .build();
          // Request code 10001 is matched in onActivityResult.
          startActivityForResult(photoPickerIntent, 10001);
        }).onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity)).start();

      }
    });
    mBaseQuickAdapter.setPraiseCallBack((position, status, view) -> {
      // The post id is read from the adapter when praise is tapped, and view.update runs only
      // after the server reports success, so the praise state changes only once it is confirmed.
      enqueue(getApi(NeighborApi.class).praise(mBaseQuickAdapter.getData().get(position).getPostId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
        @Override
        public void onFailure(Throwable error, ResponseBean<Void> response) {
          ToastUtil.show(response.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<Void> response) {
          view.update();
        }
      }, false);
    });
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        // isFastClick drops rapid repeat taps; request 12139 pairs with the resultCode 12139
        // branch in onFragmentResult.
        startForResult(MomentDetailsFragment.newInstance(mBaseQuickAdapter.getData().get(position).getPostId()), 12139);
      }
    });
    mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        if (view.getId() == R.id.neighbor_del) {
          // Only the right button deletes; the left button has no action.
          ViewUtil.showDialogTip(mContext, getResources().getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
            @Override
            public void onRightClick() {
              enqueue(getApi(NeighborApi.class).deleteMoment(mBaseQuickAdapter.getData().get(position).getPostId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onSuccess(ResponseBean<Void> response) {
                  // The position captured at tap time is the index that gets removed once the
                  // server confirms.
                  removeItem(position);
                }

                @Override
                public void onFailure(Throwable error, ResponseBean<Void> response) {
                  ToastUtil.show(response.getMsg());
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
  }

  @Override
  protected void loadData() {
    // The first load takes the same path as a pull to refresh.
    onRefresh();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker returns no data, so nothing further happens.
    if (null == data) {
      return;
    }


    if (requestCode == 10001) {
      ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
      // Uses the same request code 12138 as the long press, so both ways of publishing return
      // through one branch of onFragmentResult.
      startForResultWithCheckLogin(PublishMomentFragment.newInstance(selectedPhotos), 12138);
    }
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // 发布朋友圈
    if (null != data && resultCode == 12138) {
      // 显示内容布局
      mStatusLayoutManager.showSuccessLayout();
      // The content layout is shown first because the list may still be in its empty state when
      // the first post arrives; scrolling to the top keeps the new entry in view.
      mBinding.recycleView.smoothScrollToPosition(0);
      // The published entity arrives under the key "entity" and is inserted at index 0.
      final WeChatMomentEntity serializable = (WeChatMomentEntity) data.getSerializable("entity");
      mBaseQuickAdapter.addData(0, serializable);
      return;
    }

    // 详情
    if (null != data && resultCode == 12139) {
      // A missing postId falls back to -1. The scan keeps the first matching index, so with ids
      // [5, 8, 9] and postId 8, identity becomes 1 and the second entry is removed. With no match,
      // identity stays -1 and the list is left alone.
      final int postId = data.getInt("postId", -1);
      int identity = -1;
      final List<WeChatMomentEntity> data1 = mBaseQuickAdapter.getData();
      for (int i = 0; i < data1.size(); i++) {
        if (data1.get(i).getPostId() == postId) {
          identity = i;
          break;
        }
      }
      if (-1 != identity) {
        final int finalIdentity = identity;
        removeItem(finalIdentity);
      }
    }
  }

  /**
   * Removes by adapter index; when the last entry goes, size reaches 0 and the empty layout
   * replaces the list.
   */
  public void removeItem(int finalIdentity) {
    mBaseQuickAdapter.remove(finalIdentity);
    if (mBaseQuickAdapter.getData().size() <= 0) {
      mStatusLayoutManager.showEmptyLayout();
    }
  }

  @Override
  protected String getCollapsingTitle() {
    // The collapsing toolbar title comes from a string resource.
    return getResources().getString(R.string.neighbor_name);
  }
}
