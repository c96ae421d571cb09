/*
 * Plain holder for one scanned device: name and address are public fields, and rssi sits behind a
 * getter and setter.
 */
package com.telvozo.access.entity;

/**
 * 扫描到的蓝牙设备
 */
public class BleScanInfo {

    public String name;
    public String address;
    private int rssi;

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
