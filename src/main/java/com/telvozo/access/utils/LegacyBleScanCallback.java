/*
 * Examines each BLE scan result for BluetoothUnlockManager. A device qualifies if it advertises
 * the expected service UUID, its rssi is at least -90 and its name exactly matches the manager's
 * password. The first such device clears pending mainHandler work, stops the scan and is connected
 * to. pendingCode and connecting are set so a failed connect can be retried once.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * ble scan callback
 */
final class LegacyBleScanCallback implements BluetoothAdapter.LeScanCallback {

    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    LegacyBleScanCallback(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.i(operation.logTag, "device " + device.getType() + ", " + device.getName() + ", " +
                device.getAddress() + ", " + device.getUuids() + ", rssi " + rssi);

        UUID[] uuid = BluetoothUnlockManager.getServiceUuids();
        List<UUID> foundArrays = operation.parseUuids(scanRecord);
        boolean contains = false;
        // Only index 0 of getServiceUuids is tested, so that array needs at least one entry.
        for (int i = 0; i <= 0; i++) {
            if (foundArrays.contains(uuid[i])) {
                contains = true;
                break;
            }
        }
        if (!contains || rssi < -90 || device.getName() == null ) {
            return;
        }
        if (!operation.password.equals(device.getName())) {
            return;
        }

        BluetoothUnlockManager.mainHandler.removeCallbacksAndMessages(null);
        // stopLeScan is given the manager's stored leScanCallback; the scan stops only if this is
        // the same instance the scan was started with.
        operation.bluetoothAdapter.stopLeScan(operation.leScanCallback);
        // 暂存连接的蓝牙地址
        operation.pendingCode = device.getAddress();
        operation.connecting = true;
        // 蓝牙连接
        operation.connectDevice(device.getAddress());
    }
}
