/*
 * Runs one HTTP request off the main thread, turns the body into a BaseHttpRsp with the injected
 * parser, and hands the result to the callback on the main thread. doInBackground converts the
 * execute arguments to strings and calls fetch. fetch opens the connection, reads the body, parses
 * it and stamps the status code. onPostExecute then goes through deliverResult to the callback.
 */
package com.welbefen.opendoor.data.remote;

import android.os.AsyncTask;

import com.welbefen.opendoor.data.api.ResponseCallback;
import com.welbefen.opendoor.data.bean.BaseHttpRsp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class HttpRequestTask extends AsyncTask {

    private ResponseCallback callback;
    private ResponseParser parser;

    public HttpRequestTask(ResponseParser parser, ResponseCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    protected BaseHttpRsp fetch(String... strings) {
        // Only the first argument is used as the URL.
        String urlStr = strings[0];

        BaseHttpRsp rsp = null;
        HttpURLConnection urlConnection = null;
        int rspCode = 0;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();

            // The status is read before the body, so if getInputStream throws on an error status
            // the fallback response still carries that code.
            rspCode = urlConnection.getResponseCode();
            InputStream inputStream = urlConnection.getInputStream();
            String rspStr = readStream(inputStream).toString();
            rsp = parser.parse(rspStr);
            inputStream.close();
            if (rsp != null) {
                rsp.code = rspCode;
            }
        } catch (Exception e) {
            // Any exception lands here, including one thrown inside parser.parse; rsp is still
            // null then, so a "Network failed" response is built. A null returned by the parser
            // itself is passed on as null.
            if (rsp == null) {
                rsp = new BaseHttpRsp<>();
                rsp.success = false;
                rsp.msg = "Network failed";
                rsp.code = rspCode;
            }
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return rsp;
    }

    StringBuffer readStream(InputStream in) throws IOException {
        if (in == null) return null;

        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        StringBuffer result = new StringBuffer();
        String line;
        while ((line = br.readLine()) != null) {
            // Each line gets a trailing newline, so a body of lines "a" and "b" becomes "a\nb\n".
            result.append(line).append("\n");
        }

        in.close();
        return result;
    }

    protected void deliverResult(BaseHttpRsp result) {
        super.onPostExecute(result);
        if (callback != null) callback.onPostNetReq(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Every execute argument must be a String; any other element makes Arrays.copyOf throw
        // ArrayStoreException.
        return fetch(Arrays.copyOf(objects, objects.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((BaseHttpRsp) o);
    }
}
