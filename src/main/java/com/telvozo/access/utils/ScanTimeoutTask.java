/*
 * Runnable that ends a BLE scan session on TelvozoBluetoothOperation. It holds only the operation
 * reference, so a single instance can be run again for each timeout.
 */
package com.telvozo.access.utils;

final class ScanTimeoutTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    ScanTimeoutTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        // 扫描时间到：停止BLE扫描，处理扫描结果
        operation.scanLeDevice(false);
        operation.doAfterSearch();
    }
}
