/*
 * A Retrofit service with one GET call that returns a community's keepers inside the shared
 * ResponseBean wrapper, delivered as an RxJava Observable.
 */
package top.torrovio.housekeeper.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeper.entity.KeeperEntity;

public interface HousekeeperApi
{
    /**
     * communityId is put into the path segment, so 12 requests saas/company/steward/list/12.
     */
    @GET("saas/company/steward/list/{communityId}")
    Observable<ResponseBean<LinkedList<KeeperEntity>>> keeperList(@Path("communityId") int communityId);
}
