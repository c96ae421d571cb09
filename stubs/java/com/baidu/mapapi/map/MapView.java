// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map view. A plain view that draws its BaiduMap's
// state (see MapRenderLayout); views added with MapViewLayoutParams are placed at their map position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class MapView extends MapRenderLayout {

    public MapView(Context context) {
        super(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map();
    }

    public void onResume() {
        resume();
    }

    public void onPause() {
        pause();
    }

    /** 清除覆盖物和监听, 之后不再绘制 */
    public void onDestroy() {
        destroy();
    }

    public int getScaleControlViewHeight() {
        return scaleControlViewHeight();
    }

    public int getScaleControlViewWidth() {
        return scaleControlViewWidth();
    }

    /** 缩放按钮左上角在地图视图中的位置 */
    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition(point);
    }
}
