/*
 * Wraps the Map returned by the payment SDK's payV2 call, copying three of its keys into fields.
 * Callers compare getResultStatus with "9000" to detect success.
 */
package top.torrovio.feature.pay.entity;

import java.util.Map;

/**
 * @description: 支付宝 payV2 的返回结果，resultStatus 为 9000 表示支付成功
 */
public class PayResult
{
    private String resultStatus;

    private String result;

    private String memo;

    public PayResult(Map<String, String> rawResult)
    {
        // A null map leaves all three fields null rather than throwing.
        if (rawResult == null)
        {
            return;
        }
        // A key missing from the map also leaves its field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus()
    {
        return resultStatus;
    }

    public String getResult()
    {
        return result;
    }

    @Override
    public String toString()
    {
        // memo has no getter and is readable only through this string, which wraps each value in
        // braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
