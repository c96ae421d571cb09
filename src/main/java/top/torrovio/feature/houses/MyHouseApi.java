/*
 * Retrofit endpoints returning RxJava Observables: one lists the user's houses for a type and
 * community id passed as path segments, the other fetches a list of star score entries.
 */
package top.torrovio.feature.houses;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.feature.houses.entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface MyHouseApi {
    /**
     * 获取我的房产列表
     */
    @GET("community/user/house/list/my/{type}/{communityId}")
    Observable<ResponseBean<List<MyHouses>>> myHouseList(@Path("type") int type, @Path("communityId") int communityId);

    @GET("community/evaluate/score")
    Observable<ResponseBean<List<StarEntity>>> starList();
}
