// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): how the my-location point is drawn (its icon and the
// colors of the accuracy circle).
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    final boolean enableDirection;
    final BitmapDescriptor customMarker;
    final int accuracyCircleFillColor;
    final int accuracyCircleStrokeColor;

    /**
     * mode 只有 NORMAL (位置更新时不移动地图), 替身不必记下
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }

    public enum LocationMode {
        /** 普通模式: 位置更新时不移动地图 */
        NORMAL
    }
}
