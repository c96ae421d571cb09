/*
 * Checkout data with three parts: the payment channels in list order, the total as text, and a
 * transaction digest. Only each channel's select flag is writable.
 */
package top.torrovio.feature.pay.entity;

import java.util.LinkedList;

/**
 * @description: 收银台：支付渠道、金额与交易摘要
 */
public class PayMethod
{
    private LinkedList<ChannelList> channelList;

    /**
     * The total is kept as a String, so any arithmetic needs parsing first.
     */
    private String totalFee;

    private String transDigest;

    public LinkedList<ChannelList> getChannelList()
    {
        return channelList;
    }

    public String getTotalFee()
    {
        return totalFee;
    }

    public String getTransDigest()
    {
        return transDigest;
    }

    public static class ChannelList
    {
        private int channelId;

        private String imageUrl;

        private String payName;

        /**
         * 1 支付宝，2 微信
         */
        private int payType;

        /**
         * Local UI state. setSelect is the only setter, so a screen marks the chosen channel here.
         */
        private boolean select;

        public int getChannelId()
        {
            return channelId;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getPayName()
        {
            return payName;
        }

        public int getPayType()
        {
            return payType;
        }

        public boolean isSelect()
        {
            return select;
        }

        public void setSelect(boolean select)
        {
            this.select = select;
        }
    }
}
