/*
 * Handles connection-stage messages for BluetoothUnlockManager. Once services are discovered, it
 * turns on notifications, pauses, fills the shared CardFrame instance with a fixed set of fields
 * and writes the encoded frame. Once notifications are registered, it signals the manager's event
 * handler. Messages are dropped whenever the manager holds no service, so nothing runs before the
 * service is bound or after it disconnects. The received-data buffer is emptied before each write,
 * so replies to the new frame are assembled from a clean buffer.
 */
package com.telvozo.access.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvozo.access.bytes.BytesUtil;
import com.telvozo.access.card.CardFrame;

/**
 * BleDeviceHandler
 */
final class BleDeviceHandler extends Handler {

    /**
     * BluetoothUnlockManager
     */
    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    BleDeviceHandler(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    /**
     * Message code 2 runs the write sequence below. Code 4 forwards a code-2 message to
     * eventHandler, and only while isOpening is set. Every other code is ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
        Log.i(operation.logTag, "DeviceHandler msg.what = " + msg.what);
        if (operation.service == null) {
            return;
        }

        switch (msg.what) {
            case 2:// 服务发现成功
                // notify
                operation.service.enableNotify(BluetoothUnlockManager.UNLOCK_SERVICE_UUID_ALT,
                        BluetoothUnlockManager.UNLOCK_CHAR_UUID_ALT, operation.retryHandler);
                operation.receivedData.delete(0, operation.receivedData.length());
                // wait for 0.8 second and then write
                try {
                    // The sleep blocks this handler's thread, so other messages for this handler
                    // wait until it ends. If the sleep is interrupted, the stack trace is printed
                    // and the write still goes ahead.
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                /*
                 * format data
                 */
                byte[] head = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                        (byte) 0xFF };
                byte[] tail = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                        (byte) 0xFF };

                // String concatenation gives lockId's string form. Any string with a non-digit
                // character, such as a minus sign, fails isNumeric and leaves cardId null, which
                // is passed to setCardId as is. A digit string longer than a long can hold makes
                // Long.valueOf throw NumberFormatException.
                String str = operation.lockId + "";

                byte []cardId = (str != null && ByteUtils.isNumeric(str))
                        ? BytesUtil.toBytes(Long.valueOf(str)) : null;

                // Each call from here to encode writes a field of the one CardFrame instance
                // returned by getInstance, replacing whatever an earlier frame left in that field.
                byte []cardType = new byte[] {0x06};
                CardFrame.getInstance().setCardType(cardType);
                CardFrame.getInstance().setCardId(cardId);
                final byte []cardUseType = new byte[] {0x01};
                CardFrame.getInstance().setCardUseType(cardUseType);
                byte[] userNum = new byte[4];
                userNum[0] = (byte) 0xFF;
                userNum[1] = (byte) 0xFF;
                userNum[2] = (byte) 0xFF;
                userNum[3] = (byte) 0xFF;
                CardFrame.getInstance().setUserNum(userNum);
                byte[] rightFloor = new byte[] { (byte) 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
                CardFrame.getInstance().setRightFloor(rightFloor);
                byte[] startTime = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                        (byte) 0xFF, (byte) 0xFF };
                CardFrame.getInstance().setStartTime(startTime);
                byte[] endTime = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                        (byte) 0xFF, (byte) 0xFF };
                CardFrame.getInstance().setEndTime(endTime);
                CardFrame.getInstance().clearName();
                byte[] faceImageCount = new byte[] { 0x00 };
                CardFrame.getInstance().setFaceImgCount(faceImageCount);
                byte[] FaceCharacterCount = new byte[] { 0x00 };
                CardFrame.getInstance().setFaceCharacterCount(FaceCharacterCount);
                byte[] sex = new byte[1];
                sex[0] = 0x00;
                CardFrame.getInstance().setSex(sex);
                CardFrame.getInstance().clearPhone();
                byte[] credentialsType = new byte[] { 0x10 };
                CardFrame.getInstance().setCredentialsType(credentialsType);
                CardFrame.getInstance().clearCredentials();
                // The same five 0xFF bytes serve as both head and tail. On a null result only an
                // error is logged: no frame is sent and no message is posted, so the flow stops
                // here.
                byte[] data = CardFrame.getInstance().encode(head, tail);
                if (data == null) {
                    Log.e(operation.logTag, " Bluetooth data invalid!");
                } else {
                    Log.i(operation.logTag, "data " + BytesUtil.toHex(data));
                    operation.transmitBlePacket(data);
                }
                break;
            case 4:// 通知注册成功
                // Both an event handler and an open request are needed; otherwise the registration
                // result is dropped without any log.
                if (operation.eventHandler != null && operation.isOpening) {
                    Message nMsg = new Message();
                    nMsg.what = 2;
                    operation.eventHandler.sendMessage(nMsg);
                }
                break;
            default:
                break;
        }
    }
}
