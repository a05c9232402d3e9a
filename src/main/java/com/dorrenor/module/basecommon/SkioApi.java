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
import com.dorrenor.module.basecommon.response.wallet.BillConfig;
import com.dorrenor.module.basecommon.response.wallet.BillMonthly;
import com.dorrenor.module.basecommon.response.wallet.WithdrawInfos;
import com.dorrenor.module.basecommon.response.wallet.WithdrawListResponse;
import com.dorrenor.module.basecommon.response.wallet.WithdrawResponse;
import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean;
import com.bralevex.library.activity.ui.mine.bean.MineRewardResult;
import com.bralevex.library.activity.view.item.bean.ActivityItemBean;
import com.bralevex.library.baselibrary.entity.UserEntity;
import com.bralevex.library.baselibrary.entity.UserInfoAudit;
import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.covid.entity.CovidReportCheckFaceBean;
import com.bralevex.library.covid.entity.CovidReportEditRequestBean;
import com.bralevex.library.covid.entity.CovidReportEditResponseBean;
import com.bralevex.library.covid.entity.HealthCountBean;
import com.bralevex.library.covid.entity.HealthReportRuleBean;
import com.bralevex.library.covid.entity.HealthStatusBean;
import com.bralevex.library.log.session.DriverSession;
import com.bralevex.library.log.t6.a;
import com.bralevex.library.log.t6.e;
import com.bralevex.library.log.t6.l;
import com.bralevex.library.log.t6.p;
import com.bralevex.library.log.t6.r;
import com.bralevex.library.order.report.entity.ReportEditRequestBean;
import com.bralevex.library.order.report.entity.ReportEditResponseBean;
import com.bralevex.library.order.report.entity.ReportListBean;
import com.bralevex.library.order.report.entity.ReportListItemBean;
import com.bralevex.library.order.report.entity.ReportReasonItemBean;

import io.reactivex.q;

import java.util.List;
import java.util.Map;

import okhttp3.d0;

import retrofit2.b;

/**
 * Declares the server endpoints the driver app calls. Each method's path is relative unless it
 * starts with a slash, as the work-status report path does. Every call except test returns its
 * payload wrapped in HttpResult.
 */
public interface SkioApi {

    /**
     * 获取司机信息
     *
     * @return
     */
    @e("v1/drivers/info")
    q<HttpResult<UserEntity>> getDriverInfo();

    /**
     * 获取应用配置
     *
     * @return
     */
    @e("v1/config")
    q<HttpResult<AppConfigResponse>> getAppConfig();

    /**
     * 上下班
     */

    @l("v1/cars/stop")
    q<HttpResult<CurrentOrder>> stopWork(@a CoordinateRequest coordinateRequest);

    /**
     * Paired with stopWork and sent the same CoordinateRequest body. The reply carries no typed
     * payload, while stopWork's reply is read as a CurrentOrder.
     */
    @l("v1/cars/start")
    q<HttpResult<Object>> startWork(@a CoordinateRequest coordinateRequest);

    /**
     * 查询司机是否可以取消订单
     *
     * @return
     */
    @e("v1/orders/driverCancel/enable")
    q<HttpResult<Integer>> queryCancelEnable(@com.bralevex.library.log.t6.q("cityCode") String cityCode);

    /**
     * 现在订单
     *
     * @return
     */
    @e("v1/drivers/orders/current")
    q<HttpResult<OrderEntity>> currentOrders();

    /**
     * 历史订单
     * @param pageNum
     * @param pageSize
     * @return
     */
    @e("v1/orders")
    q<HttpResult<OrderBean>> getOrders(@com.bralevex.library.log.t6.q("pageNum") int pageNum,@com.bralevex.library.log.t6.q("pageSize") int pageSize);

    /**
     * 订单信息
     *
     * @param orderNo
     * @return
     */
    @e("v1/orders/{orderNo}")
    q<HttpResult<OrderDetail>> orderDetail(@p("orderNo") String orderNo);

    /**
     * 获取订单轨迹
     *
     * @param orderNo
     * @return
     */
    @e("v1/orders/{orderNo}/locus")
    q<HttpResult<OrderTrackResponse>> getTripTrack(@p("orderNo") String orderNo);

    /**
     * 查询工具配置
     * @return
     */
    @e("v1/query/tool")
    q<HttpResult<List<QueryToolsResponse>>> queryTools();
    /**
     * 上报工作状态
     *
     * @param map
     * @return
     */
    @l("/v1/report")
    q<HttpResult<Object>> reportWorkStatus(@a d0 map);

