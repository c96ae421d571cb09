package top.torrovio.mall.api;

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
import top.torrovio.mall.entity.IndexShopEntity;
import top.torrovio.mall.entity.MenuEntity;
import top.torrovio.mall.entity.OrderEntity;
import top.torrovio.mall.entity.PayEntity;
import top.torrovio.mall.entity.ShopBillEntity;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;

public interface MallApi {

    /**
     * 商品分类菜单
     *
     * @param communityId 小区id
     * @return Observable<ResponseBean < LinkedList < MenuEntity>>>
     */
    @GET("shop/product/type/list/{communityId}")
    Observable<ResponseBean<LinkedList<MenuEntity>>> getMenuList(@Path("communityId") int communityId);

    /**
     * 商品列表 {page, communityId, typeId}
     *
     * @param body body
     * @return Observable<ResponseBean < BaseRefreshBean < IndexShopEntity>>>
     */
    @POST("shop/product/list")
    Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getIndexShop(@Body RequestBody body);

    /**
     * 商品详情
     *
     * @param id          商品id
     * @param communityId 小区id
     * @return Observable<ResponseBean < ShopEntity>>
     */
    @GET("shop/product/detail/{id}/{communityId}")
    Observable<ResponseBean<ShopEntity>> getShopDetails(@Path("id") int id, @Path("communityId") int communityId);

    /**
     * 商品规格列表
     *
     * @param productId 商品id
     * @return Observable<ResponseBean < LinkedList < ShopEntity.SpecListBean>>>
     */
    @GET("shop/product/spec/list/{productId}")
    Observable<ResponseBean<LinkedList<ShopEntity.SpecListBean>>> getSpecList(@Path("productId") int productId);

    /**
     * 购物车列表 {page, size, communityId}
     *
     * @param body body
     * @return Observable<ResponseBean < BaseRefreshBean < ShoppingCarEntity>>>
     */
    @POST("shop/cart/list")
    Observable<ResponseBean<BaseRefreshBean<ShoppingCarEntity>>> getShoppingCar(@Body RequestBody body);

    /**
     * 加入购物车 {communityId, productId, num, specId}
     *
     * @param body body
     * @return Observable<ResponseBean < Integer>> 购物车商品数
     */
    @POST("shop/cart/add")
    Observable<ResponseBean<Integer>> addShoppingCar(@Body RequestBody body);

    /**
     * 编辑购物车商品 {cartId, isCheck, num(增量), specId}
     *
     * @param body body
     * @return Observable<ResponseBean < Integer>>
     */
    @POST("shop/cart/edit")
    Observable<ResponseBean<Integer>> editCar(@Body RequestBody body);

    /**
     * 全选或全不选 {communityId, isCheck}
     *
     * @param body body
     * @return Observable<ResponseBean < Boolean>>
     */
    @POST("shop/cart/check/all")
    Observable<ResponseBean<Boolean>> shoppingCarAll(@Body RequestBody body);

    /**
     * 删除购物车商品
     *
     * @param cartId 购物车id
     * @return Observable<ResponseBean < Integer>>
     */
    @DELETE("shop/cart/del/{cartId}")
    Observable<ResponseBean<Integer>> delShoppingCar(@Path("cartId") int cartId);

    /**
     * 结算信息
     *
     * @param communityId 小区id
     * @param type        1 立即购买 2 购物车结算
     * @return Observable<ResponseBean < ShopBillEntity>>
     */
    @GET("shop/order/settle/{communityId}/{type}")
    Observable<ResponseBean<ShopBillEntity>> getPayInfo(@Path("communityId") int communityId, @Path("type") int type);

    /**
     * 提交订单
     *
     * @param body body
     * @return Observable<ResponseBean < PayEntity>>
     */
    @POST("shop/order/save")
    Observable<ResponseBean<PayEntity>> pay(@Body RequestBody body);

    /**
     * 订单列表 {page, communityId, status}
     *
     * @param body body
     * @return Observable<ResponseBean < BaseRefreshBean < OrderEntity>>>
     */
    @POST("shop/order/list")
    Observable<ResponseBean<BaseRefreshBean<OrderEntity>>> getOrderList(@Body RequestBody body);

    /**
     * 订单详情
     *
     * @param id 订单id
     * @return Observable<ResponseBean < OrderEntity>>
     */
    @GET("shop/order/detail/{id}")
    Observable<ResponseBean<OrderEntity>> getOrderDetails(@Path("id") int id);

    /**
     * 取消订单
     *
     * @param id 订单id
     * @return Observable<ResponseBean < Integer>>
     */
    @GET("shop/order/cancel/{id}")
    Observable<ResponseBean<Integer>> cancelOrder(@Path("id") int id);

    /**
     * 确认收货
     *
     * @param id 订单id
     * @return Observable<ResponseBean < Integer>>
     */
    @GET("shop/order/confirm/{id}")
    Observable<ResponseBean<Integer>> confirmOrder(@Path("id") int id);
}
