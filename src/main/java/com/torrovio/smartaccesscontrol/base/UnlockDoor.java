/*
 * Abstract unlock contract. Both unlock calls take untyped HashMap parameters whose keys each
 * subclass defines, and setDoorStatus supplies the listener for results.
 */
package com.torrovio.smartaccesscontrol.base;

import java.util.HashMap;

/**
 * 各厂商门禁的开门方式
 */
public abstract class UnlockDoor {

    /**
     * 二维码开门
     */
    public abstract void qrUnlock(HashMap<String, Object> params);

    /**
     * 蓝牙开门
     */
    public abstract void bleUnLock(HashMap<String, Object> params);

    public abstract void onDestroy();

    public abstract void setDoorStatus(DoorStatus doorStatus);
}
