// Stand-in for the JPush SDK (cn.jiguang, not served): the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;

    public String getAlias() {
        return alias;
    }
}
