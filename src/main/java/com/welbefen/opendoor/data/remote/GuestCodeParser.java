/*
 * Parses the JSON reply for one guest pass into a BaseHttpRsp carrying GuestCodeData. Null or
 * empty input and JSON errors each become a failed response with a fixed message. A reply whose
 * status is false is returned without any of its fields set.
 */
package com.welbefen.opendoor.data.remote;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;
import com.welbefen.opendoor.data.bean.GuestCodeData;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GuestCodeParser implements ResponseParser<GuestCodeData> {
    @Override
    public BaseHttpRsp<GuestCodeData> parse(String rsp) {
        BaseHttpRsp rspData = new BaseHttpRsp<>();
        if (rsp == null || "".equals(rsp)) {
            rspData.success = false;
            rspData.msg = "http request failed";
        } else {
            JSONObject jsonObject = null;
            try {
                // The top-level value must be a JSON object; any other value makes the cast throw
                // ClassCastException, which this catch does not handle.
                jsonObject = (JSONObject) new JSONTokener(rsp).nextValue();
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    GuestCodeData guestCodeData = new GuestCodeData();
                    if (data != null) {
                        // Every key read here must be present with the matching type, with hasCar
                        // a boolean and isQRorTP an int; otherwise a JSONException sends control
                        // to the failure branch.
                        guestCodeData.valiateTime = data.getString("valiateTime");
                        guestCodeData.createTime = data.getString("createTime");
                        guestCodeData.guestName = data.getString("guestName");
                        guestCodeData.hasCar = data.getBoolean("hasCar");
                        guestCodeData.id = data.getString("id");
                        guestCodeData.isQRorTP = data.getInt("isQRorTP");
                        guestCodeData.tempPass = data.getString("tempPass");
                    }
                    // msg is read before data and success are set, so a reply without "msg" leaves
                    // both unset and ends in the parse-failure branch.
                    rspData.msg = jsonObject.getString("msg");
                    rspData.data = guestCodeData;
                    rspData.success = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                rspData.success = false;
                rspData.msg = "data parse failed";
            }
        }
        return rspData;
    }
}
