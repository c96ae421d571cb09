/*
 * Holds one shared instance that runs a Bluetooth LE door-unlock exchange. It binds BtSmartService
 * and then either connects straight to a given gate address, or LE-scans (falling back to classic
 * discovery) and matches the found device names against allowed ones. It splits each request into
 * characteristic writes of at most 20 bytes and rebuilds the notified reply from its packets. Scan
 * results, the reply buffer and the packet counters are instance fields shared by these paths.
 * Outcomes leave as Messages to bleHandler that carry unlockInfo or the matched gate list.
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartService;
import com.telvozo.access.entity.BleScanInfo;
import com.telvozo.access.entity.DeviceInfo;
import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.entity.UnlockInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleAccessManager {
	
	/**
	 * Created by the first getInstance call and cleared by release.
	 */
	private static BleAccessManager instance;
	
	final String tag = BleAccessManager.class.getSimpleName();
	
	private BluetoothManager bluetoothManager;
	BluetoothAdapter bluetoothAdapter;
	
	private Context context;
	
	BtSmartService btService = null;
	/**
	 * Every request frame and status frame is written to this service and characteristic, and
	 * uuidFilter returns the service UUID.
	 */
	protected static final UUID serviceUuid = UUID.fromString
			("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
	
	protected static final UUID charUuid = UUID.fromString
			("039FA343-34C1-11E4-99E3-7845C4A6DF7D");
	
	/**
	 * Set when an unlock request passes validation; while it is true, further requests fail with
	 * "10008". Here it is cleared only when Bluetooth is off.
	 */
	boolean opening = false;
	
	// 请求数据包序号
	int packetSeq = 1;
	
	// 是否分包传输结果
	int packetFlag = 0;
	
	/**
	 * Read from byte 3 of the first reply packet and compared with receivedCount, which counts
	 * payload bytes, to decide whether the reply is complete.
	 */
	int totalPackets = 0;
	
	/**
	 * Payload bytes appended since the first reply packet; appendResponse adds to it and
	 * onStatusPacketReceived resets it.
	 */
	int receivedCount = 0;
	
	/**
	 * Once true, every later chunk is appended as hex even if it is printable; each first reply
	 * packet resets it.
	 */
	boolean hexMode = false;
	
	StringBuilder responseBuffer = new StringBuilder();
	
	// 过滤需要的门禁设备信号
	HashSet<String> scanAddresses = new HashSet<>();
	
	private final int minRssi = -90;
	// 搜索蓝牙设备的时间段设置	
	protected long scanPeriod = 500;
	
	// 扫描结果集
	CopyOnWriteArrayList<BleScanInfo> scanResults = new CopyOnWriteArrayList<>();
	
	UnlockInfo unlockInfo;
	
	TelvozoBluetoothAccessListener listener;
	
	/**
	 * Built with no explicit looper, so it uses the looper of the thread that loads this class; it
	 * runs the scan stop and discovery retry tasks.
	 */
	static Handler mainHandler = new Handler();
	
	Handler bleHandler = new BleMessageHandler(this, Looper.getMainLooper());
	
	Runnable timeoutTask = new BleTimeoutTask(this);
	
	private ServiceConnection serviceConnection = new BtSmartServiceConnection(this);
	
	private Runnable scanStopTask = new BleRestartTask(this);
	
	private BluetoothAdapter.LeScanCallback leScanCallback = new BleLeScanCallback(this);
	
	private BroadcastReceiver discoveryReceiver;
	
	Runnable discoveryRetryTask = new DiscoveryRetryTask(this);
	
	private final LegacyBleDeviceHandler connectCallback = new LegacyBleDeviceHandler(this);
	
	private boolean gateSelected;
	
	final Handler eventHandler = new LegacyBleLinkHandler(this);
	
	/**
	 * Binds with flag 1 (BIND_AUTO_CREATE) and listens for classic discovery started, finished and
	 * device-found broadcasts.
	 */
	private BleAccessManager(final Context appContext) {
		
		discoveryReceiver = new BleDiscoveryReceiver(this);
		
		context = appContext;
		context.bindService(new Intent(appContext, BtSmartService.class),
				serviceConnection, 1);
		// The manager is kept so that scanLeDevice can fetch the adapter again if it is null.
		bluetoothAdapter = (bluetoothManager = (BluetoothManager) context.getSystemService
				(Context.BLUETOOTH_SERVICE)).getAdapter();
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
		intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		intentFilter.addAction("android.bluetooth.device.action.FOUND");
		context.registerReceiver(discoveryReceiver, intentFilter);
	}
	
	/**
	 * The context from the first call is kept; later calls return the same object whatever context
	 * they pass.
	 */
	public static BleAccessManager getInstance(final Context appContext) {
		if (instance == null) {
			instance = new BleAccessManager(appContext);
		}
		return instance;
	}
	
	/**
	 * Walks advertising data as length, type, payload structures, where length counts the type
	 * byte plus payload. It collects service UUIDs from types 2/3 (16-bit lists) and 6/7 (128-bit
	 * lists) and skips other types; a zero length ends the walk.
	 */
	List<UUID> parseUuids(byte[] advertisedData) {
		List<UUID> uuids = new ArrayList<>();
		int offset = 0;
		while (offset < advertisedData.length - 2) {
			int length = advertisedData[offset++];
			if (length == 0) {
				break;
			}
			byte type = advertisedData[offset++];
			if (type == 2 || type == 3) {
				// 16-bit service UUIDs
				while (length > 1) {
					// Low byte first: bytes 0x0D, 0x18 give 0x180D, which becomes
					// 0000180d-0000-1000-8000-00805f9b34fb in the Bluetooth base UUID.
					int uuid16 = advertisedData[offset] + (advertisedData[offset + 1] << 8);
					offset += 2;
					length -= 2;
					uuids.add(UUID.fromString(String.format
							("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
				}
			} else if (type == 6 || type == 7) {
				// 128-bit service UUIDs, little endian
				for (; length >= 16; length -= 16) {
					try {
						// The UUID is stored reversed, so the first eight little-endian bytes form
						// the low half and the next eight form the high half.
						ByteBuffer buffer = ByteBuffer.wrap(advertisedData, offset, 16).order
								(ByteOrder.LITTLE_ENDIAN);
						long leastSignificantBits = buffer.getLong();
						long mostSignificantBits = buffer.getLong();
						uuids.add(new UUID(mostSignificantBits, leastSignificantBits));
					} catch (IndexOutOfBoundsException e) {
						Log.e(tag, e.toString());
					}
					offset += 16;
				}
			} else {
				// length already counts the type byte just read, so length - 1 payload bytes are
				// left.
				offset += length - 1;
			}
		}
		for (UUID uuid : uuids) {
			Log.i(tag, uuid.toString());
		}
		return uuids;
	}
	
	/**
	 * Works only once the service connection has set btService; otherwise the request is dropped
	 * with a warning.
	 */
	void connectDevice(final String address) {
		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		Log.i(tag, "deviceToConnect!=null:" + (device != null));
		if (btService == null) {
			Log.w(tag, "btService is null");
			return;
		}
		if (device != null) {
			btService.connect(device, connectCallback);
		}
	}
	
	/**
	 * Starting a scan clears the dedup set and the results, so each scan window begins empty. It
	 * then schedules scanStopTask after scanPeriod (500 ms), removing any pending one first. With
	 * no adapter, the call only fetches the adapter and does not scan.
	 */
	void scanLeDevice(boolean enable) {
		if (bluetoothAdapter != null) {
			Log.i(tag, "scanLeDevice " + enable);
			if (enable) {
				scanAddresses.clear();
				scanResults.clear();
				mainHandler.removeCallbacks(scanStopTask);
				mainHandler.postDelayed(scanStopTask, scanPeriod);
				bluetoothAdapter.startLeScan(leScanCallback);
			} else {
				mainHandler.removeCallbacks(scanStopTask);
				bluetoothAdapter.stopLeScan(leScanCallback);
			}
		} else {
			bluetoothAdapter = bluetoothManager.getAdapter();
		}
	}
	
	/**
	 * The first frame holds a marker byte, 18, the sequence number, the total length and 16 data
	 * bytes. Middle frames hold a marker, 18 and 18 bytes, and the last frame holds a marker, the
	 * remaining count and those bytes. Example: 40 bytes go as 16 in the first frame, 18 in one
	 * middle frame and 6 in an 8-byte last frame.
	 */
	void transmitBlePacket(byte[] data) {
		Log.i(tag, "transmitBlePacket");
		if (data == null || data.length == 0) {
			Log.w(tag, "Invalid parameter!");
			return;
		}
		int length = data.length;
		ByteBuffer source = ByteBuffer.wrap(data);
		if (length <= 0) {
			Log.w(tag, "Invalid packet!");
			return;
		}
		if (length > 16) {
			// first frame: sequence number, total length and the first 16 bytes
			ByteBuffer frame = ByteBuffer.allocate(20);
			frame.put((byte) -91);
			frame.put((byte) 18);
			// Only the low 8 bits are sent, so the number wraps every 256 requests.
			frame.put((byte) packetSeq);
			frame.put((byte) length);
			byte[] chunk = new byte[16];
			source.get(chunk);
			frame.put(chunk);
			btService.writeCharacteristic(5, serviceUuid, charUuid, frame.array());
			length -= 16;
			// middle frames carry 18 bytes each
			for (; length >= 18; length -= 18) {
				byte[] middleChunk = new byte[18];
				ByteBuffer middleFrame = ByteBuffer.allocate(20);
				middleFrame.put((byte) -90);
				middleFrame.put((byte) 18);
				source.get(middleChunk);
				middleFrame.put(middleChunk);
				btService.writeCharacteristic(5, serviceUuid, charUuid, middleFrame.array());
			}
			// last frame with the remaining bytes
			if (length > 0) {
				ByteBuffer lastFrame = ByteBuffer.allocate(length + 2);
				byte[] lastChunk = new byte[length];
				lastFrame.put((byte) -89);
				lastFrame.put((byte) length);
				source.get(lastChunk);
				lastFrame.put(lastChunk);
				btService.writeCharacteristic(5, serviceUuid, charUuid, lastFrame.array());
			}
		}
		packetSeq++;
	}
	
	/**
	 * Appends one payload chunk and adds its size to receivedCount. While hexMode is off, a chunk
	 * made only of printable ASCII (space to ~) is kept as text. Any other chunk switches to hex:
	 * text already buffered is rewritten as hex of its characters ("A" becomes "41"), and the
	 * chunk is appended as two-digit hex.
	 */
	final void appendResponse(byte[] data) {
		Log.i(tag, Arrays.toString(data));
		this.receivedCount += data.length;
		String text = null;
		boolean decoded = false;
		if (!hexMode) {
			boolean printable = true;
			for (int i = 0; i < data.length; i++) {
				if (data[i] < ' ' || data[i] > '~') {
					printable = false;
					break;
				}
			}
			if (printable) {
				try {
					text = new String(data, "UTF-8");
					decoded = true;
				} catch (UnsupportedEncodingException e) {
					// falls back to the hex form below
				}
			}
		}
		if (!decoded) {
			// The rewrite keeps the buffer from mixing plain characters with hex pairs.
			if (!hexMode && responseBuffer.length() > 0) {
				String previous = responseBuffer.toString();
				responseBuffer.setLength(0);
				for (char c : previous.toCharArray()) {
					responseBuffer.append(String.format("%02x", (byte) c));
				}
			}
			StringBuilder hexBuilder = new StringBuilder();
			for (int i = 0; i < data.length; i++) {
				hexBuilder.append(String.format("%02x", Byte.valueOf(data[i])));
			}
			text = hexBuilder.toString();
			hexMode = true;
		}
		this.responseBuffer.append(text);
	}
	
	/**
	 * Acts on the first byte of the packet. A first packet takes packetFlag and the expected byte
	 * count from bytes 2 and 3, resets the count and hex mode, and appends from byte 4. Middle and
	 * last packets append from byte 2. After the last packet, a matching count decodes and reports
	 * the reply, and a mismatch writes a status frame back; both cases then clear the buffer and
	 * the count.
	 */
	void onStatusPacketReceived(byte[] packet) {
		if (packet[0] == -59) {
			packetFlag = packet[2] & 0xff;
			totalPackets = packet[3] & 0xff;
			receivedCount = 0;
			hexMode = false;
			appendResponse(Arrays.copyOfRange(packet, 4, packet.length));
			return;
		}
		if (packet[0] == -58) {
			appendResponse(Arrays.copyOfRange(packet, 2, packet.length));
			return;
		}
		if (packet[0] == -57) {
			appendResponse(Arrays.copyOfRange(packet, 2, packet.length));
			int total = totalPackets;
			int received = receivedCount;
			if (total == received) {
				String response = responseBuffer.toString().replace(" ", "");
				int length = response.length();
				byte[] responseData;
				// Plain hex is read two characters per byte ("0a1b" gives 0x0a, 0x1b), and
				// 0x-prefixed text four characters per byte ("0x0a0x1b" gives the same bytes). A
				// length that doesn't fit gives null.
				if (!response.startsWith("0x") && !response.startsWith("0X")) {
					if (length > 0 && length % 2 == 0) {
						int count = length / 2;
						responseData = new byte[count];
						for (int index = 0; index < count; index++) {
							responseData[index] = (byte) Integer.parseInt(response.substring(index * 2, (index + 1) * 2), 16);
						}
					} else {
						responseData = null;
					}
				} else if (length > 0 && length % 4 == 0) {
					int count = length / 4;
					responseData = new byte[count];
					for (int index = 0; index < count; index++) {
						responseData[index] = Integer.decode(response.substring(index * 4, (index + 1) * 4)).byteValue();
					}
				} else {
					responseData = null;
				}
				Log.i(tag, "devuserlog data = " + responseBuffer.toString());
				Log.i(tag, "devuserlog data(byte) = " + Arrays.toString(responseData));
				// byte 27 of the response holds the unlock result
				byte result = responseData != null && responseData.length > 27 ? responseData[27] : 0;
				Log.i(tag, "resp:" + result);
				Message message;
				// Result 1 sends what 0 and any other value sends what 1; both carry unlockInfo,
				// and the link is then disconnected.
				if (result == 1) {
					if (bleHandler == null) {
						Log.w(tag, "ble handler is null");
					} else {
						message = new Message();
						message.what = 0;
						message.obj = unlockInfo;
						bleHandler.sendMessage(message);
					}
				} else if (bleHandler == null) {
					Log.w(tag, "ble handler is null");
				} else {
					message = new Message();
					message.what = 1;
					message.obj = unlockInfo;
					bleHandler.sendMessage(message);
				}
				btService.disconnect();
			} else {
				Log.i(tag, "reportPacketStatus packet_flag = 68");
				// Echoes packetFlag and the low 8 bits of the received byte count, written with
				// request id 7.
				byte[] status = {-88, (byte) packetFlag, (byte) received, 68};
				btService.writeCharacteristic(7, serviceUuid, charUuid, status);
			}
			// Cleared after either outcome, so no partial data is left over for the next first
			// packet.
			responseBuffer.delete(0, responseBuffer.length());
			receivedCount = 0;
		}
	}
	
	static UUID[] uuidFilter() {
		return new UUID[]{serviceUuid};
	}
	
	/**
	 * Stops classic discovery, then pairs each scan result with the first allowed device whose
	 * name matches, copying the allowed id and name with the seen address and RSSI. For an unlock
	 * request with exactly one match, that gate is selected and connected at once. Otherwise what
	 * 3 carries the match list, or null when the scan found nothing at all.
	 */
	final void reportScanResults() {
		if (this.bluetoothAdapter.isDiscovering()) {
			this.bluetoothAdapter.cancelDiscovery();
		}
		List<DeviceInfo> rightDevices = unlockInfo.getRightDevcies();
		// 匹配正确的设备
		List<TelvozoGateInfo> telvozoGateInfos = new ArrayList<>();
		for (BleScanInfo tempScanInfo : scanResults) {
			for (DeviceInfo tempRightDevice : rightDevices) {
				if (tempRightDevice.getDeviceName().equals(tempScanInfo.name)) {
					TelvozoGateInfo tempGateInfo = new TelvozoGateInfo();
					tempGateInfo.setId(tempRightDevice.getDeviceId());
					tempGateInfo.setName(tempRightDevice.getDeviceName());
					tempGateInfo.setMacAddress(tempScanInfo.address);
					tempGateInfo.setRssi(tempScanInfo.getRssi());
					telvozoGateInfos.add(tempGateInfo);
					break;
				}
			}
		}
		unlockInfo.setTelvozoGateInfos(telvozoGateInfos);

		if (unlockInfo.isUnlock() && telvozoGateInfos.size() == 1) {
			// 如果是一键开门且存在最佳门禁直接连接
			TelvozoGateInfo telvozoGateInfo = telvozoGateInfos.get(0);
			unlockInfo.setGateInfo(telvozoGateInfo);
			gateSelected = true;
			connectDevice(telvozoGateInfo.getMacAddress());
			return;
		}
		if (this.bleHandler != null) {
			Message message =
					new Message();
			message.what = 3;
			message.obj =
					(scanResults.size() == 0 ? null : telvozoGateInfos);
			bleHandler.sendMessage(message);
		} else {
			Log.w(tag, "bleHandler is null");
		}
	}
	
	/**
	 * With no LE results and no discovery running, it starts classic discovery and schedules
	 * discoveryRetryTask one second later instead of reporting. Any other case goes straight to
	 * reportScanResults.
	 */
	void doAfterSearch() {
		Log.i(tag, "doAfterSearch mScanResults.size = " + scanResults.size() + " mBluetoothAdapter.isDiscovering():"
				+ bluetoothAdapter.isDiscovering());
		if (scanResults.size() <= 0 && !bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.startDiscovery();
			mainHandler.removeCallbacks(discoveryRetryTask);
			mainHandler.postDelayed(discoveryRetryTask, 1000L);
			return;
		}
		reportScanResults();
	}
	
	/**
	 * Clears the singleton so the next getInstance builds a new one; service unbinding happens
	 * only if btService was set. If one of these calls throws, the method returns early and the
	 * instance stays set.
	 */
	public final void release() {
		try {
			context.unregisterReceiver(discoveryReceiver);
			if (this.btService != null) {
				context.unbindService(serviceConnection);
			}
			instance = null;
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Connects straight to the given gate address without scanning. A "6" is put before the card
	 * number ahead of parsing, so "12345" becomes 612345. Non-numeric input, a null or
	 * address-less gate, a non-positive timeout or a null listener fail with "10005". The timeout
	 * is in seconds: 10 posts timeoutTask after 10000 ms.
	 */
	public final void unlockWithGate(final String cardNo, TelvozoGateInfo gate, int timeOut, final
	TelvozoBluetoothAccessListener listener) {
		long cardId;
		this.listener = listener;
		try {
			cardId = Long.parseLong("6" + cardNo);
		} catch (Exception e) {
			if (this.listener != null) {
				this.listener.onFailure(true, "10005");
			}

			return;
		}
		if ((cardId == 0L) ||
				(gate == null) ||
				(TextUtils.isEmpty(gate.getMacAddress())) || (timeOut <= 0) ||
				(this.listener == null)) {
			Log.i(tag, "parameter error!");
			if (this.listener != null) {
				this.listener.onFailure(true, "10005");
			}
			return;
		}
		if (this.opening) {
			Log.i(tag, "try to open now!");
			this.listener.onFailure(true, "10008");
			return;
		}
		this.opening = true;
		if ((BluetoothAdapter.getDefaultAdapter() == null) ||
				(!BluetoothAdapter.getDefaultAdapter().isEnabled())) {
			Log.i(tag, "bluetooth disable");
			this.listener.onFailure(true, "10001");
			this.opening = false;
			return;
		}
		// Binding is asynchronous, so btService can still be null when connectDevice runs below.
		if (btService == null) {
			context.bindService(new Intent(context, BtSmartService.class), serviceConnection, 1);
		}
		if (bluetoothAdapter == null) {
			bluetoothAdapter = (bluetoothManager = (BluetoothManager) context
					.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		}
		unlockInfo = new UnlockInfo();
		unlockInfo.setCardId(cardId);
		List<TelvozoGateInfo> gateInfos = new ArrayList<>();
		gateInfos.add(gate);
		unlockInfo.setTelvozoGateInfos(gateInfos);
		unlockInfo.setGateInfo(gate);
		unlockInfo.setUnlock(true);
		gateSelected = true;
		this.bleHandler.removeCallbacks(this.timeoutTask);
		this.bleHandler.postDelayed(this.timeoutTask, timeOut * 1000);
		connectDevice(gate.getMacAddress());
	}
	
	/**
	 * The names in rightDevices become the allowed list matched after scanning. isUnlock decides
	 * whether a single match is connected at once or the list is returned. Validation, the card
	 * prefix, the single-request check and the timeout in seconds work as in unlockWithGate, and
	 * failures are reported with the given isUnlock.
	 */
	public final void unlockWithDevices(final String cardNo, final List<String> rightDevices, boolean isUnlock,
			int timeout,
			final TelvozoBluetoothAccessListener listener) {
		long cardId;
		this.listener = listener;
		try {
			cardId = Long.parseLong("6" + cardNo);
		} catch (Exception e) {
			if (this.listener != null) {
				this.listener.onFailure(isUnlock, "10005");
			}

			return;
		}
		if ((cardId == 0L) || (rightDevices == null) || rightDevices.size() <= 0 || (timeout <= 0) || (this.listener == null)) {
			Log.i(tag, "parameter error!");
			if (this.listener != null) {
				this.listener.onFailure(isUnlock, "10005");
			}
			return;
		}
		if (this.opening) {
			Log.i(tag, "try to open now!");
			this.listener.onFailure(isUnlock, "10008");
			return;
		}
		this.opening = true;
		if ((BluetoothAdapter.getDefaultAdapter() == null) ||
				(!BluetoothAdapter.getDefaultAdapter().isEnabled())) {
			Log.i(tag, "bluetooth disable");
			this.listener.onFailure(isUnlock, "10001");
			this.opening = false;
			return;
		}
		if (btService == null) {
			context.bindService(new Intent(this.context, BtSmartService.class),
					serviceConnection, 1);
		}
		if (bluetoothAdapter == null) {
			bluetoothAdapter = (bluetoothManager = (BluetoothManager) context
					.getSystemService
					(Context.BLUETOOTH_SERVICE)).getAdapter();
		}
		unlockInfo = new UnlockInfo();
		unlockInfo.setCardId(cardId);
		List<DeviceInfo> deviceInfos = new ArrayList<>();
		for (int i = 0; i < rightDevices.size(); i++) {
			DeviceInfo tempDeviceInfo = new DeviceInfo();
			tempDeviceInfo.setDeviceName(rightDevices.get(i));
			deviceInfos.add(tempDeviceInfo);
		}
		unlockInfo.setRightDevices(deviceInfos);
		unlockInfo.setUnlock(isUnlock);
		bleHandler.removeCallbacks(this.timeoutTask);
		bleHandler.postDelayed(this.timeoutTask, timeout * 1000);
		scanLeDevice(true);
	}
}
