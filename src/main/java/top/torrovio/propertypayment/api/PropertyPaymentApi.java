/*
 * Declares a Retrofit service for property-fee payment. Every method sends a caller-built OkHttp
 * RequestBody by POST to a relative path and returns an RxJava Observable of a ResponseBean. The
 * payloads are a bill list, a single String from order creation, and a BaseRefreshBean page of
 * bill history details. The interface keeps no state, so the calls have no required order.
 */
package top.torrovio.propertypayment.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.propertypayment.entity.BillHistoryDetailsWrapper;
import top.torrovio.propertypayment.entity.BillWrapper;

public interface PropertyPaymentApi {

    /**
     * 我的账单 数据获取
     *
     * @return BillWrapper
     */
    @POST("pay/property/fee/list")
    Observable<ResponseBean<BillWrapper>> getBillList(@Body RequestBody requestBody);

    /**
     * 获取一个订单id
     *
     * @return ResponseBean<String>
     */
    @POST("pay/property/fee/create/order")
    Observable<ResponseBean<String>> createOrder(@Body RequestBody requestBody);

    /**
     * 获取账单详情
     *
     * @return ResponseBean<BaseRefreshBean<BillHistoryDetailsWrapper>>
     */
    @POST("pay/property/fee/property/fee/list")
    Observable<ResponseBean<BaseRefreshBean<BillHistoryDetailsWrapper>>> getOrderHistoryDetails(@Body RequestBody requestBody);
}
