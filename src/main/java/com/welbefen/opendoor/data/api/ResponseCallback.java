/*
 * Inner hook AjbInterface passes to HttpRequestTask; its handlers treat a null response as a
 * network failure.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;

public interface ResponseCallback<T> {
    void onPostNetReq(BaseHttpRsp<T> response);
}
