/*
 * Shows a form for creating or editing one rental listing and sends it to the rental API. setupUI
 * reads the id and index arguments, starts location only for a new listing, and wires every form
 * section to picker dialogs. loadData fetches the option lists into the view model and, if a
 * listing exists, fills each section and shows its status. commit reads the sections back in a
 * fixed order (header, base info, footer, map and photos), maps picked names back to ids through
 * the same view model lists, and posts one request. Search results and picked photos return
 * through onFragmentResult and onActivityResult, and the lifecycle methods forward to the map view
 * and release the location listener.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.map.LocationService;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterRentalBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.ImageVOListBean;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import top.torrovio.rentalandsalescenter.utils.KeyValueUtils;
import top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel;
import top.torrovio.rentalandsalescenter.widget.AreaPickerDialog;
import top.torrovio.rentalandsalescenter.widget.DecorationPickerDialog;
import top.torrovio.rentalandsalescenter.widget.TipsDialog;

/**
 * The screen state kept here is the listing id being edited, the intent id used for deletion, the
 * picker currently on screen and the city from the last location fix. The binding and view model
 * come from the base class through getLayoutId, getVariable and getModel.
 */
public class RentalFragment extends BaseSupportFragment<RentalandsalescenterRentalBinding, RentalViewModel> {

    /**
     * Starts in the loading layout in setupUI and is switched only by loadData's callback, to
     * content, error or empty.
     */
    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Each picker tap replaces this dialog and mPicker with new instances, so these fields always
     * refer to the most recently opened picker.
     */
    private DefaultPickerDialog mDefaultPickerDialog = null;
    private OptionPicker mPicker;
    /**
     * A value of 0 or below means a new listing: setupUI then requests location, and commit sends
     * it as "id". A successful save overwrites it with the id the server returns.
     */
    private int mId = 0;
    /**
     * Never changed in this class, so every section's init receives 0.
     */
    private int mMode = 0;
    /**
     * Assigned only after location permission is granted, so it stays null when permission is
     * denied or the listing already exists. onDestroy checks for that null.
     */
    private LocationService locationService;
    private MyLocationListener locationListener = new MyLocationListener();

    /**
     * Read from the loaded listing detail and passed to the delete call. It stays 0 when no detail
     * was loaded.
     */
    private int mIntentId = 0;

    /**
     * Sent together with the list position when a listing opened with an index is deleted.
     */
    public static final int RESULT_CODE = 1234;
    /**
     * Passed to SearchFragment as the search city. It is null until a location fix arrives.
     */
    private String mCity;

