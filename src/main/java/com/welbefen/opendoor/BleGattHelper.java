/*
 * Drives a GATT session once connected. A connected state triggers service discovery, which picks
 * the first writable and the first notifying characteristic across all services, enables
 * notifications on the notifying one, publishes the writable one in writecharacteristic and then
 * signals ServicesDiscoveredCallback. Value changes and write completions pass unchanged to
 * GattDataCallback. writecharacteristic is the state shared with outside code; it is cleared on
 * disconnect and on release, so a stale characteristic from an old connection is not kept.
 */
package com.welbefen.opendoor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;

/**
 * 门禁读头的 GATT 回调：连上后查找服务，取可写特征用于发送开锁密钥，订阅通知特征接收开锁结果
 */
public class BleGattHelper extends BluetoothGattCallback {

    // 客户端特征配置描述符，写入后读头才会推送通知
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Public and mutable. It is null until a successful discovery finds a writable characteristic,
     * and null again after a disconnect or release.
     */
    public BluetoothGattCharacteristic writecharacteristic;

    private ServicesDiscoveredCallback mServicesDiscoveredCallback;
    private GattDataCallback mDataCallback;

    public interface ServicesDiscoveredCallback {
        /**
         * 已找到可写特征
         */
        void onGetWritecharacteristic();
    }

    public interface GattDataCallback {
        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

    public void setServicesDiscoveredCallback(ServicesDiscoveredCallback callback) {
        mServicesDiscoveredCallback = callback;
    }

    public void setDataCallBack(GattDataCallback callback) {
        mDataCallback = callback;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Logger.i("BleGattHelper", "status: " + status + " newState: " + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Discovery starts only on STATE_CONNECTED. Intermediate states such as connecting or
            // disconnecting are ignored.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Characteristics belong to the closed connection, so the reference is dropped rather
            // than reused later.
            writecharacteristic = null;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // A failed discovery leaves writecharacteristic untouched and fires no callback.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        BluetoothGattCharacteristic write = null;
        BluetoothGattCharacteristic notify = null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                // Either write property qualifies. For example, properties 0x0C (WRITE |
                // WRITE_NO_RESPONSE) and 0x08 alone both match, while 0x02 (READ) does not. Only
                // the first match, in service order, is kept.
                if (write == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    write = characteristic;
                }
                // This check is independent of the write check, so one characteristic with 0x18
                // (WRITE | NOTIFY) can serve as both.
                if (notify == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    notify = characteristic;
                }
            }
        }
        if (notify != null) {
            // This enables local delivery to onCharacteristicChanged. The device itself sends
            // notifications only after the descriptor write below.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
            // Without that descriptor only the local flag is set.
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // The write completes asynchronously, and its result is not observed because
                // onDescriptorWrite is not overridden.
                gatt.writeDescriptor(descriptor);
            }
        }
        // With no writable characteristic, no callback fires, so nothing tells listeners that
        // discovery has ended.
        if (write != null) {
            writecharacteristic = write;
            if (mServicesDiscoveredCallback != null) {
                // Runs after the notification setup has been requested, on the Bluetooth callback
                // thread rather than the main thread.
                mServicesDiscoveredCallback.onGetWritecharacteristic();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Without a data callback the event is dropped.
        if (mDataCallback != null) {
            mDataCallback.onCharacteristicChanged(gatt, characteristic);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (mDataCallback != null) {
            mDataCallback.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    public void release() {
        // Clears only the characteristic; both registered callbacks stay set.
        writecharacteristic = null;
    }
}
