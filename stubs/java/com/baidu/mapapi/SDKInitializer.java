// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): SDK init and the coordinate type map calls use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    /**
     * 真实 SDK 在这里向百度服务器校验 API key; 替身没有服务器可校验, 视为通过
     */
    public static void initialize(Context applicationContext) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
