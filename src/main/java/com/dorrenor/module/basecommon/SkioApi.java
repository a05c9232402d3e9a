/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface. Each annotated method
 * maps to one GET or POST path under v1. Once Retrofit builds an implementation, each such method
 * returns an RxJava Single that emits the server's HttpResult wrapper around a typed payload. The
 * calls cover shift start and stop, the order flow from arrival through fare and billing, wallet
 * and withdrawal, work-order and health reports, reward activities and driver messages. No request
 * is sent until a Single is subscribed, and the interface keeps no state between calls. A nested
 * helper fills in getActivityDetail's driver number from the current session when a bit mask asks
 * for it.
 */
package com.dorrenor.module.basecommon;

import com.dorrenor.module.basecommon.request.BillListRequest;
import com.dorrenor.module.basecommon.request.BindBankCardRequest;
import com.dorrenor.module.basecommon.request.CancelOrderRequest;
import com.dorrenor.module.basecommon.request.CoordinateRequest;
import com.dorrenor.module.basecommon.request.HomeAddressRequest;
import com.dorrenor.module.basecommon.request.MessageIdRequest;
import com.dorrenor.module.basecommon.request.MessageNoRequest;
import com.dorrenor.module.basecommon.request.SendBillRequest;
import com.dorrenor.module.basecommon.request.UpdateDriverClientRequest;
import com.dorrenor.module.basecommon.request.UpdateMobileRequest;
import com.dorrenor.module.basecommon.request.WithdrawRequest;
import com.dorrenor.module.basecommon.response.account.CheckCity;
import com.dorrenor.module.basecommon.response.driver.AppConfigResponse;
import com.dorrenor.module.basecommon.response.driver.BannerResponse;
import com.dorrenor.module.basecommon.response.driver.ConfigEntity;
import com.dorrenor.module.basecommon.response.driver.CurrentOrder;
import com.dorrenor.module.basecommon.response.driver.DriversPhoto;
import com.dorrenor.module.basecommon.response.driver.EventMessage;
import com.dorrenor.module.basecommon.response.driver.EventMessageResponse;
import com.dorrenor.module.basecommon.response.driver.HomePageMessageResponse;
import com.dorrenor.module.basecommon.response.driver.MessageListResponse;
import com.dorrenor.module.basecommon.response.driver.ModeSettingResponse;
import com.dorrenor.module.basecommon.response.driver.ProvinceBean;
import com.dorrenor.module.basecommon.response.driver.QueryToolsResponse;
import com.dorrenor.module.basecommon.response.driver.TodaySummary;
import com.dorrenor.module.basecommon.response.order.BillDetail;
import com.dorrenor.module.basecommon.response.order.CancelOrderResponse;
import com.dorrenor.module.basecommon.response.order.CancelRuleResponse;
import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.module.basecommon.response.order.OrderEntity;
import com.dorrenor.module.basecommon.response.order.OrderReportResponse;
import com.dorrenor.module.basecommon.response.order.OrderTrackResponse;
import com.dorrenor.module.basecommon.response.order.RealFeeResponse;
import com.dorrenor.module.basecommon.response.order.list.OrderBean;
import com.dorrenor.module.basecommon.response.wallet.AccountReal;
import com.dorrenor.module.basecommon.response.wallet.Bill;
import com.dorrenor.module.basecommon.entity.BillConfig;
import com.dorrenor.module.basecommon.response.wallet.BillMonthly;
import com.dorrenor.module.basecommon.response.wallet.WithdrawInfos;
import com.dorrenor.module.basecommon.response.wallet.WithdrawListResponse;
import com.dorrenor.module.basecommon.response.wallet.WithdrawResponse;
import com.dorrenor.module.basecommon.entity.UserEntity;
import com.dorrenor.module.basecommon.http.HttpResult;
import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean;
import com.bralevex.library.activity.ui.mine.bean.MineRewardResult;
import com.bralevex.library.activity.view.item.bean.ActivityItemBean;
import com.bralevex.library.baselibrary.entity.UserInfoAudit;
import com.bralevex.library.covid.entity.CovidReportCheckFaceBean;
import com.bralevex.library.covid.entity.CovidReportEditRequestBean;
import com.bralevex.library.covid.entity.CovidReportEditResponseBean;
import com.bralevex.library.covid.entity.HealthCountBean;
import com.bralevex.library.covid.entity.HealthReportRuleBean;
import com.bralevex.library.covid.entity.HealthStatusBean;
import com.bralevex.library.log.session.DriverSession;
import com.bralevex.library.order.report.entity.ReportEditRequestBean;
import com.bralevex.library.order.report.entity.ReportEditResponseBean;
import com.bralevex.library.order.report.entity.ReportListBean;
import com.bralevex.library.order.report.entity.ReportListItemBean;
import com.bralevex.library.order.report.entity.ReportReasonItemBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Arguments reach the server in three ways. Query and QueryMap values become URL parameters, and
 * Path values replace the matching braces in the path. Body values become the request body: a
 * prebuilt okhttp RequestBody is sent as is, and any other request object goes through the
 * converter the Retrofit instance was built with. Paths without a leading slash resolve against
 * the base URL. reportWorkStatus uses /v1/report, which Retrofit resolves from the host root, so
 * any path prefix in the base URL is dropped for that call. The two createReport overloads differ
 * only in body type, so the argument's static type decides which endpoint is hit.
 */
