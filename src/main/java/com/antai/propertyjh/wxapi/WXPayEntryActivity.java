/*
 * Reuses WXEntryActivity's intent handling and replaces only onResp. Only pay-type responses are
 * broadcast to PayFragment.WX_PAY_ACTION within this app, carrying a boolean "payResult" extra.
 * Every response, pay or not, finishes the activity.
 */
package com.antai.propertyjh.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import top.torrovio.feature.pay.subfragment.PayFragment;

/**
 * 微信支付结果回调：errCode 为 0 表示支付成功，以广播通知收银台
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(PayFragment.WX_PAY_ACTION);
            intent.setPackage(getPackageName());
            intent.putExtra("payResult", resp.errCode == BaseResp.ErrCode.ERR_OK);
            sendBroadcast(intent);
        }
        finish();
    }
}
