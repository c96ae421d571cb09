/*
 * Receives unlock outcomes from AjbUnlockHelper on the main thread: onResult codes, onNoCode when
 * there are zero codes, and onUnlockEnd after finishUnlock.
 */
package com.welbefen.opendoor;

/**
 * 解锁结果监听
 */
public interface OnUnlockListener {

    public static final int UNLOCK_SUCCEED = 1;
    public static final int CODE_FAILURE = 0;
    public static final int CODE_INVALID = 2;
    public static final int UNLOCK_TIME_OUT = -1;
    public static final int CODE_NOT_EXIT = 3;
    public static final int CODE_TIME_OUT = 2;

    /**
     * 蓝牙开锁结束，调用{@link AjbUnlockHelper#release()}后才能调用{@link AjbUnlockHelper#init(android.content.Context)}
     */
    void onUnlockEnd();

    /**
     * 有订阅返回时进入，返回值定义 0 失败  1成功   2 密钥已经失效
     */
    void onResult(int result);

    public void onNoCode();
}
