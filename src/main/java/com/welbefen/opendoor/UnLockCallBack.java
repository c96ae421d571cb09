/*
 * Result codes for an unlock callback; the values differ from OnUnlockListener's, for example
 * CODE_INVALID is 0 here but 2 there, so the two sets must not be mixed.
 */
package com.welbefen.opendoor;

/**
 * 开锁回调
 */
public interface UnLockCallBack {

    static final int UNLOCK_SUCCEED = 1;// 开锁成功
    static final int CODE_INVALID = 0;// 密钥无效
    static final int CODE_OVERDUE = 2;// 密钥过期
    static final int CODE_NOT_EXIST = 3;// 密钥不存在
    static final int SEND_TIME_OUT = 6;// 发送超时
    static final int DEV_ONT_FOUND = 5;// 未发现车场设备
    static final int NO_TARGET_DEV = 8;// 未发现目标设备
    static final int SCAN_FILTER_OVERDUE = 9;//设备未扫描
    static final int RESULT_UNKNOWN = 7;//未定义额结果

    void onUnlockResult(int resultCode);

}
