/*
 * Receives the StringRsp from disableGuestCode and deleteGuestCode in AjbInterface.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.StringRsp;

public interface BaseCallBack {
    void onCallBack(StringRsp stringRsp);
}
