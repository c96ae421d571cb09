/*
 * Retrofit service for the community endpoints: nearby communities by request body or by
 * coordinates, keyword search, and choosing a community. Each call returns an RxJava Observable of
 * the project's response wrapper, so callers pick schedulers and subscribe themselves, as
 * UpdateBindHelper does with selectCommunity.
 */
package top.torrovio.feature.search.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.search.entity.Community;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface SearchApi {

    /**
     * The query goes as a raw request body, unlike getCommunitiesV2, which places the coordinates
     * in the URL path.
     */
    @POST("community/around")
    Observable<ResponseBean<Community>> getCommunities(@Body RequestBody requestBody);

    /**
     * 获取指定位置小区列表
     *
     * @param lng
     * @param lat
     * @return
     */
    @GET("community/around/{lon}/{lat}/and/my")
    Observable<ResponseBean<Community>> getCommunitiesV2(@Path("lon") double lng, @Path("lat") double lat);

    /**
     * 根据搜索关键字搜索小区
     *
     * @param keyword
     * @return
     */
    @GET("community/query/{keyword}")
    Observable<ResponseBean<Community>> searchByKeyword(@Path("keyword") String keyword);

    /**
     * 切换专业小区接口
     *
     * @param communityId
     * @return
     */
    @GET("community/choose/{communityId}")
    Observable<ResponseBean<Community.CommunityMajors>> selectCommunity(@Path("communityId") int communityId);
}
