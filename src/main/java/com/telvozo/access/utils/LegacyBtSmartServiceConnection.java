/*
 * Binds BluetoothUnlockManager to the BtSmart service. On connect it takes the service from the
 * binder and asks it to connect. On disconnect it clears the reference, which makes the device and
 * link handlers drop their messages.
 */
package com.telvozo.access.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartBinder;

final class LegacyBtSmartServiceConnection implements ServiceConnection {

    /**
     * BluetoothUnlockManager
     */
    private final BluetoothUnlockManager operation;

    /**
     * @param operation BluetoothUnlockManager
     */
    LegacyBtSmartServiceConnection(BluetoothUnlockManager operation) {
        this.operation = operation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder rawBinder) {
        // Any failure here, such as a binder of another type, is swallowed. service then keeps
        // whatever value it had, and connect runs only if that value is non-null.
        try {
            operation.service = ((BtSmartBinder) rawBinder).getService();
            Log.i(operation.logTag, "BtSmartService connected!");
        } catch (Exception e) {//get service failed
        }
        if (operation.service != null) {
            operation.service.connect();// 连接
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onServiceDisconnected(ComponentName classname) {
        operation.service = null;// 服务连接已断开
    }

}
