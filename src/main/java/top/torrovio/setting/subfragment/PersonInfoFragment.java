/*
 * Shows the signed-in user's nickname, real name, sex and avatar, and lets the user change them.
 * The name rows open ChangeNicknameFragment and read its answer in onFragmentResult. A sex choice
 * calls editUserInfo directly. An avatar change runs through permission request, camera or
 * gallery, a 200x200 crop and a file upload, and then calls editUserInfo with the uploaded URL.
 * Each successful edit re-renders through setUserInfo, which also writes the entity back to the
 * account service. mPhotoHelper holds the camera and crop file paths across these activity results
 * and is saved and restored with instance state.
 */
package top.torrovio.setting.subfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingPersonInfoBinding;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

/**
 * 个人信息
 *
 */
public class PersonInfoFragment extends BaseSupportFragment<SettingPersonInfoBinding, PersonInfoViewModel> {
    /**
     * These codes tell the three activity results apart in onActivityResult; a crop is requested
     * only after a successful camera or gallery result.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 1;
    private static final int REQUEST_SYSTEM_CAMERA = 2;
    private static final int REQUEST_CROP_PHOTO = 3;

    /**
     * Holds the camera and crop file paths that onActivityResult needs after the camera, gallery
     * and crop screens return.
     */
    private BGAPhotoHelper mPhotoHelper;

