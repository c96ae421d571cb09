package top.torrovio.feature.pay.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.pay.entity.PayEntity;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * @description: 支付接口
 */
public interface PayApi
{
    /**
     * 获取收银台
     * @param voucherCode 支付单号
     * @return PayMethod
     */
    @GET("pay/cashier/{voucherCode}")
    Observable<ResponseBean<PayMethod>> getCashierList(@Path("voucherCode") String voucherCode);

    /**
     * 请求支付
     * @param body RequestBody
     * @return PayEntity
     */
    @POST("pay/confirm")
    Observable<ResponseBean<PayEntity>> pay(@Body RequestBody body);

    /**
     * 检查支付结果
     * @param voucherCode 支付单号
     * @return Void
     */
    @GET("pay/query/{voucherCode}")
    Observable<ResponseBean<Void>> checkPayResult(@Path("voucherCode") String voucherCode);

    /**
     * 退款
     * @param voucherCode 支付单号
     */
    @POST("pay/refund/{voucherCode}")
    Observable<ResponseBean<Boolean>> refund(@Path("voucherCode") String voucherCode);
}