public interface SkioApi {

    /**
     * 获取司机信息
     *
     * @return
     */
    @GET("v1/drivers/info")
    Single<HttpResult<UserEntity>> getDriverInfo();

    /**
     * 获取应用配置
     *
     * @return
     */
    @GET("v1/config")
    Single<HttpResult<AppConfigResponse>> getAppConfig();

    /**
     * 上下班
     */

    @POST("v1/cars/stop")
    Single<HttpResult<CurrentOrder>> stopWork(@Body CoordinateRequest coordinateRequest);

    /**
     * Counterpart of stopWork and takes the same CoordinateRequest body. stopWork's payload is
     * typed as CurrentOrder, but this payload is declared as Object, so callers get no typed data
     * back beyond the HttpResult wrapper itself.
     */
    @POST("v1/cars/start")
    Single<HttpResult<Object>> startWork(@Body CoordinateRequest coordinateRequest);

    /**
     * 查询司机是否可以取消订单
     *
     * @return
     */
    @GET("v1/orders/driverCancel/enable")
    Single<HttpResult<Integer>> queryCancelEnable(@Query("cityCode") String cityCode);

    /**
     * 现在订单
     *
     * @return
     */
    @GET("v1/drivers/orders/current")
    Single<HttpResult<OrderEntity>> currentOrders();

    /**
     * 历史订单
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("v1/orders")
    Single<HttpResult<OrderBean>> getOrders(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * 订单信息
     *
     * @param orderNo
     * @return
     */
    @GET("v1/orders/{orderNo}")
    Single<HttpResult<OrderDetail>> orderDetail(@Path("orderNo") String orderNo);

    /**
     * 获取订单轨迹
     *
     * @param orderNo
     * @return
     */
    @GET("v1/orders/{orderNo}/locus")
    Single<HttpResult<OrderTrackResponse>> getTripTrack(@Path("orderNo") String orderNo);

    /**
     * 查询工具配置
     * @return
     */
    @GET("v1/query/tool")
    Single<HttpResult<List<QueryToolsResponse>>> queryTools();
    /**
     * 上报工作状态
     *
     * @param map
     * @return
     */
    @POST("/v1/report")
    Single<HttpResult<Object>> reportWorkStatus(@Body RequestBody map);

    /**
     * 启程到达上车点确认
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/ready")
    Single<HttpResult<Object>> arriveStartAddress(@Body RequestBody requestBody);

    /**
     * 启动计价
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/start")
    Single<HttpResult<Object>> pickUpPassenger(@Body RequestBody requestBody);

    /**
     * 设置司机取消订单的原因
     *
     * @param cancelOrderRequest
     * @return
     */
    @POST("v1/orders/driverCancel/reason")
    Single<HttpResult<Object>> updateDriverCancelReason(@Body CancelOrderRequest cancelOrderRequest);

    /**
     * 司机取消订单
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/driverCancel")
    Single<HttpResult<CancelOrderResponse>> driverCancelOrder(@Body RequestBody requestBody);

    /**
     * 终点结单
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/finish")
    Single<HttpResult<Object>> arriveDestination(@Body RequestBody requestBody);

    /**
     * 校验订单费用
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/checkOrderFee")
    Single<HttpResult<Object>> checkOrderFee(@Body RequestBody requestBody);

    /**
     * 发送账单给乘客
     *
     * @param requestBody
     * @return
     */
    @POST("v1/orders/pay")
    Single<HttpResult<Object>> sendBillToPassenger(@Body SendBillRequest requestBody);

