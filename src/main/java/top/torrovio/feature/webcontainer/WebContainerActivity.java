/*
 * Hosts a web view that loads either a URL with the account token and community id appended or a
 * rich text string, and falls back to an error or empty layout otherwise. onCreate reads the
 * routing extras through ARouter injection, sets up the toolbar, and chooses what to load. The
 * page title updates the toolbar unless a title was passed in. Back presses walk the web history
 * before closing the screen.
 */
package top.torrovio.feature.webcontainer;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.webcontainer.interfaces.ShareInterface;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.weblib.TBSWebView;

/**
 * 网页容器
 */
public class WebContainerActivity extends BaseSupportActivity {

    /**
     * Filled from intent extras by ARouter injection in onCreate; any of them may be null.
     */
    public String url;
    public String str;
    public String type;
    public String webViewTitle;

    private ShareInterface mShareInterface;
    private TBSWebView mWebView;
    private StatusLayoutManager mStatusLayoutManager;
    private FixStatusBarToolbar mFixStatusBarToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_web_container);
        // Must run before any of url, str, type or webViewTitle is read below.
        ARouter.getInstance().inject(this);
        mShareInterface = new ShareInterface(this);
        mWebView = findViewById(R.id.webView);
        mFixStatusBarToolbar = findViewById(R.id.feature_fixstatusbartoolbar);
        mFixStatusBarToolbar.setStatusBarHeight(BaseApp.getInstance().statusBarHeight, R.drawable.foundation_close, -1, "");
        mFixStatusBarToolbar.setTitleColor(ResourceUtil.getColor(R.color.color_like_normal_080808));
        mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                if (isPoints()) {
                    ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
                }
            }
        });
        // Only the turntable page, identified by type, gets the right-side history icon, and only
        // then does the right tap open the lottery screen.
        if (isPoints()) {
            mFixStatusBarToolbar.setRightImg(R.drawable.foundation_history_gray);
        }
        if (!TextUtils.isEmpty(webViewTitle)) {
            mFixStatusBarToolbar.setTitle(webViewTitle);
        }
        mStatusLayoutManager = new StatusLayoutManager.Builder(mWebView).setDefaultEmptyClickViewVisible(false).setDefaultErrorClickViewVisible(false).build();
        // Page scripts reach mShareInterface under the name testInterface.
        mWebView.addJavascriptInterface(mShareInterface, "testInterface");
        mWebView.enableProgress();
        mWebView.setTBSWebViewCallback(new TBSWebView.TBSWebViewCallback() {
            @Override
            public void onPageStarted() {
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReceivedTitle(String title) {
                // A title passed in the intent wins over page titles; a blank page shows the
                // result string instead of about:blank.
                if (!TextUtils.isEmpty(webViewTitle)) {
                    return;
                }
                if (title.equals("about:blank")) {
                    mFixStatusBarToolbar.setTitle(ResourceUtil.getString(R.string.feature_result));
                } else {
                    mFixStatusBarToolbar.setTitle(title);
                }
            }

            @Override
            public void onReceivedError(Exception e) {
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onImageClick(int index, LinkedList<String> list, Rect rect) {

            }

            @Override
            public void collapsing(boolean difference, LinearLayout linearLayout) {

            }
        });
        if (!TextUtils.isEmpty(url)) {
            // A url with no http in it is treated as invalid and shows the error layout without
            // loading anything.
            if (!(url.contains("http") || url.contains("https"))) {
                mStatusLayoutManager.showErrorLayout();
            } else {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + ServiceFactory.getInstance().getAccountService().getToken());
                header.put("Community-Id", String.valueOf(ServiceFactory.getInstance().getCommunityService().getCommunityId()));
                if (TextUtils.isEmpty(getHeaderStr())) {
                    mWebView.loadUrl(url, header);
                } else {
                    mWebView.loadUrl(url + getHeaderStr());
                }
            }
        } else {
            // With no url, the str extra is rendered as rich text; with neither, the empty layout
            // is shown.
            if (!TextUtils.isEmpty(str)) {//富文本
                mWebView.loadRichText(str);
            } else {
                mStatusLayoutManager.showEmptyLayout();
            }
        }
    }

    private boolean isPoints() {
        return TextUtils.equals(type, "/Points/TurntableModule");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page in the web view while it has history, and only closes the
        // screen once none is left.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view and the JavaScript bridge are released before the base Activity teardown.
        mWebView.onDestroy();
        if (mShareInterface != null) {
            mShareInterface.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds the query suffix with the token and community id, joined by & if url already has a
     * query and by ? otherwise; for a url ending in page?a=1 it yields
     * &Authorization=<token>&CommunityId=<id>. An exception from either service is swallowed,
     * leaving only what was appended so far, such as just the separator.
     */
    private String getHeaderStr() {
        StringBuilder builder = new StringBuilder();
        builder.append(url.contains("?") ? "&" : "?");
        try {

            String accessToken = ServiceFactory.getInstance().getAccountService().getToken();
            builder.append("Authorization=");
            builder.append(accessToken);
            builder.append("&");
            builder.append("CommunityId=");
            builder.append(ServiceFactory.getInstance().getCommunityService().getCommunityId());
        } catch (Exception e) {
        }
        return builder.toString();
    }
}
