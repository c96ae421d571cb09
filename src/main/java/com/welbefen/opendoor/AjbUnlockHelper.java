/*
 * Drives a Bluetooth LE door unlock: key codes are downloaded, stored in shared preferences as one
 * comma-joined string, and then written one at a time to a GATT characteristic on a nearby device
 * found by its advertised name. init registers a Bluetooth state receiver and a main-looper
 * handler. startBleScan enables the adapter or schedules a scan, and onLeScan records the matching
 * device. unLock starts a thread that waits for that device and for the write characteristic,
 * connects, and sends the first code; onCharacteristicWrite chains the rest, and
 * onCharacteristicChanged turns the device's reply into a SEND_RESULT message. The flags
 * unlocking, device and bluetoothGatt are shared between the main thread, that thread and the GATT
 * callbacks, and init must run first because it creates the handler and stores the context.
 */
package com.welbefen.opendoor;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.welbefen.opendoor.bean.LoadUnlockCodeRsp;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AjbUnlockHelper implements BluetoothAdapter.LeScanCallback,
        BleGattHelper.ServicesDiscoveredCallback, BleGattHelper.GattDataCallback {

    /**
     * Preferences file and key holding the downloaded codes, each followed by a comma, for example
     * "A,B,".
     */
    public static final String SPNAME = "SHAKEKEY";
    public static final String CODE_KEY = "CODELIST";

    /**
     * Compared with the advertised name in onLeScan; not final, so callers can reassign them.
     */
    public static String DEVICENAME = "Keyfobdemo";
    public static String DEVICENAME2 = "AjbBle";

    /**
     * Message codes handled by UnlockHandler on the main looper.
     */
    public static final int START_LESCAN = 1;
    public static final int CLOSE_BLUETOOTH = 2;
    public static final int UNLOCK_TIMEOUT = 3;
    public static final int SEND_RESULT = 4;

    /**
     * When true, SEND_RESULT and UNLOCK_TIMEOUT also run finishUnlock, which releases everything.
     */
    private boolean autoCloseBle = false;
    /**
     * Set by unLock and cleared by a result, timeout, no-code case or release; the worker loops
     * and sendCode stop once it is false.
     */
    private boolean unlocking = false;
    private boolean initialized = false;
    private Context context;
    private String[] unlockCodes;
    private UnlockHandler handler;
    private WorkerThread workerThread;
    /**
     * Adapter state captured at init; closeBluetooth turns the adapter off only if it was off at
     * that moment.
     */
    private boolean bluetoothEnabled;
    /**
     * Last device whose name matched in onLeScan; finishUnlock clears it so the next attempt waits
     * for a fresh scan hit.
     */
    private BluetoothDevice device;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private StateReceiver stateReceiver;
    private BleGattHelper gattHelper;
    /**
     * Milliseconds before UNLOCK_TIMEOUT fires, re-armed by each unLock call.
     */
    private long timeOut = 15 * 1000;

    private OnUnlockListener unlockListener;
    private int codeIndex;//当前发送的密钥编号

    /**
     * Routes service discovery and characteristic events from the GATT helper back to this object.
     */
    public AjbUnlockHelper() {
        gattHelper = new BleGattHelper();
        gattHelper.setServicesDiscoveredCallback(this);
        gattHelper.setDataCallBack(this);

    }


    public static void cleanCache(Context ctx) {
        // Clears the whole preferences file, so unLock() afterwards falls back to "," and reports
        // no codes.
        SharedPreferences sp = ctx.getSharedPreferences(SPNAME, Activity.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    /**
     * 获取开锁密钥
     */
    public static void downloadUnlockCode(final Context ctx, String parkNo, final DownloadCallBack downloadCallBack) {
        // On success the codes are joined with trailing commas, so ["A","B"] is stored as "A,B,",
        // and the list is handed to the callback; a null or unsuccessful response only calls
        // onFailure.
        UnlockCodeApi api = new UnlockCodeApi();
        UnlockCodeTask task = new UnlockCodeTask(api, new ResponseCallback() {

            @Override
            public void onPostNetReq(LoadUnlockCodeRsp rs) {
                if (rs == null || !rs.success) {
                    if (downloadCallBack != null) {
                        downloadCallBack.onFailure();
                    }
                    return;
                }
                List<String> unLockCodes = rs.unLockCodes;
                SharedPreferences sp = ctx.getSharedPreferences(SPNAME,
                        Activity.MODE_PRIVATE);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                for (String code : unLockCodes) {
                    sb.append(code);
                    sb.append(",");
                }
                // An empty list leaves the builder empty, so "," is stored; ",".split(",") gives
                // an empty array, which makes the worker report onNoCode.
                if (sb.length() == 0) {
                    sb.append(",");
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(CODE_KEY, sb.toString());
                editor.commit();
                if (downloadCallBack != null) {
                    downloadCallBack.onSucceed(unLockCodes);
                }
            }
        });
        task.execute(parkNo);
    }

    public static void downloadUnlockCode(String parkNo, ResponseCallback callback) {
        // Passes the raw response to the caller without storing anything in preferences.
        UnlockCodeApi api = new UnlockCodeApi();
        UnlockCodeTask task = new UnlockCodeTask(api, callback);
        task.execute(parkNo);
    }

    /**
     * 开启有开锁时的日志
     */
    public static void setDebug(boolean enable) {
        // Maps the flag to Logger level 6 when enabled and to 0 otherwise.
        Logger.setDebugLevel(enable ? 6 : 0);
    }

    static class WorkerThread extends HandlerThread {

        protected WorkerThread() {
            super(null);
        }

    }

    /**
     * 关闭蓝牙
     */
    public void closeBluetooth() {
        // Turns the adapter off only if it was off at init, so a user who had Bluetooth on keeps
        // it on.
        if (bluetoothAdapter != null && !bluetoothEnabled) {
            bluetoothAdapter.disable();
        }
    }

    /**
     * 断开蓝牙
     */
    public void disconnect() {
        // Dropping the reference lets startBleScan schedule a new scan and lets the worker connect
        // again.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
            gattHelper.release();
        }
    }

    /** 初始化,若手机不支持蓝牙则返回false */
    public boolean init(Context ctx) {
        // Release first so a repeated init does not register the receiver twice; without BLE
        // support this returns false and leaves initialized false.
        release();
        PackageManager pm = ctx.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }

        // The handler runs on the main looper, so every listener callback it sends arrives on the
        // main thread.
        handler = new UnlockHandler(Looper.getMainLooper());
        this.context = ctx;
        BluetoothManager manager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
        stateReceiver = new StateReceiver();
        IntentFilter intentFilter = new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(stateReceiver, intentFilter);
        initialized = true;
        bluetoothEnabled = bluetoothAdapter.isEnabled();
        return true;
    }

    /**
     * 蓝牙搜索回调
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Android may report a null name, so the name is then read from the raw advertisement.
        String devName = device.getName();
        Logger.e("onLeScan", "Device Name:" + devName + " rssi:" + rssi);
        if (devName == null) {
            devName = parseDeviceName(scanRecord);
        }
        if (!DEVICENAME.equals(devName) && !DEVICENAME2.equals(devName)) {
            return;
        }
        // The scan is stopped only when rssi is below 95, but the device is recorded either way,
        // so a later match can replace it.
        if (rssi < 95) {
            stopScan();
        }
        this.device = device;
        Logger.e("onLeScan", "addr: " + this.device.getAddress() + "  rssi: " + rssi);
    }


    /**
     * 释放资源
     */
    public void release() {
        // No-op before a successful init; clearing all messages here also cancels a pending
        // UNLOCK_TIMEOUT and a scheduled scan.
        if (!initialized) {
            return;
        }
        unlocking = false;
        handler.removeCallbacksAndMessages(null);
        stopScan();
        disconnect();
        closeBluetooth();
        gattHelper.release();
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        initialized = false;
    }

    public void setAutoCloseBle(boolean auto) {
        autoCloseBle = auto;
    }

    /**
     * 设置蓝牙开锁成功回调
     */
    public void setOnUnlockEndListener(OnUnlockListener listener) {
        unlockListener = listener;
    }

    public void setTimeOut(int timeOut) {
        // Milliseconds; it takes effect at the next unLock call.
        this.timeOut = timeOut;
    }

    /**
     * 设置自动关闭蓝牙,时间到后会停止蓝牙,若需要重开蓝牙,则使用{@link #init(Context)}初始化,
     *
     * @param timeout 毫秒
     */
    public void setTimeoutClose(int timeout) {
        // Forces auto-close on and replaces any pending close; the handler exists only after init.
        if (!autoCloseBle) {
            autoCloseBle = true;
        }
        handler.removeMessages(CLOSE_BLUETOOTH);
        handler.sendEmptyMessageDelayed(CLOSE_BLUETOOTH, timeout);
    }

    /**
     * 开始蓝牙扫描
     */
    public void startBleScan() {
        // If the adapter was off at init, this only asks it to turn on, or opens the system enable
        // dialog if enable() returns false; scanning then starts from StateReceiver when the
        // STATE_ON broadcast arrives.
        if (!bluetoothEnabled) {
            if (!bluetoothAdapter.enable()) {
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                context.startActivity(enableBtIntent);
            }
            return;
        }
        // A scan is scheduled only while no GATT connection is held.
        if (bluetoothGatt == null) {
            scheduleScan();
        }

    }

    /**
     * 调用默认开锁方式
     */
    public void unLock() {
        SharedPreferences sp = context.getSharedPreferences(SPNAME,
                Activity.MODE_PRIVATE);
        // The "," default splits to an empty array, so a missing entry leads to onNoCode rather
        // than an exception.
        String codes = sp.getString(CODE_KEY, ",");
        unLock(codes.split(","));
    }

    /**
     * 调用默认开锁方式
     *
     * @param codes 开锁密钥
     */
    public void unLock(List<String> codes) {
        String[] unlockCodes = codes.toArray(new String[codes.size()]);
        unLock(unlockCodes);
    }

    /**
     * 开锁, 开锁结果通过 {@link OnUnlockListener#onResult(int)} 回调
     *
     * @param codes 开锁密钥
     */
    public void unLock(String[] codes) {
        // Ignored before init and while an attempt is already running.
        if (handler == null) {
            return;
        }
        if (unlocking) {
            return;
        }
        this.unlockCodes = codes;
        // Cancels a pending auto-close so it cannot tear down this attempt, then re-arms the
        // timeout for the full timeOut.
        handler.removeMessages(CLOSE_BLUETOOTH);
        handler.removeMessages(UNLOCK_TIMEOUT);
        handler.sendEmptyMessageDelayed(UNLOCK_TIMEOUT, timeOut);
        unlocking = true;
        myThread = new Thread(unlockRunnable);
        myThread.start();
    }

    public Thread myThread;

    /**
     * Waits 50 polls of 50 ms (2.5 s) for a scanned device and logs if none came, then keeps
     * waiting until a device appears or a timeout or release clears unlocking.
     */
    private Runnable unlockRunnable = new Runnable() {
        public void run() {
            int seconds = 0;
            while (device == null && seconds < 50) {
                try {
                    seconds++;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (seconds >= 50 && device == null) {
                Logger.e("AjbUnlockHelper", "wait for device");
            }
            while (device == null && unlocking) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Connects only if the attempt is still live; autoConnect is false, so the connection
            // is made once and not retried in the background.
            if (unlocking) {
                Logger.e("unlock", "connectGatt");
                bluetoothGatt = device.connectGatt(context, false, gattHelper);
            }

            // Polls every 50 ms until the GATT helper has found the write characteristic after
            // service discovery.
            while (unlocking) {
                Logger.e("Chris", "writecharacteristic is null? " + (gattHelper.writecharacteristic == null));
                if (gattHelper.writecharacteristic == null || !unlocking) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    codeIndex = 0;
                    // With no codes, the cleanup and onNoCode run on the main thread, which also
                    // cancels the timeout.
                    if (unlockCodes.length == 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                unlocking = false;
                                handler.removeMessages(UNLOCK_TIMEOUT);
                                disconnect();
                                if (unlockListener != null) {
                                    unlockListener.onNoCode();
                                }
                            }
                        });
                    } else {
                        try {
                            // Short pause before the first write; each later code is sent from
                            // onCharacteristicWrite, not from this thread.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        sendCode(unlockCodes, codeIndex);
                    }
                    // The thread ends after one send or no-code report; the rest is driven by GATT
                    // callbacks.
                    break;
                }
            }
        }
    };


    class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int newState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, -1);
            Logger.e("Chris", "BluetoothAdapter.STATE: " + newState);
            switch (newState) {
                // Each time the adapter turns on, including after startBleScan enabled it, a scan
                // is scheduled.
                case BluetoothAdapter.STATE_ON:// 蓝牙打开后自动搜索附近的蓝牙设备
                    scheduleScan();
                    break;
            }
        }

    }


    class UnlockHandler extends Handler {

        public UnlockHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_LESCAN:
                    Logger.i("Chris","startLeScan");
                    bluetoothAdapter.startLeScan(AjbUnlockHelper.this);
                    break;
                case SEND_RESULT:
                    // A reply arrived, so the pending timeout is cancelled; unlockResult 1 maps to
                    // UNLOCK_SUCCEED, 2 to CODE_INVALID, and anything else to CODE_FAILURE.
                    removeMessages(UNLOCK_TIMEOUT);
                    if (unlockListener != null) {
                        switch (unlockResult) {
                            case 1:
                                unlockListener.onResult(OnUnlockListener.UNLOCK_SUCCEED);
                                break;
                            case 2:
                                unlockListener.onResult(OnUnlockListener.CODE_INVALID);
                                break;
                            default:
                                unlockListener.onResult(OnUnlockListener.CODE_FAILURE);
                                break;
                        }
                    }
                    // Without auto-close processing stops here; otherwise it falls through into
                    // the CLOSE_BLUETOOTH case and runs finishUnlock.
                    if (!autoCloseBle) {
                        break;
                    }
                case CLOSE_BLUETOOTH:
                    finishUnlock();
                    break;
                case UNLOCK_TIMEOUT:
                    // Clearing the flag also ends the worker's wait loops and stops sendCode
                    // retries.
                    unlocking = false;
                    if (unlockListener != null) {
                        unlockListener.onResult(OnUnlockListener.UNLOCK_TIME_OUT);
                    }
                    if (!autoCloseBle) {
                        break;
                    }
                    finishUnlock();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Written by onCharacteristicChanged on the GATT callback thread and read when SEND_RESULT is
     * handled.
     */
    int unlockResult;

    private void scheduleScan() {
        if (handler != null) {
            // The 100 ms delay puts startLeScan on the main thread; stopScan can still cancel it
            // before it runs.
            handler.sendEmptyMessageDelayed(START_LESCAN, 100);
        }
    }

    /**
     * 发送开锁密钥
     */
    private void sendCode(String[] codes, int index) {
        // Decodes the URL-safe Base64 code, prefixes a flag byte that is 1 only for the last code,
        // and sends 18 bytes: the flag plus the first 17 decoded bytes, so each code must decode
        // to at least 17 bytes; with three codes, index 2 gets flag 1 and indexes 0 and 1 get 0.
        if (!unlocking) {
            return;
        }
        String code = codes[index];
        Logger.e("blue sent", code);
        byte[] temp = Base64.decode(code, Base64.URL_SAFE);
        byte[] item = new byte[temp.length + 1];
        item[0] = (index == (codes.length - 1)) ? (byte) 1 : 0;
        System.arraycopy(temp, 0, item, 1, temp.length);
        byte[] arrayb = new byte[18];
        arrayb[0] = item[0];
        System.arraycopy(item, 1, arrayb, 1, 17);
        Logger.e("blue sent", HexUtils.encodeHexStr(arrayb));
        gattHelper.writecharacteristic.setValue(arrayb);
        // A rejected write is tried up to six times in all, 120 ms apart, and stops early if the
        // attempt ends.
        int retry = 0;
        while (unlocking && !bluetoothGatt.writeCharacteristic(gattHelper.writecharacteristic)) {
            if (retry > 4) {
                break;
            }
            retry++;
            try {
                Thread.sleep(120);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Logger.e("blue sent", "retry:" + retry);
        }
    }

    private void stopScan() {
        // Removes a scheduled START_LESCAN as well as stopping a scan already running.
        if (handler != null) {
            handler.removeMessages(START_LESCAN);
        }
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(this);
        }
    }

    /**
     * 关闭蓝牙及释放订阅资源消息
     */
    private void finishUnlock() {
        Logger.e("Chris", "close");
        // Clearing device makes the next unLock wait for a new scan; after release, init is needed
        // again.
        device = null;
        unlocking = false;
        release();
        handler.removeCallbacksAndMessages(null);
        // Posted after the handler queue is cleared, so onUnlockEnd still arrives 500 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unlockListener != null) {
                    unlockListener.onUnlockEnd();
                }
            }
        }, 500);
        // Interrupting breaks the worker out of a sleep in its wait loops, after a 100 ms pause on
        // the calling thread.
        if (myThread != null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            myThread.interrupt();
        }
    }

    @Override
    public void onGetWritecharacteristic() {
        // Once the characteristic is known the device is found, so scanning is no longer needed.
        stopScan();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Byte 2 of the notification carries the result; values other than 0, 1 or 2, or a null
        // value, leave the previous unlockResult in place.
        byte[] v = characteristic.getValue();
        if (v != null) {
            Logger.i("onCharacteristicChanged", HexUtils.encodeHexStr(v));
            switch (v[2]) {
                case 0x01:
                    unlockResult = 1;
                    break;
                case 0x02:
                    unlockResult = 2;
                    break;
                case 0x00:
                    unlockResult = 0;
                    break;
            }
        }
        handler.sendEmptyMessage(SEND_RESULT);
        // The attempt ends on the first notification, and the connection is closed right after the
        // result is queued.
        unlocking = false;
        disconnect();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // On success the next code is sent, and after the last one this waits for the
        // notification; on failure the same code is resent, which repeats until unlocking is
        // cleared.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            codeIndex++;
            if (codeIndex < unlockCodes.length) {
                sendCode(unlockCodes, codeIndex);
            } else {
                Logger.e("blue sent", ("send finished"));
            }
        } else {
            Logger.e("blue sent", "send failed \uff0cresend");
            sendCode(unlockCodes, codeIndex);
        }

    }


    /**
     * Walks the advertisement's length-type-data records, where length counts the type byte, and
     * returns the text of the last 0x09 record; for example 07 09 'A' 'j' 'b' 'B' 'l' 'e' gives
     * "AjbBle" from 6 name bytes.
     */
    private String parseDeviceName(byte[] advertisedData) {
        List<UUID> uuids = new ArrayList<UUID>();
        String name = null;
        if (advertisedData == null) {
            return null;
        }

        ByteBuffer buffer = ByteBuffer.wrap(advertisedData).order(ByteOrder.LITTLE_ENDIAN);
        // Parsing stops at a zero length byte or when two or fewer bytes remain.
        while (buffer.remaining() > 2) {
            byte length = buffer.get();
            if (length == 0) {
                break;
            }

            byte type = buffer.get();
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    while (length >= 2) {
                        uuids.add(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                        length -= 2;
                    }
                    break;
                case 0x09:
                    byte[] nameBytes = new byte[length - 1];
                    buffer.get(nameBytes);
                    try {
                        name = new String(nameBytes, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    while (length >= 16) {
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        uuids.add(new UUID(msb, lsb));
                        length -= 16;
                    }
                    break;
                default:
                    // Skips the record's data, which is length minus the type byte already read.
                    buffer.position(buffer.position() + length - 1);
                    break;
            }
        }

        return name;
    }

}
