/*
 * Parses the JSON reply holding the owner's QR code into a BaseHttpRsp carrying OwnerQRcodData.
 * Null or empty input gives a failed response. A false status gives a response with no fields set.
 * A JSON error gives null.
 */
package com.welbefen.opendoor.data.remote;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;
import com.welbefen.opendoor.data.bean.OwnerQRcodData;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class OwnerQrParser implements ResponseParser<OwnerQRcodData> {
    @Override
    public BaseHttpRsp<OwnerQRcodData> parse(String rsp) {
        BaseHttpRsp qrCodeRsp = new BaseHttpRsp<OwnerQRcodData>();
        if (rsp == null || "".equals(rsp)) {
            qrCodeRsp.success = false;
            qrCodeRsp.msg = "http request failed";
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject) new JSONTokener(rsp).nextValue();
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    JSONObject data =jsonObject.getJSONObject("data");
                    OwnerQRcodData ownerQRcodData = new OwnerQRcodData();
                    if (data != null) {
                        // valiateTime is read as an int here, and the pass is under the key
                        // "tempass".
                        ownerQRcodData.valiateTime = data.getInt("valiateTime");
                        ownerQRcodData.tempass = data.getString("tempass");
                    }
                    // msg is read before data and success are set, so a missing "msg" key throws
                    // before either is assigned.
                    qrCodeRsp.msg = jsonObject.getString("msg");
                    qrCodeRsp.data = ownerQRcodData;
                    qrCodeRsp.success = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Returns null instead of a failure object; HttpRequestTask then hands that null
                // to the callback.
                return null;
            }
        }
        return qrCodeRsp;
    }
}
