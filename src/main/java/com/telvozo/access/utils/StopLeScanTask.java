/*
 * Runnable that stops the BLE scan registered with mLeScanCallback, since stopLeScan identifies
 * the scan by that callback instance.
 */
package com.telvozo.access.utils;

final class StopLeScanTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    StopLeScanTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        operation.mBluetoothAdapter.stopLeScan(operation.mLeScanCallback);
    }
}
