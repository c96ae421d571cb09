/*
 * Runs the screen where a user picks one of their houses, adds any number of inspection items and
 * submits them as one record. Each item is an InspectionWidget view in the content container,
 * paired with a PropertyItemEntity kept in the view model under an integer position key. Widget
 * callbacks for text edits, region picks, photo adds and deletes use a position to find the entity
 * and update it. Photo and region pickers run as separate screens, so the fragment first stores
 * which layout, item and label started them, then applies the result when it returns. A house
 * change clears every item, and the house validity list fetched after loading decides whether
 * items may be added or submitted.
 */
package top.torrovio.propertyinspection.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.JsonBuilder;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.HomeFragment;
import top.torrovio.propertyinspection.InspectionWidget;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.api.InspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionAddPageBinding;
import top.torrovio.propertyinspection.entity.HouseValidEntity;
import top.torrovio.propertyinspection.entity.PartSubEntity;
import top.torrovio.propertyinspection.entity.PropertyItemEntity;
import top.torrovio.propertyinspection.viewmodel.PropertyAddPageViewModel;

/**
 * Acts as the delegate for every InspectionWidget it creates, so widget events for all items
 * arrive here along with the item's position.
 */
public class PropertyAddPage extends BaseSupportFragment<PropertyinspectionAddPageBinding, PropertyAddPageViewModel> implements InspectionWidget.WidgetDelegate {

    /**
     * Request codes that tell apart the photo picker, photo preview and audio results in
     * onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 11;

    private static final int RC_PHOTO_PREVIEW = 21;

    private static final int RC_AUDIO_RECORD = 31;

    /**
     * House passed in through the arguments under "entity"; when it is null, loadData fills the
     * header from the first house in the user's list instead.
     */
    private MyHouses myHouses;

    private TextView title, subtitle;

    /**
     * Photo layout of the item that last opened the picker or preview; onActivityResult writes
     * into this layout, so it must be set before either screen starts.
     */
    private BGASortableNinePhotoLayout sortableNinePhotoLayout;

    /**
     * Position key of the item whose add-photo tile was tapped, used to store the uploaded URLs on
     * the right entity.
     */
    private int photoPos = 0;

    /**
     * Label of the item whose region row was tapped; onFragmentResult writes the chosen region
     * name into it, and the region value goes to the entity at superPos.
     */
    private SuperTextView currentSuper;

    private int superPos = 0;

    public static PropertyAddPage newInstance() {
        return newInstance(null);
    }

    /**
     * Copies the caller's bundle into a fresh one, so the fragment owns its arguments; a null
     * bundle gives empty arguments.
     */
    public static PropertyAddPage newInstance(final Bundle bundle) {

        Bundle args = new Bundle();

        if (bundle != null) {
            args.putAll(bundle);
        }

        PropertyAddPage fragment = new PropertyAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_add_page;
    }

    @Override
    protected int getVariable() {
        // Binding variable id under which the view model is bound to the layout.
        return BR.PropertyAddPageVM;
    }

    @Override
    protected PropertyAddPageViewModel getModel() {
        return new ViewModelProvider(this).get(PropertyAddPageViewModel.class);
    }

