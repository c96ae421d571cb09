package top.torrovio.propertyinspection.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.propertyinspection.entity.HistoryDetailEntity;
import top.torrovio.propertyinspection.entity.HistoryEntity;
import top.torrovio.propertyinspection.entity.HouseValidEntity;
import top.torrovio.propertyinspection.entity.PartEntity;

/**
 * Owner inspection endpoints. Paths are relative to the Retrofit base URL. Each call returns a
 * cold Observable, so no request is sent until it is subscribed. Path values are filled from the
 * int arguments; isHardbound goes into the path as an int, not a boolean. The caller builds each
 * RequestBody, so the caller also sets its content type.
 */
public interface InspectionApi {

  /**
   * 1.验证输入查询房号是否合法
   *
   * @param payload data
   */
  @POST("hi/owner/can/add")
  Observable<ResponseBean<List<HouseValidEntity>>> houseValid(@Body RequestBody payload);

  /**
   * 2.添加
   *
   * @param payload data
   */
  @POST("hi/owner/save")
  Observable<ResponseBean<Object>> save(@Body RequestBody payload);

  /**
   * 3.业主填写的评价
   *
   * @param orderId order id
   * @param payload data
   */
  @POST("hi/owner/save/comment/{id}")
  Observable<ResponseBean<Object>> comment(@Path("id") int orderId, @Body RequestBody payload);

  /**
   * 4.业主历史记录
   *
   * @param payload data
   */
  @POST("hi/owner/history")
  Observable<ResponseBean<BaseRefreshBean<HistoryEntity>>> list(@Body RequestBody payload);

  /**
   * 5.业主查看历史详情
   *
   * @param orderId order Id
   */
  @GET("hi/owner/{id}")
  Observable<ResponseBean<HistoryDetailEntity>> detail(@Path("id") int orderId);

  /**
   * 6.部位筛选数据
   *
   * @param companyId   companyId
   * @param isHardbound isHardbound
   * @return List<PartEntity>
   */
  @GET("hi/owner/list/filter/data/{companyId}/{isHardbound}")
  Observable<ResponseBean<List<PartEntity>>> partList(@Path("companyId") int companyId, @Path("isHardbound") int isHardbound);
}
