/*
 * Parses the reply listing unlock codes into byte frames. Each array element's
 * "encryptEstateHouse" string is URL-safe Base64-decoded and copied into an 18-byte frame. Its
 * first byte is a flag set to 1 only on the last frame. An empty list leaves success unset and
 * data unassigned. A JSON error returns null.
 */
package com.welbefen.opendoor.data.remote;

import android.util.Base64;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UnlockCodeParser implements ResponseParser<List<byte[]>> {
    @Override
    public BaseHttpRsp<List<byte[]>> parse(String rsp) {
        BaseHttpRsp<List<byte[]>> codesRsp = new BaseHttpRsp<>();

        if (rsp == null || "".equals(rsp)) {
            codesRsp.success = false;
            codesRsp.msg = "http request failed";
            return codesRsp;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject) new JSONTokener(rsp).nextValue();
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<String> unlockCodeStrs = new ArrayList<>();
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            // Each element must be a JSON object whose "encryptEstateHouse" value
                            // is a string; anything else throws ClassCastException, which the
                            // catch does not handle.
                            unlockCodeStrs.add((String) (((JSONObject) (data.get(i))).get("encryptEstateHouse")));
                        }
                    }
                    // With no codes, the response is returned without msg, success or data being
                    // set.
                    if (unlockCodeStrs.size() > 0) {
                        codesRsp.msg = jsonObject.getString("msg");
                        codesRsp.success = true;
                        String[] codeStrArr = unlockCodeStrs.toArray(new String[unlockCodeStrs.size()]);
                        List<byte[]> codes = new ArrayList<>();
                        for (int i = 0; i < codeStrArr.length; i++) {
                            // URL_SAFE decoding expects '-' and '_' in place of '+' and '/'.
                            byte[] passWordBytes = Base64.decode(codeStrArr[i], Base64.URL_SAFE);
                            // Index 0 holds the flag and indexes 1 to 17 take the first 17 decoded
                            // bytes. The decoded value must be at least 17 bytes, or arraycopy
                            // throws; any extra bytes are dropped.
                            byte[] passWords = new byte[0x12];
                            // 密码第一位设置为 0 或 1, 1为最后一个密码，0为非最后一个密码
                            System.arraycopy(passWordBytes, 0, passWords, 1, (passWords.length - 1));
                            // For three codes the flags come out 0, 0, 1; a single code gets flag
                            // 1.
                            if (i == codeStrArr.length - 1) {
                                passWords[0] = 0x1;
                            } else {
                                passWords[0] = 0x0;
                            }
                            codes.add(passWords);
                        }
                        codesRsp.data = codes;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Returns null rather than a failure object; the caller receives that null
                // unchanged.
                return null;
            }
        }
        return codesRsp;
    }
}
