/*
 * Plain bean for an access device the user may open, keyed by deviceId. Its getters and setters
 * store and return values as given, with no checks.
 */
package com.telvozo.access.entity;

/**
 * 有权限开启的门禁设备
 */
public class DeviceInfo {

    private String deviceId;
    // 门禁控制器的蓝牙名称
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
