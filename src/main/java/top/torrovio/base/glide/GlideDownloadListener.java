package top.torrovio.base.glide;

import android.graphics.Bitmap;

/**
 * 图片下载结果回调
 */
public interface GlideDownloadListener {

    /**
     * @param bitmap 下载好的图片
     * @param path   图片地址
     */
    void onSuc(Bitmap bitmap, String path);

    void onFail();
}
