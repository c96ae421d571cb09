package top.torrovio.accesscontrol.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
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

    /**
     * 小区的门禁列表
     */
    @GET("access/door/list/{communityId}")
    Observable<ResponseBean<List<DoorEntity>>> getDoorList(@Path("communityId") int communityId);

    /**
     * 蓝牙开门数据（设备名或开门密钥）
     */
    @GET("access/door/ble/{communityId}")
    Observable<ResponseBean<EncryptEstateHouse>> getBleCode(@Path("communityId") int communityId);

    /**
     * 开门二维码内容
     */
    @GET("access/door/qr/{communityId}/{doorId}/{doorType}")
    Observable<ResponseBean<String>> getQrCode(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("doorType") int doorType);

    /**
     * 生成访客二维码 {communityId, startTime, doorType, doorId, visitorName, visitorSex}
     */
    @POST("access/guest/qr")
    Observable<ResponseBean<String>> getGuestQrCode(@Body RequestBody body);

    /**
     * 访客记录 {page}
     */
    @POST("access/guest/record/page")
    Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getGuestRecord(@Body RequestBody body);
}
