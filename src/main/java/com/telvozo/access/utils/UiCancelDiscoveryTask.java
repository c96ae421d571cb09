package com.telvozo.access.utils;

final class UiCancelDiscoveryTask implements Runnable {

    private final BleTimeoutTask2 task;

    UiCancelDiscoveryTask(BleTimeoutTask2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.operation.mBluetoothAdapter.isDiscovering()) {
            task.operation.mBluetoothAdapter.cancelDiscovery();
        }
    }
}
