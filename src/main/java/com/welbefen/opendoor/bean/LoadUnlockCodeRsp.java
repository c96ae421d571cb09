/*
 * Public-field holder for an unlock-code result: message, code strings, success flag, response
 * code.
 */
package com.welbefen.opendoor.bean;

import java.util.List;

/**
 * 提取钥匙
 */

public class LoadUnlockCodeRsp {
    public String msg;
    public List<String> unLockCodes;
    public boolean success;
    public String httpRspCode;
}
