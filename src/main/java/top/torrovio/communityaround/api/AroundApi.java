/*
 * Retrofit endpoint declarations for merchants near a community. Each call returns an RxJava
 * Observable that wraps the payload in ResponseBean. Merchant types are fetched by community id in
 * the URL path. Type lists, search and detail take a caller-built RequestBody, and the phone
 * endpoint records a dial for a merchant id.
 */
package top.torrovio.communityaround.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.communityaround.entity.AroundItem;
import top.torrovio.communityaround.entity.AroundItemDetailEntity;
import top.torrovio.communityaround.entity.CommAroundEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * These methods fix only the path, HTTP verb and response type. The field layout of each POST body
 * is decided by whoever builds the RequestBody.
 */
public interface AroundApi {

  /**
   * 商铺类型
   * @param code 通过社区id获取商铺类型列表
   */
  @GET("merchant/type/list/community/{communityId}")
  Observable<ResponseBean<CommAroundEntity>> getList(@Path("communityId") int code);

  /**
   * 获取分类列表
   */
  @POST("merchant/type")
  Observable<ResponseBean<List<AroundItem>>> getAroundItemList(@Body RequestBody body);

  /**
   * 获取一个类型内的全部商铺
   */
  @POST("merchant/query")
  Observable<ResponseBean<List<AroundItem>>> searchAroundItemDetail(@Body RequestBody body);

  /**
   * 获取商铺详情
   */
  @POST("merchant/detail")
  Observable<ResponseBean<AroundItemDetailEntity>> getAroundItemDetail(@Body RequestBody body);

  /**
   * 统计商铺拨号次数 根据商铺id
   * @param id 商铺id
   */
  @GET("merchant/phone/{id}")
  Observable<ResponseBean<Object>> merchantPhone(@Path("id") int id);

}
