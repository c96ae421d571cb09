/*
 * Runnable that fails a still-pending Bluetooth operation when its time runs out: it reports
 * "10002" to the shared listener, disconnects the service, clears the shared handler's queue and
 * stops discovery on the main thread.
 */
package com.telvozo.access.utils;

import android.os.Looper;
import android.util.Log;

/**
 * 处理蓝牙请求超时
 */
final class OperationTimeoutTask implements Runnable {

    final TelvozoBluetoothOperation operation;

    /**
     * @param operation TelvozoBluetoothOperation
     */
    OperationTimeoutTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }


    @Override
    public final void run() {
        Log.w(operation.TAG, "ble timeout mIsRequest:" + operation.mIsRequest);

        // A false mIsRequest means nothing is pending, so the task returns without reporting.
        if (!operation.mIsRequest) {
            return;
        }

        // Cleared before reporting, so a repeated run returns early.
        operation.mIsRequest = false;

        TelvozoBluetoothOperation.mListener.onFailure(null, "10002");
        if (operation.mService != null) {
            operation.mService.disconnect();
        }
        // 移除操作
        TelvozoBluetoothOperation.mHandler.removeCallbacksAndMessages(null);
        // 停止扫描
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (operation.mBluetoothAdapter.isDiscovering()) {
                operation.mBluetoothAdapter.cancelDiscovery();
            }
        } else {
            operation.mContext.runOnUiThread(new UiCancelDiscoveryTask(this));
        }
    }

}
