package com.welbefen.opendoor.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Subclasses must stop with the same callback used to start, so each keeps its callback in a field
 * built once.
 */
public abstract class BaseScanner {
    protected final ScanListener listener;
    protected final BluetoothAdapter adapter;

    /**
     * BaseScanner 构造函数
     * @param scanListen 扫描监听
     * @param adapter 蓝牙适配器
     */
    public BaseScanner(ScanListener scanListen, BluetoothAdapter adapter) {
        this.listener = scanListen;
        this.adapter = adapter;
    }

    /**
     * 开始扫描
     */
    public abstract void startScan();

    /**
     * 停止扫描
     */
    public abstract void stopScan();

    /**
     * 扫描监听
     */
    public interface ScanListener {
        /**
         * 扫描回调
         * @param device 扫描到的设备
         * @param rssi 设备信号
         * @param record 设备广播内容
         */
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] record);
    }
}
