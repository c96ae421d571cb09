// Stand-in for the Baidu location SDK (com.baidu.location, not served): one location fix.
package com.baidu.location;

public class BDLocation {
    /** GPS 定位成功 */
    public static final int TypeGpsLocation = 61;
    /** 服务端定位失败 */
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    float radius;
    String city;
    int locType;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 定位精度, 米 */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public int getLocType() {
        return locType;
    }
}
