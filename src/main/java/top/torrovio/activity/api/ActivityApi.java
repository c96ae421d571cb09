package top.torrovio.activity.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.activity.entity.ActivityDetailsEntity;
import top.torrovio.activity.entity.ActivityMessageDetailsEntity;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.entity.MyActivityEntity;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * <p>Title:ActivityApi.class</p>
 * <p>Description: the interface of Activity </p>
 */

public interface ActivityApi {

    /**
     * apply for the activity
     *
     * @param body body
     */
    @POST("activity/enroll")
    Observable<ResponseBean<Void>> saveEnroll(@Body RequestBody body);

    /**
     * Get the community activity List
     *
     * @param body body
     * @return the observable
     */
    @POST("activity/enroll/page")
    Observable<ResponseBean<BaseRefreshBean<CommActivityEntity>>> getMyActivities(@Body RequestBody body);

    /**
     * get the community activity message detail List
     *
     * @param body body
     * @return the Observable
     */
    @POST("activity/comment/page")
    Observable<ResponseBean<BaseRefreshBean<CommActivityMessageEntity>>> getDetailMessage(@Body RequestBody body);

    /**
     * get the community activity detail
     *
     * @param id id
     * @return the observable
     */
    @GET("activity/detail/{id}")
    Observable<ResponseBean<CommActivityEntity>> getActivityDetail(@Path("id") int id);

    /**
     * get the Activity details
     *
     * @param id id
     * @return the Observable
     */
    @GET("activity/comment/detail/{id}")
    Observable<ResponseBean<ActivityDetailsEntity>> getDetailMessageList(@Path("id") int id);

    /**
     * post the comment to the server
     *
     * @return the Observable
     */
    @POST("activity/comment/publish")
    Observable<ResponseBean<CommActivityMessageEntity>> publishComment(@Body RequestBody body);

    /**
     * reply the comment
     *
     * @param body request body
     * @return the Observable
     */
    @POST("activity/comment/reply")
    Observable<ResponseBean<ActivityMessageDetailsEntity>> reply(@Body RequestBody body);

    /**
     * get the my activity detail
     *
     * @param id id
     * @return the Observable
     */
    @GET("activity/enroll/{id}")
    Observable<ResponseBean<MyActivityEntity>> getMyActivitiesDetail(@Path("id") int id);

    /**
     * 点赞
     *
     * @param id id
     * @return OB
     */
    @PUT("activity/praise/{id}")
    Observable<ResponseBean<Void>> activityPraise(@Path("id") int id);

    /**
     * 点赞
     *
     * @param id id
     * @return OB
     */
    @PUT("activity/comment/praise/{id}")
    Observable<ResponseBean<Void>> commentPraise(@Path("id") int id);

    /**
     * get the my communit list
     *
     * @param id activity id
     * @return thr Observable
     */
    @GET("activity/enroll/community/list/{activityId}")
    Observable<ResponseBean<List<MyCommunityEntity>>> getMyCommunityList(@Path("activityId") int id);

    /**
     * Delete the Comment/ Comment reply
     *
     * @param id id
     * @return the Observable
     */
    @DELETE("activity/comment/del/{id}")
    Observable<ResponseBean<Void>> deleteComment(@Path("id") int id);

    /**
     * get the Review List for the Activity
     *
     * @param body request body
     * @return the observable
     */
    @POST("activity/review/list")
    Observable<ResponseBean<BaseRefreshBean<ReviewEntity>>> getReviewList(@Body RequestBody body);
}
