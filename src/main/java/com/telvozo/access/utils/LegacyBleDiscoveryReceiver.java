/*
 * Watches classic Bluetooth discovery broadcasts for BluetoothUnlockManager and starts a
 * connection when a found device's name equals the manager's password. Start and finish broadcasts
 * are only logged, and found devices are ignored unless a request is open. A match clears all
 * pending work on the shared mainHandler and stops discovery. It then stores the address in
 * pendingCode and sets connecting, which lets LegacyBleEventHandler retry that address once after
 * a connect failure.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 处理经典蓝牙的扫描结果
 */
final class LegacyBleDiscoveryReceiver extends BroadcastReceiver {

    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    LegacyBleDiscoveryReceiver(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            Log.i(operation.logTag, "Start scanning...");
        }
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if (!operation.isOpening) {
                return;
            }
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                Log.i(operation.logTag, "onReceive:device " + device.getType() + ", " + device.getName() + ", " +
                        device.getAddress() + ", " + device.getUuids());
                if (device.getName() == null) {
                    return;
                }
                // The name comparison is exact and case-sensitive.
                if (!operation.password.equals(device.getName())) {
                    return;
                }

                // Passing null removes every callback and message queued on mainHandler, not only
                // those posted by this class.
                BluetoothUnlockManager.mainHandler.removeCallbacksAndMessages(null);
                // 停止扫描
                if (operation.bluetoothAdapter.isDiscovering()) {
                    operation.bluetoothAdapter.cancelDiscovery();
                }
                operation.pendingCode = device.getAddress();
                operation.connecting = true;
                // 连接蓝牙
                operation.connectDevice(device.getAddress());
            }
        }
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            Log.i(operation.logTag, "Scan finish...");
        }
    }

}
