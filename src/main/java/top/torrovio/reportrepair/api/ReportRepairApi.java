/*
 * Declares the Retrofit endpoints of the repair feature. Each call returns an RxJava Observable of
 * a ResponseBean wrapper, and Retrofit puts the int arguments into the path placeholders.
 */
package top.torrovio.reportrepair.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.reportrepair.entity.CommitEntity;
import top.torrovio.reportrepair.entity.RRSelectorEntity;
import top.torrovio.reportrepair.entity.RepairItemEntity;
import top.torrovio.reportrepair.entity.ReportDetailEntity;

public interface ReportRepairApi {

    /**
     * Fetches selector data for one community, keyed by its id.
     */
    @GET("repair/init/{communityId}")
    Observable<ResponseBean<RRSelectorEntity>> getHomeInfo(@Path("communityId") int id);

    /**
     * commit, repairList and comment take a ready-built RequestBody, so callers choose the body
     * encoding.
     */
    @POST("repair")
    Observable<ResponseBean<CommitEntity>> commit(@Body RequestBody body);

    @POST("repair/page")
    Observable<ResponseBean<BaseRefreshBean<RepairItemEntity>>> repairList(@Body RequestBody body);

    @GET("repair/{id}")
    Observable<ResponseBean<ReportDetailEntity>> getRepairDetail(@Path("id") int id);

    @POST("repair/comment/{id}")
    Observable<ResponseBean<Object>> comment(@Path("id") int id, @Body RequestBody body);

    /**
     * reminder, pay and cancel are typed as ResponseBean<Object>, so they carry no typed payload.
     */
    @GET("repair/reminder/{repairId}")
    Observable<ResponseBean<Object>> remind(@Path("repairId") int id);

    @GET("repair/pay/{id}")
    Observable<ResponseBean<Object>> pay(@Path("id") int id);

    @GET("repair/pay/cancel/{id}")
    Observable<ResponseBean<Object>> cancel(@Path("id") int id);
}
