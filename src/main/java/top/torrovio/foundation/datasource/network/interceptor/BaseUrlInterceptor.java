/*
 * Rewrites the scheme, host and port of each request to those of the static BASE_URL, keeping the
 * original path, query and fragment. When BASE_URL does not parse as an HTTP or HTTPS URL, the
 * request goes out unchanged.
 */
package top.torrovio.foundation.datasource.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.utils.LogUtil;

public class BaseUrlInterceptor implements Interceptor {

    /**
     * Public, mutable and shared by all instances; a new value takes effect on the next request
     * through any instance.
     */
    public static String BASE_URL = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        Request.Builder builder = request.newBuilder();
        HttpUrl newBaseUrl = HttpUrl.parse(BASE_URL);
        if (newBaseUrl != null) {
            // For example, an http request to host a with path /v1/x, with BASE_URL on https, host
            // b and port 8443, becomes an https request to b:8443 with path /v1/x; a BASE_URL
            // without a port yields the scheme's default port.
            HttpUrl newHttpUrl = oldUrl.newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            LogUtil.e("BaseUrlInterceptor: " + newHttpUrl.toString());
            return chain.proceed(builder.url(newHttpUrl).build());
        } else {
            LogUtil.e("BaseUrlInterceptor: 原URL");
            return chain.proceed(request);
        }
    }
}
