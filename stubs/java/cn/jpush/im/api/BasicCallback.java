// Stand-in for the JMessage SDK (cn.jiguang, not served): result callback of JMessage calls (0 = success).
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);

    /**
     * 带附加结果的回调, 默认转给 gotResult(int, String)
     */
    public void gotResult(int responseCode, String responseMessage, Object... result) {
        gotResult(responseCode, responseMessage);
    }

    /**
     * 回调在主线程执行
     */
    public boolean isRunInUIThread() {
        return true;
    }
}
