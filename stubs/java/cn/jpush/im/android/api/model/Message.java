// Stand-in for the JMessage SDK (cn.jiguang, not served): a chat message.
package cn.jpush.im.android.api.model;

public abstract class Message {
    protected long createTime;

    public long getCreateTime() {
        return createTime;
    }
}
