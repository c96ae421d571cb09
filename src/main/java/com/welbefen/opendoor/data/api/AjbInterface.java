/*
 * Static client for the door-access HTTP service. Each public method appends a path from
 * ApiEndpoints to a base url supplied by the caller and adds params as a query string through
 * buildUrl. It then runs an HttpRequestTask with a parser and an inner callback. That callback
 * copies the parsed BaseHttpRsp into the method's own response bean and hands it to the caller. A
 * null parsed reply becomes status false with the message "Network failed". setDebug changes the
 * retry limit for requests made after it.
 */
package com.welbefen.opendoor.data.api;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;
import com.welbefen.opendoor.data.bean.BleCodeRsp;
import com.welbefen.opendoor.data.bean.GuestCodeData;
import com.welbefen.opendoor.data.bean.GuestCodeRsp;
import com.welbefen.opendoor.data.bean.OwnerQRcodData;
import com.welbefen.opendoor.data.bean.OwnerQrRsp;
import com.welbefen.opendoor.data.bean.RecordData;
import com.welbefen.opendoor.data.bean.RecordRsp;
import com.welbefen.opendoor.data.bean.StringRsp;
import com.welbefen.opendoor.data.remote.ApiEndpoints;
import com.welbefen.opendoor.data.remote.GuestCodeParser;
import com.welbefen.opendoor.data.remote.HttpRequestTask;
import com.welbefen.opendoor.data.remote.OwnerQrParser;
import com.welbefen.opendoor.data.remote.RecordListParser;
import com.welbefen.opendoor.data.remote.RequestConfig;
import com.welbefen.opendoor.data.remote.UnlockCodeParser;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AjbInterface {
    /**
     * A shared singleton that supplies the path suffix each method appends to the base url, before
     * the query string.
     */
    static ApiEndpoints endpoints = ApiEndpoints.getInstance();
    /**
     * Builds url?k1=v1&k2=v2 in the map's key iteration order and writes values as they stand. For
     * url "h/p" and {a=1, b=2} in that order it yields "h/p?a=1&b=2". A null map throws
     * NullPointerException.
     */
    private static String buildUrl(String url,Map<String ,String> params){
        Set<String> set =  params.keySet();
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?");
        for(String s:set){
            sb.append(s);
            sb.append("=");
            sb.append(params.get(s));
            sb.append("&");
        }
        // Drops the last character: the trailing '&' when params has entries, or the lone '?' when
        // params is empty, so an empty map returns the url unchanged.
        String request = sb.substring(0, sb.length() - 1).toString();
        return request;
    }

    /**
     * 获取用于BLE 开门的解锁码
     * @param url
     * @param params
     * @param callBack
     */
    public static void getBleCodes(String url, Map<String ,String> params,final BleCodeCallBack callBack){
        // The url is treated as a base with no query of its own: the endpoint path and then '?'
        // are appended to it directly.
        String request = buildUrl(url + endpoints.houseCodesPath,params);
        // UnlockCodeParser yields a List<byte[]>, and the same list reference is placed in
        // BleCodeRsp.data.
        HttpRequestTask httpRequestTask= new HttpRequestTask(new UnlockCodeParser(), new ResponseCallback<List<byte[]>>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<List<byte[]>> rsp) {
                // With a null callBack the request still runs, but its result is dropped.
                if (callBack != null){
                    BleCodeRsp bleCodeRsp = new BleCodeRsp();
                    if (rsp != null){
                        bleCodeRsp.data = rsp.data;
                        bleCodeRsp.msg = rsp.msg;
                        // The server's success flag becomes status, and code and msg pass through
                        // unchanged.
                        bleCodeRsp.status = rsp.success;
                        bleCodeRsp.code = rsp.code;
                    }else{
                        // A null rsp leaves data null and code 0, the field defaults, so callers
                        // must check status before reading data.
                        bleCodeRsp.status = false;
                        bleCodeRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(bleCodeRsp);
                }
            }
        });
        // The result arrives only through onPostNetReq, so this method returns nothing itself.
        httpRequestTask.execute(request);
    }

    /**
     * 获取临时密码和二维码
     * @param url
     * @param params
     * @param callBack
     */
    public static void getGuestCode(String url,Map<String ,String> params,final GusetCodeCallBack callBack){
        // Same flow as getBleCodes against the temp-pass and QR endpoint, where GuestCodeParser
        // fills a single GuestCodeData.
        String request = buildUrl(url + endpoints.tempPassAndQrCodePath,params);
        HttpRequestTask httpRequestTask= new HttpRequestTask(new GuestCodeParser(), new ResponseCallback<GuestCodeData>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<GuestCodeData> rsp) {
                if (callBack != null){
                    GuestCodeRsp guestCodeRsp = new GuestCodeRsp();
                    if (rsp != null){
                        guestCodeRsp.data = rsp.data;
                        guestCodeRsp.msg = rsp.msg;
                        guestCodeRsp.status = rsp.success;
                        guestCodeRsp.code = rsp.code;
                    }else{
                        // The failure path matches getBleCodes: data stays null and code stays 0.
                        guestCodeRsp.status = false;
                        guestCodeRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(guestCodeRsp);
                }
            }
        });
        httpRequestTask.execute(request);
    }

    /**
     * 获取业主动态二维码
     * @param url
     * @param params
     * @param callBack
     */
    public static void getOwnerQRCode(String url,Map<String ,String> params,final OwnerQRCallBack callBack){
        // Owner QR request: OwnerQrParser supplies the tempass and valiateTime that are copied
        // into OwnerQrRsp.
        String request = buildUrl(url + endpoints.qrCodeForHostPath,params);
        HttpRequestTask httpRequestTask= new HttpRequestTask(new OwnerQrParser(), new ResponseCallback<OwnerQRcodData>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<OwnerQRcodData> rsp) {
                if (callBack != null){
                    OwnerQrRsp ownerQrRsp = new OwnerQrRsp();
                    if (rsp != null){
                        ownerQrRsp.data = rsp.data;
                        ownerQrRsp.msg = rsp.msg;
                        ownerQrRsp.status = rsp.success;
                        ownerQrRsp.code = rsp.code;
                    }else{
                        ownerQrRsp.status = false;
                        ownerQrRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(ownerQrRsp);
                }
            }
        });
        httpRequestTask.execute(request);
    }

    /**
     * 获取记录
     * @param url
     * @param params
     * @param callBack
     */
    public static void getRecordList(String url,Map<String ,String> params,final RecordListCallBack callBack){
        // Record list request: the parsed List<RecordData> is handed over as the same reference,
        // with no filtering or sorting.
        String request = buildUrl(url + endpoints.tempPassRecordPath,params);
        HttpRequestTask httpRequestTask= new HttpRequestTask(new RecordListParser(), new ResponseCallback<List<RecordData>>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<List<RecordData>> rsp) {
                if (callBack != null){
                    RecordRsp recordRsp = new RecordRsp();
                    if (rsp != null){
                        recordRsp.data = rsp.data;
                        recordRsp.msg = rsp.msg;
                        recordRsp.status = rsp.success;
                        recordRsp.code = rsp.code;
                    }else{
                        recordRsp.status = false;
                        recordRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(recordRsp);
                }
            }
        });
        httpRequestTask.execute(request);
    }

    /**
     * 禁用
     * @param url
     * @param params
     * @param callBack
     */
    public static void disableGuestCode(String url,Map<String ,String> params,final BaseCallBack callBack){
        // GuestCodeParser parses the reply, and the result goes back as a StringRsp through
        // BaseCallBack.
        String request = buildUrl(url + endpoints.cancelTempPassCodePath,params);
        HttpRequestTask httpRequestTask= new HttpRequestTask(new GuestCodeParser(), new ResponseCallback<String>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<String> rsp) {
                if (callBack != null){
                    StringRsp stringRsp = new StringRsp();
                    if (rsp != null){
                        stringRsp.status = rsp.success;
                        stringRsp.code = rsp.code;
                        stringRsp.msg = rsp.msg;
                        stringRsp.data = rsp.data;
                    }else{
                        stringRsp.status = false;
                        stringRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(stringRsp);
                }
            }
        });
        httpRequestTask.execute(request);
    }

    /**
     * 删除
     * @param url
     * @param params
     * @param callBack
     */
    public static void deleteGuestCode(String url,Map<String ,String> params,final BaseCallBack callBack){
        // Only the endpoint path differs from disableGuestCode; the mapping and the failure
        // handling are the same.
        String request = buildUrl(url + endpoints.deleteTempPassRecordPath,params);
        HttpRequestTask httpRequestTask= new HttpRequestTask(new GuestCodeParser(), new ResponseCallback<String>() {
            @Override
            public void onPostNetReq(BaseHttpRsp<String> rsp) {
                if (callBack != null){
                    StringRsp stringRsp = new StringRsp();
                    if (rsp != null){
                        stringRsp.status = rsp.success;
                        stringRsp.code = rsp.code;
                        stringRsp.msg = rsp.msg;
                        stringRsp.data = rsp.data;
                    }else{
                        stringRsp.status = false;
                        stringRsp.msg = "Network failed";
                    }
                    callBack.onCallBack(stringRsp);
                }
            }
        });
        httpRequestTask.execute(request);
    }


    /**
     * 调试开关
     * @param isDebug
     */
    public static void setDebug(boolean isDebug){
        // Debug on sets the retry limit to 6 and off sets it to 0, through a static call on
        // RequestConfig rather than per request.
        RequestConfig.setRetryLimit(isDebug?6:0);
    }

}
