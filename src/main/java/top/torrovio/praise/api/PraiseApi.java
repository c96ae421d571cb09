/*
 * Declares the praise module's Retrofit endpoints as RxJava Observables, each wrapping the server
 * reply in a ResponseBean. With Retrofit's RxJava adapter, a request is sent only when its
 * Observable is subscribed.
 */
package top.torrovio.praise.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.praise.entity.HomeEntity;
import top.torrovio.praise.entity.PraiseComplaintsEntity;
import top.torrovio.praise.entity.PraiseDetailEntity;

public interface PraiseApi {
    @GET("repair/init/{communityId}")
    Observable<ResponseBean<HomeEntity>> getHomeInfo(@Path("communityId") int communityId);

    /**
     * The caller builds the okhttp RequestBody, so this interface fixes neither the format nor the
     * fields of the body.
     */
    @POST("complaint/add")
    Observable<ResponseBean<Object>> add(@Body RequestBody body);

    /**
     * The type goes into the URL path, while the remaining fields travel in the request body the
     * caller builds. The reply is a BaseRefreshBean page of complaints.
     */
    @POST("complaint/page/{type}")
    Observable<ResponseBean<BaseRefreshBean<PraiseComplaintsEntity>>> list(@Path("type") int type, @Body RequestBody body);

    @GET("complaint/{id}")
    Observable<ResponseBean<PraiseDetailEntity>> detail(@Path("id") int id);

    @POST("complaint/evaluation")
    Observable<ResponseBean<Object>> comment(@Body RequestBody body);
}
