package com.telvozo.access;

import android.content.Context;

import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.entity.QRCodeInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;
import com.telvozo.access.interfaces.TelvozoBtUnlockRegisterListener;
import com.telvozo.access.utils.BleAccessManager;
import com.telvozo.access.utils.BluetoothUnlockManager;
import com.telvozo.access.utils.TelvozoQRCodeOperation;

import java.util.List;

/**
 * 蓝牙接口文件
 */

public class TelvoZoAccess {

    /**
     * 蓝牙开门
     *
     * @param context          上下文对象
     * @param appKey           拓展商提供的Key
     * @param telvozoGateInfo     门禁设备信息
     * @param listener 门禁操作监听
     */
    public static void bluetoothOpenDoor(Context context, String appKey, TelvozoGateInfo telvozoGateInfo, int returnTimeout, TelvozoBluetoothAccessListener listener) {
        // Each call delegates to the BleAccessManager for this context. returnTimeout is passed
        // through unchanged.
        BleAccessManager.getInstance(context).unlockWithGate(appKey,telvozoGateInfo,returnTimeout,listener);
    }
    /**
     * This overload unlocks using the mDatas list instead of one gate. isManual and returnTimeout
     * are passed through as given.
     */
    public static void bluetoothOpenDoor(Context context, String appKey, List<String> mDatas, boolean isManual, int returnTimeout, TelvozoBluetoothAccessListener listener) {
        BleAccessManager.getInstance(context).unlockWithDevices(appKey,mDatas,isManual,returnTimeout,listener);
    }


    /**
     * 蓝牙开门资源销毁
     */
    public static void bluetoothOpenDoorDestroy(Context context) {
        // This releases the manager that bluetoothOpenDoor uses.
        BleAccessManager.getInstance(context).release();
    }


    /**
     * 注册蓝牙Token
     *
     * @param context           上下文对象
     * @param appKey            拓展商提供的key
     * @param gatewayId         网关id
     * @param operateType       操作类型
     * @param btUnlockRegisterListener 蓝牙Token回调监听
     */
    public static void bluetoothRegister(Context context, String appKey, String gatewayId, int operateType, TelvozoBtUnlockRegisterListener btUnlockRegisterListener) {
        // The manager takes gatewayId before appKey, which is the reverse of this method's
        // parameter order.
        BluetoothUnlockManager.getInstance(context).startUnlock(gatewayId, appKey, operateType, btUnlockRegisterListener);
    }

    /**
     * 注册蓝牙资源销毁
     */
    public static void bluetoothRegisterDestroy(Context context) {
        // This is the counterpart of bluetoothRegister and closes the BluetoothUnlockManager.
        BluetoothUnlockManager.getInstance(context).close();
    }

    /**
     * 获取访客二维码
     *
     * @param roomNumber 房间编号
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @return 访客二维码
     */
    public static String getQRCode(String roomNumber, long startTime, long endTime) {
        return TelvozoQRCodeOperation.getInstance().generateQRCode(roomNumber, startTime, endTime);
    }

    /**
     * 得到二维码解析实体
     *
     * @param qrCode 待解析二维码字符串
     * @return QRCodeInfo
     */
    public static QRCodeInfo getQRCodeInfo(String qrCode) {
        // The second argument is always true here.
        return TelvozoQRCodeOperation.getInstance().getQRCodeInfo(qrCode, true);
    }

}
