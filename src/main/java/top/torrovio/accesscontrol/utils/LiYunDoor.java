/*
 * Drives a Bluetooth door opening through the TelvoZoAccess library and reports progress to a
 * DoorStatus listener. The caller passes an activity to the constructor, may set a listener with
 * setDoorStatus, then calls bleUnLock with a map holding the phone number and device names.
 * bleUnLock reports opening, starts the library call, and later reports opened or openFail from
 * the library's callbacks or from a thrown exception. onDestroy passes the activity, or null once
 * it is gone, to the library's two destroy calls; qrUnlock does nothing.
 */
package top.torrovio.accesscontrol.utils;

import android.app.Activity;
import android.util.Log;

import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.telvozo.access.TelvoZoAccess;
import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class LiYunDoor extends UnlockDoor {

    /**
     * Held weakly so this object does not keep the activity alive; once it is cleared, bleUnLock
     * returns without any status callback at all.
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * Optional; every report checks it for null, so unlocking still runs with no listener set.
     */
    private DoorStatus mDoorStatus;

    public LiYunDoor(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void qrUnlock(HashMap<String, Object> result) {

    }

    @Override
    public void bleUnLock(HashMap<String, Object> result) {
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            try {
                if (mDoorStatus != null) {
                    mDoorStatus.opening(UnlockType.ble, null);
                }
                // "phoneNo" must map to a String and "deviceNames" to a List; another type throws
                // ClassCastException, which the catch below turns into openFail.
                TelvoZoAccess.bluetoothOpenDoor(activity, (String) result.get("phoneNo"), (List) result.get("deviceNames"), true, 10, new TelvozoBluetoothAccessListener() {
                    @Override
                    public void onSuccess(boolean sccuess, List<TelvozoGateInfo> list) {
                        Log.e("TAG", sccuess + "onSuccess");
                        if (sccuess) {
                            if (mDoorStatus != null) {
                                mDoorStatus.opened(UnlockType.ble, "");
                            }
                        } else {
                            if (mDoorStatus != null) {
                                mDoorStatus.openFail(UnlockType.ble, "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(boolean sccuess, final String message) {
                        // Only the failure path is posted to the UI thread; onSuccess reports on
                        // whatever thread the library calls it on.
                        activity.runOnUiThread(() -> {
                            Log.e("TAG", sccuess + "onFailure" + message);
                            if (mDoorStatus != null) {
                                mDoorStatus.openFail(UnlockType.ble, message);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (mDoorStatus != null) {
                    mDoorStatus.openFail(UnlockType.ble, "");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        TelvoZoAccess.bluetoothRegisterDestroy(mActivityWeakReference.get());
        TelvoZoAccess.bluetoothOpenDoorDestroy(mActivityWeakReference.get());
    }

    @Override
    public void setDoorStatus(DoorStatus doorStatus) {
        mDoorStatus = doorStatus;
    }
}
