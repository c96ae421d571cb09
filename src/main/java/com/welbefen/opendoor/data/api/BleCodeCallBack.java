/*
 * Receives getBleCodes results, with the unlock codes as byte arrays inside BleCodeRsp.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.BleCodeRsp;

public interface BleCodeCallBack {
    void onCallBack(BleCodeRsp bleCodeRsp);
}
