/*
 * Runnable for a BLE timeout: when the manager's opening flag is set, it calls release(), reports
 * failure code "10002" to the listener, disconnects the service if present, clears pending
 * main-handler work and cancels any running discovery.
 */
package com.telvozo.access.utils;

import android.util.Log;

final class BleTimeoutTask implements Runnable {

    final BleAccessManager manager;

    BleTimeoutTask(BleAccessManager bleAccessManager) {
        this.manager = bleAccessManager;
    }

    @Override
    public final void run() {
        Log.w(manager.tag, "ble timeout mIsRequest:" + this.manager.opening);
        if (!this.manager.opening)
            return;
        this.manager.release();
        this.manager.listener.onFailure(this.manager.unlockInfo.isUnlock(), "10002");
        if (this.manager.btService != null)
            this.manager.btService.disconnect();
        // A null token removes every pending callback and message on the shared handler, not just
        // this task.
        BleAccessManager.mainHandler.removeCallbacksAndMessages(null);
        if (this.manager.bluetoothAdapter.isDiscovering()) {
            this.manager.bluetoothAdapter.cancelDiscovery();
        }
    }
}
