// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): layout params of a view added to a map view, anchored
// by its bottom center at a map position (mapMode), moved by yOffset pixels.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {

    final ELayoutMode layoutMode;
    final LatLng position;
    final int yOffset;

    MapViewLayoutParams(int width, int height, ELayoutMode layoutMode, LatLng position, int yOffset) {
        super(width, height);
        this.layoutMode = layoutMode;
        this.position = position;
        this.yOffset = yOffset;
    }

    public enum ELayoutMode {
        /** 按地理坐标摆放, 随地图移动 */
        mapMode
    }

    public static final class Builder {
        private ELayoutMode mLayoutMode = ELayoutMode.mapMode;
        private LatLng mPosition;
        private int mWidth = WRAP_CONTENT;
        private int mHeight = WRAP_CONTENT;
        private int mYOffset;

        public Builder layoutMode(ELayoutMode mode) {
            mLayoutMode = mode;
            return this;
        }

        public Builder position(LatLng position) {
            mPosition = position;
            return this;
        }

        public Builder width(int width) {
            mWidth = width;
            return this;
        }

        public Builder height(int height) {
            mHeight = height;
            return this;
        }

        public Builder yOffset(int yOffset) {
            mYOffset = yOffset;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(mWidth, mHeight, mLayoutMode, mPosition, mYOffset);
        }
    }
}
