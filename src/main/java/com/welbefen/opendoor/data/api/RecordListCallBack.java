/*
 * Receives getRecordList results as a RecordRsp that carries a list of records.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.RecordRsp;

public interface RecordListCallBack {
    void onCallBack(RecordRsp recordRsp);
}