    /**
     * 订单账单信息
     * @param orderNo
     * @return
     */
    @GET("v1/orders/{orderNo}/fare")
    Single<HttpResult<BillDetail>> getBillDetail(@Path("orderNo") String orderNo);

    /**
     * 账单配置信息
     * @return
     */
    @GET("v1/accounts/getConfig")
    Single<HttpResult<BillConfig>> getBillConfig();

    /**
     * 查询账单
     * @param billListRequest
     * @return
     */
    @POST("v1/accounts/getTransactionsList")
    Single<HttpResult<BillMonthly>> getBillList(@Body BillListRequest billListRequest);

    /**
     * 获取订单状态
     * @param orderNo
     * @return
     */
    @GET("v1/orders/{orderNo}/status")
    Single<HttpResult<Integer>> getOrderStatus(@Path("orderNo") String orderNo);

    /**
     * 绑定银行卡
     * @param bindBankCardRequest
     * @return
     */
    @POST("v1/accounts/bindingCard")
    Single<HttpResult<String>> bindCard(@Body BindBankCardRequest bindBankCardRequest);

    /**
     * 解绑
     */
    @POST("v1/accounts/unbind")
    Single<HttpResult<String>> unbind();

    /**
     * 账户详情
     * @return
     */
    @GET("v1/accounts/real")
    Single<HttpResult<AccountReal>> accountsReal();

    /**
     * 提现信息
     * @param withdrawNo
     * @return
     */
    @GET("v1/accounts/extract/details")
    Single<HttpResult<WithdrawInfos>> withdrawInfo(@Query("withdrawNo") String withdrawNo);

    /**
     * 提现
     * @param withdrawRequest
     * @return
     */
    @POST("v1/accounts/extract")
    Single<HttpResult<WithdrawResponse>> withdraw(@Body WithdrawRequest withdrawRequest);

    /**
     * 提现记录
     * @param driverNo
     * @param pageNum
     */
    @GET("v1/accounts/getExtractList")
    Single<HttpResult<WithdrawListResponse>> withdrawlist(@Query("driverNo") String driverNo,
                                                     @Query("pageNum") String pageNum,
                                                     @Query("pageSize") String pageSize);

    /**
     * 交易详情
     * @param transNo
     * @return
     */
    @GET("v1/accounts/trans/{transNo}/detail")
    Single<HttpResult<Bill>> transNoDetail(@Path("transNo") String transNo);

    //获取地址列表
    @GET("v1/province/tree")
    Single<HttpResult<List<ProvinceBean>>> getProvinceCity();

    /**
     * Takes no parameters, so the request carries no driver or date argument of its own. Which
     * driver and day the TodaySummary describes is left to whatever the request already carries,
     * such as headers added outside this interface.
     */
    @GET("v1/today")
    Single<HttpResult<TodaySummary>> getTodaySummary();

    /**
     * 设置司机家庭住址
     *
     * @param homeAddressRequest
     * @return
     */
    @POST("v1/drivers/homeAddress")
    Single<HttpResult<Object>> homeAddress(@Body HomeAddressRequest homeAddressRequest);

    /**
     * 获取司机人像图片
     *
     * @param type
     * @return
     */
    @GET("v1/drivers/photo")
    Single<HttpResult<DriversPhoto>> getDriversPhoto(@Query("type") String type);

    /**
     * 查询司机面互配置
     * @return
     */
    @GET("v1/drivers/screen")
    Single<HttpResult<ModeSettingResponse>> loadModeSetting();

    /**
     * 保存司机面互配置
     * @param jsonObject
     * @return
     */
    @POST("v1/drivers/put/screen")
    Single<HttpResult<Object>> saveModeSetting(@Body RequestBody jsonObject);

    /**
     * 获取通用配置
     * @return
     */
    @GET("v1/getCompanyInfo")
    Single<HttpResult<ConfigEntity>> getCommonConfig(@Query("cityCode") String cityCode);

    //获取司机取消订单规则
    @GET("v1/orders/query/driverCancelRules")
    Single<HttpResult<CancelRuleResponse>> queryOrderCancelRules();


    /**
     * 修改手机
     *
     * @param updateMobileRequest
     * @return
     */
    @POST("v1/updatePhone")
    Single<HttpResult<Object>> updateMobile(@Body UpdateMobileRequest updateMobileRequest);

    /**
     * 校验是否可以修改手机
     *
     * @return
     */
    @GET("v1/checkUpdatePhone")
    Single<HttpResult<Integer>> checkUpdatePhone();

