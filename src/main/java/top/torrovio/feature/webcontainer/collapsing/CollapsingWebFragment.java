/*
 * Shows either a remote URL or an inline HTML string in a WebView built at runtime, inside a
 * collapsing app bar whose title depends on the type argument. setupUI reads the arguments, builds
 * and configures the WebView and its clients, and wraps it in a status layout; loadData then picks
 * URL, HTML or empty state. The two inner clients drive the progress bar and switch the status
 * layout between success and error. Back handling walks the web history first, and destroyView
 * tears the WebView down, with later calls skipping the WebView steps.
 */
package top.torrovio.feature.webcontainer.collapsing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureCollapsingWebContainerBinding;
import top.torrovio.feature.webcontainer.interfaces.ShareInterface;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.CollapsingWebView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

@SuppressLint("SetJavaScriptEnabled")
public class CollapsingWebFragment extends BaseSupportFragment<FeatureCollapsingWebContainerBinding, CollapsingWebViewModel>
{
	private String url;
	private String str;
	private String type;
	private ShareInterface mShareInterface;
	private StatusLayoutManager mStatusLayoutManager;
	private CollapsingWebView mCollapsingWebView;

	/**
	 * Copies the caller's values into a fresh Bundle, so the Bundle passed in is not the one held
	 * as the fragment's arguments.
	 */
	public static CollapsingWebFragment newInstance(Bundle arguments)
	{
		Bundle args = new Bundle();
		args.putAll(arguments);
		CollapsingWebFragment fragment = new CollapsingWebFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.feature_collapsing_web_container;
	}

	@Override
	protected int getVariable()
	{
		// The view model is bound to the layout through the CWVM data-binding variable.
		return BR.CWVM;
	}

	@Override
	protected CollapsingWebViewModel getModel()
	{
		// ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
		// changes of the fragment.
		return new ViewModelProvider(this).get(CollapsingWebViewModel.class);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void setupUI()
	{
		mShareInterface = new ShareInterface(_mActivity);
		url = ResourceUtil.getBundleString(getArguments(), "url");
		str = ResourceUtil.getBundleString(getArguments(), "str");
		type = ResourceUtil.getBundleString(getArguments(), "type");
		//在运行时动态创建 WebView 并加入容器
		mCollapsingWebView = new CollapsingWebView(BaseContentProvider.context);
		mBinding.webViewContainer.removeAllViews();
		mBinding.webViewContainer.addView(mCollapsingWebView);
		// Page scripts reach the share bridge as the global object testInterface, for example
		// testInterface.getWheelShare(json).
		mCollapsingWebView.addJavascriptInterface(mShareInterface, "testInterface");
		WebSettings webSettings = mCollapsingWebView.getSettings();
		//如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(false);
		//其他细节操作
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);   //设置显示缩放按钮
		webSettings.setDisplayZoomControls(false); //  隐藏原生的缩放控件
		//设置应用缓存
		webSettings.setAppCacheEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK serves any cached copy even if expired and only goes to the
		// network when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
		webSettings.setAllowFileAccess(true); // 设置可以访问文件
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
		webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
		webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
		mCollapsingWebView.setWebChromeClient(new MyWebChromeClient());
		mCollapsingWebView.setWebViewClient(new MyWebViewClient());
		// The status layout wraps the WebView so empty and error views can replace it; their
		// default retry buttons are hidden, so those states offer no reload.
		mStatusLayoutManager = new StatusLayoutManager.Builder(mCollapsingWebView)
			.setDefaultEmptyClickViewVisible(false)
			.setDefaultErrorClickViewVisible(false)
			.build();
		mCollapsingAppBar.onBack(R.drawable.foundation_return, new NoDoubleClickListener()
		{
			@Override
			protected void onNoDoubleClick(View view)
			{
				// Steps back through the page history first and only closes the activity once
				// nothing is left to go back to.
				if (mCollapsingWebView.canGoBack())
				{
					mCollapsingWebView.goBack();
				}
				else
				{
					destroyView();
					_mActivity.finish();
				}
			}
		});
	}

	@Override
	protected void loadData()
	{
		if (!TextUtils.isEmpty(url))
		{
			// Any URL containing "http" counts as web; others, such as a bare path, get the error
			// layout instead of being loaded.
			if (url.contains("http") || url.contains("https"))
			{
				Map<String, String> header = new HashMap<>();
				header.put("Authorization", "Bearer " + ServiceFactory.getInstance().getAccountService().getToken());
				header.put("Community-Id", String.valueOf(ServiceFactory.getInstance().getCommunityService().getCommunityId()));
				// When getHeaderStr returns text, the token and community id travel as query
				// parameters on the URL instead of as request headers.
				if (TextUtils.isEmpty(getHeaderStr()))
				{
					mCollapsingWebView.loadUrl(url, header);
				}
				else
				{
					mCollapsingWebView.loadUrl(url + getHeaderStr());
				}
			}
			else
			{
				mStatusLayoutManager.showErrorLayout();
			}
		}
		else if (!TextUtils.isEmpty(str))
		{
			// A null base URL loads the HTML as an opaque page, so relative links in str have
			// nothing to resolve against.
			mCollapsingWebView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
		}
		else
		{
			mStatusLayoutManager.showEmptyLayout();
		}
	}

