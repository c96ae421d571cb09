/*
 * Runnable that calls BleAccessManager.reportScanResults when run. Its manager field is
 * package-visible and fixed at construction.
 */
package com.telvozo.access.utils;

/**
 * 经典蓝牙扫描结束后上报扫描结果
 */
final class DiscoveryRetryTask implements Runnable {

    final BleAccessManager manager;

    DiscoveryRetryTask(BleAccessManager bleAccessManager) {
        this.manager = bleAccessManager;
    }

    @Override
    public final void run() {
        this.manager.reportScanResults();
    }
}