    /**
     * 启程到达上车点确认
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/ready")
    q<HttpResult<Object>> arriveStartAddress(@a d0 requestBody);

    /**
     * 启动计价
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/start")
    q<HttpResult<Object>> pickUpPassenger(@a d0 requestBody);

    /**
     * 设置司机取消订单的原因
     *
     * @param cancelOrderRequest
     * @return
     */
    @l("v1/orders/driverCancel/reason")
    q<HttpResult<Object>> updateDriverCancelReason(@a CancelOrderRequest cancelOrderRequest);

    /**
     * 司机取消订单
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/driverCancel")
    q<HttpResult<CancelOrderResponse>> driverCancelOrder(@a d0 requestBody);

    /**
     * 终点结单
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/finish")
    q<HttpResult<Object>> arriveDestination(@a d0 requestBody);

    /**
     * 校验订单费用
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/checkOrderFee")
    q<HttpResult<Object>> checkOrderFee(@a d0 requestBody);

    /**
     * 发送账单给乘客
     *
     * @param requestBody
     * @return
     */
    @l("v1/orders/pay")
    q<HttpResult<Object>> sendBillToPassenger(@a SendBillRequest requestBody);

    /**
     * 订单账单信息
     * @param orderNo
     * @return
     */
    @e("v1/orders/{orderNo}/fare")
    q<HttpResult<BillDetail>> getBillDetail(@p("orderNo") String orderNo);

    /**
     * 账单配置信息
     * @return
     */
    @e("v1/accounts/getConfig")
    q<HttpResult<BillConfig>> getBillConfig();

    /**
     * 查询账单
     * @param billListRequest
     * @return
     */
    @l("v1/accounts/getTransactionsList")
    q<HttpResult<BillMonthly>> getBillList(@a BillListRequest billListRequest);

    /**
     * 获取订单状态
     * @param orderNo
     * @return
     */
    @e("v1/orders/{orderNo}/status")
    q<HttpResult<Integer>> getOrderStatus(@p("orderNo") String orderNo);

    /**
     * 绑定银行卡
     * @param bindBankCardRequest
     * @return
     */
    @l("v1/accounts/bindingCard")
    q<HttpResult<String>> bindCard(@a BindBankCardRequest bindBankCardRequest);

    /**
     * 解绑
     */
    @l("v1/accounts/unbind")
    q<HttpResult<String>> unbind();

    /**
     * 账户详情
     * @return
     */
    @e("v1/accounts/real")
    q<HttpResult<AccountReal>> accountsReal();

    /**
     * 提现信息
     * @param withdrawNo
     * @return
     */
    @e("v1/accounts/extract/details")
    q<HttpResult<WithdrawInfos>> withdrawInfo(@com.bralevex.library.log.t6.q("withdrawNo") String withdrawNo);

    /**
     * 提现
     * @param withdrawRequest
     * @return
     */
    @l("v1/accounts/extract")
    q<HttpResult<WithdrawResponse>> withdraw(@a WithdrawRequest withdrawRequest);

    /**
     * 提现记录
     * @param driverNo
     * @param pageNum
     */
    @e("v1/accounts/getExtractList")
    q<HttpResult<WithdrawListResponse>> withdrawlist(@com.bralevex.library.log.t6.q("driverNo") String driverNo,
                                                     @com.bralevex.library.log.t6.q("pageNum") String pageNum,
                                                     @com.bralevex.library.log.t6.q("pageSize") String pageSize);

    /**
     * 交易详情
     * @param transNo
     * @return
     */
    @e("v1/accounts/trans/{transNo}/detail")
    q<HttpResult<Bill>> transNoDetail(@p("transNo") String transNo);

    //获取地址列表
    @e("v1/province/tree")
    q<HttpResult<List<ProvinceBean>>> getProvinceCity();

    /**
     * Takes no parameters, so the day it summarises is left to the server.
     */
    @e("v1/today")
    q<HttpResult<TodaySummary>> getTodaySummary();

    /**
     * 设置司机家庭住址
     *
     * @param homeAddressRequest
     * @return
     */
    @l("v1/drivers/homeAddress")
    q<HttpResult<Object>> homeAddress(@a HomeAddressRequest homeAddressRequest);

    /**
     * 获取司机人像图片
     *
     * @param type
     * @return
     */
    @e("v1/drivers/photo")
    q<HttpResult<DriversPhoto>> getDriversPhoto(@com.bralevex.library.log.t6.q("type") String type);

    /**
     * 查询司机面互配置
     * @return
     */
    @e("v1/drivers/screen")
    q<HttpResult<ModeSettingResponse>> loadModeSetting();

    /**
     * 保存司机面互配置
     * @param jsonObject
     * @return
     */
    @l("v1/drivers/put/screen")
    q<HttpResult<Object>> saveModeSetting(@a d0 jsonObject);

    /**
     * 获取通用配置
     * @return
     */
    @e("v1/getCompanyInfo")
    q<HttpResult<ConfigEntity>> getCommonConfig(@com.bralevex.library.log.t6.q("cityCode") String cityCode);

