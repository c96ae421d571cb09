package top.torrovio.feature.login.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.login.entity.AdvertisementEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit service for login and account calls. Each method returns an Observable that sends its
 * request only when subscribed. Bodies are RequestBody objects built by the caller, so the field
 * names listed in each method's comment are not checked here. Sending a code takes the slider
 * result in the body and the phone number in the path. The later check, login, reset or change
 * call passes the number again as phoneNo in the body.
 */
public interface LoginApi {

    /**
     * 刷新登录凭证
     */
    @GET("user/token")
    Observable<ResponseBean<TokenEntity>> getToken();

    /**
     * 获取启动页广告
     *
     * @param width  屏幕宽
     * @param height 屏幕高
     */
    @GET("saas/advertisement/launch/{width}/{height}")
    Observable<ResponseBean<AdvertisementEntity>> getSassAd(@Path("width") int width, @Path("height") int height);

    /**
     * 发送登录验证码
     *
     * @param body  滑块验证结果 {token, sessionId, sig}
     * @param phone 手机号
     */
    @POST("user/login/code/{phone}")
    Observable<ResponseBean<VerificationCodeEntity>> getVerificationCode(@Body RequestBody body, @Path("phone") String phone);

    /**
     * 验证码登录 {authCode, phoneNo, registrationId}
     */
    @POST("user/login/code")
    Observable<ResponseBean<UserInfoEntity>> loginWithCode(@Body RequestBody body);

    /**
     * 密码登录 {password, phoneNo, registrationId}
     */
    @POST("user/login/password")
    Observable<ResponseBean<UserInfoEntity>> loginWithPassword(@Body RequestBody body);

    /**
     * 首次登录设置密码 {password, phoneNo}
     */
    @POST("user/password")
    Observable<ResponseBean<Void>> setPassword(@Body RequestBody body);

    /**
     * 发送重置密码验证码
     *
     * @param body  滑块验证结果 {token, sessionId, sig}
     * @param phone 手机号
     */
    @POST("user/password/reset/code/{phone}")
    Observable<ResponseBean<VerificationCodeEntity>> getResetVerificationCode(@Body RequestBody body, @Path("phone") String phone);

    /**
     * 校验重置密码验证码 {authCode, phoneNo, registrationId}
     */
    @POST("user/password/reset/check")
    Observable<ResponseBean<VerificationCodeEntity>> checkResetVerificationCode(@Body RequestBody body);

    /**
     * 重置密码 {password, authCode, phoneNo}
     */
    @POST("user/password/reset")
    Observable<ResponseBean<UserInfoEntity>> resetPassword(@Body RequestBody body);

    /**
     * 发送更换手机号验证码（原手机号或新手机号）
     *
     * @param body  滑块验证结果 {token, sessionId, sig}
     * @param phone 手机号
     */
    @POST("user/phone/code/{phone}")
    Observable<ResponseBean<VerificationCodeEntity>> getChangePhoneCode(@Body RequestBody body, @Path("phone") String phone);

    /**
     * 校验原手机号验证码 {authCode, phoneNo}
     */
    @POST("user/phone/check")
    Observable<ResponseBean<VerificationCodeEntity>> checkChangePhoneCode(@Body RequestBody body);

    /**
     * 更换为新手机号 {authCode, phoneNo}
     */
    @POST("user/phone/change")
    Observable<ResponseBean<UserInfoEntity>> changePhone(@Body RequestBody body);

    /**
     * 退出登录 {registrationId}
     */
    @POST("user/logout")
    Observable<ResponseBean<Void>> logout(@Body RequestBody body);
}
