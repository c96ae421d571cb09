/*
 * Handles link-state messages for a TelvozoBluetoothOperation and ignores them all until its
 * service is set.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.frame.CommandFrame;

final class DeviceHandler extends Handler {
	DeviceHandler(final TelvozoBluetoothOperation operation) {
		this.operation = operation;
	}
	
	@Override
	public final void handleMessage(final Message message) {
		Log.v(operation.TAG, "DeviceHandler msg.what = " + message.what);
		if (operation.mService != null)
			switch (message.what) {
			default:
				break;
			// Enables notifications on the command characteristic, routed to mBleLinkHandler, and
			// clears the receive buffer. It then sends one command frame built from the card id
			// and use type; a null frame is only logged.
			case 2:
				operation.mService.enableNotify(
						TelvozoBluetoothOperation.UUID_GOOWI_BLELINK_SERVICE,
						TelvozoBluetoothOperation.UUID_GOOWI_BLELINK_COMMAND,
						operation.mBleLinkHandler
				);
				operation.mRecvBuf.delete(0, operation.mRecvBuf.length());
				byte[] bytes = CommandFrame.getInstance().buildSingle(operation.mUnlockInfo.getCardId(),
						operation.mUnlockInfo.getUseType());
				if (bytes != null) {
					Log.i(operation.TAG, "data " + CryptoUtils.bytesToHex(bytes));
					operation.transmitBlePacket(null, bytes);
					return;
				} else {
					Log.e(operation.TAG, " Bluetooth data invalid!");
					return;
				}
			
			case 4:
				// Forwarded as what 2 with the unlock info, only while mIsRequest is set.
				if (operation.mBleEventHander != null && operation.mIsRequest) {
					final Message msg = new Message();
					msg.what = 2;
					msg.obj = operation.mUnlockInfo;
					operation.mBleEventHander.sendMessage(msg);
				}
				break;
			
			}
	}
	
	final TelvozoBluetoothOperation operation;
}
