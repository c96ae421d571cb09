/*
 * Swaps a content view in its parent for a loading, empty or error view and back, keeping the same
 * slot, LayoutParams and id. Each status view is built from the Builder's settings on first use
 * and then cached. Every show method ends in showStatusLayout, which removes the shown view and
 * inserts the new one at the same child index. The parent and the content's LayoutParams are
 * captured on the first switch, so the content view must be attached by then. Retry clicks on the
 * empty and error views go to the Builder's listener, which is looked up at click time.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 状态布局管理：在内容布局的位置上切换显示 加载中 / 空数据 / 出错 布局，
 * 切换时把内容布局从父布局中换下，状态布局以相同的位置和 LayoutParams 放上去，显示成功时再换回内容布局
 */
public class StatusLayoutManager {
    private static final String DEFAULT_LOADING_TEXT = "加载中...";
    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String DEFAULT_ERROR_TEXT = "加载失败";
    private static final String DEFAULT_CLICK_TEXT = "点击重试";
    private static final int TEXT_COLOR = Color.parseColor("#999999");

    private final Context mContext;
    private final View mContentLayout;
    /**
     * Kept so status views built later read the Builder's settings as they are at that time.
     */
    private final Builder mBuilder;

    /**
     * Null until the first switch, then set from the content view's parent.
     */
    private ViewGroup mParentLayout;
    private ViewGroup.LayoutParams mContentParams;
    // 当前显示在父布局中的布局
    private View mCurrentLayout;

    private View mLoadingLayout;
    private View mEmptyLayout;
    private View mErrorLayout;

    private StatusLayoutManager(Builder builder) {
        mBuilder = builder;
        mContentLayout = builder.contentLayout;
        mContext = mContentLayout.getContext();
        // Starts as the content view, which is what the parent holds before any switch.
        mCurrentLayout = mContentLayout;
    }

