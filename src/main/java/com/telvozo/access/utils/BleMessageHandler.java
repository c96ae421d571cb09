/*
 * Runs on the supplied Looper and turns the manager's event codes in msg.what into listener
 * callbacks, ignoring every message while the manager's opening flag is false. Codes 0, 1 and 3
 * end the attempt: each removes the pending timeoutTask from bleHandler, reports to the listener
 * and then calls release(). Code 2 only retries the connection to the gate MAC carried by an
 * UnlockInfo in msg.obj, and it leaves the timeout running.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.entity.UnlockInfo;

import java.util.ArrayList;
import java.util.List;

final class BleMessageHandler extends Handler {

    final BleAccessManager manager;

    BleMessageHandler(BleAccessManager bleAccessManager, Looper looper) {
        super(looper);
        this.manager = bleAccessManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(this.manager.tag, "handle ble msg");
        if (!this.manager.opening)
            return;

        switch (msg.what) {
            case 0:
                BleMessageHandler ble = this;
                // The timeout is cancelled before reporting so the timeout task cannot deliver a
                // second result for the same attempt.
                ble.manager.bleHandler.removeCallbacks(ble.manager.timeoutTask);
                Log.i(manager.tag, "ble event unlock success");
                this.manager.listener.onSuccess(this.manager.unlockInfo.isUnlock(),
                        this.manager.unlockInfo.getTelvozoGateInfos());
                this.manager.release();
                break;
            case 1:
                BleMessageHandler ble2 = this;
                ble2.manager.bleHandler.removeCallbacks(ble2.manager.timeoutTask);
                Log.i(manager.tag, "ble event NO_PERMISSION");
                this.manager.listener.onFailure(this.manager.unlockInfo.isUnlock(), "10006");
                this.manager.release();
                break;
            case 2:
                Log.i(manager.tag, "ble event CONNECT_FAIL");
                UnlockInfo unlockInfo3 = (UnlockInfo) msg.obj;
                this.manager
                        .connectDevice(unlockInfo3.getGateInfo().getMacAddress());
                break;
            case 3:
                BleMessageHandler ble3 = this;
                ble3.manager.bleHandler.removeCallbacks(ble3.manager.timeoutTask);
                Log.i(manager.tag, "ble event return gate infos");
                // msg.obj must be a list of gate infos or null: null reports 10003, a non-empty
                // list goes to onSuccess, and an empty one reports 10006, always with false as the
                // unlock flag.
                List list = (ArrayList) msg.obj;
                if (list == null) {
                    this.manager.listener.onFailure(false, "10003");
                } else if (!list.isEmpty()) {
                    this.manager.listener.onSuccess(false, list);
                } else {
                    this.manager.listener.onFailure(false, "10006");
                }
                this.manager.release();
                break;
            default:
                Log.w(manager.tag, "ble event ");
                break;
        }
        super.handleMessage(msg);
    }
}
