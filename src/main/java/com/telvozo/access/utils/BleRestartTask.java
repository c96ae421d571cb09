/*
 * Runnable that stops the manager's LE scan and then calls doAfterSearch() on it, in that order.
 */
package com.telvozo.access.utils;

final class BleRestartTask implements Runnable {

    final BleAccessManager manager;

    BleRestartTask(BleAccessManager bleAccessManager) {
        this.manager = bleAccessManager;
    }

    @Override
    public final void run() {
        this.manager.scanLeDevice(false);
        this.manager.doAfterSearch();
    }
}
