/*
 * AsyncTask that runs UnlockCodeApi.loadUnlockCode off the main thread, using the first execute
 * argument as the park number. It then passes the response to onPostNetReq on the main thread.
 */
package com.welbefen.opendoor;

import android.os.AsyncTask;

import com.welbefen.opendoor.bean.LoadUnlockCodeRsp;

/**
 * 后台下载开锁密钥，结果回到主线程
 */
public class UnlockCodeTask extends AsyncTask<String, Void, LoadUnlockCodeRsp> {

    private final UnlockCodeApi api;
    private final ResponseCallback callback;

    public UnlockCodeTask(UnlockCodeApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    protected LoadUnlockCodeRsp doInBackground(String... params) {
        // Calling execute() with no argument throws here, and any extra arguments are ignored.
        return api.loadUnlockCode(params[0]);
    }

    @Override
    protected void onPostExecute(LoadUnlockCodeRsp result) {
        // Without a callback the result is discarded, and a cancelled task never reaches this
        // method.
        if (callback != null) {
            callback.onPostNetReq(result);
        }
    }
}
