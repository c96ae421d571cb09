/*
 * Ends the BLE scan for BluetoothUnlockManager and switches to classic discovery, starting it only
 * when discovery is not already running, so a discovery in progress is not restarted.
 */
package com.telvozo.access.utils;

/**
 * 停止BLE扫描并开始经典蓝牙扫描
 */
final class LegacyBleScanRestartTask implements Runnable {

    private final BluetoothUnlockManager operation;

    LegacyBleScanRestartTask(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        operation.bluetoothAdapter.stopLeScan(operation.leScanCallback);
        // start classic scan
        if (!operation.bluetoothAdapter.isDiscovering()) {
            operation.bluetoothAdapter.startDiscovery();
        }
    }

}
