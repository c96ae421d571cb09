/*
 * Turns callbacks from the WeChat app into in-app events. Each launch intent, and each later
 * intent delivered to the same instance, goes to an IWXAPI built with WXShareManager.APP_ID, which
 * calls onReq or onResp on this activity through IWXAPIEventHandler. A response is wrapped and
 * broadcast within this app, and the activity finishes after either callback.
 */
package com.antai.propertyjh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.torrovio.feature.share.WXShareManager;

/**
 * 微信回调：分享结果转为广播交给 WXShareManager（支付结果见 WXPayEntryActivity）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXShareManager.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent for this reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(WXShareManager.ACTION_SHARE_RESPONSE);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra(WXShareManager.EXTRA_RESULT, new WXShareManager.Response(resp));
        sendBroadcast(intent);
        finish();
    }
}
