/*
 * Scans for Bluetooth LE devices through BluetoothLeScanner. Each ScanResult becomes the device,
 * signal strength and raw advertisement bytes that ScanListener expects. Both start and stop use
 * the one scanCallback built in the constructor, and the scanner is fetched on first use and then
 * cached.
 */
package com.welbefen.opendoor.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.List;

public class LollipopScanner extends LegacyScanner {
    private BluetoothLeScanner leScanner;
    private ScanCallback scanCallback;

    public LollipopScanner(ScanListener scanListener, BluetoothAdapter adapter) {
        super(scanListener, adapter);
        scanCallback = LollipopScanner.createScanCallback(scanListener);
    }

    /**
     * 获取 BluetoothLeScanner（仅 `BluetoothAdapter.isEnabled()` 返回 `true` 时有效）
     * @return BluetoothLeScanner
     */
    private BluetoothLeScanner getLeScanner() {
        // Once a non-null scanner is cached, it is reused and not fetched again.
        if (leScanner == null && adapter != null) {
            leScanner = adapter.getBluetoothLeScanner();
        }
        return leScanner;
    }

    private static ScanCallback createScanCallback(final ScanListener scanListen) {
        return new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                int rssi = result.getRssi();
                // record is null when the result has no scan record, so listeners must handle a
                // null byte array.
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                scanListen.onDeviceFound(device, rssi, record);
                super.onScanResult(callbackType, result);
            }
        };
    }

    @Override
    public void startScan() {
        if (adapter != null && adapter.isEnabled()) {
            // A null filter list means every advertising device is reported, and low-latency mode
            // scans at the highest rate.
            getLeScanner().startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        }
    }

    @Override
    public void stopScan() {
        if (adapter != null && adapter.isEnabled()) {
            // Stopping requires the same scanCallback instance that started the scan; with the
            // adapter off, nothing is stopped.
            getLeScanner().stopScan(scanCallback);
        }
    }
}
