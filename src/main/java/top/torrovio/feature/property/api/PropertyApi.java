/*
 * Retrofit declarations for the house-binding endpoints. One GET lists the houses the user has
 * rights to, each parsed into a MyPropertyEntity. Two POSTs bind or unbind a user, and the caller
 * builds the JSON body for each. Every call returns an RxJava Observable that wraps a
 * ResponseBean.
 */
package top.torrovio.feature.property.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import top.torrovio.feature.property.entity.MyPropertyEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface PropertyApi {

    /**
     * 获取我有权限的房屋列表
     *
     * @return LinkedList<MyPropertyEntity>
     */
    @GET("community/user/house/info/list/my")
    Observable<ResponseBean<LinkedList<MyPropertyEntity>>> getPropertyList();

    /**
     * 解除绑定
     *
     * @param body RequestBody
     * @return Void
     */
    @POST("community/user/house/untied")
    Observable<ResponseBean<Void>> unbind(@Body RequestBody body);

    /**
     * 添加用户
     *
     * @param body RequestBody
     * @return Void
     */
    @POST("community/user/house/bind")
    Observable<ResponseBean<Void>> addUser(@Body RequestBody body);
}
