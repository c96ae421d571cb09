// Stand-in for the JMessage SDK (cn.jiguang, not served): checked exception of JMessage internals.
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {
}
