/*
 * Callback through which a message list reports read-status changes and counts for badges.
 */
package top.torrovio.message.interfaces;

public interface BadgeCallBack {
    void calc(int readStatus);

    void count(int type, boolean hasHouseId);
}
