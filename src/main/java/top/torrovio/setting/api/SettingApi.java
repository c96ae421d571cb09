/*
 * Declares the Retrofit endpoints of the settings module, each wrapping its payload in a
 * ResponseBean and emitting it through an RxJava Observable.
 */
package top.torrovio.setting.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.InviterEntity;

public interface SettingApi {
  @PUT("community/user")
  Observable<ResponseBean<UserInfoEntity>> editUserInfo(@Body RequestBody param);

  @GET("community/user/inviter")
  Observable<ResponseBean<InviterEntity>> getInviter();

  /**
   * Sends the phone number as a path segment of a GET request rather than in a request body.
   */
  @GET("community/user/inviter/{phoneNo}")
  Observable<ResponseBean<InviterEntity>> setInviter(@Path("phoneNo") String phoneNo);
}
