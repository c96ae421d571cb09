/*
 * Response of getRecordList; data is the parsed list, or null when no reply was parsed.
 */
package com.welbefen.opendoor.data.bean;

import java.util.List;

public class RecordRsp {
    public List<RecordData> data;
    public String msg;
    public boolean status;
    public int code;
}
