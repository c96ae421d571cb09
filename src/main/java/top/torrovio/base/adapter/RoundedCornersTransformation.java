/*
 * Glide bitmap transformation that redraws the source into a pooled ARGB_8888 bitmap of the same
 * size. The source is painted through a shader onto a rectangle path inset by margin, and only the
 * corner chosen by cornerType is rounded. equals, hashCode and updateDiskCacheKey all depend on
 * radius, margin and cornerType, so Glide keeps a separate cache entry for each configuration.
 */
package top.torrovio.base.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 指定方向的圆角（Glide 变换）
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "top.torrovio.base.adapter.RoundedCornersTransformation.";

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    /**
     * @param radius     圆角半径（px）
     * @param margin     图片四周留白（px）
     * @param cornerType 哪个方向做圆角
     */
    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result takes the source's own width and height, not outWidth and outHeight.
        // setHasAlpha lets pixels outside the drawn path stay see-through.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        bitmap.setDensity(toTransform.getDensity());

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Shader and target share size and origin, so each drawn pixel is the source pixel at the
        // same spot, and the path only decides which pixels are drawn.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // 顺序：左上、右上、右下、左下，每个角 x、y 两个半径
        float r = radius;
        float[] radii;
        switch (cornerType) {
            case TOP_LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, 0, 0};
                break;
            case TOP_RIGHT:
                radii = new float[]{0, 0, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM_RIGHT:
                radii = new float[]{0, 0, 0, 0, r, r, 0, 0};
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, r, r};
                break;
            case TOP:
            default:
                // TOP and any other value round both upper corners. Example: radius 12 gives
                // {12,12,12,12,0,0,0,0}.
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
        }
        Path path = new Path();
        // Example: a 100×80 bitmap with margin 4 draws into the rect from (4,4) to (96,76),
        // leaving a 4 px band at each edge unpainted.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Mixes ID's hash with all three fields, so instances that are equal by equals also share
        // a hash, as Glide's cache lookups expect.
        return ID.hashCode() + radius * 10000 + margin * 1000 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the plain concatenation of ID, radius, margin and the corner name. Example:
        // radius 12, margin 0 and TOP append "120TOP" to ID.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
