/*
 * Declares the survey HTTP endpoints as a Retrofit service interface. Each method stands for one
 * request whose reply arrives as an RxJava Observable of a ResponseBean wrapping the payload, so
 * callers must subscribe to send the request and then unwrap the bean.
 */
package top.torrovio.survey.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.survey.entity.OptionEntity;
import top.torrovio.survey.entity.SurveyEntity;
import top.torrovio.survey.entity.TipBean;

public interface SurveyApi {

    /**
     * Both ints are placed into the {questionnaireId} and {isMine} path segments by name, so the
     * URL order comes from the template and not from the parameter order.
     */
    @GET("questionnaire/info/{questionnaireId}/{isMine}")
    Observable<ResponseBean<TipBean>> getTip(@Path("questionnaireId") int questionnaireId, @Path("isMine") int isMine);

    @POST("questionnaire/list")
    Observable<ResponseBean<BaseRefreshBean<SurveyEntity>>> getSurveyList(@Body RequestBody body);

    @GET("questionnaire/{communityId}/{questionnaireId}")
    Observable<ResponseBean<OptionEntity>> getSurveyOptions(@Path("communityId") int communityId, @Path("questionnaireId") int questionnaireId);

    @GET("questionnaire/finished/{communityId}/{questionnaireId}")
    Observable<ResponseBean<OptionEntity>> getSurveyDetails(@Path("communityId") int communityId, @Path("questionnaireId") int questionnaireId);

    /**
     * The body is sent exactly as given; the caller builds the RequestBody, media type included.
     */
    @POST("questionnaire/submit")
    Observable<ResponseBean<Integer>> submitSurvey(@Body RequestBody body);
}
