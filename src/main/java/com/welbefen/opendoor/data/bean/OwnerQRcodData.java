/*
 * Owner QR payload from getOwnerQRCode; valiateTime is an int here, while GuestCodeData holds it
 * as a String.
 */
package com.welbefen.opendoor.data.bean;

public class OwnerQRcodData {
    public String tempass;
    public int valiateTime;
}
