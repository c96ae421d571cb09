/*
 * LE scan callback that keeps a device only when the service UUIDs the manager parses from
 * scanRecord include the first UUID from BleAccessManager.uuidFilter(). A kept device must also be
 * at -90 dBm or stronger and not already in scanAddresses. It is then appended to scanResults and
 * its address is recorded, so later advertisements from it are ignored.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

import java.util.List;
import java.util.UUID;

final class BleLeScanCallback implements BluetoothAdapter.LeScanCallback {

    final BleAccessManager manager;

    BleLeScanCallback(BleAccessManager bleAccessManager) {
        this.manager = bleAccessManager;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Log.i(manager.tag, "device " + bluetoothDevice.getType() + ", " + bluetoothDevice.getName() + ", " + bluetoothDevice.getAddress() + ", " + bluetoothDevice.getUuids() + ", rssi " + rssi + ", scanRecord " + scanRecord.length);
        boolean found = false;
        UUID[] serviceUuids = BleAccessManager.uuidFilter();
        List<UUID> parseUuids = this.manager.parseUuids(scanRecord);
        int i = 0;
        // The loop makes a single pass: with i at 0 it tests serviceUuids[0], then stops once i
        // becomes 1, so later filter entries are never checked.
        while (true) {
            if (i > 0) {
                break;
            } else if (parseUuids.contains(serviceUuids[0])) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        if (found && rssi >= -90 && !this.manager.scanAddresses.contains(bluetoothDevice.getAddress())) {
            BleScanInfo scanResult = new BleScanInfo();
            // A device with no name is stored with an empty string.
            scanResult.name = bluetoothDevice.getName() == null ? "" : bluetoothDevice.getName();
            scanResult.address = bluetoothDevice.getAddress();
            scanResult.setRssi(rssi);
            Log.v(this.manager.tag, "mLeScanCallback scanResult.name:" + scanResult.name + " scanResult.address:" + scanResult.address);
            this.manager.scanResults.add(scanResult);
            this.manager.scanAddresses.add(bluetoothDevice.getAddress());
        }
    }
}
