/*
 * Declares base endpoints for rich text, multipart file upload and advertisement click statistics.
 * Each returns an Observable of ResponseBean, with paths relative to the base URL set in
 * NetWorkManager.
 */
package top.torrovio.foundation.datasource.network.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface FoundationApi {

    /**
     * 获取富文本，如注册协议
     *
     * @param code 富文本编码，如 REGISTER_AGREEMENT
     */
    @GET("base/rich/text/{code}")
    Observable<ResponseBean<String>> getRichText(@Path("code") String code);

    /**
     * 上传文件，表单字段 files 与 filePath
     */
    @POST("base/file/upload")
    Observable<ResponseBean<FileUrlEntity>> uploadFile(@Body MultipartBody body);

    /**
     * 广告点击统计
     */
    @POST("base/advertisement/statistics")
    Observable<ResponseBean<Object>> createStatistics(@Body RequestBody body);
}
