/*
 * Runnable that starts a BLE scan with the operation's shared mLeScanCallback. StopLeScanTask
 * stops it using that same instance.
 */
package com.telvozo.access.utils;

final class StartLeScanTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    StartLeScanTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        operation.mBluetoothAdapter.startLeScan(operation.mLeScanCallback);
    }
}
