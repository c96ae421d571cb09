// Stand-in for the JMessage SDK (cn.jiguang, not served): conversation kinds.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
