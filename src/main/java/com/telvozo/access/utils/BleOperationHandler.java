/*
 * Turns unlock outcomes posted for TelvozoBluetoothOperation into calls on its static listener.
 * Each outcome is handled only while mIsRequest is set, and each final outcome clears that flag,
 * so one request yields one listener call and later messages are dropped. The exception is a first
 * connect failure, which retries the unlock once and leaves the flag set. The timeout runnable on
 * mBleEventHander is removed before the listener hears a final result; on the retry path it stays
 * pending.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.entity.UnlockInfo;

import java.util.ArrayList;

/**
 * 蓝牙操作事件处理
 */
final class BleOperationHandler extends Handler {

    private final TelvozoBluetoothOperation operation;

    /**
     * @param looper Looper
     */
    BleOperationHandler(TelvozoBluetoothOperation operation, Looper looper) {
        super(looper);
        this.operation = operation;
    }

    /**
     * Codes 0, 1 and 2 require msg.obj to be an UnlockInfo, and code 3 requires an ArrayList of
     * gate infos or null. Failure codes sent are 10006 for no permission or an empty list, 10004
     * for a final connect failure, and 10003 for a null list.
     */
    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.TAG, "handle ble msg");
        if (!operation.mIsRequest) {
            return;
        }

        UnlockInfo info = null;
        switch (msg.what) {
            case 0:// unlock success
                Log.i(operation.TAG, "ble event unlock success");
                // 移除超时
                operation.mBleEventHander.removeCallbacks(operation.timeout);
                info = (UnlockInfo) msg.obj;
                TelvozoBluetoothOperation.mListener.onSuccess(info.getGateInfo().getId());
                operation.mIsRequest = false;
                break;
            case 1:// no permission
                operation.mBleEventHander.removeCallbacks(operation.timeout);
                Log.i(operation.TAG, "ble event NO_PERMISSION");
                info = (UnlockInfo) msg.obj;
                TelvozoBluetoothOperation.mListener.onFailure(info.getGateInfo().getId(), "10006");
                operation.mIsRequest = false;
                break;
            case 2:// connect fail
                Log.i(operation.TAG, "ble event CONNECT_FAIL");
                info = (UnlockInfo) msg.obj;
                // mIsReConnect acts as a one-shot allowance. It is cleared before the retry, so a
                // second connect failure takes the else branch and ends the request.
                if (operation.mIsReConnect) {
                    operation.mIsReConnect = false;
                    // 重连一次
                    operation.requestUnlock(info.getGateInfo().getMacAddress());
                } else {
                    operation.mBleEventHander.removeCallbacks(operation.timeout);
                    TelvozoBluetoothOperation.mListener.onFailure(info.getGateInfo().getId(), "10004");
                    operation.mIsRequest = false;
                }
                break;
            case 3:// gate infos
                operation.mBleEventHander.removeCallbacks(operation.timeout);
                Log.i(operation.TAG, "ble event return gate infos");
                ArrayList gateInfos = (ArrayList) msg.obj;
                if (gateInfos == null) {
                    TelvozoBluetoothOperation.mListener.onFailure(null, "10003");
                } else if (!gateInfos.isEmpty()) {
                    TelvozoBluetoothOperation.mListener.onSelect(gateInfos);
                } else {
                    TelvozoBluetoothOperation.mListener.onFailure(null, "10006");
                }
                operation.mIsRequest = false;
                break;
            default:
                Log.w(operation.TAG, "ble event ");
                break;
        }
        // The base Handler implementation does nothing, so this call adds no behavior.
        super.handleMessage(msg);
    }

}
