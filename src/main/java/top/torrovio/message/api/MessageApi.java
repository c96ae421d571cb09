package top.torrovio.message.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.CheckCountEntity;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.entity.SystemNoticeEntity;

/**
 * Retrofit endpoints for user messages, system notices and notice comments. Each call returns a
 * cold RxJava Observable, so no request is sent until something subscribes, and each subscription
 * sends the request again. Paths are relative and resolve against the base URL of the Retrofit
 * instance. Bodies are RequestBody objects the caller builds, because the list and publish calls
 * take a map-style payload. Ids in paths are int. The two "mark all read" calls have the same doc
 * text but hit different paths: msgRead* marks community/user/msg, noticeRead* marks
 * community/user/sys/msg. Calls with no payload return ResponseBean<Void>.
 */
public interface MessageApi {

    /**
     * 获取消息列表
     *
     * @param map 参数
     * @return 消息列表
     */
    @POST("community/user/msg/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getMessageList(@Body RequestBody map);

     /**
     * 获取系统通告列表
     *
     * @param map 参数
     * @return 消息列表
     */
    @POST("community/user/sys/msg/page")
    Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getSystemNoticeList(@Body RequestBody map);

    /**
     * 获取通知公告列表
     *
     * @param map 参数
     * @return 消息列表
     */
    @POST("notice/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> getNoticeList(@Body RequestBody map);

    /**
     * 通知公告详情
     *
     * @param id
     * @return 内容
     */
    @GET("notice/detail/{id}")
    Observable<ResponseBean<SystemMessageDetailsContentEntity>> getNoticeCommentContent(@Path("id") int id);

    /**
     * 通知公告 评论列表
     *
     * @param map
     * @return list
     */
    @POST("notice/comment/page")
    Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getNoticeCommentList(@Body RequestBody map);

    /**
     * 通知公告 点赞
     *
     * @param id
     * @return entity
     */
    @PUT("notice/comment/praise/{id}")
    Observable<ResponseBean<Void>> praise(@Path("id") int id);

    /**
     * 删除通知公告评论
     *
     * @param id
     * @return entity
     */
    @DELETE("notice/comment/del/{id}")
    Observable<ResponseBean<Void>> delComment(@Path("id") int id);

    /**
     * 发布评论
     *
     * @param map
     * @return entity
     */
    @POST("notice/comment/publish")
    Observable<ResponseBean<SystemMessageDetailsEntity>> publishComment(@Body RequestBody map);

    /**
     * 获取通知公告 评论详情
     *
     * @param id
     * @return list
     */
    @GET("notice/comment/detail/{id}")
    Observable<ResponseBean<ReplyDetailsEntity>> getNoticeCommentDetails(@Path("id") int id);

    /**
     * 回复评论
     *
     * @param map
     * @return entity
     */
    @POST("notice/comment/reply")
    Observable<ResponseBean<SystemMessageDetailsEntity>> replyComment(@Body RequestBody map);

    /**
     * 全部标记已读
     *
     * @return entity
     */
    @PUT("community/user/msg/read/all")
    Observable<ResponseBean<Void>> msgReadAll();

    /**
     * 标记单个为已读
     *
     * @return entity
     */
    @PUT("community/user/msg/read/{msgId}")
    Observable<ResponseBean<Void>> msgReadSingle(@Path("msgId") int msgId);

      /**
     * 全部标记已读
     *
     * @return entity
     */
    @PUT("community/user/sys/msg/read/all")
    Observable<ResponseBean<Void>> noticeReadAll();

    /**
     * 标记单个为已读
     *
     * @return entity
     */
    @PUT("community/user/sys/msg/read/{msgId}")
    Observable<ResponseBean<Void>> noticeReadSingle(@Path("msgId") int msgId);

    /**
     * 获取各类型未读信息.
     *
     * @return entity
     */
    @GET("community/user/msg/check/all")
    Observable<ResponseBean<CheckCountEntity>> getCheckCount();
}
