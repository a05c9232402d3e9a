/*
 * Records a navigation trip's trajectory through the native JNITrajectoryControl and decides
 * whether the trip result page should be shown when recording ends. startRecord queues a worker
 * task that runs startRecordInner, which starts native recording, marks the session as started and
 * may register a location listener that feeds fixes into recordLocation. endRecord acts only after
 * such a start: it stops the listener, ends the native record, keeps the request id and, on
 * success, runs the result-page checks. The outcome of those checks is cached in
 * shouldShowNaviResult until resetShouldShowNaviResult clears it, and each stage dispatches a
 * TrajectoryEventMessage (1 on start, 2 on end) through MessageCenter.
 */
package com.baidu.navisdk.comapi.trajectory;

import android.os.Bundle;

import com.baidu.mapframework.location.LocationChangeListener;
import com.baidu.navisdk.comapi.geolocate.GeoLocateListener;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.TrajectoryEventMessage;
import com.baidu.navisdk.jni.nativeif.JNITrajectoryControl;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.datastruct.LocationInfo;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.WindowSuspendManager;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideConstants;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.logic.LocationEventDispatcher;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;
import com.baidu.navisdk.util.worker.NamedWorkerTask;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTaskConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BNTrajectoryManager {

    private static final String TAG = BNTrajectoryManager.class.getSimpleName();
    /**
     * Lazily created by getInstance; every caller shares this one manager and therefore one
     * recording session state.
     */
    private static BNTrajectoryManager instance;
    private GeoLocateListener geoLocateListener = null;
    private LocationChangeListener locationChangeListener = null;
    /**
     * Every public entry point checks this flag first; no method in this class assigns it, so here
     * it keeps its initial true.
     */
    private boolean needRecordTrack = true;
    /*
     * 是否未输入起终点的经纬度信息
     */
    private boolean notInputStartEndGeo = false;

    /**
     * Set by startRecordInner and cleared by endRecord; while it is false, endRecord returns -100
     * and does nothing, so a second endRecord for one start is a no-op.
     */
    private boolean isStartRecord = false;
    /**
     * Request id that the native endRecord wrote into its out bundle, or 0 when the bundle lacks
     * that key; endRecord rewrites it each time it gets past its guard.
     */
    public int trajectoryRequestId = 0;

    //是否弹出行程结算页
    private boolean shouldShowNaviResult = false;

    private BNTrajectoryManager() {

    }

    /**
     * Returns true when the current trajectory covers enough of the route to justify a result
     * page: more than 10000, or more than 200 together with over 10% of the total distance. For
     * example, 300 of 2000 gives 0.15 and passes, but 150 of 1000 fails despite 0.15.
     */
    private boolean checkPastDistance() {
        String curUUID = JNITrajectoryControl.sInstance.getCurrentUUID();
        long curMilea = JNITrajectoryControl.sInstance.getTrajectoryLength(curUUID);

        int distance = com.baidu.navisdk.naviresult.NaviResultManager.getInstance().getTotalDistance();
        // A zero total distance yields 0.0, so only the more-than-10000 branch can pass in that
        // case.
        double percenlate = (distance == 0) ? .0 : curMilea / (double) distance;

        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "checkPastDistance,curMilea: " + curMilea + ", percentage: " + percenlate);
        }

        // This early return skips setPassedPercentage, so NaviResultManager keeps whatever
        // percentage it held before.
        if (curMilea > 10000) {
            if(LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkPastDistance,true(\u8ddd\u79bb\u5927\u4e8e10KM)");
            }
            return true;
        }

        com.baidu.navisdk.naviresult.NaviResultManager.getInstance().setPassedPercentage((float) percenlate);

        //路程大于200m,且路程超过全程10%
        boolean isPass = (curMilea > 200 && percenlate > 0.1);
        if(isPass) {
            if(LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkPastDistance,true(\u8ddd\u79bb\u5927\u4e8e200m \u4e14\u8d85\u8fc7\u5168\u7a0b\u768410%)");
            }
            return true;
        }

        return false;
    }

    //是否为monkey测试模式
    private boolean isMonkey() {
        boolean isMonkey = BNSettingManager.isMonkey();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isMonkey:" + isMonkey);
        }
        return isMonkey;
    }

    /**
     * 是否为模拟导航
     *
     * @return true 模拟导航状态
     */
    private boolean isAnalogNavi() {
        boolean isOk = false;
        if (WindowSuspendManager.naviMode == 2) {
            isOk = true;
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isAnologNavi " + isOk);
        }
        return isOk;
    }

    public boolean isNeedRecordTrack() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isNeedRecordTrack:" + needRecordTrack);
        }
        return needRecordTrack;
    }

    /**
     * Returns null when recording is disabled; otherwise it returns the UUID the native layer
     * reports for the current trajectory.
     */
    public String getTrajectoryUuid() {
        if (isNeedRecordTrack()) {
            return JNITrajectoryControl.sInstance.getCurrentUUID();
        }
        return null;
    }

    public void resetShouldShowNaviResult() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "resetShouldShowNaviResult");
        }
        shouldShowNaviResult = false;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * instance.
     */
    public static BNTrajectoryManager getInstance() {
        if (instance == null) {
            synchronized (BNTrajectoryManager.class) {
                if (instance == null) {
                    instance = new BNTrajectoryManager();
                }
            }
        }

        return instance;
    }

    /**
     * Runs on the worker thread queued by startRecord. It repeats the need-record and monkey
     * checks, returns 0 when either blocks, and otherwise returns the native startRecord result.
     */
    int startRecordInner(String userId, String startPointName,
                         int fromType, boolean selfRegisterLocation, boolean notInputStartEndGeo) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "startRecordInner-->userId:" + userId +
                    ",startPointName:" + startPointName + ",fromType:" +
                    fromType + ",selfRegisterLocation:" + selfRegisterLocation +
                    ",notInputStartEndGeo:"+notInputStartEndGeo);
        }

        int ret = 0;
        if (!isNeedRecordTrack() || isMonkey()) {
            return ret;
        }

		// Set before the native call and regardless of its result, so endRecord will still proceed
		// even if the native start reported an error.
		isStartRecord = true;

        //调用开始记录
        if (LogUtil.LOGGABLE) {
            LogUtil.e("NavTrajectoryController", "startRecord " + "-->"
                    + " userId: " + userId + ", startPointName: " + startPointName + ", fromType: " + fromType
                    + ", selfRegisterLocation: " + selfRegisterLocation + ", notInputStartEndGeo: "
                    + notInputStartEndGeo);
        }

        this.notInputStartEndGeo = notInputStartEndGeo;

        // The flag from ResourceUtils is forwarded unchanged as the last native argument.
        boolean ischoom = ResourceUtils.getStartRecordFlag();
        ret = JNITrajectoryControl.sInstance.startRecord(userId, startPointName, fromType, ischoom);

        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "startRecordInner: ret: " + ret);
        }

        if (selfRegisterLocation) {
            //CarNavi模块自己注册位置更新，采集数据
            if (geoLocateListener == null) {
                geoLocateListener = new GeoLocateListener() {
                    @Override
                    public void onWGS84LocationChange(LocationInfo locationInfo, LocationInfo locationInfo1) {

                    }

                    @Override
                    public void onLocationChange(LocationInfo locationInfo) {
                        if (locationInfo != null) {
                            long locationTime = locationInfo.time;
                            // A fix whose time is not a plausible millisecond value is stamped
                            // with the current time instead, so the native recorder always
                            // receives a 13-digit-style timestamp.
                            if (!BNTrajectoryManager.isValidTimestamp(locationTime)) {
                                locationTime = System.currentTimeMillis();
                                if (LogUtil.LOGGABLE) {
                                    LogUtil.e("BNTrajectoryModel", "navi onLocationChange," +
                                            "final valid time:" + locationTime);
                                }
                            }
                            recordLocation(locationInfo.latitude, locationInfo.longitude,
                                    locationInfo.bearing, locationInfo.speed,
                                    locationInfo.accuracy, locationTime,
                                    locationInfo.locType);
                        }

                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("BNTrajectoryModel", "navi onLocationChange: " + locationInfo);
                        }
                    }
                };
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "startRecordInner: --> notInputStartEndGeo: " + notInputStartEndGeo);
            }

            // When no start/end coordinates were given, the listener is built but not registered,
            // so no fixes reach recordLocation through it.
            if (!notInputStartEndGeo) {
                LocationEventDispatcher.getInstance().addLocationListener(geoLocateListener);
            }
        }


        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "startRecordInner: ret --> " + ret);
        }
        return ret;
    }

    /**
     * 开始记录轨迹
     *
     * @param userId
     * @param startPointName
     * @param fromType
     * @param selfRegisterLocation true需要CarNavi模块自己处理位置更新，采集数据
     *
     * @param notInputStartEndGeo  是否未输入起终点的经纬度信息
     *
     * @return 1:添加轨迹任务到队列
     *         0:不需要记录
     */
    public int startRecord(final String userId, final String startPointName,
                final int fromType, final boolean selfRegisterLocation, final boolean notInputStartEndGeo) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "startRecord-->userId:" + userId +
                    ",startPointName:" + startPointName + ",fromType:" +
                    fromType + ",selfRegisterLocation:" + selfRegisterLocation +
                    ",notInputStartEndGeo:" + notInputStartEndGeo);
        }
        int ret = 0;
        // The same guard as startRecordInner, checked on the caller's thread so that nothing is
        // queued when recording is off.
        if(!isNeedRecordTrack() || isMonkey()){
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "do not need record!!!");
            }
            return ret;
        }

        Bundle bundle = new Bundle();
        if (userId != null) {
            bundle.putString("userId", userId);
        }
        if (startPointName != null) {
            bundle.putString("startPointName", startPointName);
        }
        bundle.putInt("fromType", fromType);
        bundle.putBoolean("selfRegisterLocation", selfRegisterLocation);
        bundle.putBoolean("notInputStartEndGeo", notInputStartEndGeo);
        NamedWorkerTask combineWorkTask = new NamedWorkerTask("CarNavi-StartRecordTraj", null) {
            protected String doStartRecord() {
                try {
                    // Null arguments become empty strings before they reach the native layer.
                    startRecordInner(
                            userId == null ? "" : userId,
                            startPointName == null ? "" : startPointName,
                            fromType, selfRegisterLocation,notInputStartEndGeo);

                    // Message 1 goes out after startRecordInner returns, even when it declined to
                    // record. If startRecordInner throws, the catch below skips the message.
                    TrajectoryEventMessage message = new TrajectoryEventMessage(1);
                    MessageCenter.getInstance().dispatch(message);
                } catch (Throwable e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("BNWorkerCenter","startRecord-->inner task exception:"+e);
                    }
                }
                return null;
            }

            @Override
            protected Object execute() {
                return doStartRecord();
            }
        };

        // 1 only means the task was queued; the native start result is never reported back to the
        // caller.
        ret = 1;
        WorkerCenter.getInstance().submitNormalTask(combineWorkTask,
                new WorkerTaskConfig(200, 0));

        return ret;
    }

    /**
     * Ends the session opened by startRecord. It returns -100 when recording is off, in monkey
     * mode or not started; otherwise it returns the native endRecord result, where 0 counts as
     * success throughout the rest of this method.
     */
    public int endRecord(String endPointName, boolean checkResultPage ,int endType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("NavTrajectoryController", "endRecord: --> endPointName: " +
                    endPointName + " checkNaviResult:"+checkResultPage+", endType: " + endType);
        }

        boolean needRecord = isNeedRecordTrack();
        boolean monkey = BNSettingManager.isMonkey();
        // -100 is also what the method returns if the native endRecord throws, because isOk is
        // only replaced when that call returns normally.
        int isOk = -100;
        if (!needRecord || monkey
            || !isStartRecord) {
            if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "endRecord: --> mIsStartRecord = "
                            + isStartRecord + ",isMonkey:" + monkey
                            +",isNeedRecordTrack:"+needRecord);
            }
            return isOk;
        }
        // Cleared before any native work, so even a failing end leaves the session closed.
        isStartRecord = false;

        if (geoLocateListener != null ) {
            //取消监听
            LocationEventDispatcher.getInstance().removeLocationListener(geoLocateListener);
            geoLocateListener = null;
        }

        final RoutePlanModel routePlanModel = BNRoutePlaner.getInstance().getRoutePlanModel();
        RoutePlanNode endNode = (routePlanModel == null) ? null : routePlanModel
                .getEndNode();

        // Plan types 20 and 21 map to the fixed ids "1" and "2". Any other type uses the end
        // node's UID, or "" when there is no model, no end node or an empty UID.
        String endPointId = "";
        if (BNRoutePlaner.getInstance().getPlanType() == 20) {
            endPointId = "1";
        } else if (BNRoutePlaner.getInstance().getPlanType() == 21) {
            endPointId = "2";
        } else {
            endPointId = ((endNode != null) ? (endNode.mUID != null && endNode.mUID.length() > 0 ? endNode.mUID
                    : "") : "");
        }
        Bundle outBundle = new Bundle();
        // 结束计算里程，调用JNITrajectoryControl.sInstance.endRecord
        try {
            // The native call receives RouteGuideConstants.TRAJECTORY_END_TYPE rather than
            // endType; endType only drives the statistics and branching below.
            isOk = JNITrajectoryControl.sInstance.endRecord(endPointName, endPointId, RouteGuideConstants.TRAJECTORY_END_TYPE, outBundle);
        } catch (Throwable e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "endRecord: Exception --> ");
            }
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "endRecord: ret --> " + isOk);
        }

		// Resetting to 0 when the key is absent keeps a previous session's id from leaking into
		// this one.
		if (outBundle.containsKey("trajectory_requestid")) {
            trajectoryRequestId = outBundle.getInt("trajectory_requestid");
        } else {
            trajectoryRequestId = 0;
        }
        //更新终点名称
        try {
            // The guard above already required isNeedRecordTrack, so getTrajectoryUuid returns the
            // native current UUID here.
            JNITrajectoryControl.sInstance.updateEndName(getTrajectoryUuid(), endPointName);
        } catch (Throwable e) {

        }

        // End types 1, 2 and 4 are logged under value "1" and type 3 under value "3", each with
        // the native result as text; other end types log nothing.
        if (endType == 1 || endType == 2 || endType == 4) {
            UserOpStatistics.getInstance().add("8.2.2", "1", isOk + "", null);
        } else if (endType == 3) {
            UserOpStatistics.getInstance().add("8.2.2", "3", isOk + "", null);
        }
        boolean checkShouldDisplayNaviResultPageRet = false;
        // The page is evaluated only when the caller asks for it and the run is not simulated. A
        // failed end forces the cached flag to false, so a stale true cannot survive.
        if (checkResultPage && !isAnalogNavi()) {
            if (isOk != 0) {
                shouldShowNaviResult = false;
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "endRecord: --> \u8f68\u8ff9\u8bb0\u5f55\u5931\u8d25\uff0c\u4e0d\u8fdb\u5bfc\u822a\u7ed3\u675f\u9875");
                }
            } else {
                checkShouldDisplayNaviResultPageRet = checkShouldDisplayNaviResultPage(endType, "other_reason");
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "endRecord: --> checkShouldDisplayNaviResultPageRet:" + checkShouldDisplayNaviResultPageRet
                            + "\uff0cNaviResultModel --> "
                            + com.baidu.navisdk.naviresult.NaviResultManager.getInstance().toString());
                }
            }
        }
        // Only a successful, non-simulated end notifies ResourceUtils. End type 1 skips handing
        // the result-page decision to NaviModuleManager and skips onNaviEnd.
        if (!isAnalogNavi() && isOk == 0) {
            ResourceUtils.onTrajectoryRecorded();
            if (endType != 1) {
                com.baidu.navisdk.module.NaviModuleManager.getInstance().setShowNaviResult(checkShouldDisplayNaviResultPageRet);
                com.baidu.navisdk.module.NaviModuleManager.getInstance().onNaviEnd();
            }
        }
        // onTrajectoryEnd and message 2 run for every end that passed the guard, whatever the
        // native result.
        com.baidu.navisdk.module.NaviModuleManager.getInstance().onTrajectoryEnd();

        TrajectoryEventMessage message = new TrajectoryEventMessage(2);
        MessageCenter.getInstance().dispatch(message);

        return isOk;
    }

    /**
     * Accepts only positive values with at least 13 decimal digits, the width of epoch
     * milliseconds: 1234567890123 passes, while a 10-digit seconds value such as 1234567890 fails.
     */
    private static final boolean isValidTimestamp(long utc){
        if (utc <= 0) {return false;}

        try{
            String tmp = utc+"";
            if(tmp.length() < 13){
                return false;
            }
        }catch(Exception e){
            if(LogUtil.LOGGABLE){
             LogUtil.e(TAG,"checkTime,e:"+e);
            }
        }
        return true;
    }

    /**
     * 检测是否需要跳转到行程结束页
     */
    private boolean checkShouldEnterNaviResultPage(String leaveReason) {

        // The checks run in a fixed order: cached decision, feature switch, simulated mode,
        // NaviResultManager's own verdict, then distance covered. The first one that decides
        // returns at once.
        if (shouldShowNaviResult) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage \u5df2\u7ecf\u6ee1\u8db3\u8fdb\u5165\u7ed3\u675f\u9875\u6761\u4ef6\uff0c\u65e0\u9700\u91cd\u590d\u8ba1\u7b97\uff01");
            }

            return true;
        }

        if (!com.baidu.navisdk.function.NaviFunction.FUNC_ENTER_NAVI_RESULT_PAGE.isEnabled()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage FUNC_ENTER_NAVI_RESULT_PAGE");
            }

            return false;
        }

        // Mode 2 is the simulated navigation state that isAnalogNavi tests; such runs never get a
        // result page.
        if (WindowSuspendManager.naviMode == 2) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage ret = 0");
            }

            return false;
        }

        if (com.baidu.navisdk.naviresult.NaviResultManager.getInstance().shouldShowResultPage()) {
            // When NaviResultManager already wants the page, the passed percentage is forced to 1
            // rather than computed from distance.
            com.baidu.navisdk.naviresult.NaviResultManager.getInstance().setPassedPercentage(1f);
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage ret = " + 1);
            }

            return true;
        }

        if (checkPastDistance()) {
            return true;
        }

        return false;
    }

    public boolean shouldEnterResultPageAtEnd(String leaveReason) {

        // Unlike checkShouldEnterNaviResultPage, this tests simulated mode before the cached flag,
        // so in mode 2 it returns false even after an earlier true.
        if (WindowSuspendManager.naviMode == 2) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage ret = 0");
            }

            return false;
        }

        if (shouldShowNaviResult) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldEnterNaviResultPage \u5df2\u7ecf\u6ee1\u8db3\u8fdb\u5165\u7ed3\u675f\u9875\u6761\u4ef6\uff0c\u65e0\u9700\u91cd\u590d\u8ba1\u7b97\uff01");
            }

            return true;
        }

        // Arriving at the destination (compared case-insensitively) always qualifies, with no
        // feature switch or distance check.
        if("arrive_dest".equalsIgnoreCase(leaveReason)) {
            return true;
        }

        if (checkPastDistance()) {
            return true;
        }

        return false;
    }

    /**
     * 检查是否应该显示行程页
     */
    public boolean checkShouldDisplayNaviResultPage(int endType, String leaveReason) {
        // End type 4 uses the end-of-route rules and every other type uses the general rules.
        // Either result is cached, so later checks return true early until
        // resetShouldShowNaviResult.
        if (endType != 4) {
            shouldShowNaviResult = checkShouldEnterNaviResultPage(leaveReason);
        } else {
            shouldShowNaviResult = shouldEnterResultPageAtEnd(leaveReason);

        }
        return shouldShowNaviResult;
    }

    /**
     * 由定位结果驱动，添加轨迹点
     *
     * @return 不需要记录时返回0
     */
    public int recordLocation(double latitude, double longitude, float bearing,
                              float speed, float accuracy, long time, int locType) {
        // Fed by the location listener from startRecordInner, but callers may also call it
        // directly. It returns 0 when recording is off, and otherwise returns the native recording
        // result.
        if (!isNeedRecordTrack()) {
            return 0;
        }
        return JNITrajectoryControl.sInstance.recording(latitude, longitude, bearing,
                speed,
                accuracy, time, locType);
    }

    /**
     * Source-retained annotation with no elements, so it carries no values at runtime;
     * EndRecordReason below is the same.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndrecordType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EndRecordReason {

    }

}
