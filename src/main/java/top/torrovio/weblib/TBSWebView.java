/*
 * Wraps the X5 WebView. The constructor turns on JavaScript and DOM storage, registers a
 * JavaScript bridge, and sets clients that pass page events to one optional TBSWebViewCallback.
 * The enable methods set options that loadRichText reads, so they must be called before it. After
 * each page finishes, injected script hooks every image so a click reaches ImageInterface, which
 * turns the image's box into a screen Rect. onDestroy drops the callback, detaches the view and
 * destroys it.
 */
package top.torrovio.weblib;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.LinkedList;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * X5 WebView：加载网页或富文本，可显示加载进度、折叠长内容、图片点击回调
 */
public class TBSWebView extends WebView {

    private TBSWebViewCallback mCallback;
    private ProgressBar mProgressBar;
    private boolean mFixImageScreenW;
    private int mCollapsingHeight;
    private LinearLayout mToggleLayout;

    public TBSWebView(Context context) {
        this(context, null);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The name must match the imageInterface identifier the script in onPageFinished calls.
        addJavascriptInterface(new ImageInterface(), "imageInterface");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, android.graphics.Bitmap favicon) {
                if (mCallback != null) {
                    mCallback.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // 图片点击时回传全部图片地址与点击的序号
                evaluateJavascript("(function(){var imgs=document.getElementsByTagName('img');var urls=[];"
                        + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);(function(n){imgs[n].onclick=function(){"
                        + "var r=this.getBoundingClientRect();imageInterface.onImageClick(n,urls.join('\\n'),r.left,r.top,r.right,r.bottom);};})(i);}})()", null);
                if (mCallback != null) {
                    mCallback.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                if (mCallback != null) {
                    // Code and description are folded into one message; for example, code -2 with
                    // description d gives "-2: d".
                    mCallback.onReceivedError(new Exception(errorCode + ": " + description));
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(progress);
                    // The bar hides at 100 and shows again as soon as a new load reports less.
                    mProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if (mCallback != null) {
                    mCallback.onReceivedTitle(title);
                }
            }
        });
    }

    public void setTBSWebViewCallback(TBSWebViewCallback callback) {
        mCallback = callback;
    }

    /**
     * 顶部显示加载进度条
     */
    public TBSWebView enableProgress() {
        if (mProgressBar == null) {
            // Created once, however many times this is called, and added as a full-width, 2dp
            // child over the top of the content.
            mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(2)));
        }
        return this;
    }

    /**
     * 图片宽度不超过屏幕
     */
    public TBSWebView enableFixImageScreenW() {
        // The style is built inside loadRichText, so this affects only rich text loaded afterwards
        // and has no effect on loadUrl.
        mFixImageScreenW = true;
        return this;
    }

    /**
     * 内容高度超过 height 时折叠，点击“展开/收起”切换
     */
    public TBSWebView enableCollapsing(int height) {
        // A value of 0 or less leaves collapsing off, since loadRichText checks for a height
        // greater than 0.
        mCollapsingHeight = height;
        return this;
    }

    public void loadRichText(String richText) {
        // The viewport meta sizes the page to the device width; the optional style caps each image
        // at the page width and keeps its aspect ratio.
        String style = mFixImageScreenW ? "<style>img{max-width:100%;height:auto;}</style>" : "";
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" + style
                + "</head><body>" + richText + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The toggle is built only on the first load with collapsing on; mToggleLayout is set from
        // then on, so later loads keep the same toggle and its current state.
        if (mCollapsingHeight > 0 && mToggleLayout == null) {
            collapse();
        }
    }

    private void collapse() {
        // Layout params are null before the view has a parent, and then the height is not clamped
        // here even though the toggle is still added.
        final ViewGroup.LayoutParams params = getLayoutParams();
        final LinearLayout toggleLayout = mToggleLayout = new LinearLayout(getContext());
        final TextView toggle = new TextView(getContext());
        toggle.setText("展开");
        toggleLayout.addView(toggle);
        // The toggle bar is pinned to the bottom centre, over the bottom of the clipped content.
        addView(toggleLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        if (params != null) {
            params.height = mCollapsingHeight;
            setLayoutParams(params);
        }
        toggleLayout.setOnClickListener(v -> {
            // The label text is the only expanded or collapsed state, so changing either label
            // string in one place breaks the toggle. Expanding sets WRAP_CONTENT; collapsing
            // restores mCollapsingHeight.
            boolean expand = TextUtils.equals(toggle.getText(), "展开");
            toggle.setText(expand ? "收起" : "展开");
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = expand ? ViewGroup.LayoutParams.WRAP_CONTENT : mCollapsingHeight;
            setLayoutParams(lp);
            if (mCallback != null) {
                // Receives true right after expanding and false right after collapsing, together
                // with the toggle bar.
                mCallback.collapsing(expand, toggleLayout);
            }
        });
    }

    /**
     * The callback is cleared first, so late page or bridge events don't reach a host that is
     * going away. The view is removed from its parent before destroy.
     */
    public void onDestroy() {
        mCallback = null;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        destroy();
    }

    private class ImageInterface {
        @JavascriptInterface
        public void onImageClick(int index, String urls, float left, float top, float right, float bottom) {
            post(() -> {
                if (mCallback != null) {
                    // Scales the CSS box by density and offsets it by the view's screen position.
                    // For example, with density 3, the view at (0, 200) and a box of 10, 50, 110,
                    // 150, the result is Rect(30, 350, 330, 650).
                    float density = getResources().getDisplayMetrics().density;
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    Rect rect = new Rect(location[0] + (int) (left * density), location[1] + (int) (top * density),
                            location[0] + (int) (right * density), location[1] + (int) (bottom * density));
                    // Splits the joined string back into URLs in page order, so index points into
                    // this list.
                    mCallback.onImageClick(index, new LinkedList<>(Arrays.asList(urls.split("\n"))), rect);
                }
            });
        }
    }

    /**
     * A host must implement every method; onImageClick and collapsing arrive on the main thread.
     */
    public interface TBSWebViewCallback {
        void onPageStarted();

        void onPageFinished();

        void onReceivedTitle(String title);

        void onReceivedError(Exception e);

        /**
         * index points into list, which holds every image URL on the page in order; rect is the
         * clicked image's box in screen pixels.
         */
        void onImageClick(int index, LinkedList<String> list, Rect rect);

        /**
         * difference is true when the view has just expanded and false when it has collapsed;
         * linearLayout is the toggle bar.
         */
        void collapsing(boolean difference, LinearLayout linearLayout);
    }
}
