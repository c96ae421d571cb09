/*
 * Mutable state for one unlock or registration attempt. Inputs (card id, use type, permitted
 * devices, the unlock flag) sit beside scan results (gates found, the chosen gate). The lists are
 * stored by reference, not copied, so changes made through the list returned by
 * getTelvozoGateInfos or getRightDevcies show up in this object.
 */
package com.telvozo.access.entity;

import java.util.List;

/**
 * 一次开门（或注册）的参数与扫描结果
 */
public class UnlockInfo {

    // 卡号（"6" + 手机号）
    private long cardId;
    // 卡的使用类型
    private byte useType;
    // 有权限的设备
    private List<DeviceInfo> rightDevices;
    // 扫描到的可开门禁
    private List<TelvozoGateInfo> telvozoGateInfos;
    // 本次要连接的门禁
    private TelvozoGateInfo gateInfo;
    // true 开门，false 仅查找门禁
    private boolean unlock;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public byte getUseType() {
        return useType;
    }

    public void setUseType(byte useType) {
        this.useType = useType;
    }

    public List<DeviceInfo> getRightDevcies() {
        return rightDevices;
    }

    public void setRightDevices(List<DeviceInfo> rightDevices) {
        this.rightDevices = rightDevices;
    }

    public List<TelvozoGateInfo> getTelvozoGateInfos() {
        return telvozoGateInfos;
    }

    public void setTelvozoGateInfos(List<TelvozoGateInfo> telvozoGateInfos) {
        this.telvozoGateInfos = telvozoGateInfos;
    }

    public TelvozoGateInfo getGateInfo() {
        return gateInfo;
    }

    public void setGateInfo(TelvozoGateInfo gateInfo) {
        this.gateInfo = gateInfo;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
