/*
 * Result of getBleCodes; on an unparsed reply status is false and msg is "Network failed".
 */
package com.welbefen.opendoor.data.bean;

import java.util.List;

public class BleCodeRsp {
    public List<byte[]> data;
    public String msg;
    public boolean status;
    public int code;
}
