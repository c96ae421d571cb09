/*
 * Handles notification and request-failure messages from the Bluetooth service for a
 * TelvozoBluetoothOperation; nothing is handled until its service is set.
 */
package com.telvozo.access.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

final class OperationLinkHandler extends Handler {
	
	OperationLinkHandler(final TelvozoBluetoothOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public final void handleMessage(final Message message) {
		Log.v(operation.TAG, "BLELinkHandler msg.what = " + message.what);
		if (operation.mService != null)
			switch (message.what) {
			default:
				return;
			
			case 3: {
				final Bundle bundle = message.getData();
				// The bundle keys SERVUUID, CHARUUID and CVALUE carry the source UUIDs and the
				// notified value.
				final UUID uuid = ((ParcelUuid) bundle.getParcelable("SERVUUID")).getUuid();
				final UUID uuid1 = ((ParcelUuid) bundle.getParcelable("CHARUUID")).getUuid();
				// Only values from the link service's command characteristic reach
				// onStatusPacketReceived; notifications from any other service or characteristic
				// are dropped.
				if (uuid.compareTo(TelvozoBluetoothOperation.UUID_GOOWI_BLELINK_SERVICE) != 0 ||
					uuid1.compareTo(TelvozoBluetoothOperation.UUID_GOOWI_BLELINK_COMMAND) != 0) {
					return;
				} else {
					final byte[] CValue = bundle.getByteArray("CVALUE");
					Log.i(operation.TAG, "BLE NOTIFY DATA = " + Arrays.toString(CValue));
					operation.onStatusPacketReceived(CValue);
					return;
				}
			}
			
			case 5: {
				final int requestId = message.getData().getInt("CLIENTREQUESTID");
				Log.v(operation.TAG, "EXTRA_CLIENT_REQUEST_ID = " + requestId);
				String s;
				// Request id 4 is logged as a failed notification registration, and any other id
				// as a failed request.
				if (requestId != 4)
					s = "Failed to handle request with Id = ";
				else
					s = "Failed to register data notifiation: requestId = ";
				Log.w(operation.TAG, s + requestId);
				return;
			}
			}
	}
	
	final TelvozoBluetoothOperation operation;
}
