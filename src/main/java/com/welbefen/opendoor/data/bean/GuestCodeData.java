/*
 * One temporary pass or QR entry from getGuestCode, carried in GuestCodeRsp.data.
 */
package com.welbefen.opendoor.data.bean;

public class GuestCodeData {
   public String id;
   public String tempPass;
   public int isQRorTP;
   public String createTime;
   public String valiateTime;
   public boolean hasCar;
   public String guestName;
}