    /**
     * 校验当前订单是否上报过工单
     *
     * @return
     */
    @GET("v1/workOrder/check")
    Single<HttpResult<OrderReportResponse>> checkIfReportOrder(@Query("orderNo") String orderNo);

    /**
     * 精确计价
     *
     * @param orderNo
     * @return
     */

    @GET("v1/orders/realFee")
    Single<HttpResult<RealFeeResponse>> realFee(@Query("orderNo") String orderNo);

    /**
     * 获取工单原因列表
     * @return
     */
    @GET("v1/workOrder/getReason")
    Single<HttpResult<List<ReportReasonItemBean>>> queryReportReasonList();
    /**
     * 新增工单
     * @param requestBody
     * @return
     */
    @POST("v1/workOrder")
    Single<HttpResult<ReportEditResponseBean>> createReport(@Body ReportEditRequestBean requestBody);

    /**
     * 查询工单列表
     * @param parameters
     * @return
     */
    @GET("v1/workOrder/list")
    Single<HttpResult<ReportListBean>> queryReportList(@QueryMap Map<String, String> parameters);

    /**
     * 查询工单详情
     * @param parameters
     * @return
     */
    @GET("v1/workOrder/details")
    Single<HttpResult<ReportListItemBean>> queryReportDetails(@QueryMap Map<String, String> parameters);

    /**
     * 新增新冠报备
     * @param requestBody
     * @return
     */
    @POST("v1/drivers/health/insert")
    Single<HttpResult<CovidReportEditResponseBean>> createReport(@Body CovidReportEditRequestBean requestBody);

    /**
     * 查询新冠报备详情
     * @param parameters
     * @return
     */
    @GET("v1/drivers/health/query")
    Single<HttpResult<CovidReportEditRequestBean>> queryReportDetail(@QueryMap Map<String, String> parameters);

    /**
     * 查询新冠首次报备详情
     * @param parameters
     * @return
     */
    @GET("v1/drivers/health/queryBefor")
    Single<HttpResult<CovidReportEditRequestBean>> queryBeforeReportDetail(@QueryMap Map<String, String> parameters);

    /**
     * 查询新冠报备规则
     * @return
     */
    @GET("v1/drivers/health/rule")
    Single<HttpResult<HealthReportRuleBean>> queryHealthReportRule();
    /**
     * 查询新冠报备状态
     * @param parameters
     * @return
     */
    @GET("v1/drivers/health/queryStatus")
    Single<HttpResult<HealthStatusBean>> queryHealthStatus(@QueryMap Map<String, String> parameters);
    /**
     * 查询投诉数量
     * @return
     */
    @GET("v1/drivers/health/count")
    Single<HttpResult<HealthCountBean>> queryHealthComplainCount();

    /**
     * 活动查询
     * @return
     */
    @GET("v1/rewardActivity/list")
    Single<HttpResult<List<ActivityItemBean>>> queryActivityList(@QueryMap Map<String, String> parameters);

    /**
     * 活动查询
     * @return
     */
    @GET("v1/rewardActivity/getActivationDay")
    Single<HttpResult<List<ActivityWeekBean>>> queryActivityWeek();

