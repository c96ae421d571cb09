// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map's center and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom = Float.NaN;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        /**
         * 未设置的项 (target 为 null, zoom 为 NaN) 在应用到地图时保持地图当前的值
         */
        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
