/*
 * Wraps a single Baidu LocationClient that the constructor configures once for high-accuracy
 * periodic fixes, with address lookup and GPS enabled. Callers register their listeners and then
 * call start and stop. Both run under one lock, so a concurrent start and stop cannot interleave
 * their isStarted check with the call that changes the state. isStart reads the state without that
 * lock.
 */
package top.torrovio.base.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务：全局一个 LocationClient，页面注册监听后 start / stop
 */
public class LocationService {

    private final LocationClient client;
    private final Object objLock = new Object();

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * 默认参数：高精度、百度经纬度坐标（与地图一致）、3 秒一次、需要地址
     */
    private LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // A null listener is refused with false and nothing is registered; unregisterListener
        // ignores null in the same way.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isStart() {
        return client.isStarted();
    }
}
