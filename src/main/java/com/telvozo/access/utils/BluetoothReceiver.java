/*
 * Collects classic Bluetooth discovery results into the shared mScanResults and mScanAddreses
 * lists of TelvozoBluetoothOperation. A found device is kept only while mIsRequest is set, only if
 * its signal is at least -90 dBm, and only once per address. Discovery-finished broadcasts are
 * only logged.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

/**
 * 处理经典蓝牙的扫描结果
 */
final class BluetoothReceiver extends BroadcastReceiver {

    private final TelvozoBluetoothOperation operation;

    BluetoothReceiver(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Results arriving while no request is active are discarded, not queued.
            if (!operation.mIsRequest) {
                return;
            }
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing RSSI extra defaults to -90, which still passes the threshold. For example,
            // -85 is kept and -95 is dropped.
            short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -90);
            if (device == null) {
                return;
            }
            if (rssi >= -90 && !operation.mScanAddreses.contains(device.getAddress())) {
                BleScanInfo scanResult = new BleScanInfo();
                // A null device name is stored as an empty string, so name is never null.
                scanResult.name = device.getName() == null ? "" : device.getName();
                scanResult.address = device.getAddress();
                scanResult.setRssi(rssi);
                operation.mScanResults.add(scanResult);
                // The address is recorded next to the result so later broadcasts for the same
                // device are rejected. The two lists grow together, one entry each per accepted
                // device.
                operation.mScanAddreses.add(device.getAddress());
            }
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            Log.i(operation.TAG, "Scan finish...");
        }
    }
}
