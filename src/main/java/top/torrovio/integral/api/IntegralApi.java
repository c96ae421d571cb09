package top.torrovio.integral.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.integral.entity.Cate;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.entity.OrderEntity;
import top.torrovio.integral.entity.PayHistoryEntity;
import top.torrovio.integral.entity.ProductDetailsEntity;

/**
 * Retrofit endpoints for the points mall. Every call returns an Observable of ResponseBean
 * wrapping the payload. Int ids are substituted into the URL path. The detail calls take the item
 * id first and communityId second, matching the path order. POST calls take a ready-made
 * RequestBody, so the caller builds the request fields. The order commit and current-points calls
 * return an Integer payload, and the pay-history call returns a BaseRefreshBean page.
 */
public interface IntegralApi {

    /**
     * 获取规则
     *
     * @param communityId communityId
     * @return Observable<ResponseBean < String>>
     */
    @GET("points/product/rule/{communityId}")
    Observable<ResponseBean<String>> getPointRule(@Path("communityId") int communityId);

    /**
     * 积分商品分类列表
     *
     * @param communityId communityId
     * @return Observable<ResponseBean<LinkedList < Cate>>>
     */
    @GET("points/product/type/list/{communityId}")
    Observable<ResponseBean<LinkedList<Cate>>> productTypeList(@Path("communityId") int communityId);

    /**
     * 积分首页列表
     *
     * @param body body
     * @return Observable<ResponseBean < HomeListEntity>>
     */
    @POST("points/product/list")
    Observable<ResponseBean<HomeListEntity>> getHomeList(@Body RequestBody body);

    /**
     * 积分详情列表
     *
     * @param body body
     * @return Observable<ResponseBean < IntegralDetailsEntity>>
     */
    @POST("points/product/record/list")
    Observable<ResponseBean<IntegralDetailsEntity>> getIntegralDetailsList(@Body RequestBody body);

    /**
     * 提交订单
     *
     * @param body body
     * @return Observable<ResponseBean < Integer>>
     */
    @POST("points/product/save/order")
    Observable<ResponseBean<Integer>> commitOrder(@Body RequestBody body);

    /**
     * 详情
     *
     * @param id          商品id
     * @param communityId 小区id
     * @return Observable<ResponseBean < ProductDetailsEntity>>
     */
    @GET("points/product/detail/{id}/{communityId}")
    Observable<ResponseBean<ProductDetailsEntity>> getProductDetails(@Path("id") int id, @Path("communityId") int communityId);


    /**
     * 积分兑换历史
     *
     * @param body body
     * @return Observable<ResponseBean < BaseRefreshBean < PayHistoryEntity>>>
     */
    @POST("points/product/order/list")
    Observable<ResponseBean<BaseRefreshBean<PayHistoryEntity>>> getPayHistoryList(@Body RequestBody body);

    /**
     * 订单详情
     *
     * @param communityId 小区id
     * @param id          订单id
     * @return Observable<ResponseBean < OrderEntity>>
     */
    @GET("points/product/order/detail/{id}/{communityId}")
    Observable<ResponseBean<OrderEntity>> getOrderDetail(@Path("id") int id, @Path("communityId") int communityId);

    /**
     * 获取用户积分
     *
     * @param communityId communityId
     * @return Observable<ResponseBean < Integer>>
     */
    @GET("points/product/current/points/{communityId}")
    Observable<ResponseBean<Integer>> getUserPoints(@Path("communityId") int communityId);
}
