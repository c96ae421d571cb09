/*
 * Receives the download response; AjbUnlockHelper treats null or unsuccessful as failure.
 */
package com.welbefen.opendoor;

import com.welbefen.opendoor.bean.LoadUnlockCodeRsp;

public interface ResponseCallback {

    void onPostNetReq(LoadUnlockCodeRsp result);

}
