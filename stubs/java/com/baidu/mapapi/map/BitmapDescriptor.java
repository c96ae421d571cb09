// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): an icon for markers and the my-location point, made by
// BitmapDescriptorFactory. It is made before any view exists, so the image is loaded from the view's context on use.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class BitmapDescriptor {

    private final int mResId;
    private Drawable mDrawable;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    Drawable getDrawable(Context context) {
        if (mDrawable == null) {
            mDrawable = ContextCompat.getDrawable(context, mResId);
        }
        return mDrawable;
    }

    /**
     * 释放已加载的图片, 再用时重新加载
     */
    public void recycle() {
        mDrawable = null;
    }
}
