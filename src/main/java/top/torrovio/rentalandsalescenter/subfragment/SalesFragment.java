/*
 * Runs the form for adding, editing or deleting a house-for-sale listing. loadData fetches a
 * SalesBean and stores its option lists in the SalesViewModel. If the bean holds an existing
 * listing, its values fill the header, base info, footer and comment-footer views. The picker
 * dialogs wired in setupUI write the chosen option names back into those views by slot number.
 * commit reads the views back, turns names into ids through the same view-model lists, and posts
 * every field to saveSales. For a new listing, a one-shot location fix fills in the map point and
 * city, and photo and search results return through onActivityResult and onFragmentResult.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSalesBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.ImageVOListBean;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import top.torrovio.rentalandsalescenter.entity.SalesBean;
import top.torrovio.rentalandsalescenter.utils.KeyValueUtils;
import top.torrovio.rentalandsalescenter.viewmodel.SalesViewModel;
import top.torrovio.rentalandsalescenter.widget.AreaPickerDialog;
import top.torrovio.rentalandsalescenter.widget.TipsDialog;

public class SalesFragment extends BaseSupportFragment<RentalandsalescenterSalesBinding, SalesViewModel> {

    /**
     * Rebuilt on every base info or footer row click, so it only ever belongs to the picker
     * currently being shown.
     */
    private DefaultPickerDialog mDefaultPickerDialog = null;
    /**
     * Listing id from the arguments. It is passed to getSales and sent as "id" on save. A value of
     * 0 or less also triggers the location lookup in setupUI. After a successful save it is
     * replaced by the id the server returns.
     */
    private int mId = 0;
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * Passed as the mode to init of the header, base info and footer sections; nothing in this
     * class changes it from 1.
     */
    private int mMode = 1 << 0;
    private OptionPicker mPicker;
    private LocationService locationService;
    /**
     * Registered with the location service only after location permission is granted; onDestroy
     * unregisters it.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Intent id taken from the loaded listing detail and used only by the delete call; it stays 0
     * when no detail was loaded.
     */
    private int mIntentId = 0;
    /**
     * Caller's list position, or -1 when the one-argument factory was used. A value of 0 or more
     * switches the title and makes a successful delete report this position back.
     */
    private int mIndex = -1;
    /**
     * City from the location fix, handed to SearchFragment; it stays null until a fix arrives.
     */
    private String mCity;

    /**
     * Leaves "index" unset, so setupUI reads the default -1 and delete returns no fragment result.
     */
    public static SalesFragment newInstance(int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", communityId);
        SalesFragment salesFragment = new SalesFragment();
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    /**
     * The index is handed back under request code 1234 after this listing is deleted.
     */
    public static SalesFragment newInstance(int communityId, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", communityId);
        bundle.putInt("index", index);
        SalesFragment salesFragment = new SalesFragment();
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_sales;
    }

    @Override
    protected int getVariable() {
        return BR.SalesFragmentVM;
    }

    @Override
    protected SalesViewModel getModel() {

        // The provider is scoped to this fragment, so the option lists live as long as this
        // fragment's view-model store.
        return new ViewModelProvider(this).get(SalesViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Without arguments, mId stays 0 and mIndex stays -1.
        if (null != getArguments()) {
            mId = getArguments().getInt("id", 0);
            mIndex = getArguments().getInt("index", -1);
        }
        if (mIndex >= 0) {
            mFixStatusBarToolbar.setTitle(getString(R.string.rentalandsalescenter_mine_salse));
        }
        // The empty and error layouts hide their click views, so those states offer no retry tap.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();

        // The loading layout stays up until loadData's callback swaps it for success, error or
        // empty.
        mStatusLayoutManager.showLoadingLayout();
        // Only a listing without a known id asks for location; an existing listing gets its
        // coordinates from the loaded detail instead.
        if (mId <= 0) {
            AndPermission.with(this)
                    .runtime()
                    .permission(LOCATION_AND_CONTACTS)
                    .onGranted(permissions -> {
                        // The listener is registered before start so the first fix reaches it;
                        // onDestroy stops the service and unregisters it in the reverse order.
                        locationService = BaseApp.getInstance().locationService;
                        locationService.registerListener(locationListener);
                        locationService.start();
                    })
                    .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                    .start();
        }

        mAreaPickerDialog = new AreaPickerDialog(mContext);
        // The key "confirm" carries the chosen area name, written to base info slot 2. Any other
        // key is a parent area id as a string, and value is the column index to fill. Both are
        // parsed with parseInt, which throws on non-numeric text.
        mAreaPickerDialog.setClickCall((key, value) -> {
            if (key.equals("confirm")) {
                mBinding.baseInfo.setData(value, 2);
            } else {
                int i = Integer.parseInt(value);
                enqueue(getApi(RentalAndSalesApi.class).getArea(Integer.parseInt(key)),
                        new SalesAreaCallback(this, i), false);
            }

        });
        // Called by hand with no saved state, before the dialog is ever shown.
        mAreaPickerDialog.onCreate(null);

        mBinding.publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // commit validates all four sections before any request is sent.
                commit();
            }
        });

        mBinding.del.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Delete is keyed on mIntentId, not mId. On success it pops back and, if an index
                // was given, returns that position under request code 1234.
                enqueue(getApi(RentalAndSalesApi.class).del(mIntentId), new NetWorkDelegate.BaseEnqueueCall<RentalBean>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<RentalBean> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<RentalBean> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                        _mActivity.onBackPressedSupport();
                        if (mIndex >= 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", mIndex);
                            setFragmentResult(1234, bundle);
                        }
                    }
                });
            }
        });

        // The row is identified by comparing name against its label string, and value is the row's
        // current text. Each branch picks the column data from the view model and a listener that
        // writes the chosen name into a base info slot: 5 for orientation, 6 for layout, 7 for
        // parking. Storage and tax are written through setNewQuire instead.
        mBinding.baseInfo.setClickCall((name, value) -> {
            int columsNum = 1;
            List<ConditionItem> firstColumn = null;
            List<ConditionItem> secondColumn = null;
            List<ConditionItem> thirdColumn = null;
            mDefaultPickerDialog = new DefaultPickerDialog(mContext);
            OptionPicker.OnOptionSelectListener listener = null;
            LogUtil.e("name:" + name + " value:" + value);
            // Region uses the separate area dialog and returns early, so no option picker is built
            // for it.
            if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_region))) {
                mAreaPickerDialog.mTvTitle.setText("");
                mAreaPickerDialog.show();
                if (null != mAreaPickerDialog.mBtnConfirm) {
                    mAreaPickerDialog.mBtnConfirm.setTextColor(ResourceUtil.getColor(R.color.mainColor));
                }
                return;
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_dir))) {
                firstColumn = mBaseViewModel.mOrientationList.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfo.setData(item.getName(), 5);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_base_type))) {
                // Layout is the only three-column case: chamber, hall and bathroom counts. The
                // three chosen names are joined and written to slot 6.
                columsNum = 3;
                firstColumn = mBaseViewModel.mChamberNum.getValue();
                secondColumn = mBaseViewModel.mHallNum.getValue();
                thirdColumn = mBaseViewModel.mBathroomNum.getValue();

                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    ConditionItem item1 = (ConditionItem) picker.getSelectedOptions()[1];
                    ConditionItem item2 = (ConditionItem) picker.getSelectedOptions()[2];
                    mBinding.baseInfo.setData(item.getName() + item1.getName() + item2.getName(), 6);
                };
            } else if (name.equals("other")) {
                name = "车位";
                firstColumn = mBaseViewModel.mParkingTypeList.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfo.setData(item.getName(), 7);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_store_room))) {
                firstColumn = mBaseViewModel.mHasStorage.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    // setNewQuire takes storage first and tax second; null leaves the other side
                    // untouched here.
                    mBinding.baseInfo.setNewQuire(item.getName(), null);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_tax_date))) {
                firstColumn = mBaseViewModel.mOutTaxList.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfo.setNewQuire(null, item.getName());
                };
            } else {
                // An unmatched row gets a blank title with a null listener and null columns, yet
                // the picker below is still built and shown.
                name = "";
            }
            mPicker = new OptionPicker.Builder(mContext, columsNum, listener)
                    .dialog(mDefaultPickerDialog)
                    .setInterceptor(mInterceptor)
                    .create();
            // Builds the preselection values, one per column.
            String[] s = new String[columsNum];
            if (columsNum > 1) {
                if (!TextUtils.isEmpty(value)) {
                    // The chars at positions 0, 2 and 4 are taken, matching loadData's
                    // "<n>室<n>厅<n>卫" form when each count is one digit. For example, "3室2厅1卫"
                    // gives "3", "2" and "1". A value shorter than five chars throws
                    // StringIndexOutOfBoundsException.
                    s[0] = value.substring(0, 1);
                    s[1] = value.substring(2, 3);
                    s[2] = value.substring(4, 5);
                }
            } else {
                if (!TextUtils.isEmpty(value)) {
                    // A single column preselects by the id of the item whose name equals value,
                    // converted to a string.
                    s[0] = String.valueOf(KeyValueUtils.getId(firstColumn, value));

                }

            }
            mPicker.setPadding(0, 0, 0, 0);
            mDefaultPickerDialog.getTitleView().setText(name);
            mPicker.setData(firstColumn, secondColumn, thirdColumn);
            // An empty value leaves the picker at its default selection.
            if (!TextUtils.isEmpty(value)) {
                mPicker.setSelectedWithValues(s);
            }

            mPicker.show();
            // The confirm button is checked for null before it is recolored to the main color.
            if (null != mDefaultPickerDialog.getBtnConfirm()) {
                ((TextView) mDefaultPickerDialog.getBtnConfirm()).setTextColor(ResourceUtil.getColor(R.color.mainColor));
            }
        });

        // Footer rows map to footer slots: decoration to 1, year type to 2, building type to 3.
        // Any other name leaves both itemList and listener null.
        mBinding.baseInfoFooter.setClickCall((name, value) -> {
            OptionPicker.OnOptionSelectListener listener = null;
            LogUtil.e("name:" + name + " value:" + value);
            List<ConditionItem> itemList = null;
            mDefaultPickerDialog = new DefaultPickerDialog(mContext);
            if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_decoration_tip))) {
                itemList = mBaseViewModel.mDecorateTypeList.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoFooter.setData(item.getName(), 1);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_year))) {
                itemList = mBaseViewModel.mYearTypeList.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoFooter.setData(item.getName(), 2);
                };
            } else if (name.equals(ResourceUtil.getString(R.string.rentalandsalescenter_building_type))) {
                itemList = mBaseViewModel.mBuildingType.getValue();
                listener = (picker, position, selectedPosition) -> {
                    ConditionItem item = (ConditionItem) picker.getSelectedOptions()[0];
                    mBinding.baseInfoFooter.setData(item.getName(), 3);
                };
            }
            mPicker = new OptionPicker.Builder(mContext, 1, listener)
                    .dialog(mDefaultPickerDialog)
                    .setInterceptor(mInterceptor)
                    .create();
            String[] s = new String[1];

            // The id lookup is skipped when the list is null, so getId never receives a null list
            // here.
            if (!TextUtils.isEmpty(value) && null != itemList) {
                s[0] = String.valueOf(KeyValueUtils.getId(itemList, value));
            }
            mPicker.setPadding(0, 0, 0, 0);
            mDefaultPickerDialog.getTitleView().setText(name);
            mPicker.setData(itemList);
            if (!TextUtils.isEmpty(value)) {
                mPicker.setSelectedWithValues(s);
            }

            mPicker.show();
            if (null != mDefaultPickerDialog.getBtnConfirm()) {
                ((TextView) mDefaultPickerDialog.getBtnConfirm()).setTextColor(ResourceUtil.getColor(R.color.mainColor));
            }
        });
        mBinding.baseInfoComFooter.setNestedScrollView(mBinding.nestedScrollView);
        // "add_pic" passes the number of images already chosen. With 4 already chosen,
        // maxChooseCount becomes 9 - 4 = 5, and a value of 9 or more gives zero or less. Results
        // return under 10001. "search" opens SearchFragment with the current point and city, and
        // its result returns under 222.
        mBinding.baseInfoComFooter.setClickCall((key, value) -> {
            if (key.equals("add_pic")) {
                String[] location = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                AndPermission.with((Context) mContext)
                        .runtime()
                        .permission(location)
                        .onGranted(permissions -> {
                            // Camera shots are stored in a "SmartPlus" folder under external
                            // storage.
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                            .cameraFileDir(takePhotoDir)
                                            .maxChooseCount(9 - Integer.parseInt(value))
                                            .pauseOnScroll(false)
                                            .build(),
                                    10001);
                        })
                        .onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity))
                        .start();
            } else if (key.equals("search")) {
                startForResult(SearchFragment.newInstance(mBinding.baseInfoComFooter.getLatLng(), mCity), 222);
            }
        });
    }

    @Override
    protected void loadData() {
        // Failure shows the error layout, and a null data payload shows the empty layout.
        enqueue(getApi(RentalAndSalesApi.class).getSales(mId), new NetWorkDelegate.BaseEnqueueCall<SalesBean>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<SalesBean> responseBean) {
                mStatusLayoutManager.showErrorLayout();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResponseBean<SalesBean> responseBean) {
                SalesBean data = responseBean.getData();
                if (null != data) {
                    mStatusLayoutManager.showSuccessLayout();

                    List<ConditionItem> buildingType = data.getBuildingType();
                    // The lists are kept in the view model so the pickers and commit map names to
                    // ids against the same data that was loaded here.
                    mBaseViewModel.mBuildingType.setValue(buildingType);

                    List<ConditionItem> decorateTypeList = data.getDecorateTypeList();
                    mBaseViewModel.mDecorateTypeList.setValue(decorateTypeList);

                    List<ConditionItem> orientationList = data.getOrientationList();
                    mBaseViewModel.mOrientationList.setValue(orientationList);

                    List<ConditionItem> parkingTypeList = data.getParkingTypeList();
                    mBaseViewModel.mParkingTypeList.setValue(parkingTypeList);

                    List<ConditionItem> storageTypeList = data.getStorageTypeList();
                    mBaseViewModel.mHasStorage.setValue(storageTypeList);

                    List<ConditionItem> taxTypeList = data.getTaxTypeList();
                    mBaseViewModel.mOutTaxList.setValue(taxTypeList);

                    List<ConditionItem> yearTypeList = data.getYearTypeList();
                    mBaseViewModel.mYearTypeList.setValue(yearTypeList);

                    // One server flag sets editability for all four sections.
                    boolean edit = data.isIsEdit();
                    mBinding.baseInfoHeader.init(mMode, edit);
                    mBinding.baseInfo.init(mMode, edit);
                    mBinding.baseInfoFooter.init(mMode, edit);
                    mBinding.baseInfoComFooter.init(edit);
                    SalesBean.HouseMineSaleDetailVOBean houseMineSaleDetailVO = data.getHouseMineSaleDetailVO();

                    // With no detail, the form stays blank, delete stays hidden and the publish
                    // button keeps its text.
                    if (null != houseMineSaleDetailVO) {
                        mIntentId = houseMineSaleDetailVO.getIntentId();
                        setStatus(houseMineSaleDetailVO.getStatusName(), houseMineSaleDetailVO.getStatus());
                        // Seeding the last area id means commit sends the existing area even if
                        // the region is never re-picked.
                        mAreaPickerDialog.setLastId(houseMineSaleDetailVO.getAreaId());
                        String customName = houseMineSaleDetailVO.getCustomName();
                        String customPhone = houseMineSaleDetailVO.getCustomPhone();
                        LinkedList<String> header = new LinkedList<>();
                        header.add(customName);
                        header.add(customPhone);
                        mBinding.baseInfoHeader.setData(header);
                        String communityName = houseMineSaleDetailVO.getCommunityName();
                        String houseArea = houseMineSaleDetailVO.getHouseArea();
                        String areaName = houseMineSaleDetailVO.getAreaName();
                        String floor = houseMineSaleDetailVO.getFloor();
                        String floorTotal = houseMineSaleDetailVO.getFloorTotal();
                        // Stored ids are shown as names through getName against the lists loaded
                        // above.
                        String orientationName = KeyValueUtils.getName(orientationList, houseMineSaleDetailVO.getOrientation());
                        // Builds the layout text that the layout picker and commit later split at
                        // char positions 0, 2 and 4.
                        String houseLayout = houseMineSaleDetailVO.getChamberNum() + "室" + houseMineSaleDetailVO.getHallNum() + "厅" + houseMineSaleDetailVO.getBathroomNum() + "卫";
                        String parkingTypeName = KeyValueUtils.getName(parkingTypeList, houseMineSaleDetailVO.getParkingType());
                        String storageTypeName = KeyValueUtils.getName(storageTypeList, houseMineSaleDetailVO.getHasStorage());
                        String taxTypeName = KeyValueUtils.getName(taxTypeList, houseMineSaleDetailVO.getOutTax());
                        mBinding.baseInfo.setNewQuire(storageTypeName, taxTypeName);
                        String building = houseMineSaleDetailVO.getBuilding();
                        String unit = houseMineSaleDetailVO.getUnit();
                        String room = houseMineSaleDetailVO.getRoom();
                        // This order fixes the slot numbers used by the pickers and by commit. The
                        // slots are: 0 community, 1 house area, 2 area name, 3 floor, 4 floor
                        // total, 5 orientation, 6 layout, 7 parking, 8 building, 9 unit, 10 room.
                        List<String> center = Arrays.asList(
                                communityName,
                                String.valueOf(houseArea),
                                areaName,
                                floor,
                                floorTotal,
                                orientationName,
                                houseLayout,
                                parkingTypeName,
                                building,
                                unit,
                                room
                        );
                        mBinding.baseInfo.setData(center);
                        int totalPrice = houseMineSaleDetailVO.getTotalPrice();
                        String decorateTypeName = KeyValueUtils.getName(decorateTypeList, houseMineSaleDetailVO.getDecorateType());
                        String yearTypeName = KeyValueUtils.getName(yearTypeList, houseMineSaleDetailVO.getYearType());
                        String houseTypeName = KeyValueUtils.getName(buildingType, houseMineSaleDetailVO.getHouseType());
                        int buildingYear = houseMineSaleDetailVO.getBuildingYear();
                        // Footer slots: 0 total price, 1 decoration, 2 year type, 3 house type, 4
                        // building year.
                        List<String> footer = new LinkedList<>();
                        footer.add(String.valueOf(totalPrice));
                        footer.add(decorateTypeName);
                        footer.add(yearTypeName);
                        footer.add(houseTypeName);
                        footer.add(String.valueOf(buildingYear));
                        mBinding.baseInfoFooter.setData(footer);
                        double lat = houseMineSaleDetailVO.getLat();
                        double lon = houseMineSaleDetailVO.getLon();
                        String description = houseMineSaleDetailVO.getDescription();
                        List<ImageVOListBean> imageVOList = houseMineSaleDetailVO.getImageVOList();
                        ArrayList<String> url = new ArrayList<>();
                        for (ImageVOListBean imageVOListBean : imageVOList) {
                            url.add(imageVOListBean.getPath());
                        }
                        // Only this caller supplies a description and image paths with true; the
                        // location and search paths pass null, null and false.
                        mBinding.baseInfoComFooter.setData(new double[]{
                                lat,
                                lon},
                                description,
                                url,
                                true
                        );
                        // Only an existing listing shows delete, and its publish button reads as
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
     * Validates the header, base info, footer and comment footer in that order. The first
     * non-empty error is toasted and stops the commit. Each section's values are read only after
     * its own check passes.
     */
    private void commit() {
        String headerError = mBinding.baseInfoHeader.verification();
        if (!TextUtils.isEmpty(headerError)) {
            ToastUtil.show(headerError);
            return;
        }
        List<String> header = mBinding.baseInfoHeader.getData();
        String customName = header.get(0);
        String customPhone = header.get(1);
        String error = mBinding.baseInfo.verification();
        if (!TextUtils.isEmpty(error)) {
            if (error.equals("other")) {
                ToastUtil.show("请选择车位");
                return;
            }
            ToastUtil.show(error);
            return;
        }
        List<String> center = mBinding.baseInfo.getData();
        String communityName = center.get(0);
        String houseArea = center.get(1);
        // The area id comes from the area dialog, not from center slot 2, which only holds the
        // area name.
        int areaId = mAreaPickerDialog.getLastId();
        String floor = center.get(3);
        String floorTotal = center.get(4);
        int orientation = KeyValueUtils.getId(mBaseViewModel.mOrientationList.getValue(), center.get(5));
        String type = center.get(6);
        // The layout text is split by fixed positions; for example, "2室1厅1卫" gives chamber "2",
        // hall "1" and bathroom "1".
        String chamberNum = type.substring(0, 1);
        String hallNum = type.substring(2, 3);
        String bathroomNum = type.substring(4, 5);
        int parkingType = KeyValueUtils.getId(mBaseViewModel.mParkingTypeList.getValue(), center.get(7));
        String buildingNum = center.get(8);
        String units = center.get(9);
        String room = center.get(10);
        // Tax and storage come from dedicated getters rather than the center list, then map to ids
        // through their lists.
        int outTax = KeyValueUtils.getId(mBaseViewModel.mOutTaxList.getValue(), mBinding.baseInfo.getTax());
        int hasStorage = KeyValueUtils.getId(mBaseViewModel.mHasStorage.getValue(), mBinding.baseInfo.getStore());

        String footerError = mBinding.baseInfoFooter.verification();
        if (!TextUtils.isEmpty(footerError)) {
            ToastUtil.show(footerError);
            return;
        }
        List<String> footer = mBinding.baseInfoFooter.getData();
        String totalPrice = footer.get(0);
        int decorateType = KeyValueUtils.getId(mBaseViewModel.mDecorateTypeList.getValue(), footer.get(1));
        int year = KeyValueUtils.getId(mBaseViewModel.mYearTypeList.getValue(), footer.get(2));
        int houseType = KeyValueUtils.getId(mBaseViewModel.mBuildingType.getValue(), footer.get(3));
        String buildingYear = footer.get(4);
        String comFooterError = mBinding.baseInfoComFooter.verification();
        if (!TextUtils.isEmpty(comFooterError)) {
            ToastUtil.show(comFooterError);
            return;
        }
        String description = mBinding.baseInfoComFooter.getDesc();
        double[] latLng = mBinding.baseInfoComFooter.getLatLng();
        double lat = latLng[0];
        double lon = latLng[1];
        ArrayList<String> imageList = mBinding.baseInfoComFooter.getImageList();
        // The community id comes from the community service and is separate from id, the listing's
        // own id.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        int id = mId;
        RequestBody requestBody = ParamsBuilder.builder()
                .put("outTax", outTax)
                .put("hasStorage", hasStorage)
                .put("areaId", areaId)
                .put("bathroomNum", bathroomNum)
                .put("building", buildingNum)
                .put("houseType", houseType)
                .put("buildingYear", buildingYear)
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
                .put("imageList", imageList)
                .put("lat", lat)
                .put("lon", lon)
                .put("orientation", orientation)
                .put("parkingType", parkingType)
                .put("room", room)
                .put("totalPrice", totalPrice)
                .put("unit", units)
                .put("yearType", year)
                .buildBody();

        enqueue(getApi(RentalAndSalesApi.class).saveSales(requestBody), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Integer> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Integer> responseBean) {
                // The server returns the saved listing's id. The status is set to 10 with its
                // pending label, and closing the tips dialog pops this screen.
                mId = responseBean.getData();
                mBinding.del.setVisibility(View.VISIBLE);
                setStatus("待审核", 10);
                TipsDialog tipsDialog = new TipsDialog(mContext);
                tipsDialog.setDismiss(() -> _mActivity.onBackPressedSupport());
                tipsDialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent (for example a cancelled picker) is ignored for every request code.
        if (null == data) {
            return;
        }
        if (10001 == requestCode) {
            // The selected local paths are uploaded as files, and the returned URLs are appended
            // to the comment footer's images.
            ArrayList<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<File> files = new LinkedList<>();
            for (String path : list) {
                files.add(new File(path));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> responseBean) {
                    ToastUtil.show(responseBean.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                    FileUrlEntity data = responseBean.getData();
                    if (null != data) {
                        LinkedList<String> url = data.getUrl();
                        mBinding.baseInfoComFooter.addData(new ArrayList<>(url));
                    }
                }
            });
        }
    }

    /**
     * Shows the status label and line. Status 10 keeps the bottom bar; 50 and every other code
     * hide it. Status 10 and 50 use fixed ARGB ints, and any other code uses the main color.
     */
    private void setStatus(String text, int status) {
        mBinding.status.setVisibility(View.VISIBLE);
        mBinding.status.setText(text);
        mBinding.statusLine.setVisibility(View.VISIBLE);
        int statusColor;
        if (status == 10) {
            statusColor = -482560;
        } else if (status == 50) {
            statusColor = -7368817;
            mBinding.bottomLayout.setVisibility(View.GONE);
        } else {
            statusColor = ResourceUtil.getColor(R.color.mainColor);
            mBinding.bottomLayout.setVisibility(View.GONE);
        }
        mBinding.status.setTextColor(statusColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view inside the comment footer needs the fragment's resume, pause and destroy
        // calls forwarded to it.
        mBinding.baseInfoComFooter.getMapView().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.baseInfoComFooter.getMapView().onPause();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (null != locationService) {
            // Stopped before unregistering, then nulled so a later destroy skips this block.
            locationService.stop();
            locationService.unregisterListener(locationListener);
            locationService = null;
        }
        // The map is destroyed before super.onDestroy.
        mBinding.baseInfoComFooter.getMapView().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the search request 222 is handled here, and a null bundle is ignored.
        if (null == data || requestCode != 222) {
            return;
        }
        if (resultCode == SearchFragment.RESULT_CODE) {
            double[] latLng = data.getDoubleArray("latLng");
            // The picked point replaces the map position, with description and images left
            // untouched.
            mBinding.baseInfoComFooter.setData(latLng, null, null, false);
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.rentalandsalescenter_sales_house);
    }

    /**
     * The runtime location permissions requested for a new listing in setupUI.
     */
    private static final String[] LOCATION_AND_CONTACTS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Handles one location fix for a new listing.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location) {
                return;
            }
            // The service stops on the first non-null callback, before the type check, so a fix of
            // type 167 ends the lookup with nothing set.
            locationService.stop();
            int errCode = location.getLocType();
            if (errCode == 167) {
                return;
            }
            //获取纬度信息
            double[] latlog = {0.0, 0.0};
            mCity = location.getCity();
            latlog[0] = location.getLatitude();
            //获取经度信息
            latlog[1] = location.getLongitude();
            LogUtil.e("BDLocation", "lat:" + location.getLatitude() + "lng:" + location.getLongitude());
            mBinding.baseInfoComFooter.setData(latlog, null, null, false);
        }
    }

    /**
     * Created in setupUI and holds the last chosen area id that commit sends as areaId.
     */
    AreaPickerDialog mAreaPickerDialog;

    /**
     * Applied to every OptionPicker built in this fragment so all pickers share one look.
     */
    BasePicker.Interceptor mInterceptor = (view, params) -> {
        // 设置选中字体的颜色以及大小
        // 和分割线的颜色
        view.setColor(ResourceUtil.getColor(R.color.mainColor), 0xFF080808);
        view.setTextSize(16, 17);
        // A fresh decoration is built from getActivity on each call, with no margins.
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(getActivity());
        decoration.setMargin(0, 0, 0, 0);
        decoration.setLineColor(0xFFD8D8D8);
        view.setCenterPosition(1);
        view.setCenterDecoration(decoration);
    };
}
