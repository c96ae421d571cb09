// Stand-in for the ZoomPreviewPicture library (com.previewlibrary, not served): the image loader the app plugs in.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    /** 把 path 的图片加载进 imageView, 结果告诉 simpleTarget */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** 预览页停止时取消加载 */
    void onStop(Fragment context);

    void clearMemory(Context c);
}
