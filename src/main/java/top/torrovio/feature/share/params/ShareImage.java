/*
 * Wraps a Bitmap so share payloads can carry a picture or thumbnail; the reference is fixed at
 * construction.
 */
package top.torrovio.feature.share.params;

import android.graphics.Bitmap;

public class ShareImage {

    private final Bitmap bitmap;

    public ShareImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
