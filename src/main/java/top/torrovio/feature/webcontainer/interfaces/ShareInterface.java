/*
 * Acts as the JavaScript bridge for sharing. Page scripts call getWheelShare with a JSON
 * description, which is parsed into a WebShareEntity and turned into a WeChat web-page share
 * started on the UI thread. The activity is held only weakly so the bridge does not keep it alive.
 * The share manager is created and registered on the first non-empty call, and destroy unregisters
 * it.
 */
package top.torrovio.feature.webcontainer.interfaces;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.feature.webcontainer.entity.WebShareEntity;
import top.torrovio.foundation.utils.LogUtil;

public class ShareInterface
{

	/**
	 * 微信分享管理
	 */
	private WXShareManager mWXShareManager;

	WeakReference<Activity> mActivityWeakReference = null;

	public ShareInterface(Activity activity)
	{
		mActivityWeakReference = new WeakReference<>(activity);
	}

	/**
	 * 微信分享
	 * @param json json
	 */
	@JavascriptInterface
	public void getWheelShare(String json)
	{
		LogUtil.e("getWheelShare:" + json);
		if (TextUtils.isEmpty(json))
		{
			return;
		}
		// Created lazily, so pages that never share never register a manager, and destroy has
		// nothing to unregister.
		if (null == mWXShareManager)
		{
			mWXShareManager = new WXShareManager();
			mWXShareManager.register();
		}
		WebShareEntity entity = null;
		// Malformed JSON is swallowed and leaves entity null, which ends the call without sharing.
		try
		{
			entity = new Gson().fromJson(json, WebShareEntity.class);
		}
		catch (Exception ignored)
		{
		}
		if (entity == null)
		{
			return;
		}
		ShareParamWebPage shareParamWebPage = new ShareParamWebPage(entity.getTitle(), entity.getSummary(),
			entity.getShareLink());
		// If the activity has already been collected, the share request is dropped silently.
		Activity activity = mActivityWeakReference.get();
		if (null != activity)
		{
			// JavaScript interface calls arrive on a WebView background thread, so the share UI is
			// started on the activity's main thread.
			activity.runOnUiThread(() -> mWXShareManager.startShare(activity, shareParamWebPage));
		}
	}

	public void destroy()
	{
		if (null != mWXShareManager)
		{
			mWXShareManager.unregister();
		}
	}
}
