/*
 * Runs a dead-reckoning loop that fuses GPS, network fixes and phone sensors through native calls,
 * and publishes the fused position to clients while GPS is weak or gone. The public entry points
 * run on the caller's thread and mostly post numbered messages to a Handler on the looper held by
 * VdrState. Start posts message 1, which configures and starts the native engine and sends the
 * route, and a 1-second message 4 heartbeat that calls processVdrResult and reschedules itself.
 * GPS, motion, network and yaw inputs arrive as messages 3, 5, 6 and 7, and stop posts message 2.
 * The heartbeat, the message handlers and processVdrResult share the GPS timestamps, the latest
 * network point, the outdoor, fixed and fallback flags and the trace buffer. When GPS has been
 * lost past the configured timeout, the code either feeds network fixes into the engine or
 * republishes a slightly shifted network point as the result, and it uploads log strings
 * describing each decision.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.AppContextProvider;
import com.baidu.location.data.AreaChecker;
import com.baidu.location.data.DeviceState;
import com.baidu.location.indoor.GeoDistance;
import com.baidu.location.indoor.IndoorLocManager;
import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.service.ClientNotifier;
import com.baidu.location.service.LocationUploader;
import com.baidu.location.source.GnssDataHolder;
import com.baidu.location.source.LocationScanner;
import com.baidu.location.util.CryptoUtil;
import com.baidu.location.util.DeviceInfo;
import com.baidu.location.util.NetConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * VDR + 网络融合定位管理器。
 * 该类在独立的 Handler 线程中运行,负责:
 * - 启动/停止 VDR 算法获取航迹推算结果
 * - 传感器数据收集(SensorCollector)与 JNI 转发
 * - GPS 丢失时将网络定位输入 VDR 算法
 * - 网络定位回退时上报网络定位点作为 VDR 结果
 * - RoadData 生成与发送
 * - 上报日志构建与发送
 */
public class VdrSimpleManager {

    /**
     * Lazily created single instance, created and returned only while holding instanceLock, so
     * concurrent first calls to getInstance share one object.
     */
    private static VdrSimpleManager instance = null;
    /**
     * Monitor guarding both the null check and the creation of instance in getInstance.
     */
    private static Object instanceLock = new Object();

    /** 工作线程 Handler */
    private Handler handler;

    // ===================== 运行状态标志 =====================

    /** 是否已启动 */
    private boolean started = false;

    /** 写入 vdr_source 的来源值 */
    private int vdrSource = 0;

    /** 是否正在运行(算法已启动) */
    private boolean running = false;

    // ===================== 位置与参考点 =====================

    /** 当前海拔高度 */
    private double altitude = 0.0;

    /** 时间格式化器 */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** 半径上限(非正数表示不限制) */
    private int maxRadius = -1;

    // ===================== GPS 相关 =====================

    /** 最后一次 GPS 信号接收时间 */
    private long lastGpsTime = 0;

    /** 最后一次 GPS 纬度 */
    private double lastGpsLat = 0.0;

    /** 最后一次 GPS 经度 */
    private double lastGpsLon = 0.0;

    /** 最后一次输出 VDR 定位的时间 */
    private long lastLocTime = 0;

    /** 最后一次输出 VDR 定位的纬度 */
    private double lastLocLat = 0.0;

    /** 最后一次输出 VDR 定位的经度 */
    private double lastLocLon = 0.0;

    /** 是否使用传感器采集 */
    private boolean enableMotionTracking = true;

    /** 是否抑制 VDR 定位结果输出 */
    private boolean suppressVdrLocation = false;

    /** 航迹推算起点位置 */
    private Location startLocation = null;

    /** 轨迹字符串缓冲区，用于日志上报 */
    private StringBuffer trace = null;

    /** 从起点到当前位置的直线距离 */
    private double distance = 0.0;

    /** VDR 计算结果汇总字符串 */
    private String vdrResultString = null;

    /** 最后一次时间同步时间戳 */
    private long lastSyncTime = 0;

    // ===================== 网络定位相关 =====================

    /** Wi-Fi 定位时间戳 */
    private long wifiLocTime = 0;

    /** 最后一次网络定位结果 */
    private BDLocation lastWifiLocation = null;

    /** 室内/室外标志 */
    private boolean outdoorFlag = true;

    /** 网络 VDR 是否启用 */
    private boolean vdrEnabled = false;

    private int idleCount = 0;

    /** 网络定位是否已固定 */
    private boolean navFixed = false;

    /** 网络定位回退是否已触发 */
    private boolean netFallbackDone = false;

    /** 会话 ID(用于日志关联) */
    private String sessionId = null;

    /** 缓存的定位结果 */
    private BDLocation cachedLocation = null;

    /** 缓存定位结果的时间戳 */
    private long cachedLocationTime = 0;

    /** 外部设置的时间戳(用于区域标志判断) */
    private long barometerTime = 0;

    /** 运动事件时间戳 */
    private long motionTime = 0;

    /** 是否允许使用 CL(蜂窝) 定位 */
    private boolean clSeen = false;

    /** NRL 可用标志 */
    private boolean nrlAvailable = false;

    /** 最后一次 WF 定位的秒数 */
    private long lastWfSecond = 0;

    /** 传给传感器采集的标志 */
    private boolean pdrFlag = false;

    /** 网络定位等待标志 */
    private boolean netLocPending = false;

    /** Wi-Fi 定位计数 */
    private int wfLocCount = 0;

    /** NRL 定位计数 */
    private int nrlCount = 0;

    /** 网络类型状态 */
    private int networkState = 0;

    /** VDR 卡死计数器(结果连续为负的次数) */
    private int vdrStuckCount = 0;

    /**
     * 将 RoadData 字符串发送给 VDR 算法(仅在 JNI 库已加载时)。
     *
     * @param roadDataStr 序列化后的 RoadData 字符串
     */
    private void sendRoadData(String roadDataStr) {
        // A null string is dropped before any native call. When the native library is not loaded,
        // the road data is discarded as well, and message 1 still sets running afterwards.
        if (roadDataStr == null) return;
        if (IndoorJni.libLoaded) {
            try {
                // Any Throwable from the native side is swallowed, so message 1 can still go on to
                // set running and the session state.
                IndoorJni.setVdrRoadData(roadDataStr, System.currentTimeMillis());
            } catch (Throwable t2) {
                // 忽略
            }
        }
    }

    /**
     * 以默认半径附加值将网络定位点作为 VDR 结果上报。
     *
     * @param loc BDLocation 实例,用于参考位置
     */
    private void reportFakeVdrDefault(BDLocation loc) {
        // Delegates with the configured defaultRadius, truncated to int, as the extra radius; a
        // network point of radius 25 with a defaultRadius of 30.7 is published with radius 55.
        reportFakeVdr(loc, (int) VdrConfig.getInstance().defaultRadius);
    }

    /**
     * 生成会话 ID。
     * 基于设备 ID、航点字符串和时间戳组合。
     *
     * @param points 航点列表
     */
    private void updateSessionId(ArrayList<Location> points) {
        // Prefixing an empty string turns a null device id into the text null instead of throwing.
        String deviceId = "" + DeviceInfo.getInstance().getDeviceId();
        // The route string and the current time in milliseconds make the id differ on each start,
        // even for the same device and route.
        String pointStr = GeoUtils.toNaviPointString(points);
        // Locale.US keeps the separators and digits fixed whatever the device locale. The MD5
        // result becomes both this manager's sessionId, which the uploaded logs carry as vid, and
        // the id stored in VdrState.
        sessionId = GeoUtils.md5(String.format(Locale.US, "%s|%s|%d",
                deviceId, pointStr, System.currentTimeMillis()));
        // 同时更新 VdrState 中的会话 ID
        VdrState.getInstance().setVdrId(sessionId);
    }

