/*
 * Response of disableGuestCode and deleteGuestCode, delivered through BaseCallBack.
 */
package com.welbefen.opendoor.data.bean;

public class StringRsp {
    public String data;
    public String msg;
    public boolean status;
    public int code;
}
