// Stand-in for the JPush SDK (cn.jiguang, not served): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
