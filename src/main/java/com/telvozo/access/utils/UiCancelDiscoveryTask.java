/*
 * Runnable that stops a running Bluetooth discovery on the adapter reached through the given
 * task's operation; does nothing when none is running.
 */
package com.telvozo.access.utils;

final class UiCancelDiscoveryTask implements Runnable {

    private final OperationTimeoutTask task;

    UiCancelDiscoveryTask(OperationTimeoutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.operation.mBluetoothAdapter.isDiscovering()) {
            task.operation.mBluetoothAdapter.cancelDiscovery();
        }
    }
}