    /**
     * 活动查询
     * @return
     */
    @GET("v1/rewardActivity/getOrderList")
    Single<HttpResult<OrderBean>> queryOrderList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@QueryMap Map<String, String> parameters);

    /**
     * 活动查询
     * @return
     */
    @GET("v1/rewardActivity/getRewardActivityDetail")
    Single<HttpResult<ActivityItemBean>> getActivityDetail(@Query("activityId") String activityId, @Query("activityDate") String activityDate, @Query("driverNo") String driverNo);

    Call<String> test();
    /**
     * Takes no parameters and returns the audit result as a UserInfoAudit payload inside the
     * HttpResult wrapper. Like the other Single methods, nothing is requested until the returned
     * Single is subscribed.
     */
    @GET("v1/auditResult")
    Single<HttpResult<UserInfoAudit>> getAuditResult();
    /**
     * 活动奖励历史查询
     * @return
     */
    @GET("v1/rewardActivity/rewardList")
    Single<HttpResult<MineRewardResult>> queryRewardList(@Query("type") int key,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * 拉取banner图片
     * @return
     */
    @GET("v1/getBanner")
    Single<HttpResult<List<BannerResponse>>> getBanner();

    /**
     * 检测城市是否支持
     */
    @GET("v1/checkCity")
    Single<HttpResult<CheckCity>> checkCityEnable(@Query("mapType") int mapType,
            @Query("cityCode") String host);
    /**
     * 查询司机面部核验信息
     * @return
     */
    @GET("v1/web/checkFace")
    Single<HttpResult<CovidReportCheckFaceBean>> checkFace(@QueryMap Map<String, String> parameters);

    /**
     * Posts the client id wrapped in an UpdateDriverClientRequest object, so the field name the
     * server sees is set by that class and the converter, not by this method.
     */
    @POST("v1/message/save/driverCid")
    Single<HttpResult<Object>> updateDriverClientId(@Body UpdateDriverClientRequest request);

    /**
     * Paging values are boxed Integers. Retrofit omits a Query parameter whose value is null, so
     * pageNum = 1 and pageSize = 20 produce v1/message/list?pageNum=1&pageSize=20, while passing
     * null for both sends a bare v1/message/list and leaves paging to the server's defaults.
     */
    @GET("v1/message/list")
    Single<HttpResult<MessageListResponse>> getMessageList(@Query("pageNum")Integer pageNum,
            @Query("pageSize")Integer pageSize);

    /**
     * Has no paging parameters, unlike getMessageList, so the home page list comes back in one
     * response.
     */
    @GET("v1/message/index/getList")
    Single<HttpResult<HomePageMessageResponse>> getHomepageMessageList();

    /**
     * Looks up one event message by its messageNo, passed as a query parameter rather than a path
     * segment. A null messageNo would therefore send the request with no messageNo parameter at
     * all.
     */
    @GET("v1/message/activity/detail")
    Single<HttpResult<EventMessage>> getEventMessageDetail(@Query("messageNo") String messageNo);

    /**
     * Same paging contract as getMessageList: boxed Integer values, with a null value leaving that
     * parameter out of the URL.
     */
    @GET("v1/message/activity/getList")
    Single<HttpResult<EventMessageResponse>> getEventMessageList(@Query("pageNum")Integer pageNum,
            @Query("pageSize")Integer pageSize);

    /**
     * POST with no Body parameter. Retrofit then sends an empty request body, so the server marks
     * every message read from the request alone.
     */
    @POST("v1/message/updateAllRead")
    Single<HttpResult<Object>> updateAllReadMsg();

    /**
     * Identifies the message by number through MessageNoRequest, the same body type deleteTcpMsg
     * uses.
     */
    @POST("v1/message/updateRead")
    Single<HttpResult<Object>> updateReadMsg(@Body MessageNoRequest messageNoRequest);

    /**
     * Push messages on the home page are removed by id through MessageIdRequest, whereas
     * deleteTcpMsg takes the message number body. Passing the wrong kind of identifier cannot
     * compile, because the two body types differ.
     */
    @POST("v1/message/index/pushMsgDelete")
    Single<HttpResult<Object>> deletePushMsg(@Body MessageIdRequest messageIdRequest);

    /**
     * Shares the MessageNoRequest body with updateReadMsg, so a number used to mark a message read
     * can be reused here to delete it.
     */
    @POST("v1/message/delete")
    Single<HttpResult<Object>> deleteTcpMsg(@Body MessageNoRequest messageNoRequest);

    /**
     * Static helper that lets callers of getActivityDetail leave the driver number to be filled
     * in, using a bit mask to say which arguments were left out. It holds no state and works only
     * through the SkioApi instance passed to it.
     */
    final class DefaultImpls {
        // mask 第 3 位置位时 driverNo 取当前司机编号
        public static Single getActivityDetail(SkioApi skioApi, String activityId, String activityDate, String driverNo, int mask, Object handler) {
            // The final parameter must be null for the call to go ahead. Any non-null value falls
            // through to the exception below without making a request.
            if (handler == null) {
                // Only the driver number can be defaulted; activityId and activityDate are always
                // passed on as given. With mask = 4 or 6, mask & 4 is 4, so the session user's
                // number replaces the driverNo argument. With mask = 0 or 3, mask & 4 is 0, so the
                // given driverNo is sent, even when it is null.
                Single<HttpResult<ActivityItemBean>> activityDetail = skioApi.getActivityDetail(activityId, activityDate, (mask & 4) != 0 ? DriverSession.Companion.getInstance().getUser().getDriverNo() : driverNo);
                // The Single is returned unsubscribed, so the session lookup above has already
                // happened but the HTTP request has not. Subscribing later still uses the driver
                // number read at this point.
                return activityDetail;
            }
            // Reached only when handler is non-null. The call fails at once with this message
            // instead of reaching the server.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivityDetail");
        }
    }
}
