/*
 * Declares the Retrofit endpoints of the house rental and sales module as RxJava Observables, each
 * payload wrapped in ResponseBean. Paths are relative to the base URL of whatever Retrofit
 * instance builds this interface. List endpoints post a caller-built RequestBody and get
 * BaseRefreshBean pages back. Detail, lookup and delete calls put integer ids into path segments,
 * and the two saves return an Integer. Because these are Retrofit Observables, a request is made
 * when the Observable is subscribed.
 */
package top.torrovio.rentalandsalescenter.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import top.torrovio.rentalandsalescenter.entity.SalesBean;

public interface RentalAndSalesApi {

    /**
     * 房屋中心
     */
    @POST("house/intent/list")
    Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getHouseCenter(@Body RequestBody body);

    /**
     * Uses the same body and result shape as getHouseCenter but posts to the top path.
     */
    @POST("house/intent/top")
    Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getHomeList(@Body RequestBody body);

    /**
     * type fills the path segment, so type 1 requests house/intent/param/type/1 and returns one
     * ConditionAll.
     */
    @GET("house/intent/param/type/{type}")
    Observable<ResponseBean<ConditionAll>> getQueryParams(@Path("type") int type);

    /**
     * Returns a LinkedList of ConditionItem for the areaId placed into the path.
     */
    @GET("house/intent/area/{areaId}")
    Observable<ResponseBean<LinkedList<ConditionItem>>> getArea(@Path("areaId") int areaId);

    /**
     * 房屋中心的房屋详情
     */
    @GET("house/intent/{id}/{type}")
    Observable<ResponseBean<HouseDetailsEntity>> getHouseDetails(@Path("id") int id, @Path("type") int type);

    /**
     * Pages through postings from the mine list path, with the paging and filter fields carried in
     * the posted body.
     */
    @POST("house/intent/mine/list")
    Observable<ResponseBean<BaseRefreshBean<MineHouseEntity>>> getMineRentalSales(@Body RequestBody body);

    /**
     * Rental and sale details take the same kind of id but use different path roots and result
     * types (RentalBean versus SalesBean).
     */
    @GET("house/lease/mine/detail/{id}")
    Observable<ResponseBean<RentalBean>> getRental(@Path("id") int id);

    @GET("house/sale/mine/detail/{id}")
    Observable<ResponseBean<SalesBean>> getSales(@Path("id") int id);

    /**
     * Deletes by id through the intent path, and the response payload is typed as RentalBean.
     */
    @DELETE("house/intent/delete/{id}")
    Observable<ResponseBean<RentalBean>> del(@Path("id") int id);

    /**
     * Both saves post the raw body to their own path and read an Integer from the response.
     */
    @POST("house/lease")
    Observable<ResponseBean<Integer>> saveRental(@Body RequestBody body);

    @POST("house/sale")
    Observable<ResponseBean<Integer>> saveSales(@Body RequestBody body);
}
