/*
 * Shows the details of one rental or sale listing. setupUI reads the id and type from the
 * arguments, shows the loading layout, sets the title and grids, and wires the map touch handling
 * and the call button. loadData then fetches the details with that id and type. A successful
 * response fills the banner, the view-model fields, the feature and facility grids and a map
 * marker, and stores the phone number the call button uses. The fragment's resume, pause and
 * destroy callbacks are passed on to the embedded map view.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.BannerAdapter;
import top.torrovio.rentalandsalescenter.adapter.HouseDetailsAdapter;
import top.torrovio.rentalandsalescenter.adapter.HouseDetailsSupportAdapter;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseDetailsBinding;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel;

public class HouseDetailsFragment extends BaseSupportFragment<RentalandsalescenterHouseDetailsBinding, HouseDetailsViewModel> {
    /**
     * Switches among loading, error, empty and success states over the container view; built in
     * setupUI and used by the loadData callbacks.
     */
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * Listing id and type read from the arguments in setupUI and sent unchanged to
     * getHouseDetails; both stay 0 when there are no arguments.
     */
    private int mId;
    private int mType;
    /**
     * Contact number, null until a successful load sets it from the entity's mobile field.
     */
    private String mPhone;


    /**
     * Packs the id and type under the "id" and "type" keys that setupUI reads back.
     */
    public static HouseDetailsFragment newInstance(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        HouseDetailsFragment fragment = new HouseDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.houseDetailsViewModel;
    }

    @Override
    protected HouseDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(HouseDetailsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalandsalescenter_house_details;
    }

    @Override
    protected void setupUI() {
        // The default click views are hidden, so the empty and error layouts offer no tap action.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();
        mStatusLayoutManager.showLoadingLayout();

        if (getArguments() != null) {
            mId = getArguments().getInt("id", 0);
            mType = getArguments().getInt("type", 0);
            // Only RENTAL_TYPE_CODE gets the rental title; any other type value, including the
            // default 0, gets the sales title.
            if (mType == HomeFragment.RENTAL_TYPE_CODE) {
                mFixStatusBarToolbar.setTitle(ResourceUtil.getString(R.string.rentalandsalescenter_rental_details));
            } else {
                mFixStatusBarToolbar.setTitle(ResourceUtil.getString(R.string.rentalandsalescenter_sales));
            }
        }

        // The feature list is laid out two per row and the facility list four per row.
        mBinding.details.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.supportRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        //滑动冲突
        mBinding.map.getMap().setOnMapTouchListener(event -> {
            // While a finger is down or moving on the map, the scroll view is told not to
            // intercept, so drags pan the map instead of scrolling the page. ACTION_UP hands touch
            // handling back to the scroll view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mBinding.rentalandsalescenterNestedscrollview.requestDisallowInterceptTouchEvent(false);
            } else {
                mBinding.rentalandsalescenterNestedscrollview.requestDisallowInterceptTouchEvent(true);
            }
        });
        mBinding.call.setOnClickListener(view -> {
            // Does nothing until a load has stored a non-empty number.
            if (!TextUtils.isEmpty(mPhone)) {
                LaunchUtil.openPhone(mContext, mPhone);
            }
        });


    }

    @Override
    protected void loadData() {
        super.loadData();
        enqueue(((RentalAndSalesApi) getApi(RentalAndSalesApi.class)).getHouseDetails(mId, mType), new NetWorkDelegate.BaseEnqueueCall<HouseDetailsEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<HouseDetailsEntity> bean) {
                // With no retry view shown, the error layout stays up after a failed load.
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<HouseDetailsEntity> bean) {
                HouseDetailsEntity data = bean.getData();
                // A response whose data is null counts as empty rather than as an error.
                if (data != null) {
                    mStatusLayoutManager.showSuccessLayout();
                    List<HouseDetailsEntity.ImageVOListBean> imageVOList = data.getImageVOList();
                    if (!ObjectUtils.isEmpty(imageVOList)) {
                        //顶部banner
                        mBinding.banner.setVisibility(View.VISIBLE);
                        // Auto-paging every 5000 ms starts only with two or more images; a single
                        // image stays still.
                        if (imageVOList.size() > 1) {
                            mBinding.banner.startTurning(5000);
                        }
                        // Each page is inflated from the shared banner image layout and bound by
                        // BannerAdapter. The indicator array lists the unselected drawable first,
                        // then the selected one.
                        mBinding.banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Holder createHolder(View view) {
                                return new BannerAdapter(view);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.foundation_banner_image;
                            }
                        }, imageVOList)
                                .setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setOnItemClickListener(position -> {
                                });
                    } else {
                        // A null or empty image list hides the whole banner.
                        mBinding.banner.setVisibility(View.GONE);
                    }

                    //title
                    String title = data.getTitle();
                    // These values go into the view model's observable fields, which the layout
                    // bound through getVariable displays.
                    mBaseViewModel.mTitle.setValue(title);


                    //date
                    String date = data.getPublishTime();
                    mBaseViewModel.mDate.setValue(date);

                    //户型
                    String type = data.getApartmentType();
                    mBaseViewModel.mType.setValue(type);

                    //面积
                    String area = data.getHouseArea();
                    mBaseViewModel.mArea.setValue(area);

                    //价格
                    String price = data.getPrice();
                    mBaseViewModel.mPrice.setValue(price);

                    //产品特点
                    HouseDetailsAdapter adapter = new HouseDetailsAdapter(data.getContentList());
                    // The adapter is rebuilt from the content list on every successful load.
                    mBinding.details.setAdapter(adapter);

                    //项目介绍
                    String desc = data.getDescription();
                    mBaseViewModel.mDesc.setValue(desc);

                    //位置信息
                    double lat = data.getLat();
                    double lon = data.getLon();
                    // The marker and the camera both use this point, so the map centers on the
                    // listing's marker.
                    LatLng point = new LatLng(lat, lon);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.rentalandsalescenter_location_red);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    // Adds a marker overlay with the red location icon at the listing's
                    // coordinates.
                    mBinding.map.getMap().addOverlay(option);

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(point).zoom(16f);
                    // Animates the camera to the point at zoom level 16.
                    mBinding.map.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


                    //配套设施
                    List<HouseDetailsEntity.SupportListBean> support = data.getSupportList();
                    // The whole facilities section is hidden when the list is null or empty, not
                    // just its grid.
                    if (!ObjectUtils.isEmpty(support)) {
                        mBinding.houseSupport.setVisibility(View.VISIBLE);
                        HouseDetailsSupportAdapter supportAdapter = new HouseDetailsSupportAdapter(support);
                        mBinding.supportRecyclerview.setAdapter(supportAdapter);
                    } else {
                        mBinding.houseSupport.setVisibility(View.GONE);
                    }

                    //name
                    String name = data.getRealName();
                    mBaseViewModel.mName.setValue(name);

                    // Saved for the call button's click handler set in setupUI.
                    mPhone = data.getMobile();

                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }


            }
        }, false);

    }


    @Override
    protected String getTitle() {
        // Returns the sales string for both types; setupUI sets the toolbar title by type
        // separately.
        return ResourceUtil.getString(R.string.rentalandsalescenter_sales);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each map call runs after the matching super call, so the map view follows the fragment's
        // lifecycle.
        mBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
    }
}
