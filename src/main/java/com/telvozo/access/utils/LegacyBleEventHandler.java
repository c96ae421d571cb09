/*
 * Turns unlock-flow outcomes for BluetoothUnlockManager into listener calls, on the Looper given
 * at construction. Messages are ignored unless isOpening is set. Code 0 reports success and code 1
 * reports failure 10010. Code 2 reconnects once to pendingCode while connecting is set, and
 * otherwise also reports 10010. Each final outcome removes scanStopTask from eventHandler first
 * and calls close after the listener.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 蓝牙操作事件处理
 */
final class LegacyBleEventHandler extends Handler {

    /**
     * BluetoothUnlockManager
     */
    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     * @param looper Looper
     */
    LegacyBleEventHandler(BluetoothUnlockManager operation, Looper looper) {
        super(looper);
        this.operation = operation;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.logTag, "handle ble msg");
        if (!operation.isOpening) {
            return;
        }
        switch (msg.what) {
            case 0:// register success
                Log.i(operation.logTag, "ble event register success");
                operation.eventHandler.removeCallbacks(operation.scanStopTask);
                operation.listener.onSuccess();
                operation.close();
                break;
            case 1:// no permission
                Log.i(operation.logTag, "ble event NO_PERMISSION");
                operation.eventHandler.removeCallbacks(operation.scanStopTask);
                operation.listener.onFailure("10010");
                operation.close();
                break;
            case 2:// connect fail
                Log.i(operation.logTag, "ble event CONNECT_FAIL");
                // connecting is set by the scan and discovery code when a matching device is
                // found. Clearing it before the retry means a second failure ends the request.
                if (operation.connecting) {
                    operation.connecting = false;
                    // 重连一次
                    operation.connectDevice(operation.pendingCode);
                } else {
                    operation.eventHandler.removeCallbacks(operation.scanStopTask);
                    operation.listener.onFailure("10010");
                    operation.close();
                }
                break;
            default:
                Log.w(operation.logTag, "ble event ");
                break;
        }
        super.handleMessage(msg);
    }

}
