/*
 * Declares the Retrofit POST calls for house binding: fetching communities, binding a house and
 * requesting a verification code. Each takes a prebuilt request body and returns an RxJava
 * Observable of a ResponseBean.
 */
package top.torrovio.housebind.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housebind.entity.CommunityEntity;

/**
 * getCode also puts the phone string into the URL path, so the body alone does not carry it.
 */
public interface HouseBindApi {

  /**
   * 获取所有的小区列表
   *
   * @param body body
   */
  @POST("community/user/house/get")
  Observable<ResponseBean<CommunityEntity>> getCommunityList(@Body RequestBody body);

  /**
   * 绑定房屋
   *
   * @param body body
   */
  @POST("community/user/house/bind")
  Observable<ResponseBean<Void>> bindHouse(@Body RequestBody body);

  /**
   * 获取验证码
   *
   * @param phone phone
   * @param body  body
   */
  @POST("community/user/bind/code/{phone}")
  Observable<ResponseBean<VerificationCodeEntity>> getCode(@Path("phone") String phone,
      @Body RequestBody body);


}
