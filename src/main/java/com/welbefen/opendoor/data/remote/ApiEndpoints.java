/*
 * Holds the server's request URLs in one lazily created shared instance, each URL built by putting
 * a base URL in front of a fixed path. getInstance creates it with an empty base, so the paths
 * stay relative until setBaseUrl is called.
 */
package com.welbefen.opendoor.data.remote;

public class ApiEndpoints {

    public String baseUrl;
    public String qrCodeForHostPath = "/smarthome/findQRCodeForHostByBGY";
    public String tempPassRecordPath = "/smarthome/getTempQRPassRecodeByBGY";
    public String tempPassAndQrCodePath = "/smarthome/getTempPassAndQRCodeByBGY";
    public String houseCodesPath = "/smarthome/findhouseCodesForBGY";
    public String deleteTempPassRecordPath = "/smarthome/deleteTempPassRecode";
    public String cancelTempPassCodePath = "/smarthome/cancelTempPassCode";

    private ApiEndpoints(String baseUrl) {
        setBaseUrl(baseUrl);
    }

    private static ApiEndpoints instance;

    /**
     * The first call creates the instance with an empty base; every later call returns that same
     * object.
     */
    public static ApiEndpoints getInstance() {
        if (instance == null) {
            instance = new ApiEndpoints("");
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        // Each call puts baseUrl in front of whatever each path field holds at that moment, e.g.
        // base "B" turns qrCodeForHostPath into "B/smarthome/findQRCodeForHostByBGY".
        this.baseUrl = baseUrl;
        qrCodeForHostPath = this.baseUrl + qrCodeForHostPath;
        tempPassRecordPath = this.baseUrl + tempPassRecordPath;
        tempPassAndQrCodePath = this.baseUrl + tempPassAndQrCodePath;
        houseCodesPath = this.baseUrl + houseCodesPath;
        deleteTempPassRecordPath = this.baseUrl + deleteTempPassRecordPath;
        cancelTempPassCodePath = this.baseUrl + cancelTempPassCodePath;
    }
}
