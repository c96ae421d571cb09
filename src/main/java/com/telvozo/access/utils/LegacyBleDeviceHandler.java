/*
 * Handles connection-stage messages for BleAccessManager while btService is set. After service
 * discovery it enables notifications on the manager's service and characteristic UUIDs, empties
 * the response buffer and writes a single command built from the current unlock info. After
 * notification registration it reports to bleHandler with code 2.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.frame.CommandFrame;

final class LegacyBleDeviceHandler extends Handler {

    private final BleAccessManager operation;

    LegacyBleDeviceHandler(BleAccessManager operation) {
        this.operation = operation;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.tag, "DeviceHandler msg.what = " + msg.what);
        if (operation.btService == null) {
            return;
        }

        switch (msg.what) {
            case 2:// 服务发现成功
                operation.btService.enableNotify(BleAccessManager.serviceUuid, BleAccessManager.charUuid, operation.eventHandler);
                operation.responseBuffer.delete(0, operation.responseBuffer.length());
                // 构建待写入的数据
                byte[] data = CommandFrame.getInstance().buildSingle(operation.unlockInfo.getCardId(), operation.unlockInfo.getUseType());
                if (data == null) {
                    Log.e(operation.tag, " Bluetooth data invalid!");
                } else {
                    Log.i(operation.tag, "data " + CryptoUtils.bytesToHex(data));
                    operation.transmitBlePacket(data);
                }
                break;
            case 4:// 通知注册成功
                // unlockInfo rides along as obj. BleOperationHandler, for one, casts obj to
                // UnlockInfo for codes 0 to 2.
                if (operation.bleHandler != null && operation.opening) {
                    Message nMsg = new Message();
                    nMsg.what = 2;
                    nMsg.obj = operation.unlockInfo;
                    operation.bleHandler.sendMessage(nMsg);
                }
                break;
            default:
                break;
        }
    }
}
