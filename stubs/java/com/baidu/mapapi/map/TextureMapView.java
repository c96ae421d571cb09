// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map view that the real SDK draws on a texture
// (for use inside scrolling views). Here it is the same plain renderer as MapView (see MapRenderLayout).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapRenderLayout {

    public TextureMapView(Context context) {
        super(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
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
}
