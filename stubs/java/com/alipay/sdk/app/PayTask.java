// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): payV2 asks the billing service to pay an
// order. There is no billing service here: every payment comes back unpaid ("6001", the user left the checkout), and
// only a test's own call to setNextResult may set the answer of the next payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sNextResult;

    /**
     * activity 是拉起收银台的页面; 替身没有收银台可拉起
     */
    public PayTask(Activity activity) {
    }

    /**
     * 仅供测试: 设置下一次 payV2 的返回结果 (用一次即清除)
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        sNextResult = result;
    }

    /**
     * 发起支付, 阻塞直到收银台返回; 返回 resultStatus / result / memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            if (sNextResult != null) {
                Map<String, String> result = new HashMap<>(sNextResult);
                sNextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
