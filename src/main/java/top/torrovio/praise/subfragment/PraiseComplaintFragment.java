/*
 * Runs the screen for filing a complaint or a praise. setupUI reads the entry type and the
 * serialized house list from the arguments and wires the house picker, the submit button, voice
 * recording and the photo grid. loadData then picks the house to show, and relies on title,
 * subtitle and mHousesList already being set by setupUI. The chosen house lives in mHomeEntity,
 * which loadData, the PropertyVerifyDialog callback and the house-list result can all replace, and
 * the submit handler reads it. Audio and photos are uploaded first and only their returned URLs
 * are submitted. A successful submit swaps this page for the list page of the same type.
 */
package top.torrovio.praise.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.feature.houses.dialog.PropertyVerifyDialog;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.VoiceHelper;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.praise.BR;
import top.torrovio.praise.R;
import top.torrovio.praise.api.PraiseApi;
import top.torrovio.praise.databinding.PraiseFragmentBinding;
import top.torrovio.praise.viewmodel.PraiseViewModel;

/**
 * 投诉或者表扬
 */
public class PraiseComplaintFragment extends BaseSupportFragment<PraiseFragmentBinding, PraiseViewModel>
    implements BGASortableNinePhotoLayout.Delegate, PropertyVerifyDialog.Callback {

  /**
   * 选取图片
   */
  private static final int RC_CHOOSE_PHOTO = 11;
  /**
   * 图片预览
   */
  private static final int RC_PHOTO_PREVIEW = 21;

  /**
   * 跳转入口 1 投诉  2 表扬
   */
  private int mType;

  /**
   * House list taken from the "entity" argument in setupUI; if it is null or empty, loadData shows
   * a toast and leaves the screen.
   */
  private List<MyHouses> mHousesList = null;
  /**
   * House sent with the submission; while it is null, the communityId, companyId and houseId keys
   * are left out of the request.
   */
  private MyHouses mHomeEntity = null;
  private TextView subtitle;
  private TextView title;

  /**
   * Copies the caller's entries into a fresh Bundle, so a null bundle still yields non-null
   * arguments.
   */
  public static PraiseComplaintFragment newInstance(Bundle bundle) {
    Bundle args = new Bundle();
    if (bundle != null) {
      args.putAll(bundle);
    }
    PraiseComplaintFragment fragment = new PraiseComplaintFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static PraiseComplaintFragment newInstance() {
    return newInstance(null);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.praise_fragment;
  }

  @Override
  protected int getVariable() {
    return BR.rcViewModel;
  }

  @Override
  protected PraiseViewModel getModel() {
    return new ViewModelProvider(this).get(PraiseViewModel.class);
  }

  /**
   * Prefers the house whose community id equals the view model's cid and otherwise falls back to
   * the first entry. For example, with houses in communities 5 and 7 and a cid of 7, the second
   * house is shown. With more than one house the verify dialog opens, and cancelling it closes the
   * whole screen through onCancel.
   */
  @Override
  protected void loadData() {
    // 获取入口传递的房屋列表
    if (mHousesList != null && mHousesList.size() > 0) {
      for (MyHouses houses : mHousesList) {
        if (mBaseViewModel.getCid() == houses.getCommunityId()) {
          title.setText(houses.getPropertyMsg());
          mHomeEntity = houses;
          break;
        }
      }
      if (mHomeEntity == null) {
        mHomeEntity = mHousesList.get(0);
      }
      title.setText(mHomeEntity.getPropertyMsg());
      subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), mHomeEntity.getRealName(), mHomeEntity.getPhone()));
      if (mHousesList.size() > 1) {
        PropertyVerifyDialog dialog = PropertyVerifyDialog.newInstance(mHomeEntity.getHouseId(), 0, 2);
        dialog.setCallback(this);
        dialog.show(getChildFragmentManager(), "");
      }
    } else {
      ToastUtil.show(ResourceUtil.getString(R.string.praise_no_house));
      // Without any house the form cannot be filled, so the page closes right away.
      _mActivity.onBackPressedSupport();
    }
  }

  @Override
  protected void setupUI() {
    // Only 1 and 2 set an app bar title; any other value leaves the title unset but is still sent
    // as "type" on submit.
    mType = ResourceUtil.getBundleInt(getArguments(), "id");
    // 根据入口区分显示
    if (mType == 1) {
      setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.praise_complaint));
    }
    if (mType == 2) {
      setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.praise_praise));
    }
    // 获取入口传递的房屋列表
    mHousesList = (List<MyHouses>) ResourceUtil.getBundleSerializable(getArguments(), "entity");

    // Both views sit inside the included userInfo layout; loadData, onConfirm and onFragmentResult
    // all write the selected house into them.
    title = mBinding.userInfo.findViewById(R.id.title);
    subtitle = mBinding.userInfo.findViewById(R.id.subtitle);

    // Request code 111 is the one onFragmentResult checks to take the picked house.
    mBinding.userInfo.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // 跳房屋列表
        ARouter.getInstance().build("/feature/MyHouseActivity")
            .withInt("repair_type", 2)
            .navigation(_mActivity, 111);
      }
    });

    // 提交按钮
    mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Only the text is required; the house, audio and photos may all be absent.
        if (TextUtils.isEmpty(mBinding.suggestions.getValue())) {
          ToastUtil.show(ResourceUtil.getString(R.string.praise_tips));
          return;
        }
        Map<String, Object> map = new HashMap<>();
        if (mHomeEntity != null) {
          map.put("communityId", mHomeEntity.getCommunityId());
          map.put("companyId", mHomeEntity.getCompanyId());
          map.put("houseId", mHomeEntity.getHouseId());
        }
        map.put("complaintDesc", mBinding.suggestions.getValue());
        map.put("type", mType);
        // Holds the URL of the last uploaded recording, or whatever the view model holds if
        // nothing was recorded.
        map.put("audioPath", mBaseViewModel.audioPath.getValue());
        // Grid entries are the remote URLs added after upload in onActivityResult, so no local
        // files are sent here.
        map.put("imageList", mBinding.addPhotos.getData());
        RequestBody requestBody = ParamsBuilder.builder().put(map).buildBody();
        enqueue(getApi(PraiseApi.class).add(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<Object> failure) {
            ToastUtil.show(failure.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<Object> response) {
            ToastUtil.show(response.getMsg());
            // startWithPop removes this form from the stack while opening the list for the same
            // type, so back does not return to the submitted form.
            ObservableUtils.postDelay(200, () ->
                startWithPop(PraiseComplaintsListPage.newInstance(mType)));
          }
        });
      }
    });

    // Each record callback moves the recordMask overlay to the matching state; only onSuccess
    // touches the network.
    mBinding.voiceLayout.startRecording("repair_type", new BetterViewAnimator.RecordCallback() {
      @Override
      public void show() {
        mBinding.recordMask.show();
      }

      @Override
      public void startRecording() {
        mBinding.recordMask.setRecording();
      }

      @Override
      public void recording(double voicePower) {
        mBinding.recordMask.startRecording((float) voicePower);
      }

      @Override
      public void releaseToCancel() {
        mBinding.recordMask.setReleaseToCancel();
      }

      @Override
      public void recordFailed() {
        mBinding.recordMask.setRecordFailed();
        // The failure state stays visible for 500 ms before the mask hides.
        mBinding.recordMask.postDelayed(() -> mBinding.recordMask.hide(), 500);
      }

      @Override
      public void hide() {
        mBinding.recordMask.hide();
        // The recorder is stopped 500 ms after the mask hides rather than immediately.
        mBinding.recordMask.postDelayed(() -> VoiceHelper.getInstance().stopRecord(), 500);
      }

      @Override
      public void onSuccess(File file, double duration) {
        // Every finished recording is uploaded; a later one overwrites the URL of an earlier one,
        // so only the last recording is submitted.
        enqueue(ObservableUtils.createUpLoadFile(file), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> failure) {
            ToastUtil.show(failure.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<FileUrlEntity> response) {
            if (response.getData() != null) {
              // Keeps only the first URL the upload returns.
              mBaseViewModel.audioPath.setValue(response.getData().getUrl().getFirst());
            }
            ToastUtil.show(response.getMsg());
          }
        });
      }

      @Override
      public void rationale() {
        // The rationale callback starts the microphone permission request with its own explanation
        // dialog.
        checkAudioRecordPermission();
      }
    });

    // Routes the grid's add, delete and item clicks back to the methods of this class.
    mBinding.addPhotos.setDelegate(this);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null intent, for example from a cancelled picker, changes nothing.
    if (data == null) {
      return;
    }
    // The picked local paths are uploaded in one request, and only the returned URLs are appended
    // to the grid. A failed upload adds nothing.
    if (requestCode == RC_CHOOSE_PHOTO) {
      ArrayList<String> imageList = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> fileList = new ArrayList<>();
      for (String str : imageList) {
        fileList.add(new File(str));
      }

      enqueue(ObservableUtils.createUpLoadFile(fileList, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> failure) {
          ToastUtil.show(failure.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<FileUrlEntity> response) {
          if (response.getData() != null && response.getData().getUrl() != null && response.getData().getUrl().size() > 0) {
            // Copies the URLs into a new list before appending them to the grid.
            ArrayList arrayList = new ArrayList(response.getData().getUrl());
            mBinding.addPhotos.addMoreData(arrayList);
          }
          ToastUtil.show(response.getMsg());
        }
      });

    } else if (requestCode == RC_PHOTO_PREVIEW) {
      // The preview returns the selection it kept, which replaces the grid's whole content, so
      // photos removed there disappear here too.
      mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    choicePhotoWrapper();
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    // Only the grid changes; the already uploaded file is not touched.
    mBinding.addPhotos.removeItem(position);
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
        .previewPhotos(models)
        .selectedPhotos(models) // 当前已选中的图片路径集合
        .maxChooseCount(mBinding.addPhotos.getMaxItemCount()) // 图片选择张数的最大值
        .currentPosition(position) // 当前预览图片的索引
        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
        .build(), RC_PHOTO_PREVIEW);
  }


  /**
   * 选择照片
   */
  private void choicePhotoWrapper() {
    // Both storage and camera must be granted before the picker opens; a denial shows
    // PermissionDialog instead.
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    AndPermission.with(this).runtime().permission(perms).onGranted(permissions -> {
      // 拍照后照片的存放目录
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");

      startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
          .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
          .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount()) // 图片选择张数的最大值
          .selectedPhotos(null) // 当前已选中的图片路径集合
          .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
          .build(), RC_CHOOSE_PHOTO);
    }).onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity)).start();
  }

  /**
   * 录音权限检查
   */
  private void checkAudioRecordPermission() {
    // The rationale dialog's left button cancels the pending request and the right button lets it
    // continue; either way the dialog closes.
    AndPermission.with(_mActivity).runtime()
        .permission(Permission.Group.MICROPHONE)
        .rationale((context, data, executor) -> {
          MyDialog dialog = new MyDialog(_mActivity);
          dialog.setContent(ResourceUtil.getString(R.string.foundation_no_record_permission))
              .setLeftText(ResourceUtil.getString(R.string.foundation_no_record))
              .setRightText(ResourceUtil.getString(R.string.foundation_determine))
              .setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onLeftClick() {
                  executor.cancel();
                  dialog.dismiss();
                }

                @Override
                public void onRightClick() {
                  executor.execute();
                  dialog.dismiss();
                }
              });
          dialog.show();
        })
        .onGranted(permissions -> ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success)))
        .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
        .start();
  }


  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Takes the MyHouses stored under "my_house" by the house list opened with code 111, replacing
    // the header and the house that will be submitted.
    if (data != null && requestCode == 111) {
      MyHouses model = (MyHouses) data.getSerializable("my_house");
      if (model != null) {
        title.setText(model.getPropertyMsg());
        subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), model.getRealName(), model.getPhone()));
        mHomeEntity = model;
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the voice layout together with the view that owns it.
    mBinding.voiceLayout.release();
  }

  @Override
  public void onCancel() {
    // Dismissing the house verification dialog abandons the whole form, not just the dialog.
    _mActivity.onBackPressedSupport();
  }

  @Override
  public void onConfirm(MyHouses model) {
    // Applies the confirmed house the same way onFragmentResult does; a null model keeps the
    // current house.
    if (model != null) {
      title.setText(model.getPropertyMsg());
      subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), model.getRealName(), model.getPhone()));
      mHomeEntity = model;
    }
  }
}
