/*
 * Makes one blocking HTTP GET for a park's unlock codes and returns a LoadUnlockCodeRsp instead of
 * throwing. The status code is recorded first, the body is read and parsed as JSON, and the
 * "encryptEstateHouse" string of each "data" element becomes one code. Any exception, from
 * building the URL to parsing the JSON, turns the result into a failure with msg "Network failed".
 */
package com.welbefen.opendoor;

import com.welbefen.opendoor.bean.LoadUnlockCodeRsp;
import com.welbefen.opendoor.data.remote.ApiEndpoints;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 按车场（小区）编号下载开锁密钥
 */
public class UnlockCodeApi {

    public LoadUnlockCodeRsp loadUnlockCode(String parkNo) {
        LoadUnlockCodeRsp rsp = new LoadUnlockCodeRsp();
        HttpURLConnection connection = null;
        try {
            ApiEndpoints endpoints = ApiEndpoints.getInstance();
            // parkNo is URL-encoded. A null parkNo throws inside the try and ends as the failure
            // result.
            URL url = new URL(endpoints.houseCodesPath + "?parkNo=" + URLEncoder.encode(parkNo, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            // Recorded before the body is read, so on an HTTP error status the code survives in
            // the failure result. HttpURLConnection's getInputStream throws for error responses
            // such as 404.
            rsp.httpRspCode = String.valueOf(connection.getResponseCode());
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();

            JSONObject json = new JSONObject(body.toString());
            // success mirrors the server's status field and is false when that field is missing.
            // Codes are still collected when it is false.
            rsp.success = json.optBoolean("status");
            rsp.msg = json.optString("msg");
            List<String> codes = new ArrayList<>();
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // A non-object element or a missing field throws, which discards every code
                    // and leaves unLockCodes unassigned by this method.
                    codes.add(data.getJSONObject(i).getString("encryptEstateHouse"));
                }
            }
            // With no "data" array the list is empty, not null.
            rsp.unLockCodes = codes;
        } catch (Exception e) {
            rsp.success = false;
            rsp.msg = "Network failed";
            Logger.e("UnlockCodeApi", String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return rsp;
    }
}
