// Stand-in for the JPush SDK (cn.jiguang, not served): the service JPush binds to keep its connection alive.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 真实 SDK 里极光通过它保持长连接; 替身没有推送服务器, 不提供绑定.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
