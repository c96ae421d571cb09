/*
 * Runnable that starts classic Bluetooth discovery on the shared adapter, but only when none is
 * running, so an active discovery is left alone.
 */
package com.telvozo.access.utils;

final class StartDiscoveryTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    StartDiscoveryTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        if (!operation.mBluetoothAdapter.isDiscovering()) {
            operation.mBluetoothAdapter.startDiscovery();
        }
    }
}
