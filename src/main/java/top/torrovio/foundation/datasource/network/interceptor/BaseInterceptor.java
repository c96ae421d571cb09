/*
 * Adds a fixed set of app and device fields as headers to every request passing through this
 * OkHttp interceptor. The field map is built on the first intercepted request from the stored
 * context and kept in the instance, so later requests reuse the same values. The URL is rebuilt
 * without changes and the request then proceeds down the chain.
 */
package top.torrovio.foundation.datasource.network.interceptor;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DeviceUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;

public class BaseInterceptor implements Interceptor {

    private Map<String, String> mParamsMap;
    private Context mContext;

    public BaseInterceptor(Context context) {
        this(context, null);
    }

    private BaseInterceptor(Context context, Map<String, String> paramsMap) {
        // Only the application-wide context is kept, not the caller's activity or service, because
        // the reference stays for the interceptor's lifetime.
        this.mContext = context.getApplicationContext();
        mParamsMap = paramsMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl oldHttpUrl = chain.request().url();
        HttpUrl.Builder urlBuilder = oldHttpUrl.newBuilder();
        Request.Builder requestBuilder = chain.request().newBuilder();

        // The public constructor always passes null, so this branch fills the map on the first
        // request; after that the map is non-empty and is never rebuilt.
        if (CollectionUtil.isEmpty(mParamsMap)) {
            mParamsMap = getCommParams(mContext);
        }
        for (Map.Entry<String, String> entry : mParamsMap.entrySet()) {
            // addHeader appends, so a header of the same name already on the request gets a second
            // value rather than being replaced.
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        LogUtil.e(mParamsMap.toString());

        // The builder came from the old URL and was never changed, so the request keeps its
        // original URL.
        HttpUrl httpUrl = urlBuilder.build();
        Request newRequest = requestBuilder.url(httpUrl).build();
        return chain.proceed(newRequest);
    }

    private static Map<String, String> getCommParams(Context context) {
        Map<String, String> commParams = new HashMap<>();
        commParams.put("appVersion", AppUtil.getVersionName(context));
        commParams.put("platform", "android");
        commParams.put("osVersion", DeviceUtil.getOSVersion());
        // Brand and model are joined by a comma into one header value.
        commParams.put("osModel", AppUtil.getDeviceBrand() + "," + AppUtil.getSystemModel());
        commParams.put("resolution", DisplayUtil.getScreenParams());
        return commParams;
    }

}
