/*
 * Parses the JSON reply listing temporary pass records into a BaseHttpRsp holding a list of
 * RecordData. When status is true, each element of the "data" array becomes one RecordData, in
 * array order. Null or empty input and JSON errors give a failed response with a fixed message. A
 * false status returns the response with no fields set.
 */
package com.welbefen.opendoor.data.remote;

import com.welbefen.opendoor.data.bean.BaseHttpRsp;
import com.welbefen.opendoor.data.bean.RecordData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RecordListParser implements ResponseParser<List<RecordData>> {
    @Override
    public BaseHttpRsp<List<RecordData>> parse(String rsp) {
        BaseHttpRsp<List<RecordData>> recordListRsp = new BaseHttpRsp<>();
        if (rsp == null || "".equals(rsp)) {
            recordListRsp.success = false;
            recordListRsp.msg = "http request failed";
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject) new JSONTokener(rsp).nextValue();
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<RecordData> recordDatas = new ArrayList<RecordData>();
                    if (data != null) {
                        // An empty "data" array still counts as success, with an empty list; an
                        // array of three records gives a list of three in the same order.
                        for (int i = 0; i < data.length(); i++) {
                            // Every element must be a JSON object; any other value makes the cast
                            // throw ClassCastException, which this catch does not handle.
                            JSONObject dt = (JSONObject) data.get(i);
                            RecordData recordData = new RecordData();
                            recordData.valiateTime = dt.getString("valiateTime");
                            recordData.createTime = dt.getString("createTime");
                            recordData.guestName = dt.getString("guestName");
                            // state and isQRorTP must be ints, and every key must be present, or
                            // the whole list is dropped through the JSONException branch.
                            recordData.state = dt.getInt("state");
                            recordData.id = dt.getString("id");
                            recordData.isQRorTP = dt.getInt("isQRorTP");
                            recordData.tempPass = dt.getString("tempPass");
                            recordDatas.add(recordData);
                        }
                    }
                    // msg is read only after all records are built, so a missing "msg" throws and
                    // discards the parsed list.
                    recordListRsp.msg = jsonObject.getString("msg");
                    recordListRsp.data = recordDatas;
                    recordListRsp.success = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                recordListRsp.success = false;
                recordListRsp.msg = "data parse failed";
            }
        }
        return recordListRsp;
    }
}
