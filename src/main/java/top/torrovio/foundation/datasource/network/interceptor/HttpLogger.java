/*
 * Forwards each line from OkHttp's logging interceptor to LogUtil.printJson with an empty second
 * argument.
 */
package top.torrovio.foundation.datasource.network.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import top.torrovio.foundation.utils.LogUtil;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtil.printJson(message, "");
    }

}