    //获取司机取消订单规则
    @e("v1/orders/query/driverCancelRules")
    q<HttpResult<CancelRuleResponse>> queryOrderCancelRules();


    /**
     * 修改手机
     *
     * @param updateMobileRequest
     * @return
     */
    @l("v1/updatePhone")
    q<HttpResult<Object>> updateMobile(@a UpdateMobileRequest updateMobileRequest);

    /**
     * 校验是否可以修改手机
     *
     * @return
     */
    @e("v1/checkUpdatePhone")
    q<HttpResult<Integer>> checkUpdatePhone();

    /**
     * 校验当前订单是否上报过工单
     *
     * @return
     */
    @e("v1/workOrder/check")
    q<HttpResult<OrderReportResponse>> checkIfReportOrder(@com.bralevex.library.log.t6.q("orderNo") String orderNo);

    /**
     * 精确计价
     *
     * @param orderNo
     * @return
     */

    @e("v1/orders/realFee")
    q<HttpResult<RealFeeResponse>> realFee(@com.bralevex.library.log.t6.q("orderNo") String orderNo);

    /**
     * 获取工单原因列表
     * @return
     */
    @e("v1/workOrder/getReason")
    q<HttpResult<List<ReportReasonItemBean>>> queryReportReasonList();
    /**
     * 新增工单
     * @param requestBody
     * @return
     */
    @l("v1/workOrder")
    q<HttpResult<ReportEditResponseBean>> createReport(@a ReportEditRequestBean requestBody);

    /**
     * 查询工单列表
     * @param parameters
     * @return
     */
    @e("v1/workOrder/list")
    q<HttpResult<ReportListBean>> queryReportList(@r Map<String, String> parameters);

    /**
     * 查询工单详情
     * @param parameters
     * @return
     */
    @e("v1/workOrder/details")
    q<HttpResult<ReportListItemBean>> queryReportDetails(@r Map<String, String> parameters);

    /**
     * 新增新冠报备
     * @param requestBody
     * @return
     */
    @l("v1/drivers/health/insert")
    q<HttpResult<CovidReportEditResponseBean>> createReport(@a CovidReportEditRequestBean requestBody);

    /**
     * 查询新冠报备详情
     * @param parameters
     * @return
     */
    @e("v1/drivers/health/query")
    q<HttpResult<CovidReportEditRequestBean>> queryReportDetail(@r Map<String, String> parameters);

    /**
     * 查询新冠首次报备详情
     * @param parameters
     * @return
     */
    @e("v1/drivers/health/queryBefor")
    q<HttpResult<CovidReportEditRequestBean>> queryBeforeReportDetail(@r Map<String, String> parameters);

    /**
     * 查询新冠报备规则
     * @return
     */
    @e("v1/drivers/health/rule")
    q<HttpResult<HealthReportRuleBean>> queryHealthReportRule();
    /**
     * 查询新冠报备状态
     * @param parameters
     * @return
     */
    @e("v1/drivers/health/queryStatus")
    q<HttpResult<HealthStatusBean>> queryHealthStatus(@r Map<String, String> parameters);
    /**
     * 查询投诉数量
     * @return
     */
    @e("v1/drivers/health/count")
    q<HttpResult<HealthCountBean>> queryHealthComplainCount();

    /**
     * 活动查询
     * @return
     */
    @e("v1/rewardActivity/list")
    q<HttpResult<List<ActivityItemBean>>> queryActivityList(@r Map<String, String> parameters);

    /**
     * 活动查询
     * @return
     */
    @e("v1/rewardActivity/getActivationDay")
    q<HttpResult<List<ActivityWeekBean>>> queryActivityWeek();

    /**
     * 活动查询
     * @return
     */
    @e("v1/rewardActivity/getOrderList")
    q<HttpResult<OrderBean>> queryOrderList(@com.bralevex.library.log.t6.q("pageNum") int pageNum,@com.bralevex.library.log.t6.q("pageSize") int pageSize,@r Map<String, String> parameters);

    /**
     * 活动查询
     * @return
     */
    @e("v1/rewardActivity/getRewardActivityDetail")
    q<HttpResult<ActivityItemBean>> getActivityDetail(@com.bralevex.library.log.t6.q("activityId") String activityId, @com.bralevex.library.log.t6.q("activityDate") String activityDate, @com.bralevex.library.log.t6.q("driverNo") String driverNo);

    b<String> test();
    /**
     * Takes no parameters, so it only ever returns the audit result for the driver the request is
     * sent as.
     */
    @e("v1/auditResult")
    q<HttpResult<UserInfoAudit>> getAuditResult();
    /**
     * 活动奖励历史查询
     * @return
     */
    @e("v1/rewardActivity/rewardList")
    q<HttpResult<MineRewardResult>> queryRewardList(@com.bralevex.library.log.t6.q("type") int key,@com.bralevex.library.log.t6.q("pageNum") int pageNum,@com.bralevex.library.log.t6.q("pageSize") int pageSize);

