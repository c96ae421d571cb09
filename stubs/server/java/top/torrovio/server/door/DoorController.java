// Stand-in for the door controllers, Bluetooth LE devices at the community's doors, played over Robolectric's
// Bluetooth shadows. While powered it advertises under its device name to every LE scan running on the phone,
// accepts the GATT connection, offers its service, takes the unlock frames written to it and answers over its
// notify characteristic: open when what it received is what the backend stand-in issued, refused otherwise.
//   telvozo: the unlock frame carries the card number ("6" + phone); answer frames 0xC5/0xC7, byte 27 = 1 open.
//   ajb ("AjbBle"): 18-byte packets {last flag, 17 bytes of an unlock code}; answer byte 2 = 1 open, 0 bad code.
package top.torrovio.server.door;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

import top.torrovio.server.AccessControlApiHandler;

public class DoorController {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID TELVOZO_SERVICE = UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
    private static final UUID TELVOZO_CHAR = UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
    private static final UUID AJB_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID AJB_WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID AJB_NOTIFY = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    private final AccessControlApiHandler backend;
    private final boolean telvozo;
    private final int doorId;
    private final BluetoothDevice device;
    private final Handler air = new Handler(Looper.getMainLooper());
    private boolean powered;
    /** times this door opened */
    public int opened;
    /** times it refused */
    public int refused;

    private ByteArrayOutputStream frame;
    private int frameLength;
    private boolean answered;

    private DoorController(AccessControlApiHandler backend, boolean telvozo, int doorId, String name, String address) {
        this.backend = backend;
        this.telvozo = telvozo;
        this.doorId = doorId;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /** A Telvozo controller advertising under deviceName; opens for the card numbers the backend issued. */
    public static DoorController telvozo(AccessControlApiHandler backend, String deviceName, String address) {
        return new DoorController(backend, true, 0, deviceName, address);
    }

    /** An AJB reader ("AjbBle") at doorId; opens for an unlock code the backend issued for that door. */
    public static DoorController ajb(AccessControlApiHandler backend, int doorId, String address) {
        return new DoorController(backend, false, doorId, "AjbBle", address);
    }

    /** Switches the controller on: it advertises every 100 ms. */
    public void powerOn() {
        powered = true;
        air.post(this::advertise);
    }

    private void advertise() {
        if (!powered) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks().toArray(new BluetoothAdapter.LeScanCallback[0])) {
                scan.onLeScan(device, -60, scanRecord());
            }
        }
        air.postDelayed(this::advertise, 100);
    }

    /** Advertising data: the complete list of 128-bit service UUIDs and the complete local name. */
    private byte[] scanRecord() {
        UUID service = telvozo ? TELVOZO_SERVICE : AJB_SERVICE;
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        ByteBuffer record = ByteBuffer.allocate(18 + 2 + name.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 17).put((byte) 0x07);
        record.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        record.put((byte) (name.length + 1)).put((byte) 0x09).put(name);
        return record.array();
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service;
        BluetoothGattCharacteristic notify;
        if (telvozo) {
            service = new BluetoothGattService(TELVOZO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify = new BluetoothGattCharacteristic(TELVOZO_CHAR, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        } else {
            service = new BluetoothGattService(AJB_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(AJB_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            notify = new BluetoothGattCharacteristic(AJB_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
        }
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        frame = null;
        answered = false;
        BluetoothGattCallback phone = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
                phone.onCharacteristicChanged(g, characteristic);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] packet = characteristic.getValue().clone();
                received(packet, answer -> air.post(() -> {
                    notify.setValue(answer);
                    phone.onCharacteristicChanged(g, notify);
                }));
                phone.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // the link comes up a moment after the phone asked for it
        air.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private interface Notifier {
        void send(byte[] value);
    }

    private synchronized void received(byte[] packet, Notifier notifier) {
        if (answered) {
            return;
        }
        if (!telvozo) {
            String code = Base64.getUrlEncoder().encodeToString(Arrays.copyOfRange(packet, 1, 18));
            Integer door = backend.unlockCodes.get(code);
            boolean open = door != null && door == doorId;
            if (open || packet[0] == 1) {
                answer(open);
                notifier.send(new byte[]{(byte) 0xA5, 0x01, (byte) (open ? 1 : 0)});
            }
            return;
        }
        // the phone's frames: 0xA5 {seq, total length, 16 bytes}, 0xA6 {18 bytes}, 0xA7 {n, n bytes}
        int kind = packet[0] & 0xff;
        if (kind == 0xA5) {
            frame = new ByteArrayOutputStream();
            frameLength = packet[3] & 0xff;
            frame.write(packet, 4, packet.length - 4);
        } else if ((kind == 0xA6 || kind == 0xA7) && frame != null) {
            frame.write(packet, 2, Math.min(packet[1] & 0xff, packet.length - 2));
        }
        if (frame == null || frame.size() < frameLength) {
            return;
        }
        byte[] command = frame.toByteArray();
        frame = null;
        long card = ByteBuffer.wrap(command, 28, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
        boolean open = backend.cards.contains(card);
        answer(open);
        // the answer echoes the command's 27-byte header; byte 27 is the result
        byte[] result = Arrays.copyOf(command, 30);
        result[27] = (byte) (open ? 1 : 0);
        byte[] first = new byte[20];
        first[0] = (byte) 0xC5;
        first[1] = 18;
        first[2] = 1;
        first[3] = (byte) result.length;
        System.arraycopy(result, 0, first, 4, 16);
        byte[] last = new byte[2 + result.length - 16];
        last[0] = (byte) 0xC7;
        last[1] = (byte) (result.length - 16);
        System.arraycopy(result, 16, last, 2, result.length - 16);
        notifier.send(first);
        notifier.send(last);
    }

    private void answer(boolean open) {
        answered = true;
        if (open) {
            opened++;
        } else {
            refused++;
        }
    }
}
