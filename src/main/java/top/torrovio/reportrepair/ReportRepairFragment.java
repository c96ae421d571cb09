/*
 * Runs a repair-request form. It picks the house the report is for, collects a text description,
 * photos uploaded to the server and one uploaded voice clip, then posts them in one request.
 * setupUI stores the selector entity from the arguments in the view model, and loadData reads it
 * back to fill the header and choose a house. The chosen house lives in mHouseEntity and can be
 * replaced by the house picker or the verify dialog. The photo grid keeps the URLs returned by
 * uploads, and the view model keeps the audio URL; commit reads all three.
 */
package top.torrovio.reportrepair;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import java.util.List;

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
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.VoiceHelper;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairFragmentBinding;
import top.torrovio.reportrepair.entity.CommitEntity;
import top.torrovio.reportrepair.entity.RRSelectorEntity;
import top.torrovio.reportrepair.subfragment.MyReportRepairListPage;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

public class ReportRepairFragment extends BaseSupportFragment<ReportrepairFragmentBinding, ReportRepairViewModel> implements BGASortableNinePhotoLayout.Delegate, PropertyVerifyDialog.Callback {
    /**
     * Request codes that tell the two photo activities apart in onActivityResult: 11 is the picker
     * and 21 is the preview.
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    private static final int RC_PHOTO_PREVIEW = 21;
    /**
     * Read from the "repairKind" argument in setupUI and sent unchanged as the repairKind field on
     * commit.
     */
    private int mRepairType;
    private MyDialog mMyDialog;
    /**
     * The house the report is filed against. loadData sets it, and onFragmentResult or onConfirm
     * replace it. The commit click reads its community, company and house ids without a null
     * check.
     */
    private MyHouses mHouseEntity;
    private TextView title;
    private TextView subtitle;

    /**
     * Copies every extra from the caller, including the "repair_type" selector entity that setupUI
     * reads, then adds repairKind. A "repairKind" key already in from is overwritten.
     */
    public static ReportRepairFragment newInstance(Bundle from, int repairKind) {
        Bundle args = new Bundle();
        args.putAll(from);
        args.putInt("repairKind", repairKind);
        ReportRepairFragment fragment = new ReportRepairFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.rcViewModel;
    }

    @Override
    protected ReportRepairViewModel getModel() {
        return new ViewModelProvider(this).get(ReportRepairViewModel.class);
    }