    public static PersonInfoFragment newInstance() {
        Bundle args = new Bundle();
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restore step refills the helper's paths from savedInstanceState, so a fragment
        // recreated while the camera or crop screen is open can still find its files.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        if (savedInstanceState != null) {
            BGAPhotoHelper.onRestoreInstanceState(mPhotoHelper, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_person_info;
    }

    @Override
    protected int getVariable() {
        return BR.PersonInfoFragmentVM;
    }

    @Override
    protected PersonInfoViewModel getModel() {
        return new ViewModelProvider(this).get(PersonInfoViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Both name rows use request code 1001; the string argument picks the field, and
        // onFragmentResult reads it back from the "type" key.
        mBinding.settingChangeName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startForResult(ChangeNicknameFragment.newInstance("nickname"), 1001);
            }
        });
        mBinding.settingRealName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startForResult(ChangeNicknameFragment.newInstance("realName"), 1001);
            }
        });
        // Chooser index 0 sends sex 1 and any other index sends sex 2, with empty avatar and
        // nickname strings; for example, picking the second entry posts avatar "", nickname "",
        // sex 2.
        mBinding.settingSexChoose.setOnClickListener(v -> {
            BottomChooseView bottomChooseView = new BottomChooseView(mContext);
            bottomChooseView.init(Arrays.asList(ResourceUtil.getString(R.string.foundation_male),
                    ResourceUtil.getString(R.string.foundation_female)));
            bottomChooseView.setClickCall(index -> {
                if (index == 0) {
                    editUserInfo("", "", 1);
                } else {
                    editUserInfo("", "", 2);
                }
            });
            bottomChooseView.show();
        });
        mBinding.settingAvatarName.setOnClickListener(v -> {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // A new helper on every tap replaces the one restored in onCreate, so paths from an
            // earlier attempt are dropped.
            mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

            BottomChooseView bottomChooseView = new BottomChooseView(mContext);
            bottomChooseView.init(Arrays.asList(ResourceUtil.getString(R.string.setting_camera),
                    ResourceUtil.getString(R.string.setting_album)));
            bottomChooseView.setClickCall(index -> {
                if (index == 0) {
                    // 申请拍照权限
                    String[] permissions = {android.Manifest.permission.CAMERA};
                    // If starting the camera throws, even after permission is granted, the user
                    // sees the camera-unavailable toast instead of a crash; a denial opens the
                    // permission dialog.
                    AndPermission.with((Context) mContext).runtime().permission(permissions).onGranted(p -> {
                        try {
                            // 跳转到系统照相机
                            startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_SYSTEM_CAMERA);
                        } catch (Exception e) {
                            ToastUtil.show(ResourceUtil.getString(R.string.setting_unavailable_camera));
                        }
                    }).onDenied(p -> {
                        PermissionDialog.permissionDialog(p, _mActivity);
                    }).start();
                } else {
                    // The gallery path asks for external storage write permission rather than
                    // camera permission, then launches the system gallery picker.
                    String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    AndPermission.with((Context) mContext).runtime().permission(permissions)
                            .onGranted(p -> startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), REQUEST_CHOOSE_PHOTO))
                            .onDenied(p -> PermissionDialog.permissionDialog(p, _mActivity)).start();
                }
            });
            bottomChooseView.show();
        });
    }

    @Override
    protected void loadData() {
        // The user info comes from the account service's cached entity, so no network request is
        // made when the screen loads.
        setUserInfo(ServiceFactory.getInstance().getAccountService().getUserInfoEntity());
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_person);
    }

    /**
     * All four fields are sent on every call; the shown callers pass empty strings for the
     * untouched text fields and sex -1 for an avatar-only update. A failed request is ignored, so
     * the rows keep their old values.
     */
    private void editUserInfo(String avatar, String nickName, int sex) {
        RequestBody body = ParamsBuilder.builder()
                .put("avatar", avatar)
                .put("id", ServiceFactory.getInstance().getAccountService().getUserId())
                .put("nickname", nickName)
                .put("sex", sex)
                .buildBody();
        enqueue(getApi(SettingApi.class).editUserInfo(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
            @Override
            public void onSuccess(ResponseBean<UserInfoEntity> temp) {
                // The entity returned by the server, not the values just sent, drives the refresh
                // and the account service cache.
                setUserInfo(temp.getData());
                ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().setValue(0);
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<UserInfoEntity> temp) {

            }
        });
    }

    /**
     * Null input leaves both the cache and the views unchanged; otherwise the account service is
     * updated first, so a later loadData sees the new entity.
     */
    private void setUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity == null) {
            return;
        }
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(userInfoEntity);
        mBinding.settingSexChoose.setRightString(userInfoEntity.getSexStr());
        mBinding.settingChangeName.setRightString(userInfoEntity.getNickName());
        if (TextUtils.isEmpty(userInfoEntity.getRealName())) {
            mBinding.settingRealName.setRightString("去设置");
        } else {
            mBinding.settingRealName.setRightString(userInfoEntity.getRealName());
        }
        // The default avatar drawable is passed alongside the URL to show as the round image's
        // fallback.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, userInfoEntity.getAvatar(), mBinding.settingAvatar);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only code 1001 with a bundle is handled, and an empty name is ignored. A "nickname" type
        // updates that row and sets the user-info status to 1; any other type, null included,
        // updates the real-name row.
        if (requestCode == 1001 && data != null) {
            String name = data.getString("name");
            String type = data.getString("type");
            if (!TextUtils.isEmpty(name)) {
                if ("nickname".equals(type)) {
                    mBinding.settingChangeName.setRightString(name);
                    // 有更新，应该通知更新界面显示
                    ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().setValue(1);
                } else {
                    mBinding.settingRealName.setRightString(name);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, except a cancelled crop, which still cleans up
        // its temporary files.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_PHOTO) {
                try {
                    // 打开裁剪照片
                    startActivityForResult(mPhotoHelper.getCropIntent(Objects.requireNonNull(BGAPhotoHelper.getFilePathFromUri(data.getData())), 200, 200), REQUEST_CROP_PHOTO);
                } catch (Exception e) {
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_SYSTEM_CAMERA) {
                try {
                    // 打开裁剪照片
                    startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 200, 200), REQUEST_CROP_PHOTO);
                } catch (Exception e) {
                    mPhotoHelper.deleteCameraFile();
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CROP_PHOTO) {
                // The crop output path is read from the same helper that built the crop intent,
                // then that file is uploaded.
                final String cropFilePath = mPhotoHelper.getCropFilePath();

                // 上传图片
                enqueue(ObservableUtils.createUpLoadFile(new File(cropFilePath)), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> temp) {
                        // A success with no data or an empty URL list shows the server message and
                        // stops; otherwise only the first URL becomes the avatar, sent with sex
                        // -1.
                        if (temp.getData() == null || ObjectUtils.isEmpty(temp.getData().getUrl())) {
                            ToastUtil.show(temp.getMsg());
                            return;
                        }
                        editUserInfo(temp.getData().getUrl().get(0), "", -1);
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<FileUrlEntity> temp) {
                        ToastUtil.show(temp.getMsg());
                    }
                });
            }
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            // 删除裁剪文件和拍照临时文件
            mPhotoHelper.deleteCameraFile();
            mPhotoHelper.deleteCropFile();
        }
    }
}
