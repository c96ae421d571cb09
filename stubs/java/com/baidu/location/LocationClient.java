// Stand-in for the Baidu location SDK (com.baidu.location, not served): the location is a device this machine doesn't
// have, so the client reports a configured position (setDeviceLocation, default Beijing) to its listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static double deviceLatitude = 39.915;
    private static double deviceLongitude = 116.404;
    private static String deviceCity = "北京市";
    private static boolean deviceAvailable = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored in this stub.
     */
    public LocationClient(Context context) {
    }

    /**
     * 测试/宿主用: 设备当前所在位置 (百度经纬度)
     */
    public static void setDeviceLocation(double latitude, double longitude, String city) {
        deviceLatitude = latitude;
        deviceLongitude = longitude;
        deviceCity = city;
        deviceAvailable = true;
    }

    /**
     * 测试/宿主用: 设备定位不可用, 之后的定位结果为 TypeServerError
     */
    public static void setDeviceLocationUnavailable() {
        deviceAvailable = false;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * 开始定位: 在主线程报告一次位置, scanSpan >= 1000 时按间隔重复直到 stop
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 已启动时立即再报告一次位置
     */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(report);
            handler.post(report);
        }
    }

    /**
     * Every fix here is the configured position with a 30 m radius marked as GPS, or a server
     * error once marked unavailable, unlike the Baidu SDK, which locates the device.
     */
    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        if (deviceAvailable) {
            location.latitude = deviceLatitude;
            location.longitude = deviceLongitude;
            location.city = deviceCity;
            location.radius = 30f;
            location.locType = BDLocation.TypeGpsLocation;
        } else {
            location.locType = BDLocation.TypeServerError;
        }
        return location;
    }
}
