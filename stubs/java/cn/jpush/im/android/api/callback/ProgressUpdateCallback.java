// Stand-in for the JMessage SDK (cn.jiguang, not served): progress callback; the progress comes as result[0] (Double).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.api.BasicCallback;

public abstract class ProgressUpdateCallback extends BasicCallback {

    public abstract void onProgressUpdate(double percent);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        onProgressUpdate((Double) result[0]);
    }
}
