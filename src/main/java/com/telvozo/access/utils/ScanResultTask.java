/*
 * Checks one LE scan hit, given its raw scan record, RSSI and device, and records the devices it
 * accepts in the operation's result list and address set.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.telvozo.access.entity.BleScanInfo;

import java.util.List;
import java.util.UUID;

final class ScanResultTask implements Runnable {
	ScanResultTask(final BleScanCallback bleScanCallback, final byte[] bytes, final int i, final BluetoothDevice bluetoothDevice) {
		scanCallback = bleScanCallback;
		scanRecord = bytes;
		rssi = i;
		device = bluetoothDevice;
	}
	
	@Override
	public final void run() {
		final UUID[] uuids = scanCallback.operation.uuidFilter();
		// without a filter every device passes, otherwise one advertised UUID has to match
		boolean flag = true;
		if (null != uuids && 0 != uuids.length) {
			final List<UUID> parseUUIDs = scanCallback.operation.parseUUIDs(scanRecord);
			flag = false;
			for (int i = 0; i < uuids.length; i++) {
				if (parseUUIDs.contains(uuids[i])) {
					flag = true;
					break;
				}
			}
		}
		// A device is kept only if it passes the UUID check, has an RSSI of at least -90 and its
		// address was not recorded earlier. The address set stops repeated advertisements from
		// adding duplicates.
		if (flag && rssi >= -90 && !scanCallback.operation.mScanAddreses.contains(device.getAddress())) {
			final BleScanInfo scanResult = new BleScanInfo();
			// A device with no name is stored with an empty name.
			scanResult.name = device.getName() == null ? "" : device.getName();
			scanResult.address = device.getAddress();
			scanResult.setRssi(rssi);
			Log.v(scanCallback.operation.TAG, "scanResult.name:" + scanResult.name + " scanResult.address:" + scanResult.address);
			scanCallback.operation.mScanResults.add(scanResult);
			scanCallback.operation.mScanAddreses.add(device.getAddress());
		}
	}
	
	final BleScanCallback scanCallback;
	final byte[] scanRecord;
	final int rssi;
	final BluetoothDevice device;
}
