/*
 * Drives one BLE unlock at a time from a process-wide singleton. startUnlock validates its
 * arguments, checks platform support and adapter state, starts an LE scan, and posts two delayed
 * tasks: a scan-restart task on mainHandler and scanStopTask on eventHandler after the caller's
 * timeout. Outgoing data is cut into frames of at most 20 bytes by transmitBlePacket. Incoming
 * frames go through handleBlePacket, which accumulates payload via onDataReceived; when the last
 * frame completes the expected count, it posts event 0 or 1 to eventHandler and disconnects.
 * isOpening blocks overlapping attempts.
 */
package com.telvozo.access.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartService;
import com.telvozo.access.interfaces.TelvozoBtUnlockRegisterListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * ble 操作类
 */
public class BluetoothUnlockManager {

    /**
     * Every frame written by transmitBlePacket and the status frame in handleBlePacket target this
     * service with UNLOCK_CHAR_UUID, and getServiceUuids returns only this UUID.
     */
    protected final static UUID UNLOCK_SERVICE_UUID = UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
    protected final static UUID UNLOCK_CHAR_UUID = UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that initialises
     * this class and throws if that thread has none.
     */
    static Handler mainHandler = new Handler();
    protected final static UUID SCAN_SERVICE_UUID = UUID.fromString("A08F7710-C37C-11E3-99CC-0228AC012A70");
    protected final static UUID SCAN_CHAR_UUID = UUID.fromString("B34AE89E-C37C-11E3-940E-0228AC012A70");
    protected final static UUID CONFIG_SERVICE_UUID = UUID.fromString("BB8A27E0-C37C-11E3-B953-0228AC012A70");
    protected final static UUID CONFIG_CHAR_UUID = UUID.fromString("BB8A27E2-C37C-11E3-B954-0228AC012A70");
    protected final static UUID NOTIFY_CHAR_UUID = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");
    protected final static UUID UNLOCK_SERVICE_UUID_ALT =
            UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
    protected final static UUID UNLOCK_CHAR_UUID_ALT =
            UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
    /**
     * Set by getInstance and cleared by close, after which the next getInstance builds a fresh
     * manager.
     */
    private static BluetoothUnlockManager instance;
    final String logTag = BluetoothUnlockManager.class.getSimpleName();
    String lockId;
    String password;
    TelvozoBtUnlockRegisterListener listener;
    String pendingCode;
    BtSmartService service = null;
    /**
     * Set once startUnlock's input checks pass; a call made while it is true fails with 10008.
     * Here it is cleared by resetOpening and by startUnlock's two platform-check early returns.
     */
    boolean isOpening = false;
    private Context context;
    /**
     * Sequence number written into each message's first frame; only its low 8 bits are sent, and
     * it is incremented after every non-empty transmitBlePacket call.
     */
    int packetSeq = 1;
    /**
     * packetIndex and expectedCount come from bytes 2 and 3 of an incoming first frame;
     * receivedCount sums the raw payload bytes since then.
     */
    int packetIndex = 0;
    int expectedCount = 0;
    int receivedCount = 0;
    /**
     * Once any chunk of a message is not printable ASCII, the rest of that message is also stored
     * as hex, until the next first frame resets this flag.
     */
    boolean isHexMode = false;
    StringBuilder receivedData = new StringBuilder();
    BluetoothAdapter bluetoothAdapter = null;
    private BluetoothManager bluetoothManager = null;
    boolean connecting = false;
    private ServiceConnection serviceConnection = new LegacyBtSmartServiceConnection(this);
    BluetoothAdapter.LeScanCallback leScanCallback = new LegacyBleScanCallback(this);
    private BroadcastReceiver discoveryReceiver = new LegacyBleDiscoveryReceiver(this);
    final BleDeviceHandler connectionCallback =
            new BleDeviceHandler(this);
    final Handler retryHandler =
            new BleLinkHandler(this);
    Handler eventHandler = new LegacyBleEventHandler(this, Looper.getMainLooper());
    Runnable scanStopTask = new LegacyBleTimeoutTask(this);
    private long stopScanDelay = 1000;
    private final int rssiThreshold = -90;

