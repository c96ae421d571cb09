/*
 * Static helpers that start Glide requests through GlideApp, each setting a URL or resource id,
 * optional placeholder and error images, optional transformations and a target view. Radii and
 * margins are taken in dp and converted to pixels by DisplayUtil before reaching the
 * transformations. GlideApp.with binds every request to the lifecycle of the context passed in.
 * loadImageWithListener differs from the rest: it decodes a Bitmap into a custom target and
 * reports the outcome to a GlideDownloadListener.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.GlideApp;
import top.torrovio.base.adapter.RoundedCornersTransformation;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Glide 图片加载工具
 */
public class GlideImgManager {

    // 淡入动画，解决占位图与图片交替时的闪烁
    public static DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    /**
     * 普通加载，placeholder 同时作为失败图
     */
    public static void loadImage(Context context, int placeholder, String url, ImageView iv) {
        // The same resource id serves as the error image, so a failed load leaves the placeholder
        // showing.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(iv);
    }

    /**
     * 原图和变换后的图都缓存到磁盘
     */
    public static void loadImageWithCache(Context context, int placeholder, String url, ImageView iv) {
        // DiskCacheStrategy.ALL stores both the fetched data and the decoded, transformed result,
        // so later loads of the same URL can skip the network.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * 淡入显示
     */
    public static void loadImageCrossFade(Context context, int placeholder, String url, ImageView iv) {
        // Uses the shared 300 ms factory. With cross-fade enabled, the placeholder fades out while
        // the image fades in.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(iv);
    }

    /**
     * 加载本地资源图
     */
    public static void loadResourceImg(Context context, int resId, ImageView iv, int defaultResId) {
        // Goes through Glide so resource images get the same placeholder and error handling as
        // URLs.
        GlideApp.with(context)
                .load(resId)
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(iv);
    }

    /**
     * 圆形图片（头像）
     */
    public static void loadRoundImage(Context context, int placeholder, String url, ImageView iv) {
        // CircleCrop cuts the largest centered circle from the image and leaves the corners
        // transparent.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleCrop())
                .into(iv);
    }

    /**
     * 四角圆角
     *
     * @param radius 圆角半径（dp）
     */
    public static void loadRoundedCornersImg(Context context, int placeholder, String url, ImageView iv, int radius) {
        // Order matters: CenterCrop first fills the view's size, then RoundedCorners rounds that
        // cropped result, with radius converted from dp to px.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(radius)))
                .into(iv);
    }

    /**
     * 指定方向的圆角
     *
     * @param radius 圆角半径（dp）
     * @param margin 图片四周留白（dp）
     */
    public static void loadAnyDirectionRoundCorners(Context context, String url, ImageView iv, int radius, int margin,
                                                    List<RoundedCornersTransformation.CornerType> cornerTypes) {
        // Same transformation chain as the overload below, but with no placeholder or error image
        // set.
        GlideApp.with(context)
                .load(url)
                .transform(cornersTransformation(radius, margin, cornerTypes))
                .into(iv);
    }

    /**
     * Adds a placeholder that also serves as the error image.
     */
    public static void loadAnyDirectionRoundCorners(Context context, String url, ImageView iv, int radius, int margin,
                                                    List<RoundedCornersTransformation.CornerType> cornerTypes, int placeholder) {
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(cornersTransformation(radius, margin, cornerTypes))
                .into(iv);
    }

    /**
     * Produces CenterCrop followed by one RoundedCornersTransformation per listed corner, applied
     * in list order. Example: [TOP_LEFT, BOTTOM_RIGHT] gives three steps. The second rounding
     * copies the first's output, whose top-left corner is already transparent, so both corners end
     * up rounded. An empty list leaves only CenterCrop.
     */
    private static MultiTransformation<Bitmap> cornersTransformation(int radius, int margin, List<RoundedCornersTransformation.CornerType> cornerTypes) {
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        for (RoundedCornersTransformation.CornerType cornerType : cornerTypes) {
            transformations.add(new RoundedCornersTransformation(DisplayUtil.dpToPx(radius), DisplayUtil.dpToPx(margin), cornerType));
        }
        return new MultiTransformation<>(transformations);
    }

    /**
     * 下载图片并回调结果；iv 不为空时同时显示
     */
    public static void loadImageWithListener(Context context, String url, ImageView iv, GlideDownloadListener listener) {
        // On success the view is updated before listener.onSuc is called. On failure only onFail
        // runs and the view is left untouched. onLoadCleared does nothing.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // iv may be null for download-only use. listener must not be null, because
                        // both callbacks call it unconditionally.
                        if (iv != null) {
                            iv.setImageBitmap(resource);
                        }
                        listener.onSuc(resource, url);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onFail();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
