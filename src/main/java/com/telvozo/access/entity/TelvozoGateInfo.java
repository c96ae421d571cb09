/*
 * Mutable bean for a scanned gate the user may open. It holds an id, a display name, a MAC address
 * and a signal strength, and its setters store each value as given, with no checks.
 */
package com.telvozo.access.entity;

/**
 * 扫描到且有权限开启的门禁
 */
public class TelvozoGateInfo {

    private String id;
    private String name;
    private String macAddress;
    private int rssi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
