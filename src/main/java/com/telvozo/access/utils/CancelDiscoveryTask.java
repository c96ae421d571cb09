/*
 * Runnable that stops classic Bluetooth discovery on the operation's adapter. It does nothing when
 * no discovery is in progress.
 */
package com.telvozo.access.utils;

final class CancelDiscoveryTask implements Runnable {

    private final TelvozoBluetoothOperation operation;

    CancelDiscoveryTask(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        if (operation.mBluetoothAdapter.isDiscovering()) {
            operation.mBluetoothAdapter.cancelDiscovery();
        }
    }
}
