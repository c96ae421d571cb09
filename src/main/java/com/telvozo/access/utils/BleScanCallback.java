/*
 * Collects nearby BLE devices for TelvozoBluetoothOperation during a scan. Each result is first
 * moved onto the main thread. It is kept only if it advertises one of the filter UUIDs, when a
 * filter is set, and its rssi is at least -90. Each address is recorded once, in both mScanResults
 * and mScanAddreses.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

import java.util.List;
import java.util.UUID;

/**
 * BLE scan callback
 */
final class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    final TelvozoBluetoothOperation operation;

    /**
     * @param operation TelvozoBluetoothOperation
     */
    BleScanCallback(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        Log.v(operation.TAG, "device " + device.getType() + ", " + device.getName() + ", " + device.getAddress()
                + ", " + device.getUuids() + ", rssi " + rssi);

        // When this runs off the main thread, the same arguments go to ScanResultTask through
        // runOnUiThread. The result lists are therefore touched by this method only on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {//主线程

            UUID[] uuids = operation.uuidFilter();
            boolean filter = true;

            // A null or empty filter leaves filter true and admits every device. Otherwise at
            // least one filter UUID must appear among those parsed from the scan record.
            if (uuids != null && uuids.length != 0) {
                List<UUID> foundArrays = operation.parseUUIDs(scanRecord);
                filter = false;
                for (UUID uuid : uuids) {
                    if (foundArrays.contains(uuid)) {
                        filter = true;
                        break;
                    }
                }
            }

            // For example, rssi -90 passes and -91 is dropped.
            if (!filter || rssi < -90) {
                return;
            }

            // The address is the dedup key, so a device seen again keeps its first entry and its
            // first rssi, even if the later signal is stronger.
            if (!operation.mScanAddreses.contains(device.getAddress())) {

                BleScanInfo scanResult = new BleScanInfo();
                scanResult.name = device.getName() == null ? "" : device.getName();
                scanResult.address = device.getAddress();
                scanResult.setRssi(rssi);

                Log.v(operation.TAG, "mLeScanCallback scanResult.name:" + scanResult.name + " "
                        + "scanResult.address:" + scanResult.address);

                operation.mScanResults.add(scanResult);
                operation.mScanAddreses.add(device.getAddress());
            }
        } else {
            operation.mContext.runOnUiThread(new ScanResultTask(this, scanRecord, rssi, device));
        }

    }

}
