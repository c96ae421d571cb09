/*
 * Declares the Retrofit call that fetches app version data: a GET with the client type as the
 * clientType query parameter, emitted through an RxJava Observable.
 */
package top.torrovio.feature.version.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface UpgradeApi {

    /**
     * 获取安卓版本升级接口
     *
     * @param type 安卓客户端类型
     * @return {@link Observable}
     */
    @GET("base/app/version")
    Observable<ResponseBean<VersionEntity>> versionUpgrade(@Query("clientType") int type);

}
