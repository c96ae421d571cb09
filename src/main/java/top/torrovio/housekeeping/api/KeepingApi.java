package top.torrovio.housekeeping.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.entity.EvaluationEntity;
import top.torrovio.housekeeping.entity.HotServiceEntity;
import top.torrovio.housekeeping.entity.MenuEntity;
import top.torrovio.housekeeping.entity.MineOrderEntity;
import top.torrovio.housekeeping.entity.MineOrderOuterEntity;
import top.torrovio.housekeeping.entity.OrderDetailEntity;
import top.torrovio.housekeeping.entity.PayDetailEntity;
import top.torrovio.housekeeping.entity.PayResultEntity;
import top.torrovio.housekeeping.entity.ServiceDetailEntity;

public interface KeepingApi {

    /**
     * 小区ID
     *
     * @param communityId 小区ID
     * @return 热门服务
     */
    @GET("hk/service/type/list/{communityId}")
    Observable<ResponseBean<List<HotServiceEntity>>> home(@Path("communityId") int communityId);

    /**
     * @param communityId id
     * @return 服务类型和具体服务列表
     */
    @GET("hk/service/service/list/{communityId}")
    Observable<ResponseBean<List<MenuEntity>>> serviceList(@Path("communityId") int communityId);

    /**
     * @param body post请求实体
     * @return 提交订单成功后返回相关信息
     */
    @POST("hk/service/create/deposit/order")
    Observable<ResponseBean<PayResultEntity>> order(@Body RequestBody body);

    /**
     * @param id 服务ID
     * @return 服务详情
     */
    @GET("hk/service/service/detail/{id}")
    Observable<ResponseBean<ServiceDetailEntity>> serviceDetail(@Path("id") int id);

    /**
     * @param id 申请单ID
     * @return 申请单详情
     */
    @GET("hk/service/apply/detail/{id}")
    Observable<ResponseBean<OrderDetailEntity>> orderDetail(@Path("id") int id);

    /**
     * @param id 申请单id
     * @return 拉起支付
     */
    @GET("hk/service/pay/{id}")
    Observable<ResponseBean<Object>> payAmount(@Path("id") int id);

    /**
     * @param payCode 结果页带差的pay_code
     * @return 退款
     */
    @POST("pay/refund/{voucherCode}")
    Observable<ResponseBean<Object>> refund(@Path("voucherCode") String payCode);

    /**
     * @param id id
     * @return 删除申请单
     */
    @GET("hk/service/apply/delete/{id}")
    Observable<ResponseBean<Object>> delete(@Path("id") int id);

    /**
     * @param body post请求实体
     * @return 底部订单列表
     */
    @POST("hk/service/apply/list")
    Observable<ResponseBean<MineOrderOuterEntity>> orderMine(@Body RequestBody body);

    /**
     * @param body post请求实体
     * @return 跳转列表全部List
     */
    @POST("hk/service/apply/list")
    Observable<ResponseBean<BaseRefreshBean<MineOrderEntity>>> orderList(@Body RequestBody body);

    /**
     * @param payCode id 申请单ID
     * @param communityId 小区
     * @return 获取支付结果
     */
    @GET("hk/service/payment/detail/{id}/{communityId}")
    Observable<ResponseBean<PayDetailEntity>> payDetail(@Path("id") int payCode, @Path("communityId") int communityId);

    /**
     * @param applyID 申请单ID
     * @return 评价标签
     */
    @GET("hk/service/evaluate/list/{applyId}")
    Observable<ResponseBean<List<EvaluationEntity>>> evaluationTags(@Path("applyId") int applyID);

    /**
     * 跟踪订单
     * @param applyID apply id
     * @return list
     */
    @GET("hk/service/apply/track/{id}")
    Observable<ResponseBean<List<ProcessLogListBean>>> orderTrack(@Path("id") int applyID);

    /**
     * @param body post请求实体
     * @return 添加评论
     */
    @POST("hk/service/evaluate/confirm")
    Observable<ResponseBean<Object>> confirmEvaluation(@Body RequestBody body);
}
