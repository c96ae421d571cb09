/*
 * Callback for the three outcomes of an unlock attempt. Each method carries the unlock method used
 * and a message.
 */
package com.torrovio.smartaccesscontrol.base;

/**
 * 开门状态回调
 */
public interface DoorStatus {

    void opened(UnlockType unlockType, String msg);

    void opening(UnlockType unlockType, String msg);

    void openFail(UnlockType unlockType, String msg);
}
