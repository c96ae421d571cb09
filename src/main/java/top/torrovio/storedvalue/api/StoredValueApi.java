/*
 * Retrofit interface for the stored-value endpoints. Each call returns an RxJava Observable that
 * wraps a ResponseBean. The home, recharge-record and detail lists take a request body and return
 * BaseRefreshBean lists; recharge options are fetched per meter id, orders are created from a
 * body, and payments are looked up by voucher code.
 */
package top.torrovio.storedvalue.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.storedvalue.entity.DetailsEntity;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.entity.RecordEntity;

public interface StoredValueApi {
    @POST("sd/home")
    Observable<ResponseBean<BaseRefreshBean<HomeEntity>>> getHomeData(@Body RequestBody requestBody);

    @POST("sd/recharge/list")
    Observable<ResponseBean<BaseRefreshBean<RecordEntity>>> getRecordData(@Body RequestBody requestBody);

    @POST("sd/detail/list")
    Observable<ResponseBean<BaseRefreshBean<DetailsEntity>>> getDetailsData(@Body RequestBody requestBody);

    /**
     * Retrofit places meterId in the path segment, and the result is a plain list of strings.
     */
    @GET("sd/recharge/{meterId}")
    Observable<ResponseBean<List<String>>> getRecharge(@Path("meterId") String meterId);

    /**
     * The response data is a single string, not an entity.
     */
    @POST("sd/create/order")
    Observable<ResponseBean<String>> createOrder(@Body RequestBody requestBody);

    /**
     * Looks up one payment by its voucher code and returns it as a QueryPayEntity.
     */
    @GET("sd/query/{voucherCode}")
    Observable<ResponseBean<QueryPayEntity>> query(@Path("voucherCode") String voucherCode);
}