    /**
     * 拉取banner图片
     * @return
     */
    @e("v1/getBanner")
    q<HttpResult<List<BannerResponse>>> getBanner();

    /**
     * 检测城市是否支持
     */
    @e("v1/checkCity")
    q<HttpResult<CheckCity>> checkCityEnable(@com.bralevex.library.log.t6.q("mapType") int mapType,
            @com.bralevex.library.log.t6.q("cityCode") String host);
    /**
     * 查询司机面部核验信息
     * @return
     */
    @e("v1/web/checkFace")
    q<HttpResult<CovidReportCheckFaceBean>> checkFace(@r Map<String, String> parameters);

    /**
     * Sends the client id carried in UpdateDriverClientRequest. The path names it the driver's
     * cid.
     */
    @l("v1/message/save/driverCid")
    q<HttpResult<Object>> updateDriverClientId(@a UpdateDriverClientRequest request);

    /**
     * The page arguments are boxed Integer, unlike the int pages of getOrders, so callers may pass
     * null here.
     */
    @e("v1/message/list")
    q<HttpResult<MessageListResponse>> getMessageList(@com.bralevex.library.log.t6.q("pageNum")Integer pageNum,
            @com.bralevex.library.log.t6.q("pageSize")Integer pageSize);

    /**
     * Home-page message list. Unlike getMessageList and getEventMessageList it takes no page
     * arguments, so it has no paging.
     */
    @e("v1/message/index/getList")
    q<HttpResult<HomePageMessageResponse>> getHomepageMessageList();

    /**
     * The message is looked up by its messageNo, the same key that updateReadMsg and deleteTcpMsg
     * send in a MessageNoRequest.
     */
    @e("v1/message/activity/detail")
    q<HttpResult<EventMessage>> getEventMessageDetail(@com.bralevex.library.log.t6.q("messageNo") String messageNo);

    /**
     * Paged the same way as getMessageList, with boxed Integer page arguments that may be null.
     */
    @e("v1/message/activity/getList")
    q<HttpResult<EventMessageResponse>> getEventMessageList(@com.bralevex.library.log.t6.q("pageNum")Integer pageNum,
            @com.bralevex.library.log.t6.q("pageSize")Integer pageSize);

    /**
     * Sends no body. Which messages it marks as read is decided by the server alone.
     */
    @l("v1/message/updateAllRead")
    q<HttpResult<Object>> updateAllReadMsg();

    /**
     * Marks one message as read, picked by the messageNo in MessageNoRequest.
     */
    @l("v1/message/updateRead")
    q<HttpResult<Object>> updateReadMsg(@a MessageNoRequest messageNoRequest);

    /**
     * Deletes a home-page push message. It is keyed by MessageIdRequest, not by the messageNo used
     * in deleteTcpMsg, so the two deletes are not interchangeable.
     */
    @l("v1/message/index/pushMsgDelete")
    q<HttpResult<Object>> deletePushMsg(@a MessageIdRequest messageIdRequest);

    /**
     * Shares MessageNoRequest with updateReadMsg, so one request object can mark a message as read
     * and then delete it.
     */
    @l("v1/message/delete")
    q<HttpResult<Object>> deleteTcpMsg(@a MessageNoRequest messageNoRequest);

    /**
     * Static helper that fills in the driverNo default for getActivityDetail, because a Java
     * interface method cannot declare default arguments. Callers pass a bit mask saying which
     * arguments to replace with defaults.
     */
    final class DefaultImpls {
        // mask 第 3 位置位时 driverNo 取当前司机编号
        public static q getActivityDetail(SkioApi skioApi, String activityId, String activityDate, String driverNo, int mask, Object handler) {
            // A non-null handler means a super call with default arguments was attempted. That
            // case is rejected below and never reaches the network.
            if (handler == null) {
                // Only bit value 4 is checked, so other mask bits leave activityId and
                // activityDate exactly as passed. When the bit is set, the driverNo argument is
                // ignored and the session driver's number is used instead; a mask of 5, for
                // example, still replaces driverNo. The session user is read on every call, so
                // after a driver change the new driver's number is sent.
                q<HttpResult<ActivityItemBean>> activityDetail = skioApi.getActivityDetail(activityId, activityDate, (mask & 4) != 0 ? DriverSession.Companion.getInstance().getUser2().getDriverNo() : driverNo);
                return activityDetail;
            }
            // Reached only when handler is non-null, and always throws without calling skioApi.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActivityDetail");
        }
    }
}
