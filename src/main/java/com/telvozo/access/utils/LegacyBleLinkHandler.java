/*
 * Receives link-level messages for BleAccessManager while btService is set. A characteristic
 * notification reaches onStatusPacketReceived only when its service and characteristic UUIDs both
 * equal the manager's serviceUuid and charUuid. Any failed client request is logged and then
 * reported to bleHandler as code 1, with the current unlockInfo attached.
 */
package com.telvozo.access.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

final class LegacyBleLinkHandler extends Handler {

    private final BleAccessManager operation;

    LegacyBleLinkHandler(BleAccessManager operation) {
        this.operation = operation;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.tag, "BLELinkHandler msg.what = " + msg.what);
        if (operation.btService == null) {
            return;
        }
        // Code 3 expects SERVUUID and CHARUUID parcelables and a CVALUE byte array in the message
        // data. Code 5 expects an int CLIENTREQUESTID, read as 0 when absent.
        switch (msg.what) {
            case 3:// 特征值通知
                Bundle data = msg.getData();
                ParcelUuid parcelUuid = data.getParcelable("SERVUUID");
                ParcelUuid parcelUuid2 =  data.getParcelable("CHARUUID");
                UUID servUuid = parcelUuid.getUuid();
                UUID charUuid = parcelUuid2.getUuid();
                // 只处理指定服务与特征的通知
                if (servUuid.compareTo(BleAccessManager.serviceUuid) != 0
                        || charUuid.compareTo(BleAccessManager.charUuid) != 0) {
                    return;
                }
                // CVALUE is forwarded without a length check; Bundle.getByteArray gives null when
                // the key is absent.
                byte []value = data.getByteArray("CVALUE");
                Log.i(operation.tag, "BLE NOTIFY DATA = " + Arrays.toString(value));
                operation.onStatusPacketReceived(value);
                break;
            case 5:// 请求失败
                int requestId = msg.getData().getInt("CLIENTREQUESTID");
                Log.i(operation.tag, "EXTRA_CLIENT_REQUEST_ID = " + requestId);
                // Id 4 only changes the log wording; every id reaches the same report below.
                switch (requestId) {
                    case 4:// notify
                        Log.w(operation.tag, "Failed to register data notifiation: requestId = " + requestId);
                        break;
                    default:
                        Log.w(operation.tag, "Failed to handle request with Id = " + requestId);
                        break;
                }
                if (operation.bleHandler != null) {
                    Message bleMsg = new Message();
                    bleMsg.what = 1;
                    // BleOperationHandler reads obj as UnlockInfo for code 1 and reports failure
                    // 10006 with the gate id. A receiver of that kind therefore needs obj to be
                    // non-null.
                    bleMsg.obj = operation.unlockInfo;
                    operation.bleHandler.sendMessage(bleMsg);
                } else {
                    Log.w(operation.tag, "ble handler is null");
                }
                break;
            default:
                break;
        }
    }

}
