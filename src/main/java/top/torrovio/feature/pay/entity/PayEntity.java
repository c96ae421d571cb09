/*
 * Extends the WeChat SDK pay request with an Alipay payment string and a pay type, so one server
 * reply can drive either payment path.
 */
package top.torrovio.feature.pay.entity;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * @description: 支付信息
 */
public class PayEntity extends PayReq
{
    private String alipayUrl;

    private int payType;

    public String getAlipayUrl()
    {
        return alipayUrl;
    }

    public void setAlipayUrl(String alipayUrl)
    {
        this.alipayUrl = alipayUrl;
    }

    public int getPayType()
    {
        return payType;
    }

    public void setPayType(int payType)
    {
        this.payType = payType;
    }
}
