/*
 * Keeps one GATT connection to a door controller and runs characteristic writes and notification
 * subscriptions strictly one at a time. Callers connect with a device and handler, wait for the
 * services-discovered message, then call enableNotify or writeCharacteristic; each call becomes a
 * Request in a FIFO queue. enqueue starts the queue only when nothing is in flight, and the write
 * callbacks call finished, which reports a bad status and starts the next request. The handlers
 * and the gatt field are shared between callers and the GATT callbacks, while the queue and the
 * current request are guarded by the queue's lock.
 */
package com.telvozo.access.btsmart;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ParcelUuid;

import java.util.LinkedList;
import java.util.UUID;

/**
 * 门禁控制器的 GATT 连接服务。GATT 同一时刻只能有一个读写请求，请求排队依次执行。
 * 发给 Handler 的消息：2 服务发现完成，4 连接被门禁断开（给连接时的 Handler）；
 * 3 特征值通知（Bundle "SERVUUID"/"CHARUUID" ParcelUuid、"CVALUE" byte[]），5 请求失败（"CLIENTREQUESTID"）（给通知 Handler）
 */
public class BtSmartService extends Service {

    public static final int MESSAGE_SERVICES_DISCOVERED = 2;
    public static final int MESSAGE_CHARACTERISTIC_VALUE = 3;
    public static final int MESSAGE_DISCONNECTED = 4;
    public static final int MESSAGE_REQUEST_FAILED = 5;

    // 通知注册请求的编号
    private static final int REQUEST_NOTIFY = 4;

    /**
     * Descriptor that next() writes ENABLE_NOTIFICATION_VALUE to; a characteristic without it
     * makes the subscription fail at once.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BtSmartBinder binder = new BtSmartBinder(this);
    /**
     * Pending requests in arrival order; the list also serves as the lock for current.
     */
    private final LinkedList<Request> requests = new LinkedList<>();
    /**
     * Request in flight, or null when the queue is idle; enqueue calls next only while this is
     * null.
     */
    private Request current;

    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private Handler deviceHandler;
    private Handler notifyHandler;

    /**
     * One queued operation: a null value marks a notification subscription, any other value is
     * written to the characteristic, and id comes back in failure messages.
     */
    private static final class Request {
        final int id;
        final UUID service;
        final UUID characteristic;
        final byte[] value;

        Request(int id, UUID service, UUID characteristic, byte[] value) {
            this.id = id;
            this.service = service;
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the binding tears down the connection and discards pending requests.
        disconnect();
        return super.onUnbind(intent);
    }

    /**
     * 取得蓝牙适配器，绑定后调用
     */
    public void connect() {
        // Caches the default adapter once; later calls keep the first one.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * 连接门禁，服务发现完成后给 handler 发 2
     */
    public void connect(BluetoothDevice device, Handler handler) {
        // Closes any earlier connection first, so its pending requests are dropped and its
        // disconnect is not reported.
        disconnect();
        deviceHandler = handler;
        // autoConnect is false; gattCallback starts service discovery once the link is up.
        gatt = device.connectGatt(this, false, gattCallback);
    }

    public void disconnect() {
        synchronized (requests) {
            requests.clear();
            current = null;
        }
        // 自己断开的连接不报 4
        BluetoothGatt closing = gatt;
        // Nulling gatt before disconnecting makes the g == gatt check in onConnectionStateChange
        // fail for this connection.
        gatt = null;
        if (closing != null) {
            closing.disconnect();
            closing.close();
        }
    }

    /**
     * 订阅特征通知，此后的通知发给 handler
     */
    public void enableNotify(UUID service, UUID characteristic, Handler handler) {
        // Replaces any earlier handler, and from now on it also receives the failure messages for
        // every request.
        notifyHandler = handler;
        enqueue(new Request(REQUEST_NOTIFY, service, characteristic, null));
    }

    public void writeCharacteristic(int requestId, UUID service, UUID characteristic, byte[] value) {
        enqueue(new Request(requestId, service, characteristic, value));
    }

    /**
     * If a request is running, the new one just waits; the running request's write callback calls
     * finished, which moves the queue on.
     */
    private void enqueue(Request request) {
        synchronized (requests) {
            requests.add(request);
            if (current != null) {
                return;
            }
        }
        // Called outside the lock because next takes the lock itself before calling into GATT.
        next();
    }

    private void next() {
        Request request;
        synchronized (requests) {
            // poll returns null on an empty queue, which leaves current null and marks the queue
            // idle.
            current = requests.poll();
            request = current;
        }
        if (request == null) {
            return;
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(request);
        boolean started = false;
        if (characteristic != null) {
            if (request.value == null) {
                // Turns on local delivery of onCharacteristicChanged; the descriptor write then
                // asks the controller to send notifications.
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Only a write the stack accepts counts as started; its result arrives in
                    // onDescriptorWrite.
                    started = gatt.writeDescriptor(descriptor);
                }
            } else {
                characteristic.setValue(request.value);
                started = gatt.writeCharacteristic(characteristic);
            }
        }
        // When no callback will come (no connection, service, characteristic or descriptor, or the
        // stack refused), the failure is reported here and the next request is tried at once; for
        // example, three queued writes with gatt null give three failure messages in a row.
        if (!started) {
            failed(request);
            next();
        }
    }

    private BluetoothGattCharacteristic findCharacteristic(Request request) {
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(request.service);
        return service == null ? null : service.getCharacteristic(request.characteristic);
    }

    private void failed(Request request) {
        // Failures go to the notify handler when one is set, otherwise to the connection handler;
        // with neither they are dropped.
        Handler handler = notifyHandler != null ? notifyHandler : deviceHandler;
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain(handler, MESSAGE_REQUEST_FAILED);
        Bundle data = new Bundle();
        data.putInt("CLIENTREQUESTID", request.id);
        msg.setData(data);
        msg.sendToTarget();
    }

    private void finished(boolean success) {
        Request request;
        synchronized (requests) {
            request = current;
        }
        // current is null here if disconnect cleared it meanwhile, and then no failure is
        // reported.
        if (request != null && !success) {
            failed(request);
        }
        next();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The result arrives in onServicesDiscovered, which sends
                // MESSAGE_SERVICES_DISCOVERED.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt && deviceHandler != null) {
                deviceHandler.sendEmptyMessage(MESSAGE_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // A failed discovery sends no message at all.
            if (status == BluetoothGatt.GATT_SUCCESS && deviceHandler != null) {
                deviceHandler.sendEmptyMessage(MESSAGE_SERVICES_DISCOVERED);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Completes a subscription request and lets the queue move on.
            finished(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            finished(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Notifications that arrive before enableNotify has set a handler are dropped.
            if (notifyHandler == null) {
                return;
            }
            Message msg = Message.obtain(notifyHandler, MESSAGE_CHARACTERISTIC_VALUE);
            Bundle data = new Bundle();
            data.putParcelable("SERVUUID", new ParcelUuid(characteristic.getService().getUuid()));
            data.putParcelable("CHARUUID", new ParcelUuid(characteristic.getUuid()));
            data.putByteArray("CVALUE", characteristic.getValue());
            msg.setData(data);
            msg.sendToTarget();
        }
    };
}
