/*
 * Holds a shared retry limit, default 6, settable through a static method.
 */
package com.welbefen.opendoor.data.remote;

public class RequestConfig {
    static int retryLimit = 6;

    /**
     * 设置重试次数的上限
     */
    public static void setRetryLimit(int limit) {
        retryLimit = limit;
    }
}
