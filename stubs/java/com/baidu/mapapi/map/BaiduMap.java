// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map controller of a MapView / TextureMapView. It
// keeps the status (center, zoom), the overlays and the my-location data the callers set, has its view redraw them, and
// calls the listeners the callers register when the map is touched, moved or loaded.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    // onMapStatusChangeStart(status, reason) 的 reason
    static final int REASON_GESTURE = 1;
    static final int REASON_API_ANIMATION = 2;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapRenderLayout mView;
    // 默认中心为北京, 级别 12
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private MyLocationData mMyLocationData;
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMapTouchListener mTouchListener;
    private OnMapStatusChangeListener mStatusChangeListener;
    private OnMapLoadedCallback mLoadedCallback;

    BaiduMap(MapRenderLayout view) {
        mView = view;
    }

    /**
     * Overlays are kept only as their options here, and no Overlay object is returned, unlike the
     * Baidu SDK's addOverlay.
     */
    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
        mView.refresh();
    }

    /**
     * 把地图移到新的状态; 监听者依次收到 start / change / finish
     */
    public void animateMapStatus(MapStatusUpdate update) {
        // The move is instant in this stub: start, one change and finish all fire inside this
        // call, while the Baidu SDK animates over time.
        MapStatus status = update.status;
        LatLng target = status.target != null ? status.target : mStatus.target;
        float zoom = Float.isNaN(status.zoom) ? mStatus.zoom : status.zoom;
        moveTo(target, zoom, REASON_DEVELOPER_ANIMATION);
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mView.refresh();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.refresh();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
        mView.refresh();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
    }

    MapStatus getStatus() {
        return mStatus;
    }

    List<OverlayOptions> getOverlays() {
        return mOverlays;
    }

    MyLocationData getShownLocation() {
        return mMyLocationEnabled ? mMyLocationData : null;
    }

    MyLocationConfiguration getMyLocationConfiguration() {
        return mMyLocationConfiguration;
    }

    void moveTo(LatLng target, float zoom, int reason) {
        statusChangeStart(reason);
        setStatus(target, zoom);
        statusChangeFinish();
    }

    void statusChangeStart(int reason) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeStart(mStatus);
            mStatusChangeListener.onMapStatusChangeStart(mStatus, reason);
        }
    }

    void setStatus(LatLng target, float zoom) {
        mStatus = new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        mView.refresh();
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChange(mStatus);
        }
    }

    void statusChangeFinish() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
    }

    void touched(MotionEvent event) {
        if (mTouchListener != null) {
            mTouchListener.onTouch(event);
        }
    }

    void loaded() {
        if (mLoadedCallback != null) {
            mLoadedCallback.onMapLoaded();
        }
    }

    void clear() {
        mOverlays.clear();
        mMyLocationData = null;
        mMyLocationEnabled = false;
        mTouchListener = null;
        mStatusChangeListener = null;
        mLoadedCallback = null;
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