    /**
     * 显示加载中布局
     */
    public void showLoadingLayout() {
        // Built once and reused: a 36dp progress bar, centred, with the loading text below it.
        if (mLoadingLayout == null) {
            LinearLayout layout = createStatusLayout(0);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(DisplayUtil.dpToPx(36), DisplayUtil.dpToPx(36)));
            TextView textView = createTextView(DEFAULT_LOADING_TEXT);
            layout.addView(textView);
            mLoadingLayout = layout;
        }
        showStatusLayout(mLoadingLayout);
    }

    /**
     * 显示原有的内容布局
     */
    public void showSuccessLayout() {
        showStatusLayout(mContentLayout);
    }

    /**
     * 显示空数据布局
     */
    public void showEmptyLayout() {
        if (mEmptyLayout == null) {
            // Builder values are read only here, on the first call. Changes made after the empty
            // view exists do not affect it.
            mEmptyLayout = createDefaultLayout(mBuilder.emptyImgRes, mBuilder.emptyImgWidth, mBuilder.emptyImgHeight,
                    mBuilder.emptyImgMarginTop, mBuilder.emptyText, mBuilder.emptyClickViewVisible, v -> {
                        if (mBuilder.listener != null) {
                            mBuilder.listener.onEmptyChildClick(v);
                        }
                    });
        }
        showStatusLayout(mEmptyLayout);
    }

    /**
     * 显示出错布局
     */
    public void showErrorLayout() {
        if (mErrorLayout == null) {
            View.OnClickListener onClick = v -> {
                if (mBuilder.listener != null) {
                    mBuilder.listener.onErrorChildClick(v);
                }
            };
            // A custom error layout takes precedence over the default image settings.
            if (mBuilder.errorLayoutId != 0) {
                // 自定义的出错布局，点击整个布局重试
                mErrorLayout = LayoutInflater.from(mContext).inflate(mBuilder.errorLayoutId, null);
                mErrorLayout.setOnClickListener(onClick);
            } else {
                mErrorLayout = createDefaultLayout(mBuilder.errorImgRes, mBuilder.errorImgWidth, mBuilder.errorImgHeight,
                        mBuilder.errorImgMarginTop, DEFAULT_ERROR_TEXT, mBuilder.errorClickViewVisible, onClick);
            }
        }
        showStatusLayout(mErrorLayout);
    }

    /**
     * 用 layout 替换当前显示在父布局中的布局
     */
    private void showStatusLayout(View layout) {
        // Showing the view that is already in place does nothing, so repeated calls are cheap.
        if (layout == mCurrentLayout) {
            return;
        }
        if (mParentLayout == null) {
            // The cast needs the content view to have a parent at this point.
            mParentLayout = (ViewGroup) mContentLayout.getParent();
            mContentParams = mContentLayout.getLayoutParams();
        }
        // The slot is found from the currently shown view, because the content view may already be
        // out of the parent.
        int index = mParentLayout.indexOfChild(mCurrentLayout);
        mParentLayout.removeViewAt(index);
        if (layout != mContentLayout) {
            // 沿用内容布局的 id，其它以它为约束的兄弟 View 位置不变
            layout.setId(mContentLayout.getId());
        }
        // Every status view reuses the content's LayoutParams, so it follows the same size and
        // position rules.
        mParentLayout.addView(layout, index, mContentParams);
        mCurrentLayout = layout;
    }

    private LinearLayout createStatusLayout(int marginTop) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on a status view are consumed there instead of reaching views behind
        // it.
        layout.setClickable(true);
        // marginTop is in dp: 80 places the content 80dp from the top, centred horizontally. 0 or
        // less centres it both ways.
        if (marginTop > 0) {
            layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            layout.setPadding(0, DisplayUtil.dpToPx(marginTop), 0, 0);
        } else {
            layout.setGravity(Gravity.CENTER);
        }
        return layout;
    }

    /**
     * 默认的空数据 / 出错布局：图片 + 文字 + 点击重试
     */
    private View createDefaultLayout(int imgRes, int imgWidth, int imgHeight, int marginTop, String text,
                                     boolean clickViewVisible, View.OnClickListener onClick) {
        LinearLayout layout = createStatusLayout(marginTop);
        // imgRes 0 means no image. A width or height of 0 falls back to wrap_content for that
        // side.
        if (imgRes != 0) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(imgRes);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    imgWidth > 0 ? DisplayUtil.dpToPx(imgWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    imgHeight > 0 ? DisplayUtil.dpToPx(imgHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(imageView, imgParams);
        }
        layout.addView(createTextView(text));
        TextView clickView = new TextView(mContext);
        clickView.setText(DEFAULT_CLICK_TEXT);
        clickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        clickView.setTextColor(Color.WHITE);
        clickView.setBackgroundColor(ResourceUtil.getColor(top.torrovio.foundation.R.color.mainColor));
        clickView.setPadding(DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(6));
        // GONE, so the retry view takes no space when turned off.
        clickView.setVisibility(clickViewVisible ? View.VISIBLE : View.GONE);
        clickView.setOnClickListener(onClick);
        LinearLayout.LayoutParams clickParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clickParams.topMargin = DisplayUtil.dpToPx(16);
        layout.addView(clickView, clickParams);
        return layout;
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(TEXT_COLOR);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.dpToPx(12);
        // The params are set on the view itself, so a plain addView keeps the 12dp top margin.
        textView.setLayoutParams(params);
        return textView;
    }

    public static class Builder {
        private final View contentLayout;

        private String emptyText = DEFAULT_EMPTY_TEXT;
        private int emptyImgRes;
        private int emptyImgWidth;
        private int emptyImgHeight;
        private int emptyImgMarginTop;
        /**
         * Defaults: empty text from DEFAULT_EMPTY_TEXT, no image, centred layout, retry view
         * visible.
         */
        private boolean emptyClickViewVisible = true;

        private int errorImgRes;
        private int errorImgWidth;
        private int errorImgHeight;
        private int errorImgMarginTop;
        private boolean errorClickViewVisible = true;
        /**
         * Nonzero makes showErrorLayout inflate this layout instead of building the default one.
         */
        private int errorLayoutId;

        private OnStatusChildClickListener listener;

        /**
         * @param contentLayout 要切换状态的内容布局，需已在父布局中
         */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setDefaultEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder setDefaultEmptyText(int emptyTextRes) {
            // The string is looked up when this setter is called, not when the view is built.
            this.emptyText = ResourceUtil.getString(emptyTextRes);
            return this;
        }

        public Builder setDefaultEmptyImg(int emptyImgRes) {
            this.emptyImgRes = emptyImgRes;
            return this;
        }

        /**
         * @param width     图片宽度 dp
         * @param height    图片高度 dp
         * @param marginTop 距顶部的距离 dp
         */
        public Builder setDefaultEmptyImg(int emptyImgRes, int width, int height, int marginTop) {
            this.emptyImgRes = emptyImgRes;
            this.emptyImgWidth = width;
            this.emptyImgHeight = height;
            this.emptyImgMarginTop = marginTop;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.emptyClickViewVisible = visible;
            return this;
        }

        /**
         * @param width     图片宽度 dp
         * @param height    图片高度 dp
         * @param marginTop 距顶部的距离 dp
         */
        public Builder setDefaultErrorImg(int errorImgRes, int width, int height, int marginTop) {
            this.errorImgRes = errorImgRes;
            this.errorImgWidth = width;
            this.errorImgHeight = height;
            this.errorImgMarginTop = marginTop;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            this.errorClickViewVisible = visible;
            return this;
        }

        /**
         * 自定义出错布局
         */
        public Builder setErrorLayout(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Creates no views yet; each status view is built on its first matching show call.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