    @Override
    protected void loadData() {
        title = mBinding.userInfo.findViewById(R.id.title);
        // Calls getValue() on rrEntity with no null check, so it needs setupUI to have stored the
        // selector entity first.
        List<MyHouses> houseList = mBaseViewModel.rrEntity.getValue().getHouseList();
        // With no houses there is nothing to report against, so the user sees a toast and the
        // screen closes.
        if (houseList == null || houseList.size() <= 0) {
            ToastUtil.show(ResourceUtil.getString(R.string.reportrepair_no_house));
            _mActivity.onBackPressedSupport();
            return;
        } else {
            // Takes the first house whose community id equals the view model's cid. Later matches
            // are ignored.
            for (MyHouses entity : houseList) {
                if (mBaseViewModel.getCid() == entity.getCommunityId()) {
                    title.setText(entity.getPropertyMsg());
                    mHouseEntity = entity;
                    break;
                }
            }
            // If no house matches the cid, the first house in the list is used.
            if (mHouseEntity == null) {
                mHouseEntity = houseList.get(0);
                title.setText(mHouseEntity.getPropertyMsg());
            }
            // With more than one house, the user confirms the choice in a dialog. onConfirm may
            // swap the house, and onCancel closes the screen.
            if (houseList.size() > 1) {
                PropertyVerifyDialog dialog = PropertyVerifyDialog.newInstance(mHouseEntity.getHouseId(), 0, 2);
                dialog.setCallback(this);
                dialog.show(getChildFragmentManager(), "");
            }
        }
        subtitle = mBinding.userInfo.findViewById(R.id.subtitle);
        // Fills the foundation_name_phone template with the username and phone of the selector
        // entity. A house chosen later replaces these with that house's real name and phone.
        subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), mBaseViewModel.rrEntity.getValue().getUsername(), mBaseViewModel.rrEntity.getValue().getPhone()));
        // Routes add, delete and tap events on the photo grid to the Delegate methods below.
        mBinding.addPhotos.setDelegate(this);

    }

    @Override
    protected void setupUI() {
        mRepairType = ResourceUtil.getBundleInt(getArguments(), "repairKind");
        RRSelectorEntity serializable = (RRSelectorEntity) ResourceUtil.getBundleSerializable(getArguments(), "repair_type");
        mBaseViewModel.rrEntity.setValue(serializable);
        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.reportrepair_i_want_repair));

        mBinding.userInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the house picker with request code 111, the same code onFragmentResult
                // checks.
                ARouter.getInstance().build("/feature/MyHouseActivity")
                        .withInt("repair_type", 2)
                        .navigation(_mActivity, 111);

            }
        });

        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the description is required. Photos and audio are sent as they are, so
                // audioPath may still be null.
                if (TextUtils.isEmpty(mBinding.suggestions.getText().toString())) {
                    ToastUtil.show(getString(R.string.reportrepair_des_problem));
                    return;
                }
                RequestBody body = ParamsBuilder.builder()
                        .put("communityId", mHouseEntity.getCommunityId())
                        .put("companyId", mHouseEntity.getCompanyId())
                        .put("houseId", mHouseEntity.getHouseId())
                        .put("repairDesc", mBinding.suggestions.getText().toString())
                        .put("repairKind", mRepairType)
                        .put("imageList", mBinding.addPhotos.getData())
                        .put("audioPath", mBaseViewModel.audioPath.getValue())
                        .buildBody();
                enqueue(getApi(ReportRepairApi.class).commit(body), new NetWorkDelegate.BaseEnqueueCall<CommitEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<CommitEntity> bean) {
                        // Shows the server's message from the failed response.
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<CommitEntity> bean) {
                        CommitEntity data = bean.getData();
                        if (data == null) {
                            return;
                        }
                        // Null or empty parts become "", so the span ranges below stay inside the
                        // text. For example, message "abc" and phone "xyz" colour 0–3 dark and
                        // make 3–6 blue and clickable. An empty phone gives an empty clickable
                        // range.
                        String message = TextUtils.isEmpty(data.getMsg()) ? "" : data.getMsg();
                        String phone = TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone();
                        SpannableString spannableString = new SpannableString(message + phone);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_080808)), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_0089E0)), message.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The phone part of the message dials the number when tapped
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                LaunchUtil.openPhone(mContext, phone);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                if (ds != null) {
                                    ds.setColor(ResourceUtil.getColor(R.color.foundation_color_0089E0));
                                    ds.setUnderlineText(false);
                                }
                            }
                        }, message.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The message-plus-phone text is shown only when isClosingTime is true.
                        // Otherwise it is replaced by the plain success tip, and its spans are
                        // dropped.
                        if (!data.isClosingTime()) {
                            spannableString = SpannableString.valueOf(getString(R.string.reportrepair_success_tips));
                        }

                        // There is a single button, so only onRightClick does anything.
                        mMyDialog = new MyDialog(_mActivity);
                        mMyDialog.setSingleBtn(true)
                                .setSpannableContent(spannableString)
                                .setRightText(ResourceUtil.getString(R.string.foundation_determine))
                                .setBottomListener(new MyDialog.OnClickBottomListener() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Confirming opens the user's report list and pops back to
                                        // RRSelectorPage; false keeps RRSelectorPage itself.
                                        startWithPopTo(MyReportRepairListPage.newInstance(), RRSelectorPage.class, false);
                                    }
                                }).show();
                    }
                });
            }
        });

        // Each recorder callback below switches the recordMask overlay to the matching state.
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
            public void recording(double db) {
                mBinding.recordMask.startRecording((float) db);
            }

            @Override
            public void releaseToCancel() {
                mBinding.recordMask.setReleaseToCancel();
            }

            @Override
            public void recordFailed() {
                mBinding.recordMask.setRecordFailed();
                // Hides the mask 500 ms later so the failure state stays visible for a moment.
                mBinding.recordMask.postDelayed(() -> mBinding.recordMask.hide(), 500);
            }

            @Override
            public void hide() {
                mBinding.recordMask.hide();
                // Stops the recorder 500 ms after the mask is hidden.
                mBinding.recordMask.postDelayed(() -> VoiceHelper.getInstance().stopRecord(), 500);
            }

            @Override
            public void onSuccess(File file, double fileDuration) {
                // Uploads the finished clip right away. Only its first returned URL is kept, and
                // each new recording overwrites the previous audioPath.
                enqueue(ObservableUtils.createUpLoadFile(file), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<FileUrlEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> bean) {
                        if (bean.getData() != null) {
                            mBaseViewModel.audioPath.setValue(bean.getData().getUrl().getFirst());
                        }
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }

            @Override
            public void rationale() {
                // The recorder asks for a rationale, which starts the microphone permission flow.
                checkAudioRecordPermission();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled picker, is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Turns the selected local paths into files and uploads them in one request. The URLs
            // it returns are appended to the grid.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String s : photos) {
                files.add(new File(s));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> bean) {
                    ToastUtil.show(bean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> bean) {
                    if (bean.getData() != null) {
                        if (bean.getData().getUrl() != null && bean.getData().getUrl().size() > 0) {
                            ArrayList<String> strings = new ArrayList<>(bean.getData().getUrl());
                            mBinding.addPhotos.addMoreData(strings);
                        }
                    }

                    ToastUtil.show(bean.getMsg());
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Preview returns the photos the user kept, and that list replaces the grid contents.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removing the item also drops it from the list sent on commit.
        mBinding.addPhotos.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String model, ArrayList<String> models) {
        // Preview opens with every current photo both shown and selected, so deselecting a photo
        // there removes it when the result comes back.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    private void choicePhotoWrapper() {
        // Both permissions must be granted before the picker opens. A denial shows
        // PermissionDialog instead.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        AndPermission.with(this).runtime()
                .permission(perms)
                .onGranted(permissions -> {
                    // Camera shots are saved in a "SmartPlus" folder under external storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                })
                .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                .start();
    }

    private void checkAudioRecordPermission() {
        AndPermission.with(_mActivity).runtime()
                .permission(Permission.Group.MICROPHONE)
                .rationale((context, data, executor) -> {
                    MyDialog myDialog = new MyDialog(_mActivity);
                    myDialog.setContent(ResourceUtil.getString(R.string.foundation_no_record_permission))
                            .setLeftText(ResourceUtil.getString(R.string.foundation_no_record))
                            .setRightText(ResourceUtil.getString(R.string.foundation_determine))
                            .setBottomListener(new MyDialog.OnClickBottomListener() {
                                @Override
                                public void onLeftClick() {
                                    executor.cancel();
                                    myDialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    executor.execute();
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                })
                .onGranted(permissions -> ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success)))
                .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                .start();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 111 is the request code used by the house picker launched from userInfo.
        if (requestCode == 111) {
            MyHouses entity = (MyHouses) data.getSerializable("my_house");
            if (entity != null) {
                title.setText(entity.getPropertyMsg());
                // Uses the picked house's real name and phone, replacing the values taken from the
                // selector entity.
                subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), entity.getRealName(), entity.getPhone()));
                mHouseEntity = entity;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the voice layout together with the view, since its callbacks use mBinding.
        mBinding.voiceLayout.release();
    }

    @Override
    public void onCancel() {
        // Cancelling house verification closes the form, so no report goes out without a confirmed
        // house.
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onConfirm(MyHouses entity) {
        // A null result keeps the current house and header text.
        if (entity != null) {
            title.setText(entity.getPropertyMsg());
            subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), entity.getRealName(), entity.getPhone()));
            mHouseEntity = entity;
        }
    }


}