    /**
     * 获取单例实例。
     */
    public static VdrSimpleManager getInstance() {
        // Both the null check and the construction happen inside the same lock, so two threads
        // cannot each build an instance.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new VdrSimpleManager();
            }
            return instance;
        }
    }

    /**
     * 构造函数(单例模式)。
     */
    VdrSimpleManager() {
        // When both calls succeed, vdrEnabled ends up as the VdrFlagState check for 0x100. If
        // reading VdrConfig throws, it stays false and the flag check is skipped; if only the flag
        // check throws, it keeps the config value. Within this class it can later only be switched
        // off, by message 1 or by onNetworkLocation.
        try {
            // 加载 VDR 配置
            vdrEnabled = VdrConfig.getInstance().vdrConfigEnabled;
            // 检查 VDR 标志状态
            vdrEnabled = VdrFlagState.getInstance().hasFlag(0x100);
        } catch (Throwable t) {
            // 忽略异常
        }
    }

    /**
     * 处理 VDR 计算结果。
     * 从 JNI 读取 VDR 定位结果和导航结果,并根据条件发送定位回调。
     * 同时构造上报日志数据。
     */
    private void processVdrResult() {
        // The whole tick runs inside one catch-all block. pfRes must hold at least 34 values and
        // stateRes at least 10 for the format strings. If a native call throws or an array is
        // shorter, everything after that point is skipped for this tick, including the status
        // string for VdrState.
        try {
            // 设置设备朝向
            IndoorJni.setVdrOrientation(
                    SensorCollector.getInstance().getAzimuth(),
                    SensorCollector.getInstance().getAzimuth(),
                    System.currentTimeMillis());

            // 从 JNI 获取 VDR PF 结果
            double[] pfRes = IndoorJni.getVdrPfRes(System.currentTimeMillis());
            // 从 JNI 获取 VDR 导航结果
            double[] stateRes = IndoorJni.getVdrNaviRes(System.currentTimeMillis());

            // pfRes[32] > 0 时记录到 VdrState
            double antiCheat = pfRes[32];
            // The sample is recorded only for a strictly positive pfRes[32], paired with
            // pfRes[31]; zero or negative values leave VdrState untouched.
            if (antiCheat > 0) {
                VdrState.getInstance().recordPaddleSample(pfRes[31], antiCheat);
            }

            // 计算 GPS 信号丢失的时长(毫秒)
            long gpsLostTime = System.currentTimeMillis() - lastGpsTime;

            // 构建 VDR 结果字符串(用于日志和调试)
            if (gpsLostTime < VdrConfig.getInstance().gpsTimeoutSec * 1000) {
                // vdrResultString is refreshed only while GPS is younger than gpsTimeoutSec, so
                // after GPS loss it keeps the last snapshot taken with GPS. It holds a millisecond
                // timestamp followed by the first 24 pfRes values, and the trace uses it as vdr1
                // and, in getTraceAndClear, as vdr2.
                vdrResultString = String.format(Locale.US,
                        "%d,%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f",
                        System.currentTimeMillis(),
                        pfRes[0], pfRes[1], pfRes[2], pfRes[3], pfRes[4], pfRes[5],
                        pfRes[6], pfRes[7], pfRes[8], pfRes[9], pfRes[10], pfRes[11],
                        pfRes[12], pfRes[13], pfRes[14], pfRes[15], pfRes[16], pfRes[17],
                        pfRes[18], pfRes[19], pfRes[20], pfRes[21], pfRes[22], pfRes[23]);
            }

            // ================================================================
            // 标签检查:配置了标签白名单时,标签在白名单中才会输出定位;
            // 否则检查坐标是否有效。
            // ================================================================
            boolean tagValid = false;
            // With a whitelist configured, only the integer part of pfRes[0] is compared and
            // coordinates are not checked; for example pfRes[0] = 7.9 matches a whitelist entry of
            // 7.
            if (VdrConfig.getInstance().tagWhitelist != null) {
                int tagVal = (int) pfRes[0];
                for (int tag : VdrConfig.getInstance().tagWhitelist) {
                    if (tagVal == tag) {
                        tagValid = true;
                        break;
                    }
                }
            } else {
                // Without a whitelist, the result counts as valid only when both pfRes[1] and
                // pfRes[2] exceed 0.1, which rejects a zero position.
                tagValid = (pfRes[1] > 0.1f) && (pfRes[2] > 0.1f);
            }

            // ================================================================
            // 计算移动距离,判断是否发生了实质性移动
            // ================================================================
            boolean movedEnough = true;
            // With no start location the movement test is skipped and movedEnough stays true.
            // Otherwise the distance runs from the engine position (pfRes[2] as latitude, pfRes[1]
            // as longitude) to the start point, and it is kept in the field so getTraceAndClear
            // can report it as dis.
            if (startLocation != null) {
                distance = GeoDistance.compute(pfRes[2], pfRes[1],
                        startLocation.getLatitude(), startLocation.getLongitude());
                // A position closer than minMoveDistance to the start still updates VdrState in
                // the GPS branch below; only the broadcast to clients is withheld.
                if (distance < VdrConfig.getInstance().minMoveDistance) {
                    movedEnough = false;
                }
            }

            // ================================================================
            // GPS 丢失处理
            // ================================================================
            if (enableMotionTracking) {
                // The 2900 to 4100 ms window is 1200 ms wide while ticks come about every 1000 ms,
                // so one tick, or two near both ends, starts sensor listening and opens a fresh
                // trace beginning with the vdr1 snapshot. With GPS last seen at 0 and ticks at
                // 3050 and 4050 ms, both ticks restart the trace. If lastGpsTime is 0, the gap is
                // the whole epoch time and this window is never hit.
                if (gpsLostTime > 2900 && gpsLostTime < 4100) {
                    // GPS 丢失约 3 秒时启动传感器监听并开始记录轨迹
                    SensorCollector.getInstance().startListening(handler, pdrFlag);
                    if (trace != null) {
                        trace = null;
                    }
                    trace = new StringBuffer();
                    trace.append("&vdr1=" + vdrResultString);
                } else if (gpsLostTime > VdrConfig.getInstance().gpsTimeoutSec * 1000) {
                    // Past the timeout, sensors are released only when no network point has been
                    // stored since the last GPS fix and network VDR is off; otherwise they keep
                    // running for the network path.
                    if (wifiLocTime == 0 && !vdrEnabled) {
                        SensorCollector.getInstance().stopListening();
                    }
                }
                // When GPS is gone past the timeout but a motion event arrived within the last 10
                // s, an engine state below -0.1 is overridden to 1.0. That lets this tick pass the
                // validity checks below and also resets vdrStuckCount.
                if (gpsLostTime > VdrConfig.getInstance().gpsTimeoutSec * 1000) {
                    if (motionTime != 0 && System.currentTimeMillis() - motionTime < 10000) {
                        if (stateRes[0] < -0.1f) {
                            stateRes[0] = 1.0;
                        }
                    }
                }

                // 统计结果为负的次数
                if (stateRes[0] < 0.0f) {
                    // vdrStuckCount counts consecutive ticks with a negative engine state, and any
                    // non-negative tick resets it to 0; it is only updated while motion tracking
                    // is on.
                    vdrStuckCount++;
                } else {
                    vdrStuckCount = 0;
                }
                // Sensor listening stops once the count passes gpsTimeoutSec * 10; with
                // gpsTimeoutSec = 5 that is the 51st consecutive negative tick, about 51 s at one
                // tick per second. Message 6 uses the same bound, so network fixes do not restart
                // the sensors while the count stays at or above it.
                if (vdrStuckCount > VdrConfig.getInstance().gpsTimeoutSec * 10) {
                    SensorCollector.getInstance().stopListening();
                }
            }

            // 追加标签列表到轨迹
            if (trace != null && gpsLostTime <= VdrConfig.getInstance().gpsTimeoutSec * 1000) {
                // Each tick while GPS is still within the timeout adds one tag|lon|lat|pfRes[20]
                // entry ending in a comma. The taglist key is written only before the first entry,
                // found by searching the whole buffer, and nothing is appended once GPS has been
                // lost past the timeout.
                if (trace.toString().contains("&taglist=")) {
                    trace.append(String.format("%d|%f|%f|%d,",
                            (int) pfRes[0], pfRes[1], pfRes[2], (int) pfRes[20]));
                } else {
                    trace.append(String.format("&taglist=%d|%f|%f|%d,",
                            (int) pfRes[0], pfRes[1], pfRes[2], (int) pfRes[20]));
                }
            }

            // ================================================================
            // 如果标签有效且 VDR 导航结果正常,提交 VDR 定位结果
            // ================================================================
            if (tagValid && !(stateRes[0] < -0.1f)) {
                // This branch publishes the engine's pfRes position while GPS is fresh and output
                // is not suppressed. The else-if publishes the stateRes position tied to the
                // latest network point after GPS loss. Nothing is published here when output is
                // suppressed with fresh GPS, when GPS is lost with no stored network point, or on
                // a tick where the heartbeat fallback just fired.
                if (gpsLostTime < VdrConfig.getInstance().gpsTimeoutSec * 1000 && !suppressVdrLocation) {
                    // ------------------------------------------------------------
                    // 构建 VDR 定位结果并通过回调上报
                    // ------------------------------------------------------------
                    BDLocation vdrLoc = new BDLocation();
                    vdrLoc.setLocType(BDLocation.TypeNetWorkLocation);
                    vdrLoc.setLongitude(pfRes[1]);
                    vdrLoc.setLatitude(pfRes[2]);
                    // lastLocTime, lastLocLat and lastLocLon record the position published in
                    // either branch.
                    lastLocTime = System.currentTimeMillis();
                    lastLocLat = pfRes[2];
                    lastLocLon = pfRes[1];

                    // 如果配置了半径上限且 VDR 半径超过上限,则按上限截断
                    double radius = pfRes[5];
                    // A non-positive maxRadius disables the cap. Otherwise all three radius slots
                    // are clamped in pfRes itself, so the vdrres array and the status string at
                    // the end of the tick carry the clamped values; with maxRadius 30 and pfRes[5]
                    // = 45, slots 3, 4 and 5 all become 30.
                    if (maxRadius > 0 && radius > maxRadius) {
                        pfRes[5] = maxRadius;
                        pfRes[3] = maxRadius;
                        pfRes[4] = maxRadius;
                    }

                    // Radius, direction and speed come from pfRes slots 5, 6 and 8, while the JSON
                    // and the VdrState update below use stateRes values.
                    vdrLoc.setRadius((float) pfRes[5]);
                    vdrLoc.setDirection((float) pfRes[6]);
                    vdrLoc.setSpeed((float) pfRes[8]);
                    vdrLoc.setNetworkLocationType("vdr");
                    vdrLoc.setAltitude(altitude);
                    // The full pfRes array, after any clamp, is attached under the key vdrres.
                    vdrLoc.setFusionLocInfo("vdrres", pfRes);

                    // 构建 VDR Json 信息
                    Date now = new Date();
                    // dateFormat was built without an explicit locale, so the time text follows
                    // the device default locale.
                    vdrLoc.setTime(dateFormat.format(now));
                    try {
                        // The JSON reports stateRes coordinates, vdrSource (which nothing in this
                        // class changes from 0) and a time in whole seconds. A failure while
                        // building it only drops the JSON, and the location is still sent.
                        JSONObject vdrInfo = new JSONObject();
                        vdrInfo.put("vdr_lat", stateRes[2]);
                        vdrInfo.put("vdr_lon", stateRes[1]);
                        vdrInfo.put("vdr_radius", stateRes[3]);
                        vdrInfo.put("vdr_direction", stateRes[4]);
                        vdrInfo.put("vdr_speed", stateRes[6]);
                        vdrInfo.put("vdr_source", vdrSource);
                        vdrInfo.put("vdr_time", System.currentTimeMillis() / 1000);

                        // The GNSS bias list is included only when GnssDataHolder returns a
                        // non-null one.
                        String gpsBiasStr = GnssDataHolder.getInstance().getGpsBiasList();
                        if (gpsBiasStr != null) {
                            vdrInfo.put("vdr_gps_biaslist", gpsBiasStr);
                        }
                        vdrLoc.setVdrJsonValue(vdrInfo.toString());
                    } catch (Exception e) {
                        // 忽略
                    }

                    // 更新 VdrState 中的 VDR 位置
                    Location systemLoc = new Location("vdr");
                    // VdrState receives the stateRes position under provider vdr even when
                    // movedEnough suppresses the client broadcast below.
                    systemLoc.setTime(System.currentTimeMillis());
                    systemLoc.setLatitude(stateRes[2]);
                    systemLoc.setLongitude(stateRes[1]);
                    systemLoc.setAccuracy((float) stateRes[3]);
                    systemLoc.setBearing((float) stateRes[4]);
                    systemLoc.setSpeed((float) stateRes[6]);
                    systemLoc.setAltitude(altitude);
                    VdrState.getInstance().onNetLocation(systemLoc);

                    // 分发定位结果
                    Bundle bundle = new Bundle();
                    // Clients receive the location under key vdr_location with code 804, the same
                    // key and code used by the network branch and reportFakeVdr.
                    bundle.putParcelable("vdr_location", vdrLoc);
                    bundle.setClassLoader(BDLocation.class.getClassLoader());
                    // Only the broadcast depends on movement; with minMoveDistance 10 and the
                    // engine 6 m from the start, VdrState is updated but clients hear nothing.
                    if (movedEnough) {
                        ClientNotifier.getInstance().notifyClients(bundle, 804);
                    }
                } else if (gpsLostTime >= VdrConfig.getInstance().gpsTimeoutSec * 1000
                        && wifiLocTime > 0 && lastWifiLocation != null
                        && !(stateRes[0] < -0.1f) && !netFallbackDone) {
                    // ------------------------------------------------------------
                    // GPS 丢失后,VDR 导航结果正常,提交基于网络定位的 VDR 结果
                    // ------------------------------------------------------------
                    BDLocation vdrLoc = new BDLocation();
                    // Runs only after GPS has been lost past the timeout, with a stored network
                    // point, and not on a tick where the heartbeat fallback just fired. Its
                    // position, radius, direction and speed all come from stateRes.
                    vdrLoc.setLocType(BDLocation.TypeNetWorkLocation);
                    vdrLoc.setLongitude(stateRes[1]);
                    vdrLoc.setLatitude(stateRes[2]);
                    lastLocTime = System.currentTimeMillis();
                    lastLocLat = stateRes[2];
                    lastLocLon = stateRes[1];

                    // 如果配置了半径上限且 VDR 半径超过上限,则按上限截断
                    double radius = pfRes[5];
                    // The clamp edits pfRes, which feeds the vdrres array and the uploaded
                    // strings; the radius set on this location comes from stateRes[3].
                    if (maxRadius > 0 && radius > maxRadius) {
                        pfRes[5] = maxRadius;
                        pfRes[3] = maxRadius;
                        pfRes[4] = maxRadius;
                    }

                    vdrLoc.setRadius((float) stateRes[3]);
                    vdrLoc.setDirection((float) stateRes[4]);
                    vdrLoc.setSpeed((float) stateRes[6]);
                    vdrLoc.setNetworkLocationType("vdr");
                    vdrLoc.setAltitude(altitude);

                    vdrLoc.setFusionLocInfo("vdrres", pfRes);
                    Date now = new Date();
                    vdrLoc.setTime(dateFormat.format(now));

                    // owData copies the first 13 pfRes values and overlays the stateRes position,
                    // the radius in slots 3 to 5, the direction and further state values, with
                    // slot 12 set to 3.0, in the same 13-slot layout reportFakeVdr fills.
                    double[] owData = new double[13];
                    System.arraycopy(pfRes, 0, owData, 0, 13);
                    owData[1] = stateRes[1];
                    owData[2] = stateRes[2];
                    owData[3] = stateRes[3];
                    owData[4] = stateRes[3];
                    owData[5] = stateRes[3];
                    owData[6] = stateRes[4];
                    owData[7] = stateRes[5];
                    owData[8] = stateRes[6];
                    owData[9] = stateRes[7];
                    owData[12] = 3.0;

                    // 通过 Location 更新 VdrState
                    Location systemLoc = new Location("vdr_net");
                    // Provider vdr_net marks this network-anchored output apart from the vdr
                    // provider used in the GPS branch.
                    systemLoc.setTime(System.currentTimeMillis());
                    systemLoc.setLatitude(stateRes[2]);
                    systemLoc.setLongitude(stateRes[1]);
                    systemLoc.setAccuracy((float) stateRes[3]);
                    systemLoc.setBearing((float) stateRes[4]);
                    systemLoc.setSpeed((float) stateRes[6]);
                    systemLoc.setAltitude(altitude);
                    VdrState.getInstance().onNetLocation(systemLoc);
                    // A state radius below defaultRadius clears VdrState.lastStopTime, which the
                    // broadcast check below and reportFakeVdr both require to be 0.
                    if (stateRes[3] < VdrConfig.getInstance().defaultRadius) {
                        VdrState.getInstance().lastStopTime = 0;
                    }
                    // navFixed stays true until resetState. After this first network-anchored
                    // output, the heartbeat stops running its own fallback and message 6 stops
                    // skipping Wi-Fi points near the start.
                    navFixed = true;

                    // From here on, onNetworkLocation accepts cellular (cl) fixes; resetNetFlags
                    // clears the flag again.
                    clSeen = true;
                    // Each network-anchored output adds one sample to YawCheckRequest: the state
                    // position with pfRes values 8, 1 and 2, the network point with its radius as
                    // anchor, and the current sensor azimuth.
                    VdrSample sample = new VdrSample();
                    sample.setPosition(stateRes[1], stateRes[2], pfRes[8], pfRes[1], pfRes[2]);
                    sample.setAnchor(lastWifiLocation.getLongitude(),
                            lastWifiLocation.getLatitude(),
                            lastWifiLocation.getRadius());
                    sample.setDirection(SensorCollector.getInstance().getAzimuth());
                    YawCheckRequest.getInstance().addSample(sample);
                    // pfRes[33] 约为 4 时尝试上传
                    if (pfRes.length >= 34 &&
                            pfRes[33] > 3.9f && pfRes[33] < 4.1f) {
                        // An upload is attempted only when pfRes has at least 34 entries and
                        // pfRes[33] lies strictly between 3.9 and 4.1.
                        YawCheckRequest.getInstance().tryUpload();
                    }
                    try {
                        // This JSON reports vdr_source as 3 rather than the vdrSource field, and
                        // adds a net_point object describing the anchoring network fix.
                        JSONObject vdrInfo = new JSONObject();
                        vdrInfo.put("vdr_lat", stateRes[2]);
                        vdrInfo.put("vdr_lon", stateRes[1]);
                        vdrInfo.put("vdr_radius", stateRes[3]);
                        vdrInfo.put("vdr_direction", stateRes[4]);
                        vdrInfo.put("vdr_speed", stateRes[6]);
                        vdrInfo.put("vdr_source", 3);
                        vdrInfo.put("vdr_time", System.currentTimeMillis() / 1000);

                        String gpsBiasStr = GnssDataHolder.getInstance().getGpsBiasList();
                        if (gpsBiasStr != null) {
                            vdrInfo.put("vdr_gps_biaslist", gpsBiasStr);
                        }

                        // 附加网络定位点的信息
                        JSONObject netPt = new JSONObject();
                        netPt.put("net_lat", lastWifiLocation.getLatitude());
                        netPt.put("net_lon", lastWifiLocation.getLongitude());
                        netPt.put("net_radius", lastWifiLocation.getRadius());
                        // net_indoor_park is written as 1 or 0 from the network point's own
                        // indoor-park flag.
                        if (lastWifiLocation.isInIndoorPark()) {
                            netPt.put("net_indoor_park", 1);
                        } else {
                            netPt.put("net_indoor_park", 0);
                        }
                        // net_type is cl only for an exact cl network type; any other value,
                        // including null, is reported as wf.
                        String netType = "wf";
                        if (lastWifiLocation.getNetworkLocationType() != null &&
                                lastWifiLocation.getNetworkLocationType().equals("cl")) {
                            netType = "cl";
                        }
                        netPt.put("net_type", netType);
                        // net_time is wifiLocTime in whole seconds, that is, when message 6 stored
                        // the point rather than the fix's own time.
                        netPt.put("net_time", wifiLocTime / 1000);
                        vdrInfo.put("net_point", netPt);

                        vdrLoc.setVdrJsonValue(vdrInfo.toString());
                    } catch (Exception e) {
                        // 忽略
                    }
                    // 通过回调上报定位结果
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("vdr_location", vdrLoc);
                    bundle.setClassLoader(BDLocation.class.getClassLoader());
                    // The published location is cached with its time so the cellular fallback
                    // below can republish it within cachedLocTimeoutSec.
                    cachedLocation = new BDLocation(vdrLoc);
                    cachedLocationTime = System.currentTimeMillis();
                    // Clients are told only while VdrState.lastStopTime is 0; VdrState itself was
                    // updated above either way.
                    if (VdrState.getInstance().lastStopTime == 0) {
                        ClientNotifier.getInstance().notifyClients(bundle, 804);
                    }

                    // 构建扩展日志上报
                    String fullData = String.format(Locale.US,
                            "&vid=%s&vtyp=%d&t=%d&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&data2=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&netloc=%d|%f|%f|%f%s",
                            sessionId, 3,
                            System.currentTimeMillis(),
                            pfRes[0], pfRes[1], pfRes[2], pfRes[3], pfRes[4], pfRes[5],
                            pfRes[6], pfRes[7], pfRes[8], pfRes[9], pfRes[10], pfRes[11],
                            pfRes[12], pfRes[13], pfRes[14], pfRes[15], pfRes[16], pfRes[17],
                            pfRes[18], pfRes[19], pfRes[20], pfRes[21], pfRes[22], pfRes[23],
                            pfRes[24], pfRes[25], pfRes[26], pfRes[27], pfRes[28], pfRes[29],
                            pfRes[30], pfRes[31], pfRes[32], pfRes[33],
                            stateRes[0], stateRes[1], stateRes[2], stateRes[3], stateRes[4],
                            stateRes[5], stateRes[6], stateRes[7], stateRes[8], stateRes[9],
                            wifiLocTime,
                            lastWifiLocation.getLongitude(),
                            lastWifiLocation.getLatitude(),
                            lastWifiLocation.getRadius(),
                            VdrState.getInstance().getNmmParam());
                    // The log line holds the session id, type 3, all 34 pfRes and 10 stateRes
                    // values, the network point and VdrState's getNmmParam text. It goes to
                    // LocationUploader stamped with the current time.
                    Bundle logBundle = new Bundle();
                    logBundle.putLong("time", System.currentTimeMillis());
                    logBundle.putString("data", fullData);
                    LocationUploader.getInstance().send(logBundle);
                }
            } else {
                // VDR 标签无效或导航结果异常 -> 如果需要,回退到网络定位
                if (!netFallbackDone && vdrEnabled && gpsLostTime >= VdrConfig.getInstance().gpsTimeoutSec * 1000 && wifiLocTime > 0 && lastWifiLocation != null) {
                    // Reached when the tag is invalid or the engine state is below -0.1. The
                    // fallback acts only on a negative state, with network VDR on, GPS lost past
                    // the timeout, a stored network point and no heartbeat fallback on this tick.
                    if (stateRes[0] < 0.0f) {
                        // Acts only while outdoorFlag is false and the network point is under 120
                        // s old; a point stored 130 s ago publishes nothing.
                        if (!outdoorFlag && (System.currentTimeMillis() - wifiLocTime < 120000)) {
                            clSeen = true;
                            BDLocation fakeLoc = null;
                            double fakeRadius = 0.0;
                            // A cellular point is replaced by a cached result younger than
                            // cachedLocTimeoutSec, published with defaultRadius added; otherwise
                            // the cellular point itself is published with fallbackRadius added. A
                            // Wi-Fi point replaces the cache and is published with defaultRadius.
                            // With cachedLocTimeoutSec 60, a cache stored 45 s ago wins over a new
                            // cellular point.
                            if (lastWifiLocation.getNetworkLocationType() != null &&
                                    lastWifiLocation.getNetworkLocationType().equals("cl")) {
                                if (cachedLocation != null &&
                                        System.currentTimeMillis() - cachedLocationTime < VdrConfig.getInstance().cachedLocTimeoutSec * 1000) {
                                    fakeLoc = cachedLocation;
                                    fakeRadius = VdrConfig.getInstance().defaultRadius;
                                } else {
                                    fakeLoc = lastWifiLocation;
                                    fakeRadius = VdrConfig.getInstance().fallbackRadius;
                                }
                            } else {
                                cachedLocation = new BDLocation(lastWifiLocation);
                                cachedLocationTime = System.currentTimeMillis();
                                fakeLoc = lastWifiLocation;
                                fakeRadius = VdrConfig.getInstance().defaultRadius;
                            }
                            // 上报网络定位点(附加半径)作为 VDR 结果
                            reportFakeVdr(fakeLoc, (int) fakeRadius);
                            // Uses the same layout and type 3 as the network-anchored branch's
                            // log.
                            String fullData = String.format(Locale.US,
                                    "&vid=%s&vtyp=%d&t=%d&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&data2=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&netloc=%d|%f|%f|%f%s",
                                    sessionId, 3,
                                    System.currentTimeMillis(),
                                    pfRes[0], pfRes[1], pfRes[2], pfRes[3], pfRes[4], pfRes[5],
                                    pfRes[6], pfRes[7], pfRes[8], pfRes[9], pfRes[10], pfRes[11],
                                    pfRes[12], pfRes[13], pfRes[14], pfRes[15], pfRes[16], pfRes[17],
                                    pfRes[18], pfRes[19], pfRes[20], pfRes[21], pfRes[22], pfRes[23],
                                    pfRes[24], pfRes[25], pfRes[26], pfRes[27], pfRes[28], pfRes[29],
                                    pfRes[30], pfRes[31], pfRes[32], pfRes[33],
                                    stateRes[0], stateRes[1], stateRes[2], stateRes[3], stateRes[4],
                                    stateRes[5], stateRes[6], stateRes[7], stateRes[8], stateRes[9],
                                    wifiLocTime,
                                    lastWifiLocation.getLongitude(),
                                    lastWifiLocation.getLatitude(),
                                    lastWifiLocation.getRadius(),
                                    VdrState.getInstance().getNmmParam());
                            Bundle logBundle = new Bundle();
                            logBundle.putLong("time", System.currentTimeMillis());
                            logBundle.putString("data", fullData);
                            LocationUploader.getInstance().send(logBundle);
                        }
                    }
                }
            }

            // ================================================================
            // 构建 VDR 状态上报字符串
            // ================================================================
            String statusStr = String.format(Locale.US,
                    "&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&data2=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f",
                    pfRes[0], pfRes[1], pfRes[2], pfRes[3], pfRes[4], pfRes[5],
                    pfRes[6], pfRes[7], pfRes[8], pfRes[9], pfRes[10], pfRes[11],
                    pfRes[12], pfRes[13], pfRes[14], pfRes[15], pfRes[16], pfRes[17],
                    pfRes[18], pfRes[19], pfRes[20], pfRes[21], pfRes[22], pfRes[23],
                    pfRes[24], pfRes[25], pfRes[26], pfRes[27], pfRes[28], pfRes[29],
                    pfRes[30], pfRes[31], pfRes[32], pfRes[33],
                    stateRes[0], stateRes[1], stateRes[2], stateRes[3], stateRes[4],
                    stateRes[5], stateRes[6], stateRes[7], stateRes[8], stateRes[9]);
            // Every tick that gets this far stores the latest 34 pfRes and 10 stateRes values in
            // VdrState, whichever branch ran, or if none did.
            VdrState.getInstance().setVdrString(statusStr);

        } catch (Throwable t3) {
            // 忽略 JNI 调用异常
        }
    }

    /**
     * 重置 VDR 状态,释放传感器资源,清除相关标志。
     */
    private void resetState() {
        // 释放传感器资源
        if (enableMotionTracking) {
            // Sensors are released only when motion tracking is on, matching where message 1
            // initialised them.
            SensorCollector.getInstance().release();
        }
        // 清空轨迹缓冲区
        clearTrace();
        // Clears the stuck counter and the stored network point so the next start does not inherit
        // them; startLocation, sessionId, outdoorFlag and maxRadius are not touched here.
        vdrStuckCount = 0;
        // 重置网络定位相关状态
        wifiLocTime = 0;
        lastWifiLocation = null;
        navFixed = false;

        // 移除所有待处理的消息
        try {
            if (handler != null) {
                // Removing all callbacks and messages ends the self-rescheduling heartbeat. The
                // handler is then dropped, so the next start builds a new one.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;

        // 停止 VDR 算法
        try {
            // The native engine is stopped after the queue is cleared. lastGpsTime returns to 0,
            // which makes the next session treat GPS as lost until a fix arrives.
            VdrJniWrapper.stopVdrSafely();
        } catch (Throwable t) {
            // 忽略
        }
        lastGpsTime = 0;
    }

    /**
     * 获取 Wi-Fi/NRL 计数用于日志上报,获取后清空计数。
     *
     * @return 格式化的计数字符串，如 "&nrlnum=3|2"
     */
    public String getNrlNumStats() {
        // Returns null when neither counter moved since the last call; otherwise both are reset
        // after formatting. wfLocCount counts every point sent to the engine and nrlCount the
        // subset that used NRL coordinates, so three points, two of them via NRL, give
        // &nrlnum=3|2.
        String result = null;
        if (wfLocCount != 0 || nrlCount != 0) {
            result = String.format(Locale.US, "&nrlnum=%d|%d", wfLocCount, nrlCount);
            wfLocCount = 0;
            nrlCount = 0;
        }
        return result;
    }

    /**
     * 发送运动状态到工作线程。
     *
     * @param motionType 运动类型标志
     */
    public void sendMotionState(int motionType) {
        // Ignored before start and after stop. The message 5 handler forwards the value to the
        // native side even while running is false.
        if (!started) return;
        if (handler != null) {
            Bundle data = new Bundle();
            data.putInt("motion", motionType);
            try {
                // Any exception while posting is swallowed and the update is lost.
                Message msg = handler.obtainMessage(5);
                msg.setData(data);
                msg.sendToTarget();
            } catch (Exception e) {
                // 忽略
            }
        }
    }

    /**
     * 设置用于区域标志判断的时间戳(仅运行时生效)。
     *
     * @param timestamp 时间戳
     */
    public void setBarometerTime(long timestamp) {
        // Stored only while running. Message 6 gives a network point area flag 3 when this time is
        // within the last 10 s and the area flag would otherwise be 0.
        if (running) {
            barometerTime = timestamp;
        }
    }

    /**
     * 处理 GPS 定位信号。
     * 将原始 GPS 坐标转换为 GCJ-02 坐标,并转发给 VDR 算法处理。
     *
     * @param loc GPS Location 对象
     */
    public void onGpsLocation(Location loc) {
        // Altitude is kept even when not running and is stamped on every published location.
        if (loc != null) {
            altitude = loc.getAltitude();
        }
        if (running) {
            // 创建 GPS 位置的副本并进行坐标转换
            Location gpsLoc = new Location(loc);
            // The native helper returns longitude at index 0 and latitude at index 1 after the
            // gps2gcj conversion, matching how they are written back below.
            double[] gcjCoord = Jni.coorEncrypt(
                    gpsLoc.getLongitude(), gpsLoc.getLatitude(), "gps2gcj");
            gpsLoc.setLatitude(gcjCoord[1]);
            gpsLoc.setLongitude(gcjCoord[0]);

            if (handler != null) {
                try {
                    // Message 3 runs on the worker thread, which checks running again because a
                    // stop may have been handled in between.
                    Message msg = handler.obtainMessage(3);
                    msg.obj = gpsLoc;
                    msg.sendToTarget();
                } catch (Exception e) {
                    // 忽略
                }
            }
        }
    }

    /**
     * 处理网络定位回调。
     * 满足条件时将网络定位派发到工作线程处理。
     *
     * @param loc 网络定位信息 (BDLocation)
     */
    public void onNetworkLocation(BDLocation loc) {
        // VDR 未启用
        if (!vdrEnabled) {
            return;
        }

        // 检查网络类型:非调试模式下只允许网络类型 3
        if (!VdrState.getInstance().debugNaviEnabled) {
            // Outside debug mode, the device network type is read again on every call and fixes
            // are dropped unless it equals 3; the value is kept in networkState.
            networkState = CryptoUtil.getNetworkType(AppContextProvider.getServiceContext());
            if (networkState != 3) {
                return;
            }
        }

        // 检查定位结果有效性
        if (loc == null || loc.getLocType() != BDLocation.TypeNetWorkLocation) {
            // Only network-type BDLocation results are considered.
            return;
        }

        // 获取网络定位类型
        String locType = loc.getNetworkLocationType();
        if (locType == null) {
            return;
        }

        // 如果是 "cl"(蜂窝) 类型但尚未允许使用 CL 定位,则丢弃
        if (locType.equals("cl") && !clSeen) {
            // Cellular (cl) fixes stay out until processVdrResult sets clSeen; Wi-Fi and other
            // typed fixes pass this check.
            return;
        }

        // 如果 GPS 可用，不使用网络定位
        if (GnssDataHolder.getInstance().isGnssValid() && !VdrState.debugNetVdr) {
            // While GNSS is reported valid, network fixes are ignored unless VdrState.debugNetVdr
            // is set.
            return;
        }

        if (VdrState.getInstance().naviRestartTime != 0) {
            return;
        }

        // An inactive LocationScanner turns vdrEnabled off and the fix is dropped. Nothing in this
        // class sets the flag back to true afterwards.
        if (!LocationScanner.getInstance().isActive()) {
            vdrEnabled = false;
            return;
        }

        // A start whose message 1 has not finished, or a stop that cleared the handler, drops the
        // fix.
        if (!running || handler == null) {
            return;
        }

        // 通过 Handler 消息派发到工作线程处理
        try {
            // Message 6 carries a new BDLocation built from the caller's result, and its handler
            // applies the GPS-loss and sync-age checks.
            Message msg = handler.obtainMessage(6);
            msg.obj = new BDLocation(loc);
            msg.sendToTarget();
        } catch (Exception e) {
            // 忽略
        }
    }

    /**
     * 将网络定位点作为 VDR 结果上报。
     * 以基于时间的微小偏移围绕参考位置生成结果。
     *
     * @param baseLoc      参考网络定位点
     * @param radiusExtra  附加到定位半径上的值
     */
    public void reportFakeVdr(BDLocation baseLoc, int radiusExtra) {
        // 仅在 VDR 启用且未被禁用时上报
        if (!vdrEnabled || VdrState.getInstance().lastStopTime != 0 ||
                VdrState.getInstance().naviRestartTime != 0) {
            // Publishes nothing unless network VDR is on and VdrState has both lastStopTime and
            // naviRestartTime at 0. From here on, baseLoc must not be null.
            return;
        }

        double[] fakeState = new double[13];
        fakeState[0] = 0.0;
        // 基于当前时间的微小偏移
        fakeState[1] = baseLoc.getLongitude() + Math.sin(System.currentTimeMillis() % 100) * 0.000001;
        fakeState[2] = baseLoc.getLatitude() + Math.cos(System.currentTimeMillis() % 100) * 0.000001;
        // All three radius slots are the base radius plus radiusExtra; a 20 m point with an extra
        // of 30 is reported at 50 m.
        fakeState[3] = baseLoc.getRadius() + radiusExtra;
        fakeState[4] = baseLoc.getRadius() + radiusExtra;
        fakeState[5] = baseLoc.getRadius() + radiusExtra;
        // Direction is the live sensor azimuth while speed and the remaining slots are zero; slot
        // 12 holds 3.0.
        fakeState[6] = SensorCollector.getInstance().getAzimuth(); // 当前方向角
        fakeState[7] = 0.0;
        fakeState[8] = 0.0;
        fakeState[9] = 0.0;
        fakeState[10] = 0.0;
        fakeState[11] = 0.0;
        fakeState[12] = 3.0;

        // The published object starts from baseLoc, so its other fields come from the network fix;
        // only position, radius, direction and network type are replaced.
        BDLocation vdrLoc = new BDLocation(baseLoc);
        vdrLoc.setLongitude(fakeState[1]);
        vdrLoc.setLatitude(fakeState[2]);
        vdrLoc.setRadius((float) fakeState[3]);
        vdrLoc.setDirection((float) fakeState[6]);
        vdrLoc.setNetworkLocationType("vdr");

        // 构建上报位置的 JSON
        try {
            JSONObject vdrInfo = new JSONObject();
            vdrInfo.put("vdr_lat", fakeState[2]);
            vdrInfo.put("vdr_lon", fakeState[1]);
            vdrInfo.put("vdr_radius", fakeState[3]);
            vdrInfo.put("vdr_direction", fakeState[6]);
            vdrInfo.put("vdr_speed", 0);
            vdrInfo.put("vdr_source", 3);
            vdrInfo.put("vdr_time", System.currentTimeMillis() / 1000);

            String gpsBiasStr = GnssDataHolder.getInstance().getGpsBiasList();
            if (gpsBiasStr != null) {
                vdrInfo.put("vdr_gps_biaslist", gpsBiasStr);
            }

            // 附加最近一次网络定位点信息
            if (lastWifiLocation != null) {
                // net_point describes lastWifiLocation, which differs from baseLoc when the
                // cellular fallback republishes a cached result.
                JSONObject netPt = new JSONObject();
                netPt.put("net_lat", lastWifiLocation.getLatitude());
                netPt.put("net_lon", lastWifiLocation.getLongitude());
                netPt.put("net_radius", lastWifiLocation.getRadius());
                if (lastWifiLocation.isInIndoorPark()) {
                    netPt.put("net_indoor_park", 1);
                } else {
                    netPt.put("net_indoor_park", 0);
                }
                String netType = "wf";
                if (lastWifiLocation.getNetworkLocationType() != null &&
                        lastWifiLocation.getNetworkLocationType().equals("cl")) {
                    netType = "cl";
                }
                netPt.put("net_type", netType);
                netPt.put("net_time", wifiLocTime / 1000);
                vdrInfo.put("net_point", netPt);
            }

            // A copy carries the offset, radius and direction, so lastWifiLocation and
            // cachedLocation stay as they were.
            vdrLoc.setVdrJsonValue(vdrInfo.toString());
        } catch (Exception e) {
            // 忽略
        }

        // 通过回调上报定位结果
        Bundle bundle = new Bundle();
        bundle.putParcelable("vdr_location", vdrLoc);
        bundle.setClassLoader(BDLocation.class.getClassLoader());
        // Clients are notified with code 804 before VdrState is updated. No movement check applies
        // here, unlike in the GPS branch.
        ClientNotifier.getInstance().notifyClients(bundle, 804);

        // 通过 Location 更新 VdrState
        Location systemLoc = new Location("vdr_net");
        // VdrState gets the shifted point under provider vdr_net with zero speed.
        systemLoc.setTime(System.currentTimeMillis());
        systemLoc.setLatitude(fakeState[2]);
        systemLoc.setLongitude(fakeState[1]);
        systemLoc.setAccuracy((float) fakeState[3]);
        systemLoc.setBearing((float) fakeState[6]);
        systemLoc.setSpeed(0);
        systemLoc.setAltitude(altitude);
        VdrState.getInstance().onNetLocation(systemLoc);
    }

    /**
     * 空实现。
     *
     * @param emptyFlag 标志
     * @param sourceTag 标志
     */
    public void onEmptyStateChange(boolean emptyFlag, boolean sourceTag) {
    }

    /**
     * 清除会话 ID。
     */
    public void clearSessionId() {
        // Only this method clears sessionId; message 1 makes a new one on each start.
        sessionId = null;
    }

    /**
     * 发送偏航状态到 VDR 算法。
     *
     * @param yawState 偏航状态值
     */
    public void sendYawState(int yawState) {
        // Same gating as sendMotionState; message 7 passes the value to the native yaw update.
        if (!started) return;
        if (handler != null) {
            Bundle data = new Bundle();
            data.putInt("yawstate", yawState);
            try {
                Message msg = handler.obtainMessage(7);
                msg.setData(data);
                msg.sendToTarget();
            } catch (Exception e) {
                // 忽略
            }
        }
    }

    /**
     * 设置运动检测时间戳。
     *
     * @param timestamp 当前时间戳
     */
    public void setMotionTime(long timestamp) {
        if (running) {
            // Recorded only while running. processVdrResult treats a motion time under 10 s old as
            // a reason to stop a negative engine state from counting after GPS loss.
            motionTime = timestamp;
        }
    }

    /**
     * 设置航迹推算起点位置。
     *
     * @param loc 起点位置
     */
    public void setStartLocation(Location loc) {
        // Stores a copy. Message 1 falls back to the first waypoint only while this is still null,
        // and resetState does not clear it, so a start point set here outlives a stop.
        startLocation = new Location(loc);
    }

    /**
     * 设置是否抑制 VDR 定位结果输出。
     *
     * @param suppress true 表示抑制,false 表示正常输出
     */
    public void setSuppressVdrLocation(boolean suppress) {
        // Suppression blocks only the GPS-fresh branch of processVdrResult; network-anchored
        // output and reportFakeVdr are unaffected.
        suppressVdrLocation = suppress;
    }

    /**
     * 重置网络相关标志。
     * 清除 CL 可用标志和网络定位等待标志。
     */
    public void resetNetFlags() {
        // Makes onNetworkLocation drop cellular fixes again. The heartbeat then stops publishing
        // nearby indoor points until setNetLocPending(true) is called.
        clSeen = false;
        netLocPending = false;
    }

    /**
     * 设置网络定位等待标志。
     *
     * @param pending 是否等待网络定位
     */
    public void setNetLocPending(boolean pending) {
        // Read by the heartbeat: when true, an indoor network point near the start both ends the
        // fallback search and is published through reportFakeVdrDefault; when false, it only ends
        // the search.
        netLocPending = pending;
    }

    /**
     * 设置最后一次时间同步时间戳,并清零距离。
     *
     * @param timestamp 时间同步时间戳
     */
    public void setLastSyncTime(long timestamp) {
        // The heartbeat fallback and message 6 both stay inactive while this is 0 and until
        // netTimeoutSec has passed since it; distance is cleared as well.
        lastSyncTime = timestamp;
        distance = 0.0;
    }

    /**
     * 获取 VAB 参数字符串(用于日志上报)。
     * 包含 NRL 可用标志和 VDR 启用标志。
     *
     * @return 格式化的参数字符串
     */
    public String getVabParams() {
        int flag1 = 0;
        int flag2 = 0;
        if (nrlAvailable) {
            flag1 = 1;
        }
        if (vdrEnabled) {
            flag2 = 1;
        }
        // The first value is 1 or 0 from nrlAvailable and the second from vdrEnabled, for example
        // &vab=0|1 while network VDR is on.
        return String.format("&vab=%d|%d", flag1, flag2);
    }

    /**
     * 获取最后一次 Wi-Fi 定位的秒数。
     *
     * @return 秒数时间戳
     */
    public long getLastWfSecond() {
        // Seconds since the epoch of the last network point message 6 sent to the engine; message
        // 1 resets it to 0 at each start.
        return lastWfSecond;
    }

    /**
     * 清空轨迹与结果缓冲区,用于新的日志周期。
     */
    public void clearTrace() {
        // Also clears vdrResultString and distance, so the next trace starts without the previous
        // snapshot.
        trace = null;
        vdrResultString = null;
        distance = 0.0;
    }

    /**
     * 获取轨迹字符串并清空缓冲区。
     * 将距离和 VDR 结果追加到缓冲区后返回内容,
     * 返回后自动清空。
     *
     * @return 格式化的轨迹字符串,如果缓冲区为空则返回 null
     */
    public String getTraceAndClear() {
        String res = null;
        if (trace != null) {
            // Closes the trace with the distance from the start, to one decimal place, and the
            // last snapshot; a null snapshot prints as the text null. Returns null when no trace
            // was opened, and the buffers are cleared in both cases.
            trace.append(String.format(Locale.US, "&dis=%.1f&vdr2=%s", distance, vdrResultString));
            res = trace.toString();
        }
        // 清空缓冲区
        clearTrace();
        return res;
    }

    /**
     * 停止 VDR 算法,发送停止消息到工作线程。
     */
    public void stop() {
        // Acts once per start. started drops at once, so motion and yaw calls are refused, while
        // running is cleared later by message 2 on the worker thread.
        if (!started) {
            return;
        }
        Log.i(NetConfig.LOG_TAG, "VdrSimpleManager stop!");
        started = false;
        if (handler != null) {
            try {
                // Messages queued before this one, such as a heartbeat or a GPS fix, still run
                // first.
                handler.sendEmptyMessage(2);
            } catch (Exception e) {
                // 忽略
            }
        }
    }

    /**
     * 启动 VDR 算法。
     * 检查配置和线程状态,创建工作线程 Handler,
     * 发送启动消息和航点数据,启动 1 秒定时心跳。
     *
     * @param waypoints 规划航点列表,用于生成会话 ID
     */
    public void start(ArrayList<Location> waypoints) {
        // 检查 VDR 融合定位配置是否总开关打开
        if (!VdrConfig.getInstance().vdrSimpleEnabled) {
            Log.i(NetConfig.LOG_TAG, "VdrSimpleManager config is off, return");
            return;
        }
        if (!VdrConfig.getInstance().gpsLostEnabled) {
            Log.i(NetConfig.LOG_TAG, "VdrSimpleManager isGpsLoston config is off, return");
            return;
        }
        // 检查 VDR 线程是否已启动
        if (VdrState.getInstance().getLooper() == null) {
            // The worker looper comes from VdrState. Without it no handler can be built, and the
            // start is abandoned with started unchanged.
            Log.i(NetConfig.LOG_TAG, "VdrSimpleManager thread looper == null, return");
            return;
        }

        // 移除所有待处理的消息
        try {
            // Clears pending messages of a handler left from a previous start, including its
            // heartbeat, so a repeated start leaves only the single heartbeat posted below.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(NetConfig.LOG_TAG, "VdrSimpleManager start");
        // 停止室内定位
        if (IndoorLocManager.getInstance().isRunning()) {
            // Indoor positioning is stopped before the VDR session begins.
            IndoorLocManager.getInstance().stop();
        }

        // running stays false until message 1 builds a road path, so GPS and network inputs are
        // ignored until then. started lets stop, motion and yaw calls through right away.
        running = false;
        started = true;

        // A handler left from an earlier start, when stop has not run, is reused.
        if (handler == null) {
            handler = new Handler(VdrState.getInstance().getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // ---------------------------------------------------
                        // 1: 初始化 VDR 算法并开始运行
                        // ---------------------------------------------------
                        case 1:
                            // 初始化传感器采集
                            if (enableMotionTracking) {
                                // Sensor collection is initialised only when motion tracking is
                                // on.
                                SensorCollector.getInstance().init(AppContextProvider.getServiceContext());
                            }
                            lastWfSecond = 0;
                            // 加载 VDR 配置并启动 VDR 算法
                            try {
                                // The engine is stopped first so the parameters apply to a fresh
                                // run. Any Throwable in this block skips the remaining parameter
                                // and start calls.
                                VdrJniWrapper.stopVdrSafely();
                                // 所有配置值从 VdrConfig 获取
                                int windowSize = VdrConfig.getInstance().windowSize;
                                int stepWindow = VdrConfig.getInstance().stepWindow;
                                int headingWindow = VdrConfig.getInstance().headingWindow;
                                int magWindow = VdrConfig.getInstance().magWindow;
                                int gyroWindow = VdrConfig.getInstance().gyroWindow;
                                int accWindow = VdrConfig.getInstance().accWindow;
                                int peakThreshold = VdrConfig.getInstance().peakThreshold;
                                int peakWindow = VdrConfig.getInstance().peakWindow;
                                int smoothWindow = VdrConfig.getInstance().smoothWindow;
                                int minSteps = VdrConfig.getInstance().minSteps;
                                // accScale and gyroScale are fixed here rather than read from
                                // VdrConfig.
                                int accScale = 0;
                                int gyroScale = 100;
                                float speedGain = VdrConfig.getInstance().speedGain;
                                float speedBias = VdrConfig.getInstance().speedBias;
                                float gpsWeight = VdrConfig.getInstance().gpsWeight;
                                float defaultRadius = VdrConfig.getInstance().defaultRadius;
                                float fallbackRadius = VdrConfig.getInstance().fallbackRadius;
                                float cellWeight = VdrConfig.getInstance().cellWeight;
                                float driftLimit = VdrConfig.getInstance().driftLimit;
                                float turnLimit = VdrConfig.getInstance().turnLimit;
                                float stopLimit = VdrConfig.getInstance().stopLimit;
                                int cachedLocTimeoutSec = VdrConfig.getInstance().cachedLocTimeoutSec;
                                float pressureGain = VdrConfig.getInstance().pressureGain;
                                float pressureBias = VdrConfig.getInstance().pressureBias;
                                float tiltLimit = VdrConfig.getInstance().tiltLimit;
                                float tiltGain = VdrConfig.getInstance().tiltGain;
                                float tiltBias = VdrConfig.getInstance().tiltBias;
                                float headingGain = VdrConfig.getInstance().headingGain;
                                float headingBias = VdrConfig.getInstance().headingBias;
                                float headingLimit = VdrConfig.getInstance().headingLimit;
                                float headingFloor = VdrConfig.getInstance().headingFloor;
                                int countA = VdrConfig.getInstance().countA;
                                int countB = VdrConfig.getInstance().countB;
                                int countC = VdrConfig.getInstance().countC;
                                float ratio = VdrConfig.getInstance().ratio;
                                int rangeA = VdrConfig.getInstance().rangeA;
                                int rangeB = VdrConfig.getInstance().rangeB;
                                int rangeC = VdrConfig.getInstance().rangeC;
                                int rangeD = VdrConfig.getInstance().rangeD;
                                int rangeE = VdrConfig.getInstance().rangeE;
                                float scale = VdrConfig.getInstance().scale;
                                int flagA = VdrConfig.getInstance().flagA;
                                int flagB = VdrConfig.getInstance().flagB;
                                int flagC = VdrConfig.getInstance().flagC;
                                int flagD = VdrConfig.getInstance().flagD;
                                int flagE = VdrConfig.getInstance().flagE;
                                int flagF = VdrConfig.getInstance().flagF;
                                float extraRatio = VdrConfig.getInstance().extraRatio;
                                int flagG = VdrConfig.getInstance().flagG;
                                int flagH = VdrConfig.getInstance().flagH;
                                int flagI = VdrConfig.getInstance().flagI;
                                // Each start resets outdoorFlag to false and nothing in this class
                                // sets it back to true, so the heartbeat, the fallback and message
                                // 6 follow their indoor paths from then on; maxRadius is reloaded
                                // too.
                                outdoorFlag = false;
                                maxRadius = VdrConfig.getInstance().maxRadiusLimit;
                                // Arguments are positional; the native side sees them in the order
                                // written in this call, which differs in places from the order the
                                // locals were read above.
                                IndoorJni.setVdrParams(
                                        windowSize, stepWindow, gyroWindow, headingWindow,
                                        magWindow, accWindow, peakThreshold, peakWindow,
                                        smoothWindow, minSteps, accScale, gyroScale,
                                        speedGain, speedBias, gpsWeight, defaultRadius,
                                        fallbackRadius, cellWeight, driftLimit, turnLimit,
                                        stopLimit, cachedLocTimeoutSec, pressureGain,
                                        pressureBias, tiltLimit, tiltGain, tiltBias,
                                        headingGain, headingBias, headingLimit,
                                        headingFloor, countA, countB, countC, ratio,
                                        rangeA, rangeB, rangeC, rangeD, rangeE, scale,
                                        flagA, flagB, flagD, flagC, flagE, flagF,
                                        extraRatio, VdrConfig.getInstance().extraLimit,
                                        flagG, flagH, flagI);
                                VdrJniWrapper.startVdrSafely();
                            } catch (Throwable e) {
                                // 忽略 JNI 调用异常
                            }
                            // Keep-listening is cleared, then set again with listening started at
                            // once only when VdrState.naviState is 0, motion tracking and net
                            // fallback are on and the device is active.
                            SensorCollector.getInstance().setKeepListening(false);
                            {
                                // 满足条件时保持传感器监听并立即开始采集
                                if (VdrState.naviState == 0 && enableMotionTracking &&
                                        VdrConfig.getInstance().netFallbackEnabled &&
                                    DeviceState.getInstance().isActive()) {
                                    SensorCollector.getInstance().setKeepListening(true);
                                    SensorCollector.getInstance().startListening(handler, pdrFlag);
                                }
                            }

                            // 从消息中提取航点列表
                            ArrayList<Location> wayPoints = (ArrayList<Location>) msg.obj;
                            // 更新会话 ID
                            updateSessionId(wayPoints);
                            // The same waypoint list becomes the route for yaw-check samples,
                            // after being hashed into the session id.
                            YawCheckRequest.getInstance().setRoute(wayPoints);
                            // 根据航点应用 VDR 配置
                            boolean configApplied = VdrConfig.getInstance().applyLocations(wayPoints);
                            // applyLocations can only switch network VDR off: its result replaces
                            // vdrEnabled only when that is already true.
                            if (vdrEnabled) {
                                vdrEnabled = configApplied;
                            }

                            // The first waypoint becomes the start point only when no start
                            // location was set earlier.
                            if (startLocation == null) {
                                if (wayPoints != null && wayPoints.size() > 0) {
                                    startLocation = new Location(wayPoints.get(0));
                                }
                            }
                            // 根据航点生成路径字符串
                            String extPathStr = GeoUtils.buildExtrapolatedPath(wayPoints, 100.0, true);
                            // 构建 RoadData 并发送给 VDR 算法
                            if (extPathStr != null) {
                                // running becomes true only when a path string could be built from
                                // the waypoints. With no path, GPS and network inputs stay ignored
                                // for this session while the heartbeat keeps rescheduling.
                                RoadDataString rd = new RoadDataString(extPathStr, true);
                                String rdJson = rd.serialize();
                                sendRoadData(rdJson);
                                running = true;
                            }
                            break;

                        // ---------------------------------------------------
                        // 2: 停止 VDR 算法
                        // ---------------------------------------------------
                        case 2:
                            // running drops before resetState clears the queue and stops the
                            // native engine, and yaw samples and paddle statistics are cleared for
                            // the next session.
                            running = false;
                            SensorCollector.getInstance().setKeepListening(false);
                            // 停止网络定位跟踪
                            NetworkLocationTracker.getInstance().stop();
                            resetState();
                            Log.i(NetConfig.LOG_TAG, "VdrSimpleManager stoped!");
                            YawCheckRequest.getInstance().clearSamples();
                            VdrState.getInstance().resetPaddleStats();
                            break;

                        // ---------------------------------------------------
                        // 3: 处理 GPS 定位信号
                        // ---------------------------------------------------
                        case 3:
                            // A GPS fix ends any network-based phase: sensors and network tracking
                            // stop, VdrState's restart and stop times return to 0, and the stored
                            // network point is dropped, so output after the next GPS loss waits
                            // for a new network point.
                            if (running) {
                                // 接收到有效 GPS 信号后停止传感器监听
                                SensorCollector.getInstance().stopListening();
                                // 停止网络定位跟踪
                                NetworkLocationTracker.getInstance().stop();
                                VdrState.getInstance().naviRestartTime = 0;
                                VdrState.getInstance().lastStopTime = 0;
                                // 清除网络定位点信息
                                lastWifiLocation = null;
                                wifiLocTime = 0;

                                Location gpsLoc = (Location) msg.obj;
                                // 记录最后一次 GPS 时间与坐标
                                lastGpsTime = System.currentTimeMillis();
                                lastGpsLat = gpsLoc.getLatitude();
                                lastGpsLon = gpsLoc.getLongitude();

                                // 转发给 VDR 算法
                                if (VdrJniWrapper.isSupported()) {
                                    // The GCJ-converted fix reaches the native engine only when
                                    // VdrJniWrapper reports support; failures are swallowed.
                                    try {
                                        IndoorJni.setVdrGps(
                                                gpsLoc.getLongitude(), gpsLoc.getLatitude(),
                                                gpsLoc.getAccuracy(), gpsLoc.getBearing(),
                                                gpsLoc.getSpeed(), gpsLoc.getAltitude(),
                                                0.0, -1.0, -1.0F, 0, 0.0,
                                                System.currentTimeMillis());
                                    } catch (Throwable t) {
                                        // 忽略
                                    }
                                }
                            }
                            break;

                        // ---------------------------------------------------
                        // 4: 心跳定时触发
                        // ---------------------------------------------------
                        case 4:
                            // The heartbeat body runs only while running; before message 1
                            // completes, the tick just reschedules.
                            if (running) {
                                if (enableMotionTracking && VdrConfig.getInstance().netFallbackEnabled) {
                                    // With motion tracking and net fallback on, an inactive device
                                    // turns keep-listening off.
                                    if (!DeviceState.getInstance().isActive()) {
                                        SensorCollector.getInstance().setKeepListening(false);
                                    }
                                }

                                // 计算距最后一次 GPS 和最后一次时间同步的时间差
                                long gpsLostTime = System.currentTimeMillis() - lastGpsTime;
                                long syncElapsed = System.currentTimeMillis() - lastSyncTime;

                                // GPS 丢失超时且距时间同步超时时,尝试网络定位回退
                                if (gpsLostTime > VdrConfig.getInstance().gpsTimeoutSec * 1000 && lastSyncTime != 0 &&
                                        syncElapsed > VdrConfig.getInstance().netTimeoutSec * 1000 &&
                                        !navFixed && vdrEnabled) {
                                    // The fallback is tried only when GPS is lost past the
                                    // timeout, a sync time is set and older than netTimeoutSec, no
                                    // network-anchored output has happened yet and network VDR is
                                    // on. With gpsTimeoutSec 10 and netTimeoutSec 30, a sync 20 s
                                    // ago blocks it even with GPS gone.
                                    double navDistance = 0.0;

                                    // When outdoorFlag is set, any stored network point ends the
                                    // search, and it is published only when netStartEnabled is
                                    // set.
                                    if (outdoorFlag && lastWifiLocation != null) {
                                        if (VdrConfig.getInstance().netStartEnabled) {
                                            SensorCollector.getInstance().startListening(handler, pdrFlag);
                                            reportFakeVdrDefault(lastWifiLocation);
                                        }
                                        netFallbackDone = true;
                                    } else if (!outdoorFlag && lastWifiLocation != null && startLocation != null) {
                                        // 网络定位点距起点较近时触发回退
                                        navDistance = GeoDistance.compute(
                                                lastWifiLocation.getLatitude(), lastWifiLocation.getLongitude(),
                                                startLocation.getLatitude(), startLocation.getLongitude());
                                        // Otherwise the point must lie closer to the start than
                                        // indoorDistanceThreshold; with a threshold of 50 m, a
                                        // point 30 m away ends the search while one 80 m away
                                        // leaves it open.
                                        boolean useIndoor = navDistance >= VdrConfig.getInstance().indoorDistanceThreshold;
                                        if (!useIndoor) {
                                            netFallbackDone = true;
                                            if (netLocPending) {
                                                SensorCollector.getInstance().startListening(handler, pdrFlag);
                                                reportFakeVdrDefault(lastWifiLocation);
                                            }
                                        }
                                    }

                                    // A finished search uploads a netvdr=start line with the
                                    // network point, its user indoor state, inpoi as 1 when
                                    // outdoorFlag is set, and the measured distance, which stays 0
                                    // in the outdoor case; otherwise NetworkLocationTracker is
                                    // started.
                                    if (netFallbackDone && lastWifiLocation != null) {
                                        int navIndoorFlag = outdoorFlag ? 1 : 0;
                                        String statusStr = String.format(Locale.US,
                                                "&vid=%s&vtyp=%d&t=%d&netvdr=start&netloc=%d|%f|%f|%f&indoor=%d&inpoi=%d&dis=%.1f",
                                                "" + sessionId,
                                                3, System.currentTimeMillis(),
                                                wifiLocTime,
                                                lastWifiLocation.getLongitude(),
                                                lastWifiLocation.getLatitude(),
                                                lastWifiLocation.getRadius(),
                                                lastWifiLocation.getUserIndoorState(),
                                                navIndoorFlag, navDistance);
                                        Bundle statusBundle = new Bundle();
                                        statusBundle.putLong("time", System.currentTimeMillis());
                                        statusBundle.putString("data", statusStr);
                                        LocationUploader.getInstance().send(statusBundle);
                                    } else {
                                        NetworkLocationTracker.getInstance().start();
                                    }
                                }

                                // processVdrResult runs after the fallback step, so it sees
                                // netFallbackDone as true on the tick the fallback fired and skips
                                // the network-anchored output and the else-branch fallback then.
                                processVdrResult();
                            }
                            // The flag is cleared on every tick, running or not, so it marks only
                            // the tick on which it was set.
                            netFallbackDone = false;
                            // Rescheduling itself gives about one tick per second plus processing
                            // time; only removeCallbacksAndMessages in start or resetState breaks
                            // the chain.
                            handler.sendEmptyMessageDelayed(4, 1000);
                            break;

                        // ---------------------------------------------------
                        // 5: 运动状态更新
                        // ---------------------------------------------------
                        case 5:
                            Bundle bundle = msg.getData();
                            if (bundle != null) {
                                try {
                                    int motionState = bundle.getInt("motion");
                                    // Motion state goes to the native side without a check of
                                    // running.
                                    IndoorJni.setOutsideMotionState(motionState);
                                } catch (Throwable t) {
                                    // 忽略
                                }
                            }
                            break;

                        // ---------------------------------------------------
                        // 6: 处理网络定位信号
                        // ---------------------------------------------------
                        case 6:
                            BDLocation loc = (BDLocation) msg.obj;
                            if (loc != null) {
                                try {
                                    long gpsLost3 = System.currentTimeMillis() - lastGpsTime;
                                    long syncElapsed3 = System.currentTimeMillis() - lastSyncTime;
                                    // Network fixes count only when GPS has been gone more than 5
                                    // s and a sync time older than netTimeoutSec exists; otherwise
                                    // the fix is dropped without updating lastWifiLocation.
                                    if (gpsLost3 > 5000 && lastSyncTime != 0 &&
                                            syncElapsed3 > VdrConfig.getInstance().netTimeoutSec * 1000) {
                                        // 距起点较近的 Wi-Fi 定位不输入 VDR 算法
                                        if (!outdoorFlag && loc.getNetworkLocationType() != null &&
                                                loc.getNetworkLocationType().equals("wf") &&
                                                !(startLocation != null && !navFixed &&
                                                GeoDistance.compute(
                                                        loc.getLatitude(), loc.getLongitude(),
                                                        startLocation.getLatitude(), startLocation.getLongitude())
                                                        < VdrConfig.getInstance().indoorDistanceThreshold)) {
                                            // Only Wi-Fi fixes reach the engine, and only while
                                            // outdoorFlag is false. Before the first
                                            // network-anchored output, a fix closer to the start
                                            // than indoorDistanceThreshold is held back. Sensors
                                            // restart for a fed point unless the stuck count has
                                            // reached gpsTimeoutSec * 10.
                                            if (vdrStuckCount < VdrConfig.getInstance().gpsTimeoutSec * 10) {
                                                SensorCollector.getInstance().startListening(handler, pdrFlag);
                                            }

                                            // ============== 区域标志 ==============
                                            int areaFlag = AreaChecker.getInstance()
                                                    .getAreaType(loc.getLongitude(), loc.getLatitude());
                                            // A VdrZoneManager region match overrides the
                                            // AreaChecker result with 2. A 0 becomes 3 when
                                            // setBarometerTime was called within the last 10 s, so
                                            // a region match is never turned into 3.
                                            if (VdrZoneManager.getInstance().matchRegion(loc.getLatitude(),
                                                    loc.getLongitude())) {
                                                areaFlag = 2;
                                            }
                                            // 距 barometerTime 不足 10 秒且区域标志为 0 时设为 3
                                            if (System.currentTimeMillis() - barometerTime < 10000 &&
                                                    areaFlag == 0) {
                                                areaFlag = 3;
                                            }
                                            // lastWfSecond records the fed point in seconds for
                                            // getLastWfSecond.
                                            lastWfSecond = System.currentTimeMillis() / 1000;
                                            // NRL coordinates replace the raw ones when enabled in
                                            // config and present on the fix. nrlCount counts
                                            // those, and wfLocCount counts every fed point.
                                            double si = loc.getLongitude();
                                            double sj = loc.getLatitude();
                                            // 如果配置允许且 NRL 可用,使用 NRL 位置
                                            if (VdrConfig.getInstance().useNrl &&
                                                    loc.isNrlAvailable()) {
                                                si = loc.getNrlLon();
                                                sj = loc.getNrlLat();
                                                nrlCount++;
                                            }
                                            wfLocCount++;
                                            // 发送 Wi-Fi 定位数据到 VDR 算法
                                            IndoorJni.setVdrWfLoc(si, sj, loc.getRadius(),
                                                    loc.getDelayTime(), areaFlag,
                                                    System.currentTimeMillis());
                                        }
                                        // ============== 更新网络定位状态 ==============
                                        lastWifiLocation = loc;
                                        // Every fix that passed the time checks, fed or not,
                                        // becomes the stored network point with the handling time;
                                        // processVdrResult and the heartbeat read these two values
                                        // together.
                                        wifiLocTime = System.currentTimeMillis();
                                    }
                                } catch (Throwable t2) {
                                    // 忽略
                                }
                            }
                            break;

                        // ---------------------------------------------------
                        // 7: 偏航状态更新
                        // ---------------------------------------------------
                        case 7:
                            Bundle yawBundle = msg.getData();
                            if (yawBundle != null) {
                                try {
                                    int yawState = yawBundle.getInt("yawstate");
                                    // Yaw state goes to the native side without a check of
                                    // running.
                                    IndoorJni.updateYaw(yawState);
                                } catch (Throwable t3) {
                                    // 忽略
                                }
                            }
                            break;
                    }
                }
            };
        }

        // Nothing is posted for null waypoints, which leaves started true with no session or
        // heartbeat until stop or another start.
        if (handler != null && waypoints != null) {
            try {
                // 发送启动消息
                Message msg = handler.obtainMessage(1);
                // Message 1 is queued before the first heartbeat, which is posted 1 s later, so
                // initialisation normally runs before any tick.
                msg.obj = waypoints;
                msg.sendToTarget();
                // 启动定时心跳(1 秒间隔)
                handler.sendEmptyMessageDelayed(4, 1000);
            } catch (Exception e) {
                // 忽略
            }
        }
    }

}
