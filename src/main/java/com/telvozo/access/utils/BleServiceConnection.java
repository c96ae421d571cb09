/*
 * ServiceConnection that puts the bound BtSmartService into the shared mService field of
 * TelvozoBluetoothOperation and then asks it to connect. On disconnect it sets the field back to
 * null, so code reading mService sees that the service is gone.
 */
package com.telvozo.access.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartBinder;

final class BleServiceConnection implements ServiceConnection {

    private final TelvozoBluetoothOperation operation;

    BleServiceConnection(TelvozoBluetoothOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder rawBinder) {
        // A binder of another type makes the cast throw. The exception is swallowed, and connect
        // below runs only if mService is non-null.
        try {
            operation.mService = ((BtSmartBinder) rawBinder).getService();
            Log.i(operation.TAG, "BtSmartService connected!");
        } catch (Exception e) {//get service failed
        }
        if (operation.mService != null) {
            operation.mService.connect();// 连接
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName classname) {
        operation.mService = null;// 服务连接已断开
    }
}
