// Stand-in for the ZoomPreviewPicture library (com.previewlibrary, not served): one image/video shown in the preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    /** 缩略图在屏幕上的位置, 预览从这里放大 */
    Rect getBounds();

    /** 视频地址, 图片为 null */
    String getVideoUrl();
}
