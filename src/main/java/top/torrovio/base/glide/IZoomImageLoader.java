/*
 * Implements the image preview library's loader with Glide. Still images are decoded as bitmaps
 * scaled with fitCenter and GIFs as GifDrawables. In both cases a RequestListener forwards only
 * success or failure to the library's MySimpleTarget before Glide sets the ImageView. onStop and
 * clearMemory pass straight to the fragment's Glide request manager and to Glide's memory caches.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * 图片预览用 Glide 加载
 */
public class IZoomImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .fitCenter()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        // Returning false leaves the failure to Glide's normal target handling.
                        // The GlideException itself is not forwarded; the target receives null.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        // Returning false means Glide still hands the bitmap to the ImageView
                        // after this callback.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget) {
        // Same flow as displayImage, but the source is decoded as an animated GifDrawable.
        Glide.with(context)
                .asGif()
                .load(path)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the in-progress requests of this fragment's RequestManager.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears Glide's memory cache and bitmap pool. Glide requires this to run on the main
        // thread.
        Glide.get(c).clearMemory();
    }
}
