/*
 * Shows a dialog holding a WebView that runs a slider verification page, with a close icon above
 * it. The page reports its result by calling getSlideData on the bridge object registered as
 * testInterface. That JSON becomes a map of token, sessionId and sig; on success the dialog
 * dismisses itself on the UI thread and hands the map to the CallBack. setCallBack must be called
 * before the page reports, because a result that arrives with no callback is dropped.
 */
package top.torrovio.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.utils.TextUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.LogUtil;

public class VerificationDialog extends Dialog {

    /**
     * Held weakly so the dialog does not keep the context alive; if the context has been
     * collected, a verification result is dropped.
     */
    private WeakReference<Context> mContext;
    private WebView mWeb;
    private CallBack mCallBack;

    /**
     * Creates a new instance of the Dialog class.
     *
     * @param context context used for displaying this Dialog
     */
    public VerificationDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates a new instance of the Dialog class.
     *
     * @param context        context used for displaying this Dialog
     * @param themeResResult theme for this Dialog
     */
    public VerificationDialog(Context context, int themeResResult) {
        super(context, themeResResult);
        init(context);
    }

    /**
     * Builds the whole view tree in code: a vertical layout with the close icon aligned to the
     * end, then a padded white frame around the WebView.
     */
    private void init(Context context) {
        mContext = new WeakReference<>(context);
        LinearLayout verifyLayout = new LinearLayout(getContext());
        verifyLayout.setGravity(Gravity.END);
        verifyLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView iv = new ImageView(getContext());
        // The icon only dismisses the dialog; no callback is made.
        iv.setOnClickListener(view -> dismiss());
        int dp16 = DisplayUtil.dpToPx(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp16, dp16);
        params.setMargins(0, 0, 0, DisplayUtil.dpToPx(6));
        iv.setBackgroundResource(R.drawable.foundation_shut_down_white);
        iv.setContentDescription(getContext().getString(R.string.foundation_close));
        iv.setLayoutParams(params);
        verifyLayout.addView(iv);
        mWeb = new WebView(getContext());
        // DOM storage and JavaScript are enabled because the page runs script and calls back
        // through testInterface.
        mWeb.getSettings().setDomStorageEnabled(true);
        //设置webview推荐使用的窗口
        mWeb.getSettings().setUseWideViewPort(true);
        //设置webview加载的页面的模式
        mWeb.getSettings().setLoadWithOverviewMode(true);
        mWeb.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time a dialog is created.
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.getSettings().setDefaultFontSize(13);
        mWeb.getSettings().setBuiltInZoomControls(false);
        mWeb.getSettings().setSupportZoom(false);
        mWeb.setHorizontalScrollBarEnabled(false);
        mWeb.setVerticalScrollBarEnabled(false);
        // testInterface is the name the page's script must use to reach SlideCallBack.
        mWeb.addJavascriptInterface(new SlideCallBack(), "testInterface");
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following any navigation the page starts,
                // so it stays on the verification page.
                return true;
            }
        });
        mWeb.loadUrl("https://h5.verify-demo.example/sliding-prod.html");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp16, 0, dp16, 0);
        verifyLayout.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(Color.WHITE, 0, DisplayUtil.dpToPx(5));
        LinearLayout owerLayout = new LinearLayout(getContext());
        int padding = DisplayUtil.dpToPx(2);
        owerLayout.setPadding(padding, padding, padding, padding);
        owerLayout.setOrientation(LinearLayout.VERTICAL);
        owerLayout.addView(mWeb);
        verifyLayout.addView(owerLayout);
        owerLayout.setBackground(gradientDrawable);

        verifyLayout.setBackgroundColor(Color.TRANSPARENT); // 透明
        // A transparent window background lets only the white frame and the close icon show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        setContentView(verifyLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives a dialog 918 px wide.
        wlp.width = (int) ((DisplayUtil.getScreenWidth() * 0.85));
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(wlp);
    }

    public CallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public class SlideCallBack {

        @JavascriptInterface
        public void getSlideData(String callData) {
            LogUtil.e("callData received");
            HashMap<String, Object> temp = convertToHashMap(callData);
            if (null != temp && null != mCallBack) {
                Context context = mContext.get();
                if (null != context) {

                    Activity activity = (Activity) context;
                    activity.runOnUiThread(() -> {
                        dismiss();
                        mCallBack.onVerificationPass(temp);
                    });
                }
            }
        }
    }

    /**
     * Returns null for empty input, or when token, sessionId or sig is missing, because getString
     * then throws JSONException. For example, {"token":"a","sessionId":"b","sig":"c"} yields a map
     * with three entries.
     */
    private HashMap<String, Object> convertToHashMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", jsonObject.getString("token"));
            map.put("sessionId", jsonObject.getString("sessionId"));
            map.put("sig", jsonObject.getString("sig"));
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Receives the map from convertToHashMap, called on the UI thread just after the dialog is
     * dismissed.
     */
    public interface CallBack {
        void onVerificationPass(HashMap<String, Object> map);
    }

}
