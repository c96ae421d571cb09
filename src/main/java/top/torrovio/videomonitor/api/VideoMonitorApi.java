/*
 * Retrofit endpoint that fetches one community's cameras, putting the id into the URL path and
 * wrapping the list in a response envelope.
 */
package top.torrovio.videomonitor.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.videomonitor.entity.DaHuaMonitor;

public interface VideoMonitorApi {

    @GET("community/camera/list/{communityId}")
    Observable<ResponseBean<LinkedList<DaHuaMonitor>>> getList(@Path("communityId") int communityId);

}
