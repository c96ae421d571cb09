/*
 * Retrofit endpoints for the main module, each returning an RxJava Observable of a ResponseBean.
 * The four GET calls substitute a community id into the path. The activity list is a POST whose
 * body the caller builds as an okhttp RequestBody, and it returns a BaseRefreshBean of
 * ActivityItem.
 */
package top.torrovio.mainmodule.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

public interface MainModuleApi {
    //首页
    @GET("community/{communityId}/app/home")
    Observable<ResponseBean<HomeEntity>> home(@Path("communityId") int communityId);

    //用户手册
    @GET("community/user/user/manual/{communityId}")
    Observable<ResponseBean<String>> manual(@Path("communityId") int communityId);

    //全部服务
    @GET("community/{communityId}/total/module")
    Observable<ResponseBean<List<MultiServiceEntity>>> all(@Path("communityId") int communityId);

    // 邻里说
    @GET("community/{communityId}/app/home/bbs")
    Observable<ResponseBean<List<HomeEntity.BbsListBean>>> fetchBBSList(@Path("communityId") int communityId);

    // 获取活动列表
    @POST("activity/page")
    Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getActivityList(@Body RequestBody body);
}
