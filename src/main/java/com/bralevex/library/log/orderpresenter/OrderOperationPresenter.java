/*
 * Drives the driver's order screen through its numbered statuses. Each status maps to an action:
 * report start arrival, verify the passenger, report destination arrival after a TCP check, or
 * send the bill. Each status also maps to a screen state. Every server call goes through
 * LxHttpUtil.exec with success, HTTP-error and API-error callbacks. Successful status reports end
 * by reloading the order detail, and refreshOrderView applies the result, so the screen follows
 * the server's status. Shared state lives in DriverSession (location and current order) and in the
 * OrderService built from the given SkioApi.
 */
package com.bralevex.library.log.orderpresenter;

import android.content.Context;
import android.text.TextUtils;

import com.dorrenor.module.basecommon.SkioApi;
import com.dorrenor.module.basecommon.request.SendBillRequest;
import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.dorrenor.module.basecommon.response.order.OrderEntity;
import com.dorrenor.module.basecommon.tcp.TcpMsgBuilder;
import com.dorrenor.module.basecommon.tcp.TcpMsgCacheModel;
import com.dorrenor.module.basecommon.tcp.TcpUtil;
import com.dorrenor.ordermodule.CompleteActivity;
import com.dorrenor.ordermodule.OrderOperationActivity;
import com.dorrenor.ordermodule.R;
import com.dorrenor.ordermodule.VerifyPassengerPhoneActivity;
import com.dorrenor.module.basecommon.base.BaseApplication;
import com.dorrenor.module.basecommon.entity.UserEntity;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.baselibrary.utils.BuglyUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.location.common.entity.VenusLocation;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.format.FormatUtilKtKt;
import com.bralevex.library.log.order2.OrderService;
import com.bralevex.library.log.session.DriverSession;
import shared.core.framework.common.utils.EventTracker;
import com.dorrenor.module.common.utils.ToastUtils;
import com.dorrenor.module.basecommon.utils.DialogUtils;
import cn.dorrenor.library.netty.data.NettyMsgEntity;
import com.dorrenor.module.ttsmodule.SpeechManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class OrderOperationPresenter {

    /**
     * Created once from the constructor's SkioApi. Every request method checks it for null before
     * sending anything.
     */
    private OrderService orderApi;

    public OrderOperationPresenter(SkioApi biApi) {
        this.orderApi = new OrderService(biApi);
    }

    /**
     * Reports the pickup at the session location. Without a location it shows the location error
     * and sends nothing. On success it reloads the detail instead of changing the view itself, so
     * the new status comes from the server.
     */
    private void startTrip(final OrderOperationActivity activity, final OrderDetail detail) {
        if (DriverSession.getInstance().getLocation() == null) {
            activity.showMessage(activity.getString(R.string.str_location_error),false);
            return;
        }
        if(orderApi == null){
            return;
        }
        LxHttpUtil.exec(orderApi.reportPickUp(DriverSession.getInstance().getLocation(),detail.getOrderNo()), activity,true, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                loadOrderDetail(detail.getOrderNo(),activity);
                return null;
            }
        },new Function1<VenusHttpError, Unit>() {
            @Override
            public Unit invoke(VenusHttpError e) {
                activity.showMessage(e.getMsg(),true);
                return null;
            }
        }, new Function1<VenusApiException, Unit>() {
            @Override
            public Unit invoke(VenusApiException e) {
                activity.showMessage(e.getMsg(),true);
                return null;
            }
        });
    }

    /**
     * Runs the action for the current status. A null detail or empty status text reloads the
     * order, while a null status code returns silently. Status 1 reports start arrival with the
     * detail's flag, status 2 speaks the status and opens phone verification with request code
     * 101, status 3 reports destination arrival only after the TCP check, status 4 asks the
     * activity to send the bill, and any other value reloads.
     */
    public void dispatchOrderStatus(final OrderOperationActivity activity, final OrderDetail detail) {
        if (activity == null) {
            return;
        }
        if (detail == null || TextUtils.isEmpty(detail.getOrderStatusShow())) {
            activity.reloadOrder();
            return;
        }
        if (detail.getOrderStatus() == null) {
            return;
        }

        int orderStatus = detail.getOrderStatus();
        switch (orderStatus) {
            case 1:
                confirmArriveStart(activity,detail,detail.getFlag());
                EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_arrival);
                break;
            case 2:
                OrderOperationActivity.Companion.speakArriveStatus(activity, detail, 2);
                VerifyPassengerPhoneActivity.Launcher.start(activity, detail.getPassengerName(), 101);
                EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_pick);
                break;
            case 3:
                checkTcpThenStart(activity, detail, detail.getFlag());
                EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_destination);
                break;
            case 4:
                activity.sendBill();
                EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_destination_nav);
                break;
            default:
                activity.reloadOrder();
                break;
        }
    }

    /**
     * Applies a loaded detail to the session and the UI. It starts the session service with an
     * OrderEntity built from five detail fields, even for closed or cancelled statuses, and then
     * picks the slide text and panels. A null detail or status shows a null message and returns
     * before the session is touched.
     */
    public void refreshOrderView(final OrderOperationActivity activity, final OrderDetail detail) {
        if (activity == null) {
            return;
        }
        if (detail == null || detail.getOrderStatus() == null) {
            activity.showMessage(null, true);
            return;
        }

        OrderEntity order = new OrderEntity();
        order.setOrderNo(detail.getOrderNo());
        order.setDistance(detail.getDistance());
        order.setStartAddr(detail.getStartAddr());
        order.setEndAddr(detail.getEndAddr());
        order.setOrderStatus(detail.getOrderStatus());
        DriverSession.getInstance().startService(order);

        // Stays empty for statuses 5, 6, 7, 9 and unknown values. Those paths clear the session
        // order and show an error dialog instead.
        String slideContentText = "";
        int orderStatus = detail.getOrderStatus();
        switch (orderStatus) {
            case 1:
                slideContentText = activity.getString(R.string.str_arrive_start_point);
                activity.showOrderOnMap(detail);
                activity.hidePrice();
                break;
            case 2:
                slideContentText = activity.getString(R.string.str_pick_up_passenger);
                activity.showOrderOnMap(detail);
                activity.hidePrice();

                break;
            case 3:
                slideContentText = activity.getString(R.string.str_arrive_destination);
                activity.showOrderOnMap(detail);
                activity.showPrice(detail);

                break;
            case 4:
                slideContentText = activity.getString(R.string.str_send_bill);
                activity.showSendBillFragment(detail);
                activity.hidePrice();

                break;
            case 5:
            case 6:
            case 7:
                // Statuses 5, 6 and 7 share the system-closed hint, and status 9 gets the cancel
                // hint. Both paths clear the session order after showing the dialog.
                activity.showErrorDialog(activity.getString(R.string.str_system_close_order_hint), true);
                DriverSession.getInstance().clearOrder();

                break;
            case 9:
                activity.showErrorDialog(activity.getString(R.string.str_system_cancel_order_hint), true);
                DriverSession.getInstance().clearOrder();

                break;
            default:
                DriverSession.getInstance().clearOrder();
                activity.showErrorDialog(activity.getString(R.string.str_order_state_error), false);
                activity.hidePrice();
                break;
        }

        // A separate switch because the record update covers statuses 2 to 7, which crosses the
        // groupings above. Status 1, status 9 and unknown values leave the record component alone,
        // and sendBill's success later calls it with true.
        switch (detail.getOrderStatus()){
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                activity.updateRecordComponent(false);
                break;
            default:
                break;
        }


        activity.setSlideContentText(slideContentText);


    }

    /**
     * Public entry for the pickup report, which dispatchOrderStatus does not call for status 2.
     * The event is tracked even when startTrip returns early for lack of a location.
     */
    public void onPickupClicked(OrderOperationActivity activity, OrderDetail orderDetail) {
        startTrip(activity,orderDetail);
        EventTracker.INSTANCE.trackEvent(R.string.umeng_slide_passenger_pick);
    }




    /**
     * 确认司机到达起点接口调用
     */
    private void confirmArriveStart(final OrderOperationActivity activity, final OrderDetail detail, int currentFlag) {
        VenusLocation location = DriverSession.getInstance().getLocation();
        if (location == null) {
            activity.showMessage(activity.getString(R.string.str_location_error),false);
            return;
        }
        if(orderApi == null){
            return;
        }
        // On success it reloads the detail and speaks status 1. An API error goes to
        // handleApiError with the pickup-point prompt, where code 1000019 can trigger a retry with
        // flag 1.
        LxHttpUtil.exec(orderApi.reportStartArrival(location, detail.getOrderNo(),currentFlag), activity,true, data -> {
            loadOrderDetail(detail.getOrderNo(),activity);
            OrderOperationActivity.Companion.speakArriveStatus(activity, detail, 1);
            return null;
        }, err -> {
            activity.showMessage(err.getMsg(),true);
            return null;
        }, err -> {
            handleApiError(detail, activity, err, "行程刚刚开始，确认到达乘客上车点？");
            return null;
        });
    }

    /**
     * Announces arrival over TCP rather than HTTP. It sets status 4 on the order object the
     * session returns and then builds the message, so the message carries that status. Without a
     * current order or a location, nothing is sent.
     */
    final void sendArrivedMessage(Context context) {
        OrderEntity order = DriverSession.getInstance().getCurrentOrder();
        UserEntity user = DriverSession.getInstance().getUser2();
        VenusLocation driverLoc = DriverSession.getInstance().getLocation();
        if (order == null || driverLoc == null) {
            return;
        }
        order.setOrderStatus(4);
        NettyMsgEntity msgEntity = TcpMsgBuilder.Companion.buildOrderMsg(context,order,user,driverLoc);
        TcpUtil.Companion.getInstance().sendMsg(msgEntity);
    }

    /**
     * Short form used by the report callbacks: on failure it shows a plain message, never the
     * reload dialog.
     */
    public void loadOrderDetail(String orderNo, OrderOperationActivity activity){
        loadOrderDetail(orderNo, activity, false);
    }

    /**
     * Loads the detail and passes it to refreshOrderView. A missing order number, service or
     * session order shows the load-failure toast and finishes the activity. The retry flag decides
     * how errors appear: true shows a reload dialog with the order number, false shows a plain
     * message.
     */
    public void loadOrderDetail(String orderNumber, OrderOperationActivity activity, boolean retry) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(orderNumber)||orderApi==null) {
            ToastUtils.show(BaseApplication.appContext.getString(R.string.str_load_order_failure));
            activity.finish();
            return;
        }

        if (DriverSession.getInstance().getCurrentOrder() == null) {
            ToastUtils.show(BaseApplication.appContext.getString(R.string.str_load_order_failure));
            activity.finish();
            return;

        }
        // 异常处理 begin
        String cacheOrderNo = DriverSession.getInstance().getCurrentOrder().getOrderNo();
        // The session's order number wins over the argument. Passing "A" while the session holds
        // "B" logs a caught exception and requests "B". An empty cached number keeps the argument.
        if (!TextUtils.isEmpty(cacheOrderNo) && !cacheOrderNo.equals(orderNumber)) {
            BuglyUtil.postCatchedException("loadOrderDetail orderNo = " + orderNumber + ", cacheOrderNo = " + cacheOrderNo);
            orderNumber = cacheOrderNo;
        }
        // 异常处理 end
        String finalOrderNumber = orderNumber;
        LxHttpUtil.exec(orderApi.getOrderDetail(orderNumber), activity, true, order -> {
            refreshOrderView(activity, order);
            return null;
        }, err -> {
            if (retry) {
                activity.showReloadDialog(finalOrderNumber, err.getMsg());
            } else {
                activity.showMessage(err.getMsg(),true);
            }
            return null;
        }, err -> {
            if (retry) {
                activity.showReloadDialog(finalOrderNumber, err.getMsg());
            } else {
                activity.showMessage(err.getMsg(),true);
            }
            return null;
        });

    }

    /**
     * 检测网络端口
     */
    private void checkTcpThenStart(OrderOperationActivity activity, OrderDetail orderDetail, int verifyFlag) {
        // The destination report is sent only when the callback receives true. On false it shows
        // the TCP network error and reports nothing.
        TcpMsgCacheModel.getSharedInstance().resentFailMsg((isOnline) -> {
            if (isOnline) {
                startTrip(activity, orderDetail, verifyFlag);
            } else {
                activity.showMessage(activity.getString(R.string.str_tcp_network_error),false);
            }
        });
    }

    /**
     * 确认到达目的地接口调用
     */
    private void startTrip(OrderOperationActivity activity, OrderDetail orderDetail, int currentFlag) {
        if (DriverSession.getInstance().getLocation() == null) {
            activity.showMessage(activity.getString(R.string.str_location_error),true);
            return;
        }

        if(orderApi==null){
            return;
        }

        // Success, HTTP-error and API-error handling live in OrderStatusSuccessCallback,
        // HttpErrorCallback and ApiExceptionCallback. Each is given this presenter or the activity
        // when constructed.
        LxHttpUtil.exec(orderApi.reportArrival(DriverSession.getInstance().getLocation(),
                        orderDetail.getOrderNo(),currentFlag), activity,true, new OrderStatusSuccessCallback(this, activity, orderDetail)
                , new HttpErrorCallback(this, activity),
                new ApiExceptionCallback(this, orderDetail, activity));
    }

    /**
     * Without a session location, the request keeps whatever lat, lon and address it already held.
     * The event is tracked before the request is sent, so failed sends are counted too.
     */
    public void sendBill(OrderOperationActivity activity, SendBillRequest sendBillRequest, OrderDetail orderDetail, String bill) {
        VenusLocation location = DriverSession.getInstance().getLocation();
        if (location != null) {
            // Coordinates go out as String.valueOf decimal strings, and toAddStr supplies the
            // address text.
            String lng = String.valueOf(location.getLongitude()), lat = String.valueOf(location.getLatitude());
            String locStr = FormatUtilKtKt.toAddStr(location);
            sendBillRequest.setLat(lat);
            sendBillRequest.setLon(lng);
            sendBillRequest.setAddr(locStr);
        }
        if(orderApi == null){
            return;
        }
        EventTracker.INSTANCE.trackEvent(R.string.umeng_click_rev_money);

        LxHttpUtil.exec(orderApi.sendBill(sendBillRequest), activity, true, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                // Clears the session order first, so the finished order is no longer current when
                // CompleteActivity starts and this activity finishes.
                DriverSession.getInstance().clearOrder();
                String sendBillHint = activity.getString(R.string.send_bill);
                // The passenger-sent hint with the bill amount is used only when advance is
                // present and equals 0. A null detail or null advance keeps the generic send-bill
                // hint.
                if (orderDetail != null && orderDetail.getAdvance() != null && orderDetail.getAdvance().equals(0)) {
                    sendBillHint = activity.getString(R.string.str_bill_were_sent_to_passengers, bill);
                }
                SpeechManager.INSTANCE.speak(sendBillHint,5);
                CompleteActivity.launch(activity, sendBillRequest.getOrderNo());
                activity.updateRecordComponent(true);
                activity.finish();
                return null;
            }
        }, err -> {
            activity.showMessage(err.getMsg(),true);
            return null;
        }, err -> {
            activity.showMessage(err.getMsg(),true);
            return null;
        });
    }

    /**
     * Fetches the live fee and updates the shown price. Null data and both kinds of error do
     * nothing, so the price stays as it was. This call uses the exec overload without the boolean
     * argument.
     */
    public void loadOrderPrice(OrderDetail orderDetail, OrderOperationActivity activity) {
        LogUtil.i("OrderOperationPresenter", "getPrice");

        if (activity == null || orderDetail == null || orderDetail.getOrderNo() == null) {
            return;
        }

        if (orderApi==null){
            return;
        }
        LxHttpUtil.exec(orderApi.getRealFee(orderDetail.getOrderNo()),activity, data -> {
                    if (data != null) {
                        activity.updatePrice(data.getDriverTotalAmount());
                    }
                    return null;
                }, err -> {
                    return null;
                }, err -> {
                    return null;
                }
        );
    }


    /**
     * 查询订单状态
     */
    public void loadOrderStatus(OrderOperationActivity activity, String orderNo) {
        if (activity == null) {
            return;
        }
        // Returns without calling the activity. In these cases onOrderStatusChanged is never
        // called, whereas a failed request calls it with null.
        if (TextUtils.isEmpty(orderNo)
                || orderApi==null||DriverSession.getInstance().getCurrentOrder() == null) {
            return;
        }
        // Same rule as loadOrderDetail: a non-empty session order number that differs from the
        // argument is logged and replaces it.
        String cacheOrderNo = DriverSession.getInstance().getCurrentOrder().getOrderNo();
        if (!TextUtils.isEmpty(cacheOrderNo) && !cacheOrderNo.equals(orderNo)) {
            BuglyUtil.postCatchedException("2.8.0-getOrderStatus orderNo = " + orderNo + ", cacheOrderNo = " + cacheOrderNo);
            orderNo = cacheOrderNo;
        }

        // Passes false where the other report calls here pass true. Both kinds of error deliver a
        // null status to the activity.
        LxHttpUtil.exec(orderApi.queryOrderStatus(orderNo), activity,false, new Function1<Integer,Unit>() {
                    @Override
                    public Unit invoke(Integer data) {
                        activity.onOrderStatusChanged(data);
                        return null;
                    }
                }, err -> {
                    activity.onOrderStatusChanged((Integer) null);
                    return null;
                }, err -> {
                    activity.onOrderStatusChanged((Integer) null);
                    return null;
                }
        );
    }

    /**
     * Shared API-error path for both arrival reports. Only code 1000019 gets a confirm dialog with
     * the caller's prompt. Confirming sets the detail's flag to 1 and reruns dispatchOrderStatus,
     * which repeats the report for the same status with that flag. Cancelling redraws the view
     * from the detail. Any other code just shows the error message.
     */
    void handleApiError(final OrderDetail orderDetail, final OrderOperationActivity activity, VenusApiException err, final String content) {
        if (err.getCode() == 1000019) {
            DialogUtils.INSTANCE.showAppDialog(activity, content, "确认", "取消", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    orderDetail.setFlag(1);
                    dispatchOrderStatus(activity, orderDetail);
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    refreshOrderView(activity, orderDetail);
                    return null;
                }
            });
        } else {
            activity.showMessage(err.getMsg(),true);
        }
    }
}