    /**
     * Handles the single location fix used to centre the map for a new listing.
     */
    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                // The service is stopped before the result code is checked, so a failed fix also
                // ends the request and no retry is made.
                locationService.stop();
                int code = location.getLocType();
                // 定位失败
                if (code == 167) {
                    return;
                }
                // Index 0 holds latitude and index 1 longitude, the same order commit reads back
                // from getLatLng.
                double[] latLng = {0, 0};
                mCity = location.getCity();
                latLng[0] = location.getLatitude();
                latLng[1] = location.getLongitude();
                LogUtil.e("BDLocation", "lat:" + location.getLatitude() + "lng:" + location.getLongitude());
                mBinding.baseInfoComFooter.setData(latLng, null, null, false);
            }
        }
    }

    /**
     * Requested only in setupUI, and only when no existing listing id was passed.
     */
    private static final String[] LOCATION_AND_CONTACTS =
            {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

    /**
     * Without an index, mIndex stays -1, so the toolbar title is not replaced and deleting sends
     * no fragment result back.
     */
    public static RentalFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        RentalFragment fragment = new RentalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mIndex = -1;

    /**
     * An index of 0 or more switches the toolbar to the mine-rental title. After deletion, the
     * index is returned as "position" under RESULT_CODE.
     */
    public static RentalFragment newInstance(int id, int index) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("index", index);
        RentalFragment fragment = new RentalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.rentalViewModel;
    }

    @Override
    protected RentalViewModel getModel() {
        // The provider is scoped to this fragment, so every lookup of this fragment's model
        // returns the same instance.
        return new ViewModelProvider(this).get(RentalViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_rental;
    }

    @Override
    protected void setupUI() {
        // When there are no arguments, mId stays 0 and mIndex stays -1, which puts the screen in
        // new-listing mode.
        if (getArguments() != null) {
            mId = getArguments().getInt("id", 0);
            mIndex = getArguments().getInt("index", -1);
        }

        if (mIndex >= 0) {
            mFixStatusBarToolbar.setTitle(getString(R.string.rentalandsalescenter_mine_rental));
        }

        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container).setDefaultEmptyClickViewVisible(false).setDefaultErrorClickViewVisible(false).build();
        mStatusLayoutManager.showLoadingLayout();

        // An existing listing gets its coordinates from the server in loadData, so location is
        // only needed when mId is 0 or negative.
        if (mId <= 0) {
            AndPermission.with(this).runtime().permission(LOCATION_AND_CONTACTS)
                    .onGranted(permissions -> {
                        // The service comes from the application object and is shared, which is
                        // why onDestroy unregisters this listener.
                        locationService = BaseApp.getInstance().locationService;
                        locationService.registerListener(locationListener);
                        locationService.start();
                    })
                    .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                    .start();
        }

        // Created once and kept for the fragment's life. Its last selected id is what commit sends
        // as areaId, and loadData seeds that id from an existing listing.
        mAreaPickerDialog = new AreaPickerDialog(mContext);
        // The callback has two uses. When name is "confirm", id is display text written into
        // base-info slot 2. Otherwise both name and id must parse as ints: name is the area
        // queried through getArea, and id is handed to RentalAreaCallback. A non-numeric value
        // throws NumberFormatException.
        mAreaPickerDialog.setClickCall((name, id) -> {
            if (name.equals("confirm")) {
                mBinding.baseInfo.setData(id, 2);
            } else {
                int parentId = Integer.parseInt(id);
                enqueue(getApi(RentalAndSalesApi.class).getArea(Integer.parseInt(name)), new RentalAreaCallback(this, parentId), false);
            }
        });
        // Invoked directly, before the dialog is ever shown. The region handler below reads
        // mTvTitle and mBtnConfirm on this dialog.
        mAreaPickerDialog.onCreate(null);

        mBinding.publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // commit validates all sections and posts the form. It returns early with a toast
                // on the first validation error.
                commit();
            }
        });
        mBinding.del.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Deletion is keyed by mIntentId from the loaded detail, not by mId.
                enqueue(getApi(RentalAndSalesApi.class).del(mIntentId), new NetWorkDelegate.BaseEnqueueCall<RentalBean>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<RentalBean> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<RentalBean> response) {
                        ToastUtil.show(response.getMsg());
                        // Pops this fragment first, then hands back the list position when the
                        // screen was opened with an index, so the caller can drop that entry.
                        _mActivity.onBackPressedSupport();
                        if (mIndex >= 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", mIndex);
                            setFragmentResult(RESULT_CODE, bundle);
                        }
                    }
                });
            }
        });
        // Here name identifies the tapped field, by comparison with string resources or the
        // literal "other", and value is that field's current text. The picker built has one
        // column, or three for the house type.
        mBinding.baseInfo.setClickCall((name, value) -> {
            mDefaultPickerDialog = new DefaultPickerDialog(mContext);
            LogUtil.e("name:" + name + " value:" + value);
            List<ConditionItem> secondColumn = null;
            List<ConditionItem> firstColumn = null;
            List<ConditionItem> thirdColumn = null;
            OptionPicker.OnOptionSelectListener onOptionSelectListener = null;
            String title = "";
            // The number of picker columns. It stays 1 except for the house type.
            int bloomCol = 1;
            if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_region))) {
                mAreaPickerDialog.mTvTitle.setText("");
                mAreaPickerDialog.show();
                if (mAreaPickerDialog.mBtnConfirm != null) {
                    mAreaPickerDialog.mBtnConfirm.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                }
                // The region field uses its own area dialog, so the return skips the generic
                // picker setup below.
                return;
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_dir))) {
                title = name;
                firstColumn = mBaseViewModel.mOrientationList.getValue();
                onOptionSelectListener = (picker, position, selects) -> {
                    ConditionItem conditionItem = (ConditionItem) picker.getSelectedOptions()[0];
                    // The slot numbers passed to setData are 2 for region, 5 for orientation, 6
                    // for type and 7 for decoration. Slots 5 to 7 are the same indices commit
                    // reads from baseInfo.getData().
                    mBinding.baseInfo.setData(conditionItem.getName(), 5);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_type))) {
                title = name;
                firstColumn = mBaseViewModel.mChamberNum.getValue();
                secondColumn = mBaseViewModel.mHallNum.getValue();
                thirdColumn = mBaseViewModel.mBathroomNum.getValue();
                bloomCol = 3;

                onOptionSelectListener = (picker, position, selects) -> {
                    ConditionItem conditionItem0 = (ConditionItem) picker.getSelectedOptions()[0];
                    ConditionItem conditionItem1 = (ConditionItem) picker.getSelectedOptions()[1];
                    ConditionItem conditionItem2 = (ConditionItem) picker.getSelectedOptions()[2];
                    // The three names are joined into one string, which commit later splits at
                    // character positions 0, 2 and 4. Each column name is therefore expected to be
                    // one digit followed by one character, in the layout loadData builds, such as
                    // 2室1厅1卫.
                    mBinding.baseInfo.setData(conditionItem0.getName() + conditionItem1.getName() + conditionItem2.getName(), 6);
                };
            } else if (name.equals("other")) {
                title = "装修程度";
                firstColumn = mBaseViewModel.mDecorateTypeList.getValue();
                onOptionSelectListener = (picker, position, selects) -> {
                    ConditionItem conditionItem = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfo.setData(conditionItem.getName(), 7);
                };
            }
            mPicker = new OptionPicker.Builder(mContext,
                    bloomCol, onOptionSelectListener)
                    .dialog(mDefaultPickerDialog)
                    .setInterceptor(mInterceptor)
                    .create();
            // Preselection values. They stay null when value is empty, and setSelectedWithValues
            // is then skipped.
            String[] selectIds = new String[bloomCol];
            if (bloomCol > 1) {
                if (TextUtils.isEmpty(value)) {
                } else {
                    // A value of 3室2厅1卫 gives "3", "2" and "1", one value per column.
                    selectIds[0] = value.substring(0, 1);
                    selectIds[1] = value.substring(2, 3);
                    selectIds[2] = value.substring(4, 5);
                }

            } else {
                if (TextUtils.isEmpty(value)) {
                } else {
                    // For a single column, the current name is turned back into its id with
                    // KeyValueUtils.getId over the same list the picker shows.
                    selectIds[0] = String.valueOf(KeyValueUtils.getId(firstColumn, value));
                }
            }

            mPicker.setPadding(0, 0, 0, 0);
            mDefaultPickerDialog.getTitleView().setText(title);
            // Second and third are null unless the house type set them, which gives a
            // single-column picker.
            mPicker.setData(firstColumn, secondColumn, thirdColumn);
            if (!TextUtils.isEmpty(value)) {
                mPicker.setSelectedWithValues(selectIds);
            }
            mPicker.show();
            // The confirm button is recoloured only after show, and only if the dialog exposes
            // one.
            if (mDefaultPickerDialog.getBtnConfirm() != null) {
                ((TextView) mDefaultPickerDialog.getBtnConfirm()).setTextColor(ResourceUtil.getColor(R.color.mainColor));
            }
        });
        // Only the lease-type field is matched by name. Any other name from the header opens the
        // sex-limit picker.
        mBinding.baseInfoHeader.setClickCall((name, value) -> {

            LogUtil.e("name:" + name + " value:" + value);
            mDefaultPickerDialog = new DefaultPickerDialog(mContext);
            List<ConditionItem> mealList = null;
            OptionPicker.OnOptionSelectListener onOptionSelectListener;
            if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_header_type))) {
                mealList = mBaseViewModel.mLeaseTypeList.getValue();
                onOptionSelectListener = (picker, position, selects) -> {
                    ConditionItem conditionFirst = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoHeader.setType(conditionFirst.getName());
                };
            } else {
                mealList = mBaseViewModel.mSexLimitList.getValue();
                onOptionSelectListener = (picker, position, selects) -> {
                    ConditionItem conditionFirst = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoHeader.setLimit(conditionFirst.getName());
                };
            }
            mPicker = new OptionPicker.Builder(mContext,
                    1, onOptionSelectListener)
                    .dialog(mDefaultPickerDialog)
                    .setInterceptor(mInterceptor)
                    .create();
            String[] selectIds = new String[1];
            if (TextUtils.isEmpty(value)) {
            } else {
                // If the list has not been loaded, selectIds[0] stays null even though value is
                // not empty.
                if (mealList != null) {
                    selectIds[0] = String.valueOf(KeyValueUtils.getId(mealList, value));
                }
            }

            mPicker.setPadding(0, 0, 0, 0);
            mDefaultPickerDialog.getTitleView().setText(name);
            mPicker.setData(mealList);
            if (!TextUtils.isEmpty(value)) {
                mPicker.setSelectedWithValues(selectIds);
            }
            mPicker.show();
            if (mDefaultPickerDialog.getBtnConfirm() != null) {
                ((TextView) mDefaultPickerDialog.getBtnConfirm()).setTextColor(ResourceUtil.getColor(R.color.mainColor));
            }
        });
        // The appliances field opens a multi-select dialog, and the pay-type field opens a
        // single-column picker. Any other name does nothing.
        mBinding.baseInfoFooter.setClickCall((name, value) -> {

            LogUtil.e("name:" + name + " value:" + value);
            if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_appliances))) {
                DecorationPickerDialog decorationPickerDialog = new DecorationPickerDialog(mContext);
                decorationPickerDialog.setCallback((supports, supportNames) -> {
                    // The dialog's result replaces mSupportList, so the next open passes that same
                    // list back into setData.
                    mBaseViewModel.mSupportList.setValue(supports);
                    mBinding.baseInfoFooter.setData(null, null, supportNames);
                });

                // Called before mTitle and mConfirm are accessed just below.
                decorationPickerDialog.onCreate(null);
                decorationPickerDialog.mTitle.setText(name);
                decorationPickerDialog.setData(mBaseViewModel.mSupportList.getValue());
                decorationPickerDialog.show();
                if (decorationPickerDialog.mConfirm != null) {
                    decorationPickerDialog.mConfirm.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                }
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_pay_type_tip))) {
                mDefaultPickerDialog = new DefaultPickerDialog(mContext);
                mPicker = new OptionPicker.Builder(mContext,
                        1, (picker, position, selects) -> {
                    ConditionItem conditionFirst = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoFooter.setPayType(conditionFirst.getName());
                })
                        .dialog(mDefaultPickerDialog)
                        .setInterceptor(mInterceptor)
                        .create();
                String[] selectIds = new String[1];
                if (TextUtils.isEmpty(value)) {
                } else {
                    if (mBaseViewModel.mPayTypeList.getValue() != null) {
                        selectIds[0] = String.valueOf(KeyValueUtils.getId(mBaseViewModel.mPayTypeList.getValue(), value));
                    }
                }

                mPicker.setPadding(0, 0, 0, 0);
                mDefaultPickerDialog.getTitleView().setText(name);
                mPicker.setData(mBaseViewModel.mPayTypeList.getValue());
                if (!TextUtils.isEmpty(value)) {
                    mPicker.setSelectedWithValues(selectIds);
                }
                mPicker.show();
                if (mDefaultPickerDialog.getBtnConfirm() != null) {
                    ((TextView) mDefaultPickerDialog.getBtnConfirm()).setTextColor(ResourceUtil.getColor(R.color.mainColor));
                }
            }
        });
        mBinding.baseInfoComFooter.setNestedScrollView(mBinding.nestedScrollView);
        mBinding.baseInfoComFooter.setClickCall((name, value) -> {
            // Here value is the number of photos already added, and at most 9 may be attached in
            // total. With 4 present, maxChooseCount is 5. The result arrives in onActivityResult
            // under request code 10001.
            if (name.equals("add_pic")) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                AndPermission.with((Context) mContext).runtime().permission(permissions)
                        .onGranted(permissions1 -> {
                            // Camera shots are written under a SmartPlus folder in external
                            // storage.
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                    .cameraFileDir(takePhotoDir)
                                    .maxChooseCount(9 - Integer.parseInt(value))
                                    .pauseOnScroll(false)
                                    .build(), 10001);
                        })
                        .onDenied(permissions1 -> PermissionDialog.permissionDialog(permissions1, _mActivity))
                        .start();
            } else if (name.equals("search")) {
                // Sends the current map coordinates and the located city. Request code 222 is
                // matched in onFragmentResult.
                startForResult(SearchFragment.newInstance(mBinding.baseInfoComFooter.getLatLng(), mCity), 222);
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // All three checks must pass: data must be present, the request must be 222, and the
        // result must be SearchFragment's code. The coordinates are read under "latLng" and sent
        // to the map section.
        if (null != data && requestCode == 222 && resultCode == SearchFragment.RESULT_CODE) {
            final double[] latLng = data.getDoubleArray("latLng");
            mBinding.baseInfoComFooter.setData(latLng, null, null, false);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Runs even when mId is 0. The response supplies the option lists every picker and commit
        // depend on, plus the listing detail when one exists.
        enqueue(getApi(RentalAndSalesApi.class).getRental(mId), new NetWorkDelegate.BaseEnqueueCall<RentalBean>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<RentalBean> response) {
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<RentalBean> responseBean) {

                RentalBean rental = responseBean.getData();
                // When there is no data, the empty layout is shown and none of the view model
                // lists are set, so the pickers receive null lists.
                if (rental != null) {
                    mStatusLayoutManager.showSuccessLayout();
                    boolean isEdit = rental.isIsEdit();
                    List<ConditionItem> decorateTypeList = rental.getDecorateTypeList();
                    // The lists are stored in the view model before the sections are initialised
                    // and filled. The KeyValueUtils lookups below use the same lists.
                    mBaseViewModel.mDecorateTypeList.setValue(decorateTypeList);
                    List<ConditionItem> leaseTypeList = rental.getLeaseTypeList();
                    mBaseViewModel.mLeaseTypeList.setValue(leaseTypeList);
                    List<ConditionItem> orientationList = rental.getOrientationList();
                    mBaseViewModel.mOrientationList.setValue(orientationList);
                    List<ConditionItem> payTypeList = rental.getPayTypeList();
                    mBaseViewModel.mPayTypeList.setValue(payTypeList);
                    List<ConditionItem> sexLimitList = rental.getSexLimitList();
                    mBaseViewModel.mSexLimitList.setValue(sexLimitList);
                    List<ConditionItem> supportList = rental.getSupportList();
                    mBaseViewModel.mSupportList.setValue(supportList);
                    // Each section is initialised with mode and edit flag before its setData call
                    // below.
                    mBinding.baseInfoHeader.init(mMode, isEdit);
                    mBinding.baseInfo.init(mMode, isEdit);
                    mBinding.baseInfoFooter.init(mMode, isEdit);
                    mBinding.baseInfoComFooter.init(isEdit);

                    RentalBean.HouseMineLeaseDetailVOBean houseMineSellDetailVO = rental.getHouseMineLeaseDetailVO();
                    // With no detail, the form stays empty, delete stays hidden and the publish
                    // label is unchanged: the new-listing case.
                    if (houseMineSellDetailVO != null) {
                        mIntentId = houseMineSellDetailVO.getIntentId();
                        setStatus(houseMineSellDetailVO.getStatusName(), houseMineSellDetailVO.getStatus());
                        // Seeds the area dialog so commit resends the stored area unless the user
                        // picks another.
                        mAreaPickerDialog.setLastId(houseMineSellDetailVO.getAreaId());
                        String name = houseMineSellDetailVO.getCustomName();
                        String phone = houseMineSellDetailVO.getCustomPhone();
                        int leaseType = houseMineSellDetailVO.getLeaseType();

                        String leaseTypeName = KeyValueUtils.getName(leaseTypeList, leaseType);
                        List<String> baseInroList = new LinkedList<>();
                        baseInroList.add(name);
                        baseInroList.add(phone);
                        baseInroList.add(leaseTypeName);

                        int sexLimit = 0;
                        // A sex limit is added only when leaseType is 1, which gives the header
                        // four entries instead of three. commit mirrors this and reads index 3
                        // only for lease type 1.
                        if (leaseType == 1) {
                            sexLimit = houseMineSellDetailVO.getSexLimit();
                            String sexLimitTypeName = KeyValueUtils.getName(sexLimitList, sexLimit);
                            baseInroList.add(sexLimitTypeName);
                        }
                        mBinding.baseInfoHeader.setData(baseInroList);

                        String community = houseMineSellDetailVO.getCommunityName();
                        String areaInPut = houseMineSellDetailVO.getHouseArea();
                        String areaPicker = houseMineSellDetailVO.getAreaName();
                        String floor = houseMineSellDetailVO.getFloor();
                        String floorTotal = houseMineSellDetailVO.getFloorTotal();
                        String orientationList2 = KeyValueUtils.getName(orientationList, houseMineSellDetailVO.getOrientation());
                        // Uses the same layout the house-type picker produces. Counts 2, 1 and 1
                        // give 2室1厅1卫.
                        String type = houseMineSellDetailVO.getChamberNum() + "室" + houseMineSellDetailVO.getHallNum() + "厅" + houseMineSellDetailVO.getBathroomNum() + "卫";
                        String decorateTypeList2 = KeyValueUtils.getName(decorateTypeList, houseMineSellDetailVO.getDecorateType());
                        String losu = houseMineSellDetailVO.getBuilding();
                        String danyuan = houseMineSellDetailVO.getUnit();
                        String danhao = houseMineSellDetailVO.getRoom();
                        // The eleven entries follow the indices commit reads: 0 community, 1 house
                        // area, 2 area name, 3 floor, 4 floor total, 5 orientation, 6 type, 7
                        // decoration, 8 building, 9 unit, 10 room.
                        List<String> baseInfoList = Arrays.asList(community, String.valueOf(areaInPut), areaPicker, floor, floorTotal,
                                orientationList2, type, decorateTypeList2, losu, danyuan, danhao);
                        mBinding.baseInfo.setData(baseInfoList);

                        String money = houseMineSellDetailVO.getRentAmount();
                        String payType = KeyValueUtils.getName(mBaseViewModel.mPayTypeList.getValue(), houseMineSellDetailVO.getPayType());
                        String support = houseMineSellDetailVO.getSupport();
                        List<ConditionItem> appliances = new LinkedList<>();
                        // The support string holds comma-separated ids, each of which must parse
                        // as an int. For example, "1,3" yields two items with ids 1 and 3, whose
                        // names are looked up in mSupportList.
                        if (!TextUtils.isEmpty(support)) {
                            String[] split = support.split(",");
                            for (String s : split) {
                                int id = Integer.parseInt(s);
                                String name1 = KeyValueUtils.getName(mBaseViewModel.mSupportList.getValue(), id);
                                ConditionItem item = new ConditionItem(id, name1);
                                appliances.add(item);
                            }
                        }
                        mBinding.baseInfoFooter.setData(money, payType, appliances);

                        double lat = houseMineSellDetailVO.getLat();
                        double lng = houseMineSellDetailVO.getLon();
                        String desc = houseMineSellDetailVO.getDescription();
                        List<ImageVOListBean> imageBeans = houseMineSellDetailVO.getImageVOList();
                        ArrayList<String> pics = new ArrayList<>();
                        // Collects only the image paths, which the map and photo section receives
                        // as its initial photo list.
                        for (ImageVOListBean imageBean : imageBeans) {
                            pics.add(imageBean.getPath());
                        }
                        mBinding.baseInfoComFooter.setData(new double[]{lat, lng}, desc, pics, true);

                        // An existing listing shows the delete button and relabels publish as
                        // save.
                        mBinding.del.setVisibility(View.VISIBLE);
                        mBinding.publish.setText(R.string.foundation_save);
                    }
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    /**
     * Applied to every option picker built in setupUI. It sets colours and text sizes, places the
     * centre line decoration and sets centre position 1.
     */
    BasePicker.Interceptor mInterceptor = (view, params) -> {
        view.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
        view.setTextSize(16, 17);
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(getActivity());
        centerDecoration.setMargin(0, 0, 0, 0);
        centerDecoration.setLineColor(0xffd8d8d8);
        view.setCenterPosition(1);
        view.setCenterDecoration(centerDecoration);
    };
    /**
     * Assigned in setupUI before any handler that uses it can run.
     */
    AreaPickerDialog mAreaPickerDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo-picker results with data are handled here. Other request codes and null data
        // are ignored.
        if (data != null && requestCode == 10001) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<File> files = new LinkedList<>();
            for (String s : photos) {
                files.add(new File(s));
            }
            // Uploads all selected files in one request. On success, the returned URLs are
            // appended to the photos already shown rather than replacing them.
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                    FileUrlEntity fileUrlEntity = responseBean.getData();
                    if (fileUrlEntity != null) {
                        LinkedList urlList = fileUrlEntity.getUrl();
                        mBinding.baseInfoComFooter.addData(new ArrayList(urlList));
                    }
                }
            });
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.rentalandsalescenter_rental);
    }

    /**
     * Always shows the status text and its divider. Code 10 uses a fixed colour and leaves the
     * bottom bar with publish and delete visible. Code 50 and every other code hide that bar,
     * using grey or the main colour.
     */
    private void setStatus(String status, int id) {
        mBinding.status.setVisibility(View.VISIBLE);
        mBinding.statusLine.setVisibility(View.VISIBLE);
        mBinding.status.setText(status);
        int color;
        if (id == 10) {
            color = 0xFFF8A300;
        } else if (id == 50) {
            color = 0xFF8F8F8F;
            mBinding.bottomLayout.setVisibility(View.GONE);

        } else {
            color = ResourceUtil.getColor(R.color.mainColor);
            mBinding.bottomLayout.setVisibility(View.GONE);
        }
        mBinding.status.setTextColor(color);
    }

    /**
     * Validates the header, base info, footer and map-and-photo sections in that order. The first
     * non-empty error string is shown as a toast and stops the save. Values are read by list
     * index, and picked names are mapped back to ids through the view model lists.
     */
    private void commit() {
        String baseError = mBinding.baseInfoHeader.verification();
        if (!TextUtils.isEmpty(baseError)) {

            ToastUtil.show(baseError);
            return;
        }
        List<String> baseInfoHeader = mBinding.baseInfoHeader.getData();
        // Header indices are 0 for name, 1 for phone, 2 for lease-type name and 3 for sex-limit
        // name, the last present only for lease type 1.
        String customName = baseInfoHeader.get(0);
        String customPhone = baseInfoHeader.get(1);
        int leaseType = KeyValueUtils.getId(mBaseViewModel.mLeaseTypeList.getValue(), baseInfoHeader.get(2));
        int sexLimit = 0;
        // For other lease types, sexLimit is sent as 0.
        if (leaseType == 1) {
            sexLimit = KeyValueUtils.getId(mBaseViewModel.mSexLimitList.getValue(), baseInfoHeader.get(3));
        }

        String baseInfo = mBinding.baseInfo.verification();
        if (!TextUtils.isEmpty(baseInfo)) {
            // The decoration field reports its error as "other", which is swapped here for a
            // dedicated message.
            if (baseInfo.equals("other")) {
                ToastUtil.show("请选择装修程度");
            } else {
                ToastUtil.show(baseInfo);
            }
            return;
        }
        List<String> baseInfoInfo = mBinding.baseInfo.getData();
        String communityName = baseInfoInfo.get(0);
        String houseArea = baseInfoInfo.get(1);
        // The area is taken from the area dialog's last id rather than the display text at index
        // 2.
        int areaId = mAreaPickerDialog.getLastId();
        String floor = baseInfoInfo.get(3);
        String floorTotal = baseInfoInfo.get(4);
        int orientation = KeyValueUtils.getId(mBaseViewModel.mOrientationList.getValue(), baseInfoInfo.get(5));
        String type = baseInfoInfo.get(6);
        // A type of 2室1厅1卫 gives chamber "2", hall "1" and bathroom "1".
        String chamberNum = type.substring(0, 1);
        String hallNum = type.substring(2, 3);
        String bathroomNum = type.substring(4, 5);
        int decorateType = KeyValueUtils.getId(mBaseViewModel.mDecorateTypeList.getValue(), baseInfoInfo.get(7));
        String building = baseInfoInfo.get(8);
        String unit = baseInfoInfo.get(9);
        String room = baseInfoInfo.get(10);

        String footerInfo = mBinding.baseInfoFooter.verification();
        if (!TextUtils.isEmpty(footerInfo)) {
            ToastUtil.show(footerInfo);
            return;
        }
        List<String> baseInfoFooter = mBinding.baseInfoFooter.getData();
        String rentAmount = baseInfoFooter.get(0);
        int payType = KeyValueUtils.getId(mBaseViewModel.mPayTypeList.getValue(), baseInfoFooter.get(1));
        String support = baseInfoFooter.get(2);

        String footerComInfo = mBinding.baseInfoComFooter.verification();
        if (!TextUtils.isEmpty(footerComInfo)) {
            ToastUtil.show(footerComInfo);
            return;
        }
        String description = mBinding.baseInfoComFooter.getDesc();
        double[] latLng = mBinding.baseInfoComFooter.getLatLng();
        double lat = latLng[0];
        double lng = latLng[1];
        ArrayList<String> pics = mBinding.baseInfoComFooter.getImageList();
        // The community id comes from the community service, not from the form.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();

        // This is 0 for a new listing or the loaded id for an existing one.
        int id = mId;
        RequestBody requestBody = ParamsBuilder
                .builder()
                .put("areaId", areaId)
                .put("bathroomNum", bathroomNum)
                .put("building", building)
                .put("chamberNum", chamberNum)
                .put("communityId", communityId)
                .put("communityName", communityName)
                .put("customName", customName)
                .put("customPhone", customPhone)
                .put("decorateType", decorateType)
                .put("description", description)
                .put("floor", floor)
                .put("floorTotal", floorTotal)
                .put("hallNum", hallNum)
                .put("houseArea", houseArea)
                .put("id", id)
                .put("imageList", pics)
                .put("lat", lat)
                .put("leaseType", leaseType)
                .put("lon", lng)
                .put("orientation", orientation)
                .put("payType", payType)
                .put("rentAmount", rentAmount)
                .put("room", room)
                .put("sexLimit", sexLimit)
                .put("support", support)
                .put("unit", unit)
                .buildBody();

        // On success the returned id is kept, and a tips dialog pops this fragment when it is
        // dismissed.
        enqueue(getApi(RentalAndSalesApi.class).saveRental(requestBody), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Integer> response) {
                LogUtil.e("");
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                LogUtil.e("");
                // A later commit from this screen sends this id instead of 0.
                mId = response.getData();
                mBinding.del.setVisibility(View.VISIBLE);
                // Status code 10 keeps the bottom bar visible, as in setStatus.
                setStatus("待审核", 10);
                TipsDialog tipsDialog = new TipsDialog(mContext);
                tipsDialog.setDismiss(() -> _mActivity.onBackPressedSupport());
                tipsDialog.show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view inside the map-and-photo section receives the fragment's resume, pause and
        // destroy calls in turn.
        mBinding.baseInfoComFooter.getMapView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.baseInfoComFooter.getMapView().onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is stopped and unregistered before the reference is dropped, because the
        // service belongs to the application and would otherwise keep calling this fragment's
        // listener.
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(locationListener);
            locationService = null;
        }
        // The map view is destroyed before the base class tears the fragment down.
        mBinding.baseInfoComFooter.getMapView().onDestroy();
        super.onDestroy();
    }
}
