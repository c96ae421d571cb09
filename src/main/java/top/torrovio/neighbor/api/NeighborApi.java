package top.torrovio.neighbor.api;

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
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Every path here is relative, with no leading slash, so Retrofit resolves it under the base URL's
 * own path. Each method returns a cold Observable. Nothing is sent until something subscribes, and
 * each new subscription sends the request again.
 */
public interface NeighborApi {

    /**
     * 评论帖子
     *
     * @param requestBody 请求参数
     * @return ResponseBean < CommentEntityWrapper >
     */
    @POST("bbs/post/reply")
    Observable<ResponseBean<CommentEntityWrapper>> commentMoment(@Body RequestBody requestBody);

    /**
     * 删除某条朋友圈评论
     *
     * @param commentId 评论 id
     * @return ResponseBean < Void >
     */
    @DELETE("bbs/post/comment/del/{commentId}")
    Observable<ResponseBean<Void>> deleteMomentComment(@Path("commentId") int commentId);

    /**
     * 评论朋友圈某一个回复
     *
     * @param requestBody 请求参数
     * @return ResponseBean < CommentEntityWrapper >
     */
    @POST("bbs/post/comment/reply")
    Observable<ResponseBean<CommentEntityWrapper>> commentMomentReply(@Body RequestBody requestBody);

    /**
     * 获取朋友圈的评论回复
     *
     * @param commentId 评论 id
     * @return ResponseBean < CommentEntityWrapper >
     */
    @GET("bbs/post/comment/detail/{commentId}")
    Observable<ResponseBean<CommentEntityWrapper>> getCommentMomentReplyList(@Path("commentId") int commentId);

    /**
     * 获取我的帖子列表信息
     *
     * @param request 请求体
     * @return ResponseBean<BaseRefreshBean < WeChatMomentEntity>>
     */
    @POST("bbs/post/list/my")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getMomentList(@Body RequestBody request);

    /**
     * 首页获取帖子列表信息
     *
     * @param request 请求体
     * @return ResponseBean<BaseRefreshBean < WeChatMomentEntity>>
     */
    @POST("bbs/post/list")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getHomeMomentList(@Body RequestBody request);

    /**
     * 获取朋详情
     *
     * @param postId 帖子id
     * @return ResponseBean < WeChatMomentEntity>
     */
    @GET("bbs/post/detail/{postId}")
    Observable<ResponseBean<WeChatMomentEntity>> getMomentDetails(@Path("postId") int postId);

    /**
     * 获取朋详情回复
     *
     * @param request 请求参数
     * @return ResponseBean<BaseRefreshBean < CommentEntityWrapper>>
     */
    @POST("bbs/post/comment/page")
    Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getMomentDetailsReplyList(@Body RequestBody request);

    /**
     * 赞帖子
     *
     * @param postId 帖子id
     * @return ResponseBean < Void>
     */
    @PUT("bbs/post/praise/{postId}")
    Observable<ResponseBean<Void>> praise(@Path("postId") int postId);

    /**
     * 赞评论
     *
     * @param commentId 评论id
     * @return ResponseBean < Void>
     */
    @PUT("bbs/post/comment/praise/{commentId}")
    Observable<ResponseBean<Void>> praiseComment(@Path("commentId") int commentId);

    /**
     * 删除帖子
     *
     * @param postId 帖子id
     * @return ResponseBean < Void>
     */
    @DELETE("bbs/post/del/{postId}")
    Observable<ResponseBean<Void>> deleteMoment(@Path("postId") int postId);

    /**
     * 发布帖子
     *
     * @param body 发布信息
     * @return ResponseBean<WeChatMomentEntity>
     */
    @POST("bbs/post/publish")
    Observable<ResponseBean<WeChatMomentEntity>> publishMoment(@Body RequestBody body);

    /**
     * 获取话题列表
     *
     * @param communityId 社区id
     * @return ResponseBean<TopicEntity>
     */
    @GET("bbs/topic/list/{communityId}")
    Observable<ResponseBean<TopicEntity>> getTopicList(@Path("communityId") int communityId);
}
