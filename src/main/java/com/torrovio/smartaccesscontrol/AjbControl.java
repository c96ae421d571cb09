/*
 * Adapts a Bluetooth unlock helper to the UnlockDoor contract. bleUnLock sends an opening notice,
 * builds and initialises the helper on first use, starts a scan and passes the codes from params.
 * The helper answers through onUnlockResult, which turns its integer status into opened or
 * openFail. Call setDoorStatus first, because with a null mDoorStatus every notice is dropped.
 */
package com.torrovio.smartaccesscontrol;

import android.app.Activity;
import android.util.Log;

import com.welbefen.opendoor.UnLockCallBack;
import com.torrovio.smartaccesscontrol.base.DoorStatus;
import com.torrovio.smartaccesscontrol.base.UnlockDoor;
import com.torrovio.smartaccesscontrol.base.UnlockType;
import com.torrovio.smartaccesscontrol.utlis.AjbUnlockHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AjbControl extends UnlockDoor implements UnLockCallBack {
    //弱引用
    private WeakReference<Activity> mActivityWeakReference;
    //回调接口
    private DoorStatus mDoorStatus;
    //开锁
    private AjbUnlockHelper mUnlockHelper;

    /**
     * Only a weak reference is kept, so this object does not keep the activity alive, and the
     * helper waits for the first BLE unlock.
     */
    public AjbControl(Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void bleUnLock(HashMap<String, Object> params) {
        if (mDoorStatus != null) {
            mDoorStatus.opening(UnlockType.ble, null);
        }
        // If the activity has been collected, the method ends after the opening notice and reports
        // no result.
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            // The helper is built and initialised once, then reused: later calls only rescan and
            // unlock.
            if (mUnlockHelper == null) {
                mUnlockHelper = new AjbUnlockHelper(activity);
                mUnlockHelper.setOnUnlockListener(this);
                //初始化
                mUnlockHelper.init();
            }
            //开始扫描
            mUnlockHelper.startBleScan();
            String[] bytes = (String[]) params.get("data");
            // The scan has already started even when codes are missing, and an absent or empty
            // array is reported as a failure without calling unLock.
            if (bytes != null && bytes.length > 0) {
                //传入开锁密码
                mUnlockHelper.unLock(bytes);
            } else {
                if (mDoorStatus != null) {
                    mDoorStatus.openFail(UnlockType.ble, "开锁失败");
                }
            }
        }
    }

    @Override
    public void qrUnlock(HashMap<String, Object> params) {
        //二维码开门写这个
        Log.e("TAG", "二维码开门");
    }

    @Override
    public void onDestroy() {
        if (mUnlockHelper!=null){
            mUnlockHelper.release();
        }
    }

    @Override
    public void setDoorStatus(DoorStatus doorStatus) {
        this.mDoorStatus = doorStatus;
    }

    @Override
    public void onUnlockResult(int status) {
        Log.e("TAG", "onUnlockResult:" + status);
        // For example, 1 reports success, 2 an expired code, 0 a wrong code, and any other value
        // such as -1 a generic failure.
        if (mDoorStatus != null) {
            if (status == 1) {
                mDoorStatus.opened(UnlockType.ble, "开锁成功");
            } else if (status == 2) {
                mDoorStatus.openFail(UnlockType.ble, "开锁过期");
            } else if (status == 0) {
                mDoorStatus.openFail(UnlockType.ble, "开锁码错");
            } else {//开锁失败
                mDoorStatus.openFail(UnlockType.ble, "开锁失败");
            }
        }
    }
}
