/*
 * Response of getOwnerQRCode, filled from BaseHttpRsp with success mapped to status.
 */
package com.welbefen.opendoor.data.bean;

public class OwnerQrRsp {
    public OwnerQRcodData data;
    public String msg;
    public boolean status;
    public int code;
}
