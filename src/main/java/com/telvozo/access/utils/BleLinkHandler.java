/*
 * Receives link-level messages for BluetoothUnlockManager: characteristic notifications and failed
 * client requests. A notification reaches handleBlePacket only when its service and characteristic
 * UUIDs both equal the manager's ALT pair. A failed request of any id is logged and then reported
 * to eventHandler as code 1. Nothing is done while the manager has no service.
 */
package com.telvozo.access.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * BLELinkHandler
 */
final class BleLinkHandler extends Handler {

    /**
     * BluetoothUnlockManager
     */
    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    BleLinkHandler(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.logTag, "BLELinkHandler msg.what = " + msg.what);
        if (operation.service == null) {
            return;
        }

        // Code 3 expects the message data to hold SERVUUID and CHARUUID parcelables and a CVALUE
        // byte array. Code 5 expects an int CLIENTREQUESTID, which Bundle.getInt reads as 0 when
        // absent.
        switch (msg.what) {
            case 3:// 特征值通知
                Bundle data = msg.getData();
                ParcelUuid parcelUuid = data.getParcelable("SERVUUID");
                ParcelUuid parcelUuid2 =  data.getParcelable("CHARUUID");
                UUID servUuid = parcelUuid.getUuid();
                UUID charUuid = parcelUuid2.getUuid();
                // 只处理指定服务与特征的通知
                if (servUuid.compareTo(BluetoothUnlockManager.UNLOCK_SERVICE_UUID_ALT) != 0
                        || charUuid.compareTo(BluetoothUnlockManager.UNLOCK_CHAR_UUID_ALT) != 0) {
                    return;
                }
                byte []value = data.getByteArray("CVALUE");
                Log.i(operation.logTag, "BLE NOTIFY DATA = " + Arrays.toString(value));
                // The value is forwarded as received, without a length check; Bundle.getByteArray
                // gives null when CVALUE is missing.
                operation.handleBlePacket(value);
                break;
            case 5:// 请求失败
                int requestId = msg.getData().getInt("CLIENTREQUESTID");
                Log.v(operation.logTag, "EXTRA_CLIENT_REQUEST_ID = " + requestId);
                // Request id 4 only changes the log wording. Every failure, whatever its id,
                // continues to the code-1 message below.
                switch (requestId) {
                    case 4:// notify
                        Log.w(operation.logTag, "Failed to register data notifiation: requestId = " + requestId);
                        break;
                    default:
                        Log.w(operation.logTag, "Failed to handle request with Id = " + requestId);
                        break;
                }
                // Code 1 is the value LegacyBleEventHandler treats as a no-permission outcome,
                // reported to its listener as failure 10010.
                if (operation.eventHandler != null) {
                    Message bleMsg = new Message();
                    bleMsg.what = 1;
                    operation.eventHandler.sendMessage(bleMsg);
                } else {
                    Log.w(operation.logTag, "ble handler is null");
                }
                break;
            default:
                break;
        }

    }

}
