package top.torrovio.accesscontrol.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 门禁接口
 */
public interface AccessControlApi {

    /**
     * 小区的门禁类型
     *
     * @param communityId 小区id
     */
    @GET("access/door/type/{communityId}")
    Observable<ResponseBean<String>> getDoorType(@Path("communityId") int communityId);
}
