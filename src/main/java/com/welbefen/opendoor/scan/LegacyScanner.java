/*
 * Scans for Bluetooth LE devices with the adapter's older startLeScan and stopLeScan calls,
 * passing each hit straight to the listener.
 */
package com.welbefen.opendoor.scan;

import android.bluetooth.BluetoothAdapter;

public class LegacyScanner extends BaseScanner {
    private final BluetoothAdapter.LeScanCallback leScanCallback;

    public LegacyScanner(ScanListener scanListener, BluetoothAdapter adapter) {
        super(scanListener, adapter);
        // The same callback object goes to both start and stop, so stopLeScan can match the scan
        // that startLeScan began.
        leScanCallback = scanListener::onDeviceFound;
    }

    @Override
    public void startScan() {
        // When the adapter is null or turned off, the call does nothing and reports nothing.
        if (adapter != null && adapter.isEnabled())
            adapter.startLeScan(leScanCallback);
    }

    @Override
    public void stopScan() {
        if (adapter != null && adapter.isEnabled())
            adapter.stopLeScan(leScanCallback);
    }
}
