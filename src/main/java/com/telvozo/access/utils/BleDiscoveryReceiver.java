/*
 * Receives classic Bluetooth discovery broadcasts for a BleAccessManager and logs when discovery
 * starts and finishes. For each found device it adds a BleScanInfo to the manager's scanResults
 * and the address to scanAddresses, the same two collections the LE scan callback fills. Entries
 * are only added while the manager's opening flag is set.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

final class BleDiscoveryReceiver extends BroadcastReceiver {

    final BleAccessManager manager;

    BleDiscoveryReceiver(BleAccessManager bleAccessManager) {
        super();
        this.manager = bleAccessManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BleDiscoveryReceiver ble = this;
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            Log.i(this.manager.tag, "Start scanning...");
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Found-device broadcasts that arrive once opening is false are dropped, so nothing is
            // added after an attempt ends.
            if (!ble.manager.opening)
                return;
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing RSSI extra defaults to -90, which equals the cut-off below, so such
            // devices are kept.
            short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -90);
            if (device == null) {
                return;
            }
            Log.i(ble.manager.tag, "onReceive:device " + device.getType() + ", " + device.getName() + ", " + device.getAddress() + ", " + device.getUuids() + ", " + ((int) rssi));
            BleAccessManager.uuidFilter();
            // The scanAddresses check lets each address enter scanResults at most once; signals
            // weaker than -90 dBm are skipped.
            if (rssi >= -90 && !ble.manager.scanAddresses.contains(device.getAddress())) {
                BleScanInfo scanResult = new BleScanInfo();
                scanResult.name = device.getName() == null ? "" : device.getName();
                scanResult.address = device.getAddress();
                scanResult.setRssi(rssi);
                Log.v(ble.manager.tag, "ACTION_FOUND bleScanInfo.name:" + scanResult.name + " bleScanInfo.address:" + scanResult.address);
                ble.manager.scanResults.add(scanResult);
                ble.manager.scanAddresses.add(device.getAddress());
            }
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            Log.i(this.manager.tag, "Scan finish...");
        }
    }
}
