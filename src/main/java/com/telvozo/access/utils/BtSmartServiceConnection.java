/*
 * ServiceConnection for BleAccessManager that stores the bound BtSmartService in the manager's
 * btService field and immediately calls connect on it. On disconnect the field is set to null.
 */
package com.telvozo.access.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.telvozo.access.btsmart.BtSmartBinder;

final class BtSmartServiceConnection implements ServiceConnection {

    private final BleAccessManager manager;

    BtSmartServiceConnection(BleAccessManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder rawBinder) {
        // If the binder is not a BtSmartBinder, the cast exception is swallowed, and connect is
        // skipped when btService is null.
        try {
            manager.btService = ((BtSmartBinder) rawBinder).getService();
            Log.i(manager.tag, "BtSmartService connected!");
        } catch (Exception e) {//get service failed
        }
        if (manager.btService != null) {
            manager.btService.connect();// 连接
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName classname) {
        manager.btService = null;// 服务连接已断开
    }
}
