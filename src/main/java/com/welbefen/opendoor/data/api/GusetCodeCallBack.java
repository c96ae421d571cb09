/*
 * Receives getGuestCode results as a GuestCodeRsp that holds one GuestCodeData.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.GuestCodeRsp;

public interface GusetCodeCallBack {
    void onCallBack(GuestCodeRsp guestCodeRsp);
}
