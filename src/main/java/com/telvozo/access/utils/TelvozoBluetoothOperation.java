/*
 * Runs a single shared BLE unlock session: it binds a GATT service, scans for advertising devices,
 * matches their names against a device list parsed from a JSON code, and connects to the address
 * that matches. openDoor must run first, because parseBleCode builds mUnlockInfo, which
 * handlerSearch and the receive path both read. Outgoing data is split into framed writes of at
 * most 20 bytes, and incoming frames are reassembled in mRecvBuf until the declared length
 * arrives. Results leave as messages on mBleEventHander: what 0 or 1 after a full response, and
 * what 3 when the scan yields no single match. mIsRequest stops a second openDoor from starting
 * while one is active.
 */
package com.telvozo.access.utils;

import android.app.Activity;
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
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartService;
import com.telvozo.access.entity.BleScanInfo;
import com.telvozo.access.entity.DeviceInfo;
import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.entity.UnlockInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothOperationListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelvozoBluetoothOperation {

	// Consts for GooWi BLE-Link protocol
	private static final int MAX_BLE_UART_PACKET_SIZE = 20;
	/**
	 * A 20-byte packet minus its 2-byte header (tag and length) leaves 18 data bytes.
	 */
	private static final int MAX_BLE_UART_DATA_SIZE = 18;
	/**
	 * The start packet has a 4-byte header (tag, size, sequence, total length), so only 16 data
	 * bytes fit in it.
	 */
	private static final int FIRST_BLE_UART_DATA_SIZE = 16;

	private static final int REQUEST_DATA_FROM_SERVER_IND = 6;
	private static final int REQUEST_DATA_FROM_SERVER = 4;
	/**
	 * Request code that reportPacketStatus passes to writeCharacteristic with each 4-byte status
	 * frame.
	 */
	private static final int REQUEST_DATA_TO_SERVER_WRITE = 7;
	/**
	 * Request code used for every start, middle and end packet that transmitBlePacket writes.
	 */
	private static final int REQUEST_DATA_TO_SERVER = 5;

	// packet status response from from server
	final protected static byte PACKET_STATUS_NAK = 0x44;
	final protected static byte PACKET_STATUS_ACK = 0x55;

	private static final String STR_GOOWI_BLELINK_SERVICE = "039FA342-34C1-11E4-99E2-7845C4A6DF7D";
	private static final String STR_GOOWI_BLELINK_COMMAND = "039FA343-34C1-11E4-99E3-7845C4A6DF7D";

	protected static final UUID UUID_GOOWI_BLELINK_SERVICE = UUID
			.fromString(STR_GOOWI_BLELINK_SERVICE);

	protected static final UUID UUID_GOOWI_BLELINK_COMMAND = UUID
			.fromString(STR_GOOWI_BLELINK_COMMAND);

	final String TAG = TelvozoBluetoothOperation.class.getSimpleName();

	/**
	 * Static and overwritten on every getInstance call, so failures always go to the most recent
	 * caller's listener.
	 */
	static TelvozoBluetoothOperationListener mListener;

	BtSmartService mService = null;

	/**
	 * Set when openDoor starts and cleared on each of its early failure returns; while it is true,
	 * further openDoor calls return without doing anything.
	 */
	boolean mIsRequest = false;

	private int mPacketSequence = 1;
	/**
	 * Sequence number and total length taken from the last 0xc5 start frame; the 0xc7 end frame
	 * compares mRecvLen against mExpectLen.
	 */
	private int mExpectSeq = 0;
	private int mExpectLen = 0;
	private int mRecvLen = 0;
	/**
	 * Becomes true once any chunk is not printable ASCII and stays true until the next start
	 * frame, so mRecvBuf holds either plain text or hex digits.
	 */
	private boolean mRecvHex = false;
	StringBuilder mRecvBuf = new StringBuilder();

	/**
	 * Cleared whenever a scan starts.
	 */
	HashSet<String> mScanAddreses = new HashSet<String>();

	BluetoothAdapter mBluetoothAdapter = null;

	/**
	 * scanTimeout is posted this many milliseconds after an LE scan starts.
	 */
	private long mScanPeriodMillis = 500;

	private final int MIN_UNLOCK_DB = -90;

	UnlockInfo mUnlockInfo;

	CopyOnWriteArrayList<BleScanInfo> mScanResults = new CopyOnWriteArrayList<BleScanInfo>();

	/**
	 * new Handler() binds to the looper of the thread that initialises the class, so that thread
	 * must have a Looper.
	 */
	static Handler mHandler = new Handler();

	Activity mContext;

	private BluetoothManager mBluetoothManager = null;

	boolean mIsReConnect = false;

	/**
	 * Cleared by destroy, so the next getInstance call builds a new instance and binds again.
	 */
	private static TelvozoBluetoothOperation mBluetoothOperation;

	/**
	 * The context is used only when the instance is first built; later calls keep the original
	 * Activity and only swap the listener.
	 */
	public static TelvozoBluetoothOperation getInstance(Activity context,
			TelvozoBluetoothOperationListener listener) {
		mListener = listener;

		if (mBluetoothOperation == null) {
			mBluetoothOperation = new TelvozoBluetoothOperation(context);
		}
		return mBluetoothOperation;
	}

	/**
	 * Binds the service and registers mReceiver; destroy undoes both.
	 */
	private TelvozoBluetoothOperation(Activity context) {
		super();
		mContext = context;
		Intent gattServiceIntent = new Intent(mContext, BtSmartService.class);
		mContext.bindService(gattServiceIntent, mServiceConnection,
				Context.BIND_AUTO_CREATE);
		mBluetoothManager = (BluetoothManager) mContext
				.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = mBluetoothManager.getAdapter();

		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		mContext.registerReceiver(mReceiver, filter);
	}

	/**
	 * Built on the main looper, so its messages are handled on the UI thread whatever thread sends
	 * them.
	 */
	Handler mBleEventHander = new BleOperationHandler(this, Looper.getMainLooper());

	/**
	 * Appends one frame's payload to mRecvBuf and counts its raw bytes. Printable chunks are kept
	 * as text until the first non-printable one arrives; then the earlier text is re-encoded as
	 * hex. For example, "AB" followed by {0x01} turns the buffer from "AB" into "4142" and then
	 * "414201".
	 */
	private void bleUartRxHandler(byte[] data) {
		Log.i(TAG, Arrays.toString(data));
		mRecvLen += data.length;

		String str = null;
		boolean decoded = false;// true as string
		if (!mRecvHex && packetIsPrintable(data)) {
			try {
				str = new String(data, "UTF-8");
				decoded = true;
			} catch (UnsupportedEncodingException e) {

			}
		}

		if (!decoded) {
			if (!mRecvHex && mRecvBuf.length() > 0) {
				String prev = mRecvBuf.toString();
				mRecvBuf.setLength(0);
				// Casting each char to byte is lossless here, because only printable ASCII chunks
				// were ever stored as text.
				for (char c : prev.toCharArray()) {
					mRecvBuf.append(String.format("%02x", (byte) c));
				}
			}
			StringBuilder sb = new StringBuilder();
			for (byte byteChar : data) {
				sb.append(String.format("%02x", byteChar));
			}
			str = sb.toString();
			mRecvHex = true;
		}

		mRecvBuf.append(str);
	}

	Runnable timeout = new OperationTimeoutTask(this);

	/**
	 * If the LE scan found nothing, it starts classic discovery on the UI thread and reruns the
	 * search through handlerSearchRunnable after 1000 ms; otherwise it matches the results right
	 * away.
	 */
	final void doAfterSearch() {
		Log.i(TAG, "doAfterSearch bleScanInfo.size = " + mScanResults.size());
		if (mScanResults.size() <= 0) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				if (!mBluetoothAdapter.isDiscovering()) {
					mBluetoothAdapter.startDiscovery();
				}
			} else {
				mContext.runOnUiThread(new StartDiscoveryTask(this));
			}

			// Removing the runnable first means repeated calls leave only one delayed search
			// pending.
			mHandler.removeCallbacks(handlerSearchRunnable);
			mHandler.postDelayed(handlerSearchRunnable, 1000);
		} else {
			handlerSearch();
		}
	}

	private ServiceConnection mServiceConnection = new BleServiceConnection(this);

	private Runnable scanTimeout = new ScanTimeoutTask(this);

	BluetoothAdapter.LeScanCallback mLeScanCallback = new BleScanCallback(this);

	/**
	 * Stops classic discovery, then turns each scanned device whose name equals a listed
	 * deviceName into a gate carrying that device's id. With exactly one gate it connects
	 * directly. Otherwise it sends what 3: obj is null when nothing was scanned, and otherwise the
	 * gate list, which may be empty or hold several gates.
	 */
	final void handlerSearch() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
		} else {
			mContext.runOnUiThread(new CancelDiscoveryTask(this));
		}
		// filt rightDevemap
		List<DeviceInfo> list = mUnlockInfo.getRightDevcies();
		List<TelvozoGateInfo> gates = new ArrayList<TelvozoGateInfo>();
		for (BleScanInfo ble : mScanResults) {
			for (DeviceInfo device : list) {
				if (device.getDeviceName().equals(ble.name)) {
					TelvozoGateInfo gate = new TelvozoGateInfo();
					gate.setId(device.getDeviceId());
					gate.setName(device.getDeviceName());
					gate.setMacAddress(ble.address);
					gates.add(gate);
					// Each scanned device yields at most one gate, even if several list entries
					// share its name.
					break;
				}
			}
		}
		if (gates.size() == 1) {
			TelvozoGateInfo gate = gates.get(0);
			mUnlockInfo.setGateInfo(gate);
			mIsReConnect = true;
			requestUnlock(gate.getMacAddress());
		} else {
			if (mBleEventHander == null) {
				Log.w(TAG, "bleHandler is null");
			} else {
				Message msg = new Message();
				msg.what = 3;
				if (mScanResults.size() == 0) {
					msg.obj = null;
				} else {
					msg.obj = gates;
				}
				mBleEventHander.sendMessage(msg);
			}

		}
	}

	private Runnable handlerSearchRunnable = new HandlerSearchTask(this);

	public void close() {
	}

	/**
	 * Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
	 * absorbs it, and any later step in the try is skipped.
	 */
	public void destroy() {

		try {
			mContext.unregisterReceiver(mReceiver);
			if (mService != null) {
				mContext.unbindService(mServiceConnection);
			}
			mBluetoothOperation = null;
		} catch (Exception e) {
		}

	}

	/**
	 * Fails with 10007 below API 18, where the LE scan API is unavailable; with 10001 when there
	 * is no adapter or Bluetooth is off; and with 10005 when the code cannot be parsed. The
	 * timeout is in seconds, so 10 posts the timeout task after 10000 ms.
	 */
	public void openDoor(String bleCode, int timeout) {
		if (mIsRequest) {
			Log.i(TAG, "try to open now!");
			return;
		} else {
			mIsRequest = true;
		}
		if (Build.VERSION.SDK_INT < 18) {
			Log.w(TAG, "build version = " + Build.VERSION.SDK_INT
					+ " ,ble no support!");
			mListener.onFailure(null, "10007");
			mIsRequest = false;

			return;
		}
		// 判断蓝牙是否开启
		if (BluetoothAdapter.getDefaultAdapter() == null
				|| !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			Log.i(TAG, "bluetooth disable");
			mListener.onFailure(null, "10001");
			mIsRequest = false;
			return;
		}

		// The service may not be connected yet, so it is bound again; requestUnlock needs mService
		// to be non-null.
		if (mService == null) {
			Intent gattServiceIntent = new Intent(mContext,
					BtSmartService.class);
			mContext.bindService(gattServiceIntent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
		}

		if (mBluetoothAdapter == null) {
			mBluetoothManager = (BluetoothManager) mContext
					.getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}

		try {
			boolean analysisCode = parseBleCode(bleCode);

			if (!analysisCode) {
				Log.i(TAG, "ble code err!");
				mListener.onFailure(null, "10005");
				mIsRequest = false;
				return;
			}

			// Removing before posting keeps only one timeout pending per request.
			mBleEventHander.removeCallbacks(this.timeout);
			mBleEventHander.postDelayed(this.timeout, timeout * 1000);

			scanLeDevice(true);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "JSONException ble code err!");
			mListener.onFailure(null, "10005");
			mIsRequest = false;
			return;
		}
	}

	/**
	 * Same checks as the scanning variant, but it skips the scan and connects to the given gate's
	 * MAC address.
	 */
	public void openDoor(String bleCode, int timeout, TelvozoGateInfo gateInfo) {
		if (mIsRequest) {
			Log.i(TAG, "try to open now!");
			return;
		} else {
			mIsRequest = true;
		}
		if (Build.VERSION.SDK_INT < 18) {
			Log.w(TAG, "build version = " + Build.VERSION.SDK_INT
					+ " ,ble no support!");
			mListener.onFailure(null, "10007");
			mIsRequest = false;
			return;
		}
		// 判断蓝牙是否开启
		if (BluetoothAdapter.getDefaultAdapter() == null
				|| !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
			Log.i(TAG, "bluetooth disable");
			mListener.onFailure(null, "10001");
			mIsRequest = false;
			return;
		}

		if (mService == null) {
			Intent gattServiceIntent = new Intent(mContext,
					BtSmartService.class);
			mContext.bindService(gattServiceIntent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
		}

		if (mBluetoothAdapter == null) {
			mBluetoothManager = (BluetoothManager) mContext
					.getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}

		try {
			boolean analysisCode = parseBleCode(bleCode);

			if (!analysisCode) {
				Log.i(TAG, "ble code err!");
				mListener.onFailure(null, "10005");
				mIsRequest = false;
				return;
			}
			// 直接连接这一个
			mUnlockInfo.setGateInfo(gateInfo);
			mIsReConnect = true;

			mBleEventHander.removeCallbacks(this.timeout);
			mBleEventHander.postDelayed(this.timeout, timeout * 1000);

			requestUnlock(gateInfo.getMacAddress());
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "JSONException ble code err!");
			mListener.onFailure(null, "10005");
			mIsRequest = false;
			return;
		}

	}

	/**
	 * Frame tag 0xc5 starts a message (byte 2 is the sequence, byte 3 the total length, payload
	 * from byte 4); 0xc6 and 0xc7 carry payload from byte 2. For example, a 40-byte message
	 * arrives as 16 + 18 + 6 payload bytes, and the 0xc7 frame then finds mRecvLen equal to 40.
	 */
	final void onStatusPacketReceived(final byte[] data) {
		if (data == null || data.length < 2) {
			Log.w(TAG, "Invalid packet!");
			return;
		}
		if (data[0] == (byte) 0xc5) {
			if (data.length < 4) {
				Log.w(TAG, "Invalid packet!");
				return;
			}
			mExpectSeq = data[2] & 0xFF;
			mExpectLen = data[3] & 0xFF;

			mRecvLen = 0;
			mRecvHex = false;
			bleUartRxHandler(Arrays.copyOfRange(data, 4, data.length));
		} else if (data[0] == (byte) 0xc6) {
			bleUartRxHandler(Arrays.copyOfRange(data, 2, data.length));
		} else if (data[0] == (byte) 0xc7) {
			bleUartRxHandler(Arrays.copyOfRange(data, 2, data.length));

			if (mExpectLen == mRecvLen) {
				// In text mode the received characters themselves are read as hex digits; in hex
				// mode they are the hex digits of the raw bytes.
				byte[] bs = hexStringToByteData(mRecvBuf.toString());
				Log.i(TAG, "wangxjlog data = " + mRecvBuf.toString());
				if (bs == null || bs.length <= 27) {
					Log.w(TAG, "Invalid packet!");
					reportPacketStatus(mExpectSeq, mRecvLen, PACKET_STATUS_NAK);
				} else {
					// Byte 27 of the decoded message picks the result: 0x01 sends what 0, and any
					// other value sends what 1. Either way the link is then disconnected.
					byte openHasActivation = bs[27];
					Message msg = null;
					if (openHasActivation == 0x01) {
						if (mBleEventHander == null) {
							Log.w(TAG, "ble handler is null");
						} else {
							msg = new Message();
							msg.what = 0;
							msg.obj = mUnlockInfo;
							mBleEventHander.sendMessage(msg);
						}
					} else {
						if (mBleEventHander == null) {
							Log.w(TAG, "ble handler is null");
						} else {
							msg = new Message();
							msg.what = 1;
							msg.obj = mUnlockInfo;
							mBleEventHander.sendMessage(msg);
						}
					}
					mService.disconnect();
				}
			} else {
				// On a length mismatch a NAK is sent that carries the expected sequence and the
				// byte count actually received.
				reportPacketStatus(mExpectSeq, mRecvLen, PACKET_STATUS_NAK);
			}
			// The buffer and count are cleared after every end frame, whatever the outcome;
			// mRecvHex is reset only by the next start frame.
			mRecvBuf.delete(0, mRecvBuf.length());
			mRecvLen = 0;
		}
	}

	static String hexString(byte[] data) {
		if (data == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (byte byteChar : data) {
			sb.append(String.format("%02x ", byteChar));
		}
		return sb.toString();
	}

	/**
	 * Accepts only bytes 0x20 to 0x7e. Bytes of 0x80 and above are negative as Java bytes, so b <
	 * 0x20 rejects them too. An empty array counts as printable.
	 */
	static boolean packetIsPrintable(byte[] data) {
		for (byte b : data) {
			if (b < 0x20 || b > 0x7e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Spaces are removed first. Plain input is read in pairs, so "4142" gives {0x41, 0x42}. Input
	 * starting with 0x is read in 4-character groups, so "0x410x42" gives the same two bytes. An
	 * empty string or a length that does not divide evenly returns null.
	 */
	static byte[] hexStringToByteData(String s) {
		s = s.replace(" ", "");
		byte[] buffer;
		int bytelen;
		int len = s.length();
		if (s.startsWith("0x") || s.startsWith("0X")) {

			if (len <= 0 || len % 4 != 0) {
				return null;
			}
			bytelen = len / 4;
			buffer = new byte[bytelen];
			for (int i = 0; i < bytelen; i++) {
				String t = s.substring(i * 4, (i + 1) * 4);
				buffer[i] = Integer.decode(t).byteValue();
			}
		} else {
			if (len <= 0 || len % 2 != 0) {
				return null;
			}
			bytelen = len / 2;
			buffer = new byte[bytelen];
			for (int i = 0; i < bytelen; i++) {
				String t = s.substring(i * 2, (i + 1) * 2);
				buffer[i] = (byte) Integer.parseInt(t, 16);
			}
		}
		return buffer;
	}

	private BroadcastReceiver mReceiver = new BluetoothReceiver(this);

	/**
	 * Expects useType (narrowed to a byte), cardNo and a deviceList of objects holding deviceName
	 * and deviceNo; a missing key throws JSONException. For example,
	 * {"useType":1,"cardNo":5,"deviceList":[{"deviceName":"A","deviceNo":"7"}]} returns true, and
	 * an empty deviceList returns false. mUnlockInfo is replaced even when parsing fails.
	 */
	private boolean parseBleCode(String code) throws JSONException {
		boolean ret = false;
		mUnlockInfo = new UnlockInfo();
		JSONObject jsonObj = new JSONObject(code);

		byte useType = (byte) jsonObj.getInt("useType");
		mUnlockInfo.setUseType(useType);
		mUnlockInfo.setCardId(jsonObj.getLong("cardNo"));

		JSONArray array = jsonObj.getJSONArray("deviceList");
		if (array != null && array.length() > 0) {
			List<DeviceInfo> list = new ArrayList<DeviceInfo>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject oj = array.getJSONObject(i);
				if (oj == null) {
					return false;
				}
				String name = oj.getString("deviceName");
				if (name == null) {
					return false;
				}
				String id = oj.getString("deviceNo");
				if (id == null) {
					return false;
				}

				DeviceInfo info = new DeviceInfo();
				info.setDeviceId(id);
				info.setDeviceName(name);
				list.add(info);
			}
			mUnlockInfo.setRightDevices(list);
			return true;
		}
		return ret;
	}

	protected UUID[] uuidFilter() {
		return new UUID[] { UUID_GOOWI_BLELINK_SERVICE };
	}

	/**
	 * Walks the advertising structures, where each length byte counts the type byte plus its data.
	 * A 16-bit UUID is placed into the Bluetooth base UUID: the bytes 03 03 0D 18 give
	 * 0000180d-0000-1000-8000-00805f9b34fb. A 128-bit UUID is read little-endian, with the least
	 * significant half first.
	 */
	final List<UUID> parseUUIDs(final byte[] advData) {
		List<UUID> uuids = new ArrayList<UUID>();

		int offset = 0;

		// The walk stops when fewer than three bytes remain, or at a zero length byte.
		while (offset < (advData.length - 2)) {
			int len = advData[offset++];
			if (len == 0)
				break;

			int type = advData[offset++];
			switch (type) {
			case 0x02: // Partial list of 16-bit UUIDs
			case 0x03: // Complete list of 16-bit UUIDs
				while (len > 1 && offset + 1 < advData.length) {
					int uuid16 = advData[offset++];
					uuid16 += (advData[offset++] << 8);
					len -= 2;
					uuids.add(UUID
							.fromString(String.format(
									"%08x-0000-1000-8000-00805f9b34fb", uuid16)));
				}
				break;
			case 0x06:// Partial list of 128-bit UUIDs
			case 0x07:// Complete list of 128-bit UUIDs
				// Loop through the advertised 128-bit UUID's.
				while (len >= 16) {
					try {
						// Wrap the advData bytes to a byte buffer.
						ByteBuffer buffer = ByteBuffer.wrap(advData, offset++,
								16).order(ByteOrder.LITTLE_ENDIAN);

						// Get the least significant bits and
						// most significant bits.
						long leastSigBits = buffer.getLong();
						long mostSigBits = buffer.getLong();

						// Create a new UUID and add it to the list.
						uuids.add(new UUID(mostSigBits, leastSigBits));
					} catch (IndexOutOfBoundsException e) {
						Log.e(TAG, e.toString());
						continue;
					} finally {
						// Move the offset to read the next uuid.
						offset += 15;
						len -= 16;
					}
				}
				break;
			default:
				// The type byte is already consumed, so only len - 1 data bytes are skipped.
				offset += (len - 1);
				break;
			}
		}
		for (UUID uuid : uuids) {
			Log.v(TAG, uuid.toString());
		}
		return uuids;
	}

	/**
	 * Writes a 4-byte status frame: 0xa8, the sequence, the received length, then ACK or NAK. Each
	 * value is narrowed to a byte.
	 */
	private void reportPacketStatus(int expectSeq, int recvPacketLen,
			byte packet_flag) {
		Log.v(TAG, "reportPacketStatus packet_flag = " + packet_flag);
		// starter packet status
		byte[] hex = { (byte) 0xa8, (byte) expectSeq, // packet sequence
				(byte) recvPacketLen, packet_flag };
		mService.writeCharacteristic(REQUEST_DATA_TO_SERVER_WRITE,
				UUID_GOOWI_BLELINK_SERVICE, UUID_GOOWI_BLELINK_COMMAND, hex);
	}

	/**
	 * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed address.
	 * The connection reports back through mDeviceHandler.
	 */
	final void requestUnlock(String ble_addr) {
		BluetoothDevice deviceToConnect = mBluetoothAdapter
				.getRemoteDevice(ble_addr);
		Log.i(TAG, "deviceToConnect!=null:" + (deviceToConnect != null));
		if (deviceToConnect != null) {
			mService.connect(deviceToConnect, mDeviceHandler);
		}

	}

	/**
	 * Enabling clears earlier results, arms scanTimeout for mScanPeriodMillis and starts the LE
	 * scan on the main thread; disabling cancels the timeout and stops the scan. With no adapter,
	 * the call only fetches one and scans nothing, so the caller has to call again.
	 */
	final void scanLeDevice(boolean enable) {
		if (mBluetoothAdapter != null) {
			Log.v(TAG, "scanLeDevice " + enable);

			if (enable) {
				// Stops scanning after a pre-defined scan period.
				mScanAddreses.clear();
				mScanResults.clear();
				mHandler.removeCallbacks(scanTimeout);
				mHandler.postDelayed(scanTimeout, mScanPeriodMillis);

				if (Looper.myLooper() == Looper.getMainLooper()) {
					mBluetoothAdapter.startLeScan(mLeScanCallback);
				} else {
					mContext.runOnUiThread(new StartLeScanTask(this));
				}
			} else {
				mHandler.removeCallbacks(scanTimeout);
				if (Looper.myLooper() == Looper.getMainLooper()) {
					mBluetoothAdapter.stopLeScan(mLeScanCallback);
				} else {
					mContext.runOnUiThread(new StopLeScanTask(this));
				}
			}
		} else {
			mBluetoothAdapter = mBluetoothManager.getAdapter();
		}
	}

	private final DeviceHandler mDeviceHandler = new DeviceHandler(this);

	final Handler mBleLinkHandler = new OperationLinkHandler(this);

	// Data longer than 16 bytes goes out as a start packet, 18-byte packets and an end packet
	final void transmitBlePacket(String seqParam, byte[] data) {
		Log.v(TAG, "transmitBlePacket");

		if ((seqParam == null || seqParam.isEmpty())
				&& (data == null || data.length == 0)) {
			Log.w(TAG, "Invalid parameter!");
			return;
		}

		int packetLen = data.length;

		ByteBuffer buffer = ByteBuffer.wrap(data);
		if (packetLen > 0) {

			if (packetLen > FIRST_BLE_UART_DATA_SIZE) {
				ByteBuffer startPacket = ByteBuffer
						.allocate(MAX_BLE_UART_PACKET_SIZE);

				startPacket.put((byte) 0xA5);
				startPacket.put((byte) MAX_BLE_UART_DATA_SIZE);
				// The sequence is narrowed to a byte, so after 255 it is written as 0, then 1, and
				// so on.
				startPacket.put((byte) mPacketSequence);

				startPacket.put((byte) packetLen);
				packetLen -= FIRST_BLE_UART_DATA_SIZE;

				byte[] ble_packet = new byte[FIRST_BLE_UART_DATA_SIZE];
				buffer.get(ble_packet);
				startPacket.put(ble_packet);

				mService.writeCharacteristic(REQUEST_DATA_TO_SERVER,
						UUID_GOOWI_BLELINK_SERVICE,
						UUID_GOOWI_BLELINK_COMMAND, startPacket.array());

				while (packetLen >= MAX_BLE_UART_DATA_SIZE) {
					ble_packet = new byte[MAX_BLE_UART_DATA_SIZE];
					ByteBuffer seqPacket;
					seqPacket = ByteBuffer.allocate(MAX_BLE_UART_PACKET_SIZE);
					seqPacket.put(((byte) 0xA6));
					seqPacket.put(((byte) MAX_BLE_UART_DATA_SIZE));
					buffer.get(ble_packet);
					seqPacket.put(ble_packet);

					mService.writeCharacteristic(REQUEST_DATA_TO_SERVER,
							UUID_GOOWI_BLELINK_SERVICE,
							UUID_GOOWI_BLELINK_COMMAND, seqPacket.array());
					packetLen -= MAX_BLE_UART_DATA_SIZE;
				}

				if (packetLen > 0) {
					ble_packet = new byte[packetLen];
					ByteBuffer endPacket = ByteBuffer.allocate(packetLen + 2);
					endPacket.put(((byte) 0xA7));
					endPacket.put(((byte) packetLen));
					buffer.get(ble_packet);

					endPacket.put(ble_packet);

					mService.writeCharacteristic(REQUEST_DATA_TO_SERVER,
							UUID_GOOWI_BLELINK_SERVICE,
							UUID_GOOWI_BLELINK_COMMAND, endPacket.array());
				}
			}
			// The sequence advances once per call, not once per packet, so all packets of one
			// message share a single sequence number.
			mPacketSequence++;
		} else {
			Log.w(TAG, "Invalid packet!");
		}
	}
}
