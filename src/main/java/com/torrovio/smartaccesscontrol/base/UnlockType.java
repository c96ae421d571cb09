/*
 * The two unlock paths, passed to every DoorStatus callback method.
 */
package com.torrovio.smartaccesscontrol.base;

/**
 * 开门方式
 */
public enum UnlockType {
    ble,
    qr
}
