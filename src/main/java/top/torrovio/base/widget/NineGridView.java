/*
 * Lays out image thumbnails in a grid of at most three columns, or shows a lone image sized from
 * its real aspect ratio. setImageList stores the items, creates one RatioImageView per item and
 * starts a Glide load for each. onMeasure and onLayout then size and place those children from the
 * row and column counts returned by generateChildrenLayout. In the single-image case,
 * displayOneImage first decodes the bitmap at full size and works out a display size from its
 * width and height. It stores that size in mSingleImageW/H and only then loads the bitmap into the
 * view, so measure and layout use whatever size the last callback wrote. Tapping a thumbnail opens
 * a preview of the original images together with each thumbnail's on-screen bounds.
 */
package top.torrovio.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.GlideApp;
import top.torrovio.base.R;
import top.torrovio.base.activity.PreviewImageActivity;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.ninegridlayout.RatioImageView;

/**
 * 九宫格图片展示，最多3列；单张图片（非固定尺寸时）按原图比例显示
 */
public class NineGridView<T extends NineGridView.UI> extends ViewGroup {

    /**
     * Side length of one square cell in pixels. init recomputes it from the screen width and
     * setImageWH can replace it; a replacement must come before setImageList, because displayImage
     * uses this value as the decode size.
     */
    private int IMAGE_WH = DisplayUtil.dpToPx(100);

    /**
     * Gap in pixels between neighbouring cells, counted once per row and per column when
     * measuring.
     */
    private int IMAGE_SPACE = DisplayUtil.dpToPx(2);

    // 单张图片的宽高，动态计算
    private int mSingleImageW = 0, mSingleImageH = 0;

    // View的最大宽度（对NineGridLayout本身使用）
    private int mParentW = 0;

    /**
     * Items currently shown. Index i matches child view i, which createImageView and onClickImage
     * rely on.
     */
    private List<T> mImageList = new LinkedList<>();

    // 单张图片按比例加载的请求目标
    private SimpleTarget<Bitmap> mSingleTarget;

    /**
     * When true, even a single item is drawn as an IMAGE_WH grid cell instead of taking the
     * aspect-ratio path.
     */
    private boolean mFixedSize = false;

    /**
     * Palette for placeholder backgrounds; with its single entry getRandomColor always returns
     * that colour.
     */
    private int[] mColor = {0xFFF4F4F4}; //图片预加载时现实的颜色

