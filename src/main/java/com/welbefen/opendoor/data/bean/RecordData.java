/*
 * One entry of the list that getRecordList returns inside RecordRsp.data.
 */
package com.welbefen.opendoor.data.bean;

public class RecordData {
   public String id;
   public String data;
   public String guestName;
   public int state;
   public int isQRorTP;
   public String createTime;
   public String valiateTime;
   public String tempPass;
}
