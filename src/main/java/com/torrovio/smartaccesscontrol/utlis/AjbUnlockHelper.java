/*
 * Adapts the SDK helper of the same name. The constructor registers this object as its listener,
 * SDK result codes are translated into UnLockCallBack codes, and each translated result is posted
 * to the activity's UI thread. init, startBleScan, unLock and release forward directly to the SDK
 * helper.
 */
package com.torrovio.smartaccesscontrol.utlis;

import android.app.Activity;

import com.welbefen.opendoor.OnUnlockListener;
import com.welbefen.opendoor.UnLockCallBack;

/**
 * 安居宝蓝牙开锁的封装：把 {@link OnUnlockListener} 的结果转成 {@link UnLockCallBack} 的结果码
 */
public class AjbUnlockHelper implements OnUnlockListener {

    private final Activity mActivity;
    /**
     * Fully qualified because this class has the same simple name as the SDK class.
     */
    private final com.welbefen.opendoor.AjbUnlockHelper mHelper = new com.welbefen.opendoor.AjbUnlockHelper();
    /**
     * Null until setOnUnlockListener is called, and it can be replaced at any time.
     */
    private UnLockCallBack mCallBack;

    public AjbUnlockHelper(Activity activity) {
        mActivity = activity;
        mHelper.setOnUnlockEndListener(this);
        // 收到开锁结果即结束本次开锁（断开连接、取消超时）
        mHelper.setAutoCloseBle(true);
    }

    public void setOnUnlockListener(UnLockCallBack callBack) {
        mCallBack = callBack;
    }

    public void init() {
        mHelper.init(mActivity);
    }

    public void startBleScan() {
        // 上次开锁有结果后 SDK 已释放（release），每次开锁前重新初始化
        mHelper.init(mActivity);
        mHelper.startBleScan();
    }

    public void unLock(String[] codes) {
        mHelper.unLock(codes);
    }

    public void release() {
        mHelper.release();
    }

    @Override
    public void onUnlockEnd() {
    }

    /**
     * Each SDK outcome maps to one callback code, and any unmatched value becomes RESULT_UNKNOWN.
     */
    @Override
    public void onResult(int result) {
        int code;
        if (result == OnUnlockListener.UNLOCK_SUCCEED) {
            code = UnLockCallBack.UNLOCK_SUCCEED;
        } else if (result == OnUnlockListener.CODE_INVALID) {
            // 密钥已失效
            code = UnLockCallBack.CODE_OVERDUE;
        } else if (result == OnUnlockListener.CODE_FAILURE) {
            // The SDK's CODE_FAILURE surfaces as UnLockCallBack.CODE_INVALID, while the SDK's own
            // CODE_INVALID became CODE_OVERDUE above, so constant names do not line up across the
            // two sets.
            code = UnLockCallBack.CODE_INVALID;
        } else if (result == OnUnlockListener.UNLOCK_TIME_OUT) {
            code = UnLockCallBack.SEND_TIME_OUT;
        } else {
            code = UnLockCallBack.RESULT_UNKNOWN;
        }
        notifyResult(code);
    }

    @Override
    public void onNoCode() {
        // A missing key is reported through the same callback as CODE_NOT_EXIST, not through
        // onResult.
        notifyResult(UnLockCallBack.CODE_NOT_EXIST);
    }

    /**
     * With no callback registered the result is dropped. Otherwise it runs on the UI thread, so
     * the listener may update views.
     */
    private void notifyResult(int code) {
        if (mCallBack != null) {
            mActivity.runOnUiThread(() -> mCallBack.onUnlockResult(code));
        }
    }
}
