/*
 * Shows one store's position on a Baidu map, next to the device's own location. setupUI reads the
 * store's name, address, distance and coordinates from the arguments and fills an overlay view.
 * onActivityCreated registers a listener on the application's location service and starts it once
 * location permission is held. The first usable fix stops the service, turns on the my-location
 * layer, centers the map on the store, and adds a marker with the overlay. The MapView follows the
 * fragment's pause, resume and destroy, and onDestroy detaches the listener.
 */
package top.torrovio.communityaround.subfragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.map.LocationService;
import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;
import top.torrovio.communityaround.databinding.CommunityaroundMapPageBinding;
import top.torrovio.communityaround.viewmodel.CommunityMapPageViewModel;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

public class CommunityMapPage extends BaseSupportFragment<CommunityaroundMapPageBinding, CommunityMapPageViewModel> {

    private MapView mBmapView;

    private LocationService locationService;

    private BaiduMap mBaiduMap;

    /**
     * Set on the first usable fix so that the marker, overlay and camera move are added only once,
     * even if more callbacks arrive.
     */
    private boolean isShow = false;

    private String storeName, distance, address;

    /**
     * Store coordinates from the arguments, not the device's. The camera, marker and overlay are
     * all placed here.
     */
    private Double lat, lon;

    /**
     * Inflated and filled in setupUI, then attached to the map in setInfoWindow. It must exist
     * before the first location callback.
     */
    private View overlayView;

    /**
     * Custom icon for the my-location layer, recycled in onDestroy.
     */
    BitmapDescriptor redDotIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.communityaround_red_dot);

    /**
     * Fine and coarse location are checked and requested together.
     */
    private static final String[] LOCATION_AND_CONTACTS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Copies the caller's bundle into a fresh one. setupUI expects the keys "lat", "lon", "name",
     * "distance" and "address".
     */
    public static CommunityMapPage newInstance(Bundle bundle) {
        Bundle args = new Bundle();
        args.putAll(bundle);
        CommunityMapPage fragment = new CommunityMapPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.communityaround_map_page;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityMapPageVM;
    }

    @Override
    protected CommunityMapPageViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityMapPageViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is registered before the service starts, so the first fix reaches
        // onReceiveLocation.
        locationService = BaseApp.getInstance().locationService;
        locationService.registerListener(locationListener);
        startLocate();
    }

    @Override
    protected void setupUI() {
        // Bundle.getDouble returns 0.0 for a missing key. getArguments must be non-null here,
        // which newInstance guarantees.
        lat = getArguments().getDouble("lat");
        lon = getArguments().getDouble("lon");
        storeName = getArguments().getString("name");
        distance = getArguments().getString("distance");
        address = getArguments().getString("address");

        mFixStatusBarToolbar.setTitle(storeName);

        mBaiduMap = mBinding.baiduMap.getMap();

        mBmapView = mBinding.baiduMap.findViewById(R.id.baidu_map);

        // Inflated with no parent, so its layout params come only from setInfoWindow.
        overlayView = View.inflate(mContext, R.layout.communityaround_map_overlay_item, null);

        ((TextView) overlayView.findViewById(R.id.title)).setText(storeName);
        ((TextView) overlayView.findViewById(R.id.subtitle)).setText(address);
        ((TextView) overlayView.findViewById(R.id.distance)).setText(distance);
    }

    /**
     * mapMode ties the overlay to the geographic point, so it moves with the map when panned. It
     * is 340 dp wide and shifted by 40 dp on the y axis.
     */
    private void setInfoWindow(LatLng point) {
        MapViewLayoutParams params = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(point)
                .width(DisplayUtil.dpToPx(340))
                .height(-2)
                .yOffset(-DisplayUtil.dpToPx(40))
                .build();
        mBmapView.addView(overlayView, params);
    }

    @Override
    protected String getTitle() {
        // Falls back to a fixed label when storeName is null or empty.
        return TextUtils.isEmpty(storeName) ? "店铺位置" : storeName;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Starts at once if both permissions are already granted. Otherwise it asks at runtime and
     * starts only on grant. On denial, a dialog appears if the location group is permanently
     * denied, and a toast appears otherwise.
     */
    private void startLocate() {
        if (AndPermission.hasPermissions(_mActivity, LOCATION_AND_CONTACTS)) {
            locationService.start();
        } else {
            AndPermission.with(this).runtime().permission(LOCATION_AND_CONTACTS).onGranted(permissions -> {
                locationService.start();

            }).onDenied(permissions -> {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(this, Permission.Group.LOCATION)) {
                    MyDialog dialog = new MyDialog(_mActivity);
                    dialog.setContent(ResourceUtil.getString(R.string.foundation_no_permission))
                            .setLeftText(ResourceUtil.getString(R.string.foundation_gotoset))
                            .setRightText(ResourceUtil.getString(R.string.foundation_think_think))
                            .setBottomListener(new MyDialog.OnClickBottomListener() {
                                @Override
                                public void onRightClick() {
                                    // Declining only shows the authorization-failed toast.
                                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_fail));
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                    dialog.show();
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_fail));
                }
            }).start();
        }
    }

    /**
     * 实现实位回调监听
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mBmapView == null) {
                return;
            }
            // Stopped on the first non-null callback, whatever its result, so the service delivers
            // one fix per start.
            locationService.stop();
            // For this location type the method returns before isShow is set. The service is
            // already stopped, so the map stays unconfigured until locating is started again.
            if (location.getLocType() == 167) {
                return;
            }
            LogUtil.d(location.getLongitude() + "," + location.getLatitude());
            if (isShow) {
                return;
            }
            isShow = true;
            if (null != mBaiduMap) {
                // The device's fix, with its radius as accuracy and a fixed direction of 100.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                mBaiduMap.setMyLocationEnabled(true);

                // NORMAL mode with direction disabled, the red-dot icon, and the same color for
                // the accuracy circle's fill and stroke.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false,
                        redDotIcon, 0x45FA533D, 0x45FA533D);

                mBaiduMap.setMyLocationConfiguration(config);

                // Centers on the store at zoom 16, not on the device position just received.
                LatLng ll = new LatLng(lat, lon);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                LatLng point = new LatLng(lat, lon);
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.communityaround_mark);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                // The overlay is added after the marker so it sits at the same point.
                setInfoWindow(point);
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onActivityCreated
     * registers it.
     */
    private MyLocationListener locationListener = new MyLocationListener();

    @Override
    public void onPause() {
        super.onPause();
        // mBmapView is assigned in setupUI and cleared in onDestroy, hence the null checks.
        if (mBmapView != null) {
            mBmapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mBmapView != null) {
            mBmapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and unregisters before dropping the reference, so the application's service no
        // longer calls into this fragment.
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(locationListener);
            locationService = null;
        }
        mBaiduMap.setMyLocationEnabled(false);
        mBmapView.onDestroy();
        redDotIcon.recycle();
        // Once this is null, any late callback returns early at the mBmapView check.
        mBmapView = null;
        super.onDestroy();

    }
}
