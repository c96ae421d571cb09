// Stand-in for the ZoomPreviewPicture library (com.previewlibrary, not served): result of an IZoomMediaLoader load.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
