// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    /** 百度经纬度坐标 */
    BD09LL,
    /** 国测局坐标 */
    GCJ02
}
