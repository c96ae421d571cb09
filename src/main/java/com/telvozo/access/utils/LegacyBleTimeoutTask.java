/*
 * Timeout runnable for BluetoothUnlockManager. If a request is still open, it closes the manager,
 * stops both BLE scanning and classic discovery, disconnects the service when one is bound and
 * reports failure 10002. When isOpening is already clear, it returns without touching the adapter
 * or the listener.
 */
package com.telvozo.access.utils;

import android.util.Log;

/**
 * 处理ble超时
 */
final class LegacyBleTimeoutTask implements Runnable {

    /**
     * BluetoothUnlockManager
     */
    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    LegacyBleTimeoutTask(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        Log.w(operation.logTag, "ble timeout mIsRequest:" + operation.isOpening);

        if (!operation.isOpening) {
            return;
        }

        operation.close();
        // 停止扫描
        operation.bluetoothAdapter.stopLeScan(operation.leScanCallback);
        if (operation.bluetoothAdapter.isDiscovering()) {
            operation.bluetoothAdapter.cancelDiscovery();
        }

        if (operation.service != null) {
            operation.service.disconnect();
        }
        operation.listener.onFailure("10002");
    }

}