    public NineGridView(Context context) {
        super(context);
        init();
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Needs an Activity context, because the cast below throws for any other context.
     */
    public void init() {
        Display defaultDisplay = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Width available to the view is the screen width less 100dp. Example: a 1080 px screen
        // with 100dp = 300 px gives 780, and with 2dp = 6 px each cell becomes 780 / 3 - 12 = 248
        // px.
        mParentW = point.x - DisplayUtil.dpToPx(100);
        //根据图片间距 最多3列算出单个图片的宽度
        IMAGE_WH = mParentW / 3 - IMAGE_SPACE * 2;
        // Seeds the single-image size with the cell size, so a lone image can be measured and laid
        // out before its bitmap has been decoded.
        mSingleImageH = mSingleImageW = IMAGE_WH;
    }

    public void setImageList(List<T> list) {
        this.setImageList(list, false);
    }

    /**
     * The stored list is cleared first, and null or empty input leaves no children. Otherwise
     * every old child is removed before the new ones are built, so calling this again on a
     * recycled view starts from nothing.
     */
    @SuppressWarnings("all")
    public void setImageList(List<T> list, boolean fixedSize) {
        mFixedSize = fixedSize;

        mImageList.clear();
        if (ObjectUtils.isEmpty(list)) {
            removeAllViews();
            return;
        }
        mImageList.addAll(list);

        removeAllViews();
        // The grid path is used in fixed mode or for any count other than one; each child's index
        // doubles as its item position.
        if (mFixedSize || mImageList.size() != 1) {
            for (int i = 0; i < mImageList.size(); i++) {
                ImageView childIv = createImageView(i);
                addView(childIv);
                this.displayImage(getContext(), childIv, mImageList.get(i).getUrl());
            }
        } else {
            final ImageView childIv = createImageView(0);
            addView(childIv);
            // This colour shows behind the lone image until its bitmap arrives.
            childIv.setBackground(new ColorDrawable(getRandomColor()));
            // mParentW is the width from which the single image's display size is derived.
            this.displayOneImage(getContext(), childIv, mImageList.get(0).getUrl(), mParentW);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a default measured size, and that size stays when the single-image size is
        // not positive.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("TAG", "onMeasure");
        int childCnt = getChildCount();
        // With no children the view takes no space.
        if (childCnt <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int[] size = generateChildrenLayout(childCnt);
        if (mFixedSize || childCnt != 1) {
            // Each column adds one cell plus one gap. Three columns of 248 px with 6 px gaps
            // measure 3 × 248 + 3 × 6 = 762, which leaves one gap after the last cell.
            int w = size[1] * IMAGE_WH + size[1] * IMAGE_SPACE;
            int h = size[0] * IMAGE_WH + size[0] * IMAGE_SPACE;
            setMeasuredDimension(w, h);
        } else if (mSingleImageH > 0 && mSingleImageW > 0) {
            setMeasuredDimension(mSingleImageW, mSingleImageH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtil.e(" right - left" + (r - l));
        int childrenCount = getChildCount();
        if (childrenCount <= 0) {
            return;
        }
        if (mFixedSize || childrenCount != 1) {
            int[] size = generateChildrenLayout(childrenCount);
            int allCount = 0;
            //遍历行列排布图片
            for (int y = 0; y < size[0]; y++) {
                for (int x = 0; x < size[1]; x++) {
                    // Stops filling once every child is placed; for example, five children in a 2
                    // × 3 grid leave the sixth cell empty. Only nine cells exist, so a tenth child
                    // gets no position here.
                    if (allCount >= childrenCount) {
                        break;
                    }
                    View childrenView = getChildAt(allCount);
                    // Cell (x, y) starts at x × (IMAGE_WH + IMAGE_SPACE) and is IMAGE_WH wide;
                    // with 248 and 6 the second column spans 254 to 502.
                    childrenView.layout(IMAGE_WH * x + IMAGE_SPACE * x,
                            IMAGE_WH * y + IMAGE_SPACE * y,
                            IMAGE_WH * (x + 1) + IMAGE_SPACE * x,
                            IMAGE_WH * (y + 1) + IMAGE_SPACE * y);
                    allCount++;
                }
            }
        } else {
            View child = getChildAt(0);
            // Layout is skipped if the single-image size has been set to a non-positive value.
            if (mSingleImageH <= 0 || mSingleImageW <= 0) {
                return;
            }
            child.layout(0, 0, mSingleImageW, mSingleImageH);
        }
    }

    /**
     * Builds the thumbnail for one item position. It flags GIF URLs on the RatioImageView,
     * center-crops the image, and routes a debounced tap to onClickImage with that position and
     * the live item list.
     */
    private ImageView createImageView(final int position) {
        RatioImageView childIv = new RatioImageView(getContext());
        childIv.setGIF(FileUtil.isGIF(mImageList.get(position).getUrl()));
        childIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onClickImage(position, mImageList);
            }
        });
        childIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return childIv;
    }

    // 返回 {行数, 列数}
    private int[] generateChildrenLayout(int length) {
        // Up to three items share one row, four make a 2 × 2 square, five or six use two rows of
        // three, and seven or more use 3 × 3.
        int[] result = new int[]{0, 0};
        int length_x, length_y;
        if (length <= 3) {
            length_y = 1;
            length_x = length;
        } else if (length <= 6) {
            length_y = 2;
            if (length == 4) length_x = 2;
            else length_x = 3;
        } else {
            length_y = 3;
            length_x = 3;
        }
        result[0] = length_y;
        result[1] = length_x;
        return result;
    }

    public int getParentW() {
        return mParentW;
    }

    /**
     * Changes only the stored width; the new value is read the next time a single image is loaded.
     */
    public void setParentW(int parentW) {
        this.mParentW = parentW;
    }

    public int getImageWH() {
        return IMAGE_WH;
    }

    /**
     * Triggers no relayout or reload, so both the measured size and the decode size pick up the
     * new value only from the next setImageList.
     */
    public void setImageWH(int imageWH) {
        IMAGE_WH = imageWH;
    }

    public int getImageSpace() {
        return IMAGE_SPACE;
    }

    public void setImageSpace(int imageSpace) {
        IMAGE_SPACE = imageSpace;
    }

    /**
     * Loads a lone image in two stages. The first request decodes the bitmap at original size only
     * to read its dimensions. The target then stores the computed size in mSingleImageW/H and
     * reloads that bitmap into imageView at that size.
     */
    public void displayOneImage(final Context context, final ImageView imageView, String url, final int parentWidth) {
        // Clearing the previous target cancels the earlier single-image request, so its late
        // callback cannot overwrite the size fields for the new image.
        if (mSingleTarget != null) {
            GlideApp.with(context).clear(mSingleTarget);
        }
        mSingleTarget = GlideApp.with(context)
                .asBitmap()
                .placeholder(new ColorDrawable(getRandomColor()))
                .error(R.drawable.base_default_334)
                //禁用动画
                .dontAnimate()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the view falls back to an IMAGE_WH square showing the error
                        // drawable. Returning true tells Glide the failure is handled, so the
                        // target receives no failure callback.
                        mSingleImageH = mSingleImageW = IMAGE_WH;
                        GlideApp.with(context)
                                .asBitmap()
                                .transition(BitmapTransitionOptions.withCrossFade(GlideImgManager.drawableCrossFadeFactory))
                                .error(R.drawable.base_default_334)
                                .load(R.drawable.base_default_334)
                                .override(mSingleImageW, mSingleImageH)
                                .into(imageView);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap to the SimpleTarget below.
                        return false;
                    }
                })
                //图片按比例加载
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //获取原图的宽高
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        //显示后的宽高
                        int imageViewWidth;
                        int imageViewHeight;
                        // Example with parentWidth 780: a 400 × 1600 image is taller than three
                        // widths and shows at 390 × 650. A 600 × 900 image shows at 390 × 585, a
                        // 900 × 600 landscape image at 520 × 346, and a square at 390 × 390.
                        if (height > width * 3) {
                            // 超过3倍的长图，按3:5比例显示
                            imageViewWidth = parentWidth / 2;
                            imageViewHeight = (imageViewWidth * 5) / 3;
                        } else if (height > width) {
                            // 竖图按原图比例显示
                            imageViewWidth = parentWidth / 2;
                            imageViewHeight = (imageViewWidth * height) / width;
                        } else if (height < width) {
                            // 2/3 的长宽比。 这种处理让imageView不会显得过于窄扁。
                            imageViewWidth = parentWidth * 2 / 3;
                            imageViewHeight = (imageViewWidth * 2) / 3;
                        } else {
                            // 宽高一样
                            imageViewWidth = parentWidth / 2;
                            imageViewHeight = (imageViewWidth * height) / width;
                        }
                        // Stored before the reload, so the next measure and layout pass uses the
                        // new size.
                        mSingleImageW = imageViewWidth;
                        mSingleImageH = imageViewHeight;
                        GlideApp.with(context)
                                .asBitmap()
                                .transition(BitmapTransitionOptions.withCrossFade(GlideImgManager.drawableCrossFadeFactory))
                                .error(R.drawable.base_default_334)
                                .load(resource)
                                .override(imageViewWidth, imageViewHeight)
                                .into(imageView);
                    }
                });
    }

    /**
     * Grid cells decode at IMAGE_WH × IMAGE_WH, so any new cell size has to be set before this
     * call.
     */
    public void displayImage(Context context, ImageView imageView, String url) {
        GlideApp.with(context)
                .asBitmap()
                .placeholder(new ColorDrawable(getRandomColor()))
                .transition(BitmapTransitionOptions.withCrossFade(GlideImgManager.drawableCrossFadeFactory))
                .error(R.drawable.base_default_334)
                .override(IMAGE_WH, IMAGE_WH)
                .load(url)
                .into(imageView);
    }

    private int getRandomColor() {
        // Math.random() is below 1, so with one colour the product is 0 and index 0 is picked.
        int rint = (int) ((Math.random() * (mColor.length - 1)));
        return mColor[rint];
    }

    /**
     * Collects the original URL and the on-screen rectangle of child i for every item, then starts
     * the preview at the tapped position. It expects a RatioImageView child at each list index,
     * which setImageList provides when this view's own list is passed.
     */
    public void onClickImage(int position, List<T> photoList) {
        List<String> images = new LinkedList<>();
        List<Rect> bounds = new LinkedList<>();
        for (int i = 0; i < photoList.size(); i++) {
            Rect bound = new Rect();
            images.add(photoList.get(i).getOriginal());
            RatioImageView thumbViewImageView = (RatioImageView) getChildAt(i);
            thumbViewImageView.getGlobalVisibleRect(bound);
            bounds.add(bound);
        }
        PreviewImageActivity.startPreview2((Activity) getContext(), images, bounds, position);
    }

    /**
     * Gives each item's thumbnail URL for the grid and its original URL for the preview.
     */
    public interface UI {
        String getUrl();

        String getOriginal();

    }
}
