/*
 * Keeps a process-wide cookie store as a name-to-value map. It is loaded from preferences as JSON
 * under "KEY_COOKIE", sent as Cookie headers on each request, updated from the response's
 * Set-Cookie headers, and saved back. Every read and write of the static map happens under the
 * class lock. Cookies are keyed by name only, with no domain, path or expiry kept.
 */
package top.torrovio.foundation.datasource.network.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.CollectionUtil;

public class CookieInterceptor implements Interceptor {

    /**
     * Static, so all instances and all clients using this interceptor share one store.
     */
    private static Map<String, String> cookieMap;

    @Override
    public Response intercept(Chain chain) throws IOException {

        synchronized (CookieInterceptor.class) {
            // The store is reloaded from preferences whenever it is null or empty, so the first
            // request after process start picks up the saved cookies.
            if (CollectionUtil.isEmpty(cookieMap)) {
                String cookieJson = PreferencesManager.getString("KEY_COOKIE");
                if (!TextUtils.isEmpty(cookieJson)) {
                    cookieMap = new Gson().fromJson(cookieJson, new TypeToken<Map<String, String>>() {
                    }.getType());
                }
            }
        }

        Request.Builder builder;
        Response response;
        Request request = chain.request();

        synchronized (CookieInterceptor.class) {
            if (!CollectionUtil.isEmpty(cookieMap)) {
                builder = request.newBuilder();
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    // Each entry becomes its own Cookie header line; for example, the map {a=1,
                    // b=2} adds two headers, "a=1" and "b=2".
                    builder.addHeader("Cookie", entry.getKey() + "=" + entry.getValue());
                }
                request = builder.build();
            }
        }

        // The network call runs outside the lock, so a slow request does not block other threads
        // reading or updating the store.
        response = chain.proceed(request);
        if (null != response) {
            // Cookies are parsed against the request URL from the response's Set-Cookie headers.
            List<Cookie> cookies = Cookie.parseAll(request.url(), response.headers());
            if (!CollectionUtil.isEmpty(cookies)) {
                synchronized (CookieInterceptor.class) {
                    // The map is still null here when nothing was saved before and no earlier
                    // response set a cookie.
                    if (cookieMap == null) {
                        cookieMap = new LinkedHashMap<>();
                    }
                    for (Cookie cookie : cookies) {
                        // A cookie whose name is already stored overwrites the older value.
                        cookieMap.put(cookie.name(), cookie.value());
                    }
                    //存入SP
                    PreferencesManager.putObject("KEY_COOKIE", new Gson().toJson(cookieMap));
                }
            }
        }
        return response;
    }
}