    /**
     * Binds BtSmartService, caches the adapter, and registers discoveryReceiver for discovery
     * start, finish and device-found broadcasts; close() undoes the registration and binding.
     */
    private BluetoothUnlockManager(Context context) {
        this.context = context;
        this.context.bindService(new Intent(context, BtSmartService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        this.context.registerReceiver(discoveryReceiver, intentFilter);
    }

    /**
     * Lazily creates the singleton; the context from the first call is kept, and later contexts
     * are ignored until close() clears the instance.
     */
    public static BluetoothUnlockManager getInstance(Context context) {
        if (instance == null)
            instance = new BluetoothUnlockManager(context);
        return instance;
    }

    /**
     * Walks advertising data as length-type-value records, where the length byte counts the type
     * byte plus payload, and collects 16-bit and 128-bit service UUIDs. Example: 03 03 0D 18 is
     * length 3 and type 0x03, and 0x0D + (0x18 << 8) = 0x180D gives
     * 0000180d-0000-1000-8000-00805f9b34fb.
     */
    List<UUID> parseUuids(byte[] data) {
        int position = 0;
        List<UUID> uuids = new ArrayList<>();
        while (position < data.length - 2) {
            int len = data[position++] & 0xff;
            // A zero length byte ends parsing, and so does a record whose declared length runs
            // past the array.
            if (len == 0) {
                break;
            }
            if (position + len > data.length) {
                break;
            }

            byte type = data[position++];
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    // Two bytes per UUID, low byte first; len still includes the type byte, so len
                    // > 1 means at least one more pair remains.
                    while (len > 1 && position + 1 < data.length) {
                        int uuid16 = data[position++];
                        uuid16 += (data[position++] << 8);
                        len -= 2;
                        uuids.add(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                    }
                    break;
                case 0x06:// Partial list of 128-bit UUIDs
                case 0x07:// Complete list of 128-bit UUIDs
                    while (len >= 16) {
                        try {
                            // Wrap the received byte array into a ByteBuffer to
                            // facilitate the reading of UUIDs.
                            ByteBuffer buffer = ByteBuffer.wrap(data, position, 16)
                                    .order(ByteOrder.LITTLE_ENDIAN);
                            // Extract the MSB and the LSB of the UUID from the
                            // ByteBuffer (offset is automatically
                            // incremented,
                            // so no need to take it into account).
                            long lsb = buffer.getLong();
                            long msb = buffer.getLong();

                            // Create a new UUID object from the extracted data
                            UUID uuid = new UUID(msb, lsb);

                            // Add the new UUID to the list of UUIDs
                            uuids.add(uuid);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(logTag, e.toString());
                        } finally {
                            // Whatever happens when parsing a UUID, the
                            // position and len pointers need
                            // to be incremented to 16.
                            position += 16;
                            len -= 16;
                        }
                    }
                    break;
                default:
                    // The type byte is already consumed, so skipping len - 1 bytes lands on the
                    // next record's length byte.
                    position += len - 1;
                    break;
            }
        }

        for (UUID uuid : uuids) {
            Log.i(logTag, uuid.toString());
        }

        return uuids;
    }

    /**
     * Needs service to be bound already; getRemoteDevice rejects a malformed MAC string with
     * IllegalArgumentException, and connection events go to connectionCallback.
     */
    void connectDevice(String address) {
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
        Log.i(logTag, "deviceToConnect!=null:" + (remoteDevice != null));
        if (remoteDevice != null) {
            service.connect(remoteDevice, connectionCallback);
        }
    }

    /**
     * 分包发送数据：首包带序号和总长度，后续包每包最多 18 字节
     */
    void transmitBlePacket(byte[] packet) {
        Log.i(logTag, "transmitBlePacket");
        if (packet == null || packet.length == 0) {
            Log.w(logTag, "Invalid parameter!");
            return;
        }
        // Example with 40 bytes: the first frame is -91, 18, packetSeq, 40 plus bytes 0-15 (20
        // bytes); 24 bytes remain, so one middle frame -90, 18 carries bytes 16-33; the last 6 go
        // in an 8-byte frame -89, 6 plus bytes 34-39. Every write uses type 5 on the unlock
        // characteristic.
        int length = packet.length;
        ByteBuffer source = ByteBuffer.wrap(packet);
        if (length <= 0) {
            Log.w(logTag, "Invalid packet!");
            return;
        }
        if (length > 16) {
            ByteBuffer firstFrame = ByteBuffer.allocate(20);
            firstFrame.put((byte) -91);
            firstFrame.put((byte) 18);
            firstFrame.put((byte) packetSeq);
            firstFrame.put((byte) length);
            byte[] firstChunk = new byte[16];
            source.get(firstChunk);
            firstFrame.put(firstChunk);
            service.writeCharacteristic(5, UNLOCK_SERVICE_UUID, UNLOCK_CHAR_UUID, firstFrame.array());
            length -= 16;
            // Middle frames carry exactly 18 payload bytes; if nothing remains after them, no last
            // frame is sent.
            for (; length >= 18; length -= 18) {
                byte[] chunk = new byte[18];
                ByteBuffer frame = ByteBuffer.allocate(20);
                frame.put((byte) -90);
                frame.put((byte) 18);
                source.get(chunk);
                frame.put(chunk);
                service.writeCharacteristic(5, UNLOCK_SERVICE_UUID, UNLOCK_CHAR_UUID, frame.array());
            }
            if (length > 0) {
                ByteBuffer lastFrame = ByteBuffer.allocate(length + 2);
                byte[] lastChunk = new byte[length];
                lastFrame.put((byte) -89);
                lastFrame.put((byte) length);
                source.get(lastChunk);
                lastFrame.put(lastChunk);
                service.writeCharacteristic(5, UNLOCK_SERVICE_UUID, UNLOCK_CHAR_UUID, lastFrame.array());
            }
        }
        packetSeq++;
    }

    protected static UUID[] getServiceUuids() {
        return new UUID[]{UNLOCK_SERVICE_UUID};
    }

    /**
     * Adds the raw byte count to receivedCount and appends the chunk to receivedData. The chunk is
     * kept as UTF-8 text when hex mode is off and every byte is printable ASCII (0x20 to 0x7e);
     * otherwise it becomes two lowercase hex digits per byte. Example: {0x41, 0x42} adds "AB";
     * {0x01, (byte) 0xff} adds "01ff" and turns hex mode on.
     */
    final void onDataReceived(byte[] bytes) {
        Log.i(logTag, Arrays.toString(bytes));
        receivedCount += bytes.length;
        boolean ascii = false;
        String str = null;
        if (isHexMode == false) {
            ascii = true;
            for (byte b : bytes) {
                if (b < 0x20 || b >= 0x7f) {
                    ascii = false;
                    break;
                }
            }
            if (ascii) {
                try {
                    str = new String(bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ascii = false;
                }
            }
        }

        if (ascii == false) {
            // 显示的是16进制
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }

            str = sb.toString();
            isHexMode = true;
        }

        receivedData.append(str);
    }

    /**
     * 处理收到的分包：首包、中间包、末包；末包收齐后解析结果并通知
     */
    void handleBlePacket(byte[] packet) {
        // Frames are told apart by their first byte: -59 first, -58 middle, -57 last; any other
        // frame, or one shorter than 2 bytes, is ignored.
        if (packet == null || packet.length < 2) {
            return;
        }
        if (packet[0] == -59) {
            if (packet.length < 4) {
                return;
            }
            // Bytes 2 and 3 of a first frame hold the index echoed in status replies and the
            // expected total payload size; payload starts at byte 4, and the count and hex mode
            // restart for the new message.
            packetIndex = packet[2] & 0xff;
            expectedCount = packet[3] & 0xff;
            receivedCount = 0;
            isHexMode = false;
            onDataReceived(Arrays.copyOfRange(packet, 4, packet.length));
            return;
        }
        if (packet[0] == -58) {
            onDataReceived(Arrays.copyOfRange(packet, 2, packet.length));
            return;
        }
        if (packet[0] == -57) {
            onDataReceived(Arrays.copyOfRange(packet, 2, packet.length));
            int expected = expectedCount;
            int received = receivedCount;
            if (expected == received) {
                String text = receivedData.toString().replace(" ", "");
                int length = text.length();
                byte[] result;
                try {
                    // Plain text is read as two hex digits per byte ("0a1b" gives 0x0a, 0x1b);
                    // text starting with 0x is read in 4-character groups such as "0x1b". An empty
                    // or wrongly sized string, or a parse error, leaves result null.
                    if (!text.startsWith("0x") && !text.startsWith("0X")) {
                        if (length > 0 && length % 2 == 0) {
                            int count = length / 2;
                            result = new byte[count];
                            for (int index = 0; index < count; index++) {
                                result[index] = (byte) Integer.parseInt(text.substring(index * 2, (index + 1) * 2), 16);
                            }
                        } else {
                            result = null;
                        }
                    } else if (length > 0 && length % 4 == 0) {
                        int count = length / 4;
                        result = new byte[count];
                        for (int index = 0; index < count; index++) {
                            result[index] = Integer.decode(text.substring(index * 4, (index + 1) * 4)).byteValue();
                        }
                    } else {
                        result = null;
                    }
                } catch (NumberFormatException e) {
                    Log.w(logTag, "invalid packet data: " + e.getMessage());
                    result = null;
                }
                Log.i(logTag, "devlog data = " + receivedData.toString());
                Message message;
                // Event 0 is sent only when the decoded data has at least 28 bytes and byte 27
                // equals 1; every other outcome, including a null result, sends event 1.
                if (result != null && result.length > 27 && result[27] == 1) {
                    if (eventHandler == null) {
                        Log.w(logTag, "ble handler is null");
                    } else {
                        message = new Message();
                        message.what = 0;
                        eventHandler.sendMessage(message);
                    }
                } else if (eventHandler == null) {
                    Log.w(logTag, "ble handler is null");
                } else {
                    message = new Message();
                    message.what = 1;
                    eventHandler.sendMessage(message);
                }
                service.disconnect();
            } else {
                int index = packetIndex;
                Log.i(logTag, "reportPacketStatus packet_flag = 68");
                // When the sizes differ, a 4-byte status frame with the first frame's index and
                // the bytes received is written with type 7 instead of a report.
                byte[] status = {-88, (byte) index, (byte) received, 68};
                service.writeCharacteristic(7, UNLOCK_SERVICE_UUID, UNLOCK_CHAR_UUID, status);
            }
            // Cleared after every last frame, whether the sizes matched or not, so the next
            // message starts from an empty buffer.
            receivedData.delete(0, receivedData.length());
            receivedCount = 0;
        }
    }

    boolean resetOpening() {
        isOpening = false;
        return false;
    }

    /**
     * Unregisters the receiver, unbinds only if a service was obtained, and drops the singleton.
     * An exception, such as unregistering a receiver that is no longer registered, is swallowed,
     * and the later steps are skipped.
     */
    public final void close() {
        try {
            context.unregisterReceiver(discoveryReceiver);
            if (service != null) {
                context.unbindService(serviceConnection);
            }
            instance = null;
        } catch (Exception exx) {
        }
    }

    /**
     * 开门
     *
     * @param lockId                    门编号
     * @param mobile                    手机号
     * @param timeoutSeconds            超时时间
     * @param telvozoBtUnlockRegisterListener 开门回调
     */
    public final void startUnlock(final String lockId, final String mobile, final int timeoutSeconds,
                                  final TelvozoBtUnlockRegisterListener telvozoBtUnlockRegisterListener) {
        listener = telvozoBtUnlockRegisterListener;
        this.lockId = lockId;
        this.password = mobile;
        long lockNo = 0;
        try {
            // The lock id is prefixed with 6 and must parse as a long, so "123" gives 6123; a null
            // id becomes "6null" and, like any non-digit id, fails with 10005.
            lockNo = Long.parseLong("6".concat(String.valueOf(this.lockId)));
        } catch (Exception ex) {
            if (listener != null) {
                listener.onFailure("10005");
            }
            return;
        }
        //回调为空不能开门
        if (lockNo == 0 || TextUtils.isEmpty(this.password) || timeoutSeconds <= 0
                || listener == null) {
            Log.i(logTag, "parameter error!");
            if (listener != null) {
                listener.onFailure("10005");
            }
            return;
        }
        // Input checks run before this guard, so rejected calls leave isOpening untouched; from
        // here on, every early return resets it.
        if (isOpening) {
            Log.i(logTag, "try to open now!");
            listener.onFailure("10008");
            return;
        }
        isOpening = true;
        //判断是否支持ble;
        if (Build.VERSION.SDK_INT < 18) {
            Log.w(logTag, "build version = " + Build.VERSION.SDK_INT + " ,ble no support!");
            listener.onFailure("10007");
            isOpening = false;
            return;
        }
        //蓝牙是否打开
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // 蓝牙没有打开
            Log.i(logTag, "bluetooth disable");
            listener.onFailure("10001");
            isOpening = false;
            return;
        }
        // bindService is asynchronous, so the scan below starts without waiting for the service to
        // connect.
        if (service == null) {
            // 绑定服务
            Intent intent = new Intent(context, BtSmartService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        if (bluetoothAdapter == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        //扫描门开始
        bluetoothAdapter.startLeScan(leScanCallback);
        // The scan-restart task runs after stopScanDelay (1000 ms), while scanStopTask waits the
        // full timeout; timeoutSeconds * 1000 is an int product, so values above 2147483 seconds
        // wrap.
        mainHandler.postDelayed(new LegacyBleScanRestartTask(this), stopScanDelay);
        eventHandler.postDelayed(
                scanStopTask,
                (timeoutSeconds * 1000));
    }
}
