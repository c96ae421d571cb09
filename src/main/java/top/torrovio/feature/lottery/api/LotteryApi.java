/*
 * Declares the Retrofit POST that fetches one page of lottery records; the caller builds the body,
 * and the paged result comes back in the shared response wrapper as an RxJava Observable.
 */
package top.torrovio.feature.lottery.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.feature.lottery.entity.MyLotteryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface LotteryApi
{
    @POST("points/lucky/wheel/record/page")
    Observable<ResponseBean<BaseRefreshBean<MyLotteryEntity>>> getLotteryList(@Body RequestBody requestBody);
}
