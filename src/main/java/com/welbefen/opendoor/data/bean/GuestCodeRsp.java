/*
 * Response of getGuestCode; data stays null when the request produced no parsed reply.
 */
package com.welbefen.opendoor.data.bean;

public class GuestCodeRsp {
    public GuestCodeData data;
    public String msg;
    public boolean status;
    public int code;
}