    @Override
    protected void setupUI() {

        // An optional preselected house; when present, it sets the header text and the house and
        // company used by later requests.
        myHouses = (MyHouses) ResourceUtil.getBundleSerializable(getArguments(), "entity");

        title = mBinding.addressInfo.findViewById(R.id.title);
        subtitle = mBinding.addressInfo.findViewById(R.id.subtitle);

        if (myHouses != null) {
            title.setText(myHouses.getPropertyMsg());
            subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), myHouses.getRealName(), myHouses.getPhone()));
            mBaseViewModel.mCompanyId.setValue(myHouses.getCompanyId());
            mBaseViewModel.mHouseEntity.setValue(myHouses);
        }

        // Tapping the header opens the house chooser with request code 111; the chosen house comes
        // back through onFragmentResult.
        mBinding.addressInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {
                ARouter.getInstance().build("/feature/MyHouseActivity")
                    .withInt("repair_type", 1)
                    .navigation(_mActivity, 111);
            }
        });

        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.propertyinspection_app_name));

        // Leaving while items exist asks for confirmation first, the same rule
        // onBackPressedSupport applies to the system back key.
        mCollapsingAppBar.onBack(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {
                if (mBinding.contentContainer.getChildCount() > 0) {
                    showWaringDialog();
                } else {
                    _mActivity.onBackPressedSupport();
                }
            }
        });

        // Starts with no item views; the commit button is shown only once showHideCommitBtn sees
        // at least one.
        mBinding.contentContainer.removeAllViews();

        mBinding.propertyAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {

                // The house's validity is checked only when the first item is added; adding
                // further items skips the check.
                if (mBinding.contentContainer.getChildCount() == 0 && showInvalidInspectionDialog()) {
                    return;
                }

                // Each new widget gets the next audio index, which is reset to 0 whenever the
                // house changes.
                mBaseViewModel.audioIndex.setValue(mBaseViewModel.audioIndex.getValue() + 1);
                PropertyItemEntity entity = new PropertyItemEntity();
                // The new key is one past the key at the last index, or 0 when there are none. For
                // example, with keys 0, 1 and 3 the size is 3, keyAt(2) is 3, and the new item
                // gets 4. A deleted item's key comes back into use only if that item held the last
                // key.
                int itemPosition = mBaseViewModel.getData().size() == 0 ? 0 : mBaseViewModel.getData().keyAt(mBaseViewModel.getData().size() - 1) + 1;
                entity.setPosition(itemPosition);
                mBaseViewModel.dataList.getValue().put(itemPosition, entity);
                // The same position key is given to the widget; afterTextChanged, onDelete and
                // onSuperTextClick receive a position and use it to look up the entity.
                InspectionWidget widget = new InspectionWidget(mContext, mBaseViewModel.audioIndex.getValue(), itemPosition, new RecordCallback(), PropertyAddPage.this);
                widget.setWidgetDelegate(PropertyAddPage.this);
                mBaseViewModel.widgetList.getValue().add(widget);
                mBinding.contentContainer.addView(widget.getRootView());
                showHideCommitBtn(mBinding.contentContainer.getChildCount());
            }
        });

        mBinding.superCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {

                // Submission stops with the server's message when the current house may not add
                // inspections, and nothing is sent while no house is selected.
                if (showInvalidInspectionDialog()) {
                    return;
                }

                if (mBaseViewModel.mHouseEntity.getValue() == null) {
                    return;
                }

                // Builds a body of the form {houseId, communityId, hiDetailList: [{content,
                // imgList, regionId}, ...]}, with one object per item in index order; imgList is
                // left out for items without photos.
                JsonBuilder builder = new JsonBuilder().object();

                builder.key("houseId").value(mBaseViewModel.mHouseEntity.getValue().getHouseId());
                builder.key("communityId").value(mBaseViewModel.mHouseEntity.getValue().getCommunityId());
                builder.key("hiDetailList").arrayValue();

                for (int i = 0; i < mBaseViewModel.getData().size(); i++) {
                    int key = mBaseViewModel.getData().keyAt(i);
                    PropertyItemEntity entity = mBaseViewModel.getData().get(key);
                    // A single missing or empty item cancels the whole submission with a toast
                    // before any request is made, and the partly built JSON is dropped.
                    if (entity == null || entity.isEmpty()) {
                        ToastUtil.show(ResourceUtil.getString(R.string.propertyinspection_empty));
                        return;
                    }

                    builder.object();
                    builder.key("content").value(entity.getContent());
                    if (!CollectionUtil.isEmpty(entity.getImgList())) {
                        builder.key("imgList").arrayValue();
                        for (String url : entity.getImgList()) {
                            builder.value(url);
                        }
                        builder.endArrayValue();
                    }
                    builder.key("regionId").value(entity.getRegionId());
                    builder.endObject();
                }
                builder.endArrayValue();
                builder.endObject();

                RequestBody body = ParamsBuilder.buildBodyByJsonString(builder.getJson());

                // On success, the history list replaces this screen, and the back stack is popped
                // down to HomeFragment, which stays.
                enqueue(getApi(InspectionApi.class).save(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(final Throwable throwable, final ResponseBean<Object> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(final ResponseBean<Object> responseBean) {
                        startWithPopTo(PropertyHistoryListPage.newInstance(), HomeFragment.class, false);
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the user's house list for the view model's cid; an empty response does nothing,
        // so the validity request is skipped too.
        enqueue(getApi(MyHouseApi.class).myHouseList(1, mBaseViewModel.getCid()), (NetWorkDelegate.CollectionEnqueueCallback<MyHouses>) bean -> {

            if (!CollectionUtil.isNotNull(bean)) {
                return;
            }

            List<MyHouses> list = bean.getData();

            // The first listed house becomes the default only when none came in through the
            // arguments.
            if (myHouses == null && !ObjectUtils.isEmpty(list)) {
                MyHouses houseEntity = list.get(0);
                title.setText(houseEntity.getPropertyMsg());
                subtitle.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), houseEntity.getRealName(), houseEntity.getPhone()));
                mBaseViewModel.mCompanyId.setValue(houseEntity.getCompanyId());
                mBaseViewModel.mHouseEntity.setValue(houseEntity);
            }

            // Validity is requested for every listed house, not just the selected one, so a later
            // house change can be checked against the same list.
            requestCanAdd(list);
        }, false);
    }

    /**
     * Joins the house ids with commas, so ids 5, 8 and 12 give "5,8,12", and posts them as the ids
     * field. The returned per-house entries replace mHouseValidList. With an empty or null list,
     * no request is made and the previous list stays.
     */
    private void requestCanAdd(List<MyHouses> list) {

        StringBuilder ids = new StringBuilder();

        if (!ObjectUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MyHouses entity = list.get(i);
                if (i == list.size() - 1) {
                    ids.append(entity.getHouseId());
                } else {
                    ids.append(entity.getHouseId());
                    ids.append(",");
                }
            }

            RequestBody body = ParamsBuilder.builder()
                .put("ids", ids.toString())
                .buildBody();

            enqueue(getApi(InspectionApi.class).houseValid(body), new NetWorkDelegate.CollectionEnqueueCallback<HouseValidEntity>() {
                        @Override
                        public void onSuccess(final ResponseBean<List<HouseValidEntity>> bean) {

                            if (!CollectionUtil.isNotNull(bean)) {
                                return;
                            }

                            mBaseViewModel.mHouseValidList.setValue(bean.getData());
                        }
                    }
                , false);

        }
    }

    /**
     * The commit button is shown only while at least one item view exists.
     */
    private void showHideCommitBtn(int childCount) {

        if (childCount == 0) {
            mBinding.superCommit.setVisibility(View.GONE);
        } else {
            mBinding.superCommit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * pos is the tile index and position is the item's key; the layout and the key are remembered
     * before the permission request, because the picker result arrives later in onActivityResult.
     */
    @Override
    public void onClickAddNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int pos, final ArrayList<String> models, final int position) {
        this.sortableNinePhotoLayout = sortableNinePhotoLayout;
        photoPos = position;
        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int pos, final String model, final ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(pos);
    }

    @Override
    public void onClickNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int pos, final String model, final ArrayList<String> models) {
        // The preview result replaces this layout's data in onActivityResult.
        this.sortableNinePhotoLayout = sortableNinePhotoLayout;
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(pos) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final int i, final int i1, final ArrayList<String> arrayList) {

    }

    /**
     * Requests storage and camera access, then opens the picker with room for the rest of the
     * layout: with a maximum of 9 tiles and 3 already used, up to 6 may be chosen. Camera shots go
     * to a SmartPlus folder on external storage. A refusal shows the permission dialog instead.
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout sortableNinePhotoLayout) {

        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        AndPermission.with(this)
            .runtime()
            .permission(perms)
            .onGranted(permissions -> {
                // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");

                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);

            })
            .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
            .start();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data are ignored for every request code.
        if (data == null) {
            return;
        }

        if (requestCode == RC_AUDIO_RECORD) {

            // Reports whether microphone permission is now granted after returning from the
            // RC_AUDIO_RECORD request.
            if (AndPermission.hasPermissions(_mActivity, Permission.Group.MICROPHONE)) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success));
            } else {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_no_auth));
            }

        } else if (requestCode == RC_CHOOSE_PHOTO) {

            // The selected local paths are uploaded first; only the URLs the server returns are
            // shown and stored.
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);

            ArrayList<File> choosedPhotos = new ArrayList<>();

            for (String filePath : selectedPhotos) {
                choosedPhotos.add(new File(filePath));
            }

            enqueue(ObservableUtils.createUpLoadFile(choosedPhotos, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    if (response.getData() != null) {
                        if (response.getData().getUrl() != null && response.getData().getUrl().size() > 0) {
                            ArrayList<String> photos = new ArrayList<String>(response.getData().getUrl());
                            // The URLs are appended to the remembered layout, then the item at
                            // photoPos takes the list returned by the layout's getData as its
                            // image list; if no entity has that key, only the layout changes.
                            sortableNinePhotoLayout.addMoreData(photos);

                            PropertyItemEntity entity = mBaseViewModel.getData().get(photoPos);
                            if (entity != null) {
                                entity.setImgList(sortableNinePhotoLayout.getData());
                            }

                        }
                    }
                }
            });

        } else if (requestCode == RC_PHOTO_PREVIEW) {

            ArrayList<String> selectedPhotoList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);

            // The layout's old list is kept so the item that owned it can be found.
            ArrayList<String> previousPhotos = sortableNinePhotoLayout.getData();
            sortableNinePhotoLayout.setData(selectedPhotoList);

            for (int i = 0; i < mBaseViewModel.getData().size(); i++) {
                PropertyItemEntity entity = mBaseViewModel.getData().valueAt(i);
                // Compares by reference: only an entity whose image list is the same object as the
                // layout's previous data is updated, so items whose lists merely hold equal URLs
                // are left alone.
                if (entity != null && entity.getImgList() == previousPhotos) {
                    entity.setImgList(sortableNinePhotoLayout.getData());
                }
            }

        }
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request code 111 is the house chooser started from the header.
        if (requestCode == 111) {
            MyHouses myHouse = (MyHouses) data.getSerializable("my_house");
            if (myHouse != null) {
                title.setText(myHouse.getPropertyMsg());
                subtitle.setText(myHouse.getRealName() + "， " + myHouse.getPhone());
                mBaseViewModel.mHouseEntity.setValue(myHouse);
                mBaseViewModel.mCompanyId.setValue(myHouse.getCompanyId());
            }

            // Items belong to the old house, so every view, widget and entity is cleared and the
            // audio index reset, even when no house came back, before checking whether the house
            // may add inspections.
            mBinding.contentContainer.removeAllViews();
            mBaseViewModel.widgetList.getValue().clear();
            mBaseViewModel.audioIndex.setValue(0);
            mBaseViewModel.dataList.getValue().clear();

            showHideCommitBtn(mBinding.contentContainer.getChildCount());

            if (showInvalidInspectionDialog()) {
                return;
            }

        } else if (requestCode == PropertyPartPage.PART_REQUEST_CODE) {
            LogUtil.d("31231", data.getString("name"));
            PartSubEntity entity = (PartSubEntity) data.getSerializable("entity");
            if (entity != null) {
                currentSuper.setRightString(entity.getFullName());
                PropertyItemEntity itemEntity = mBaseViewModel.getData().get(superPos);
                if (itemEntity != null) {
                    itemEntity.setRegionId(entity.getValue());
                }
            }
        }
    }

    @Override
    public void onSuperTextClick(SuperTextView superTextView, int i) {
        // The region picker needs the house's company id and hardbound flag, so taps are ignored
        // until a house is selected.
        if (mBaseViewModel.mHouseEntity.getValue() == null) {
            return;
        }
        currentSuper = superTextView;
        superPos = i;
        startForResult(PropertyPartPage.newInstance(i, mBaseViewModel.mCompanyId.getValue(), mBaseViewModel.mHouseEntity.getValue().getIsHardbound()), PropertyPartPage.PART_REQUEST_CODE);
    }

    @Override
    public void afterTextChanged(WordLimitEditText editText, String content, int pos) {
        PropertyItemEntity entity = mBaseViewModel.getData().get(pos);
        if (entity != null) {
            entity.setContent(content);
        }
    }

    @Override
    public void onDelete(View view, View rootView, int position, boolean hasContent) {

        // Asks before deleting an item that has content; an empty item is removed at once.
        if (hasContent) {
            new MyDialog(mContext).setTitleVisible(false)
                .setContent("您有填写的内容，是否要删除？")
                .setRightText("删除")
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        updateWithDelete(rootView, position);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).show();
        } else {
            updateWithDelete(rootView, position);
        }

    }

    /**
     * Removes both the view and its entity, so a deleted item is neither shown nor submitted; the
     * commit button hides when the last item goes.
     */
    private void updateWithDelete(View view, int position) {
        mBinding.contentContainer.removeView(view);

        mBaseViewModel.getData().remove(position);

        showHideCommitBtn(mBinding.contentContainer.getChildCount());
    }

    /**
     * Asks for microphone access. When a rationale is needed, a dialog is shown whose buttons are
     * handled by RecordPermissionRationaleListener with this fragment, the request's executor and
     * the dialog. A grant shows a success toast and a refusal shows the permission dialog.
     */
    private void checkAudioRecordPermission() {
        AndPermission.with(_mActivity).runtime().permission(Permission.Group.MICROPHONE)
            .rationale((context, data, executor) -> {

                MyDialog dialog = new MyDialog(_mActivity);
                dialog.setContent(ResourceUtil.getString(R.string.foundation_no_record_permission))
                    .setLeftText(ResourceUtil.getString(R.string.foundation_no_record))
                    .setRightText(ResourceUtil.getString(R.string.foundation_determine))
                    .setBottomListener(new RecordPermissionRationaleListener(this, executor, dialog));
                dialog.show();
            })
            .onGranted(permissions -> ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success))).onDenied(permissions -> {
            PermissionDialog.permissionDialog(permissions, _mActivity);
        }).start();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Consumes the back key while items exist and asks for confirmation; confirming hands
        // control back to the activity's back handling.
        if (mBinding.contentContainer.getChildCount() > 0) {
            showWaringDialog();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    private void showWaringDialog() {
        new MyDialog(_mActivity).setContent(ResourceUtil.getString(R.string.propertyinspection_waring))
            .setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onRightClick() {
                    _mActivity.onBackPressedSupport();
                }

                @Override
                public void onLeftClick() {

                }
            }).show();
    }

    /**
     * Returns true after showing the server's message in a one-button dialog when the validity
     * list marks the selected house as not allowed to add. Returns false otherwise, including when
     * the list has no entry for that house.
     */
    private boolean showInvalidInspectionDialog() {
        for (HouseValidEntity valid : mBaseViewModel.getHouseValidList()) {

            if (valid.getHouseId() == mBaseViewModel.getHouseEntity().getHouseId() && !valid.isCanAdd()) {
                new MyDialog(_mActivity).setSingleBtn(true).setContent(valid.getMsg()).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards each recording state to the record mask overlay on this screen, and turns a
     * rationale request into the microphone permission flow.
     */
    public class RecordCallback implements BetterViewAnimator.RecordCallback {

        private int position;

        public RecordCallback(final int position) {
            this.position = position;
        }

        /**
         * The no-argument constructor, used for every widget here, leaves position at 0, which
         * onSuccess only logs.
         */
        public RecordCallback() {
        }

        @Override
        public void show() {
            mBinding.recordMask.show();
        }

        @Override
        public void startRecording() {
            mBinding.recordMask.setRecording();
        }

        @Override
        public void recording(final double voiceValue) {
            mBinding.recordMask.startRecording((float) voiceValue);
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
        }

        @Override
        public void onSuccess(File file, double audioTime) {
            LogUtil.d("1231231", position + "&" + file.toString() + "&" + audioTime);
        }

        @Override
        public void rationale() {
            checkAudioRecordPermission();
        }
    }
}