	@Override
	protected String getCollapsingTitle()
	{
		String type = ResourceUtil.getBundleString(getArguments(), "type");
		// Only "voteMine" changes the title; "/vote/VoteModule", null and any other type all fall
		// back to the vote title.
		if ("/vote/VoteModule".equals(type))
		{
			return ResourceUtil.getString(R.string.feature_vote);
		}
		else if ("voteMine".equals(type))
		{
			return ResourceUtil.getString(R.string.feature_vote_mine);
		}
		return ResourceUtil.getString(R.string.feature_vote);
	}

	@Override
	public boolean onBackPressedSupport()
	{
		// Returning true consumes the key press after a history step; otherwise the base class
		// decides, which may pop the fragment or finish the activity.
		if (mCollapsingWebView.canGoBack())
		{
			mCollapsingWebView.goBack();
			return true;
		}
		return super.onBackPressedSupport();
	}

	/**
	 * 重写onDestroy()方法，把应用与WebView同时消毁的方法。
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (null != mShareInterface)
		{
			mShareInterface.destroy();
		}
		destroyView();
	}

	private void destroyView()
	{
		// The WebView leaves its container before being cleared and destroyed; nulling the field
		// makes a second call, such as onDestroy after the back button already ran this, skip the
		// WebView steps.
		mBinding.webViewContainer.removeAllViews();
		if (null != mCollapsingWebView)
		{
			// Destroy the internal state of the webView
			mCollapsingWebView.loadUrl("about:blank");
			mCollapsingWebView.clearHistory();
			mCollapsingWebView.clearCache(true);
			mCollapsingWebView.onPause();
			mCollapsingWebView.destroy();
			mCollapsingWebView = null;
		}
	}

	class MyWebChromeClient extends WebChromeClient
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			super.onProgressChanged(view, newProgress);  //设置进度条
			mBinding.featureProgressbar.setProgress(newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title)
		{
			//标题由 type 决定，忽略网页标题
		}
	}

	class MyWebViewClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			mBinding.featureProgressbar.setVisibility(View.VISIBLE);
			// Each new page start hides any earlier empty or error view, so a successful
			// navigation after a failure shows the page again.
			mStatusLayoutManager.showSuccessLayout();
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			mBinding.featureProgressbar.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
		{
			super.onReceivedError(view, request, error);
			// Failures of sub-resources such as images or scripts are ignored; only the main
			// document switches to the error layout.
			if (request.isForMainFrame())
			{//判断是否是Main frame
				mBinding.featureProgressbar.setVisibility(View.GONE);
				mStatusLayoutManager.showErrorLayout();
			}
		}

		/**
		 * Report an error to the host application. These errors are unrecoverable
		 * (i.e. the main resource is unavailable). The errorCode parameter
		 * corresponds to one of the ERROR_* constants.
		 * @param errorCode    The error code corresponding to an ERROR_* value.
		 */
		@Override
		public void onReceivedError(WebView view, final int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);
			// From Android M the request-based overload above reports errors, so this older
			// callback returns early there to avoid handling the same error twice.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				return;
			}
			// Only connection, timeout and host-lookup failures show the error layout; other error
			// codes leave the page as it is.
			if (errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP)
			{
				mBinding.featureProgressbar.setVisibility(View.GONE);
				mStatusLayoutManager.showErrorLayout();
			}
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
		{
			super.onReceivedHttpError(view, request, errorResponse);
			// An HTTP error status on the main document, such as a 404 page, is shown as the error
			// layout rather than the server's page.
			if (request.isForMainFrame())
			{
				mBinding.featureProgressbar.setVisibility(View.GONE);
				mStatusLayoutManager.showErrorLayout();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Returning false lets the WebView handle an empty URL itself.
			if (TextUtils.isEmpty(url))
			{
				return false;
			}
			// http and https links are loaded in this same WebView, without the extra headers used
			// in loadData.
			if (url.startsWith("http://") || url.startsWith("https://"))
			{
				view.loadUrl(url);
				return true;
			}
			//非 http(s) 链接不加载
			return true;
		}
	}

	/**
	 * 将 token 等参数拼接在 url 中
	 */
	private String getHeaderStr()
	{
		StringBuilder builder = new StringBuilder(url.contains("?") ? "&" : "?");
		if ("voteMine".equals(type))
		{
			builder.append("isMine=true&");
		}
		try
		{
			// If either service call throws, the builder keeps whatever was appended up to that
			// point and that partial string is returned.
			String token = ServiceFactory.getInstance().getAccountService().getToken();
			builder.append("Authorization=");
			builder.append(token).append("&");

			builder.append("CommunityId=");
			builder.append(ServiceFactory.getInstance().getCommunityService().getCommunityId());
		}
		catch (Exception ignored)
		{
		}
		return builder.toString();
	}
}
