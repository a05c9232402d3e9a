/*
 * Tracks vehicle dead-reckoning navigation state and builds the log records that describe it, all
 * on one "VdrController" handler thread. start must run first, because it creates that thread;
 * until then every posted callback is dropped. GPS fixes, network fixes and timing results arrive
 * through public methods that copy their input and post work to the thread. Navigation bundles
 * arrive as JSON and move the shared static naviState between 0 (VdrSimpleManager running), 1
 * (tunnel dead reckoning) and 2 (zone dead reckoning), starting and stopping VdrManager and
 * VdrSimpleManager to match. A GPS gap longer than 3 s, or a start with no fix, produces a
 * "static" record that VdrLogManager uploads; the paddle, drift and gap fields are consumed when
 * each record is built.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.Jni;
import com.baidu.location.core.LocationUploader;
import com.baidu.location.indoor.GeoMath;
import com.baidu.location.indoor.IndoorTrackCollector;
import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.util.CryptoUtil;
import com.baidu.location.util.DeviceInfo;
import com.baidu.location.util.NetConfig;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton reached through InstanceHolder. Instance fields are changed mostly inside runnables
 * posted to the handler; the public static flags are also read and written by other classes.
 */
public class VdrState {

    private static Object lock = new Object();

    /**
     * Last GPS fix handled on the handler. Its time is the reference for the 3000 ms gap test in
     * onGpsLocation, onNetLocation and sendStaticLog.
     */
    private Location gpsLocation = null;
    /**
     * First network fix seen during the current GPS gap, reported as vstartp. It is set only while
     * null and cleared each time a record is built.
     */
    private Location pendingNetLocation = null;
    /**
     * Latest accepted network fix, reported as vstopp. Its provider "vdr_net" turns the reported
     * vtyp into 3.
     */
    private Location netLocation = null;

    /**
     * Copy of the latest accepted network fix. handleDriftResult compares it with map-matched
     * points when its provider is "vdr_drift".
     */
    private Location vdrLocation = null;
    /**
     * Wall-clock time at which vdrLocation was accepted. It is used for the 2000 ms freshness test
     * and appended to mmParam.
     */
    private long vdrLocationTime = 0;
    private float vdrAccuracy = 0F;

    /**
     * Bundle entry time of the last map-match result with gpsType 5 to 8, reported as vdrmmt.
     * flushIdleLog sets it back to 0.
     */
    private long gpsMatchTime = 0;
    /**
     * Time of the last map-match result that carried gpsType. getNmmParam uses it for its 15 s
     * window.
     */
    private long mmMatchTime = 0;
    /**
     * Point string built from the deduplicated route links. It is placed in records directly after
     * the vtyp value.
     */
    private String navLinksParam = null;
    /**
     * Record string of the latest map-match result, with vdr time and accuracy appended for
     * gpsType 5 to 8.
     */
    private String mmParam = null;
    private String mmVdrParam = null;
    /**
     * Snapshot of mmParam taken when pendingNetLocation was set, so the record shows the match
     * state at the start of the gap.
     */
    private String pendingMmParam = null;
    /**
     * Latest gpsType from map matching, 0 after reset. Value 8 blocks entry to zone state 2 and
     * skips the stop on navi_status 4.
     */
    private int gpsType = 0;
    /**
     * Distance to the next crossing from map matching. Double.MAX_VALUE means none is known.
     */
    private double discrossDistance = Double.MAX_VALUE;
    private long discrossTime = 0;
    public boolean debugNaviEnabled = false;

    private Location naviStartLocation;
    /**
     * Copy of naviStartLocation made at navigation start. buildNspParam reports it as nsp.
     */
    private Location lastNavLocation;

    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Epoch seconds of the last navi_status 1, or 0 if navigation has not started. A positive
     * value enables the start-gap record in onGpsLocation.
     */
    private long naviStartSecond = 0;
    private String extraParam;
    private String sessionTag = null;

    /**
     * 0 means simple tracking, 1 tunnel dead reckoning and 2 zone dead reckoning. Records show 3
     * in place of this value when the latest network fix has provider "vdr_net".
     */
    public static int naviState = 0;
    /**
     * Time of the last map-match result whose dis_cross was below 30.
     */
    public static long lastCloseCrossTime = 0;

    public static boolean debugSensor = false;

    public static boolean debugNetVdr = false;

    public static boolean naviStarted = false;

    /**
     * Previous map-match result, and the time it was kept, paired with the next result to derive a
     * heading in handleDriftResult.
     */
    private JSONObject lastMmResult = null;
    private long lastMmTime = 0;
    /**
     * Heading in degrees derived from two successive map-matched points. -1 means no heading has
     * been derived yet.
     */
    private double lastHeadingDiff = -1;
    private int statGpsCount = 0;
    private int statVdrCount = 0;
    /**
     * Histograms created lazily in handleDriftResult and cleared by buildStatsParam. The distance
     * arrays have 11 slots to match distanceBucket; the others have 3 slots.
     */
    private int[] gpsDistHist = null;
    private int[] gpsAngleHist = null;
    private int[] vdrDistHist = null;
    private int[] vdrAngleHist = null;
    private int[] vdrSpeedHist = null;
    private static VdrState instance;
    /**
     * Timing statistics from onPaddleResult, consumed and reset by buildPaddleParam. paddleEnable
     * stays -1 until a result arrives.
     */
    private int paddleMaxT = 0;
    private double paddleSum = 0;
    private int paddleCount = 0;
    private int paddleEnable = -1;
    /**
     * When false, handleNaviBundle ignores every message except navi_status 0, which sets this
     * back to true.
     */
    private boolean vdrEnabled = true;
    /**
     * Last string given to setVdrString and the time it was given. buildVdrStr reports the string
     * only within 5 s of that time.
     */
    private String vdrStr = null;
    private long vdrStrTime = 0;

    /**
     * Set by resetState when dead reckoning in state 1 stops. resetAll and resetState from state 0
     * clear it.
     */
    public long naviRestartTime = 0;

    public long lastStopTime = 0;

    /**
     * Runs once, through InstanceHolder. The native paddle model is configured only when both
     * paddle switches equal 1 and the label is non-null. The AB-test string is passed with the
     * current epoch seconds, and then the native VDR filter is initialised. The inner catches let
     * a failure in one native call still allow the later calls; the outer catch keeps construction
     * from throwing.
     */
    VdrState() {
        try {
            if (VdrConfig.getInstance().paddleSwitch == 1 && VdrConfig.getInstance().paddleModelSwitch == 1) {
                String scArea = Settings.getInstance().getLabel();
                if (scArea != null) {
                    try {
                        IndoorJni.setPaddleModelPath(scArea, VdrConfig.getInstance().paddleModelVersion,
                                VdrConfig.getInstance().paddleWindowSize, VdrConfig.getInstance().paddleStepSize,
                                VdrConfig.getInstance().paddleThreshold);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            if (SegmentTagParser.getInstance().rawValue != null) {
                try {
                    IndoorJni.setVdrABTestString(SegmentTagParser.getInstance().rawValue, System.currentTimeMillis() / 1000);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            IndoorJni.initVdrPf();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, when InstanceHolder is first initialised on
     * the first call.
     */
    public static VdrState getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Ignored until navigation has started. The fix is copied so the posted runnable owns its own
     * object. When a previous fix exists and the new one is more than 3000 ms later, a gap record
     * is built. For example, fixes at 10000 and 14500 ms give 4500 and produce a record, with
     * gstartp the old fix and gstopp the new one. With no previous fix, a record covers the time
     * from navigation start to the first fix, but only if that exceeds 5 s.
     */
    public void onGpsLocation(final Location location) {
        if (!naviStarted) {
            return;
        }
        final Location tempLoc = new Location(location);
        final Location snapshot = new Location(tempLoc);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean needLog = false;
                    if (gpsLocation != null) {
                        long timeDiff = snapshot.getTime() - gpsLocation.getTime();
                        if (timeDiff > 3000) {
                            // Local copy, so that reporting 3 for a "vdr_net" network fix never
                            // changes the shared static state.
                            int naviState = VdrState.naviState;
                            if (netLocation != null && netLocation.getProvider().equals("vdr_net")) {
                                naviState = 3;
                            }
                            // The format arguments must stay in the order of the placeholders. The
                            // %s slots after vtyp and vstopp take navLinksParam and the vab
                            // parameters as they are. buildNspParam and buildPaddleParam are
                            // called here, and buildPaddleParam resets the paddle statistics.
                            String param = String.format(Locale.US,
                                    "&t=%d&nst=%d&cu=%s&vstatic=1&vtyp=%d%s&vdrmmt=%d&gstartp=%s&gstopp=%s&vstartp=%s&vstopp=%s%s&vid=%s&vnett=%d%s%s",
                                    System.currentTimeMillis() / 1000, naviStartSecond, DeviceInfo.getInstance().getCuid(),
                                    naviState, navLinksParam, gpsMatchTime,
                                    formatLocation(gpsLocation), formatLocation(snapshot),
                                    formatLocation(pendingNetLocation), formatLocation(netLocation),
                                    VdrSimpleManager.getInstance().getVabParams(), sessionTag,
                                    VdrSimpleManager.getInstance().getLastWfSecond(), buildNspParam(), buildPaddleParam());
                            param += "&mmstart=" + pendingMmParam + "&mmVdr=" + mmVdrParam + buildVdrStr();
                            String nrlStats = VdrSimpleManager.getInstance().getNrlNumStats();
                            if (nrlStats != null) {
                                param += nrlStats;
                            }
                            needLog = true;
                            if (VdrState.naviState == 0) {
                                // 空闲状态下没有轨迹信息时不上报
                                String accept = VdrSimpleManager.getInstance().getTraceAndClear();
                                // The trace is appended at the end of the record when present.
                                // Without it, the gap is still consumed below but nothing is
                                // uploaded.
                                if (accept == null) {
                                    needLog = false;
                                } else {
                                    param += accept;
                                }
                            }
                            // Gap state is cleared whether or not a record was sent, so the next
                            // gap starts without old network fixes.
                            pendingNetLocation = null;
                            netLocation = null;
                            pendingMmParam = null;
                            if (needLog) {
                                VdrLogManager.getInstance().uploadRecord(param);
                            }
                        }
                    } else {
                        long nowS = System.currentTimeMillis() / 1000;
                        long diff = nowS - naviStartSecond;
                        // Seconds since navigation start. For example, a start at 100 s and a
                        // first fix at 107 s give 7 > 5, so the start gap is logged.
                        if (naviStartSecond > 0 && diff > 5) {
                            int naviState = VdrState.naviState;
                            if (netLocation != null && netLocation.getProvider().equals("vdr_net")) {
                                naviState = 3;
                            }
                            String param = String.format(Locale.US,
                                    "&t=%d&nst=%d&cu=%s&vstatic=1&vtyp=%d%s&vdrmmt=%d&gstartp=%s&gstopp=%s&vstartp=%s&vstopp=%s%s&vid=%s&vnett=%d%s%s",
                                    System.currentTimeMillis() / 1000, naviStartSecond, DeviceInfo.getInstance().getCuid(),
                                    naviState, navLinksParam, gpsMatchTime,
                                    formatLocation(gpsLocation),
                                    formatLocation(snapshot),
                                    formatLocation(pendingNetLocation), formatLocation(netLocation),
                                    VdrSimpleManager.getInstance().getVabParams(), sessionTag,
                                    VdrSimpleManager.getInstance().getLastWfSecond(), buildNspParam(), buildPaddleParam());
                            param += "&mmstart=" + pendingMmParam + "&mmVdr=" + mmVdrParam + buildVdrStr();
                            String nrlStats = VdrSimpleManager.getInstance().getNrlNumStats();
                            if (nrlStats != null) param += nrlStats;
                            pendingNetLocation = null;
                            netLocation = null;
                            pendingMmParam = null;
                            VdrLogManager.getInstance().uploadRecord(param);
                        }
                    }

                    // Stored on every path, so the next gap is measured from this fix.
                    gpsLocation = snapshot;
                }
            });
        }
    }

    /**
     * Not gated by naviStarted. The copy is stamped with the current wall-clock time, so gap tests
     * compare arrival times. With a GPS fix on record, the first network fix arriving more than
     * 3000 ms after that fix opens the gap window, and every network fix becomes netLocation and
     * vdrLocation. With no GPS fix yet, only "vdr_net" fixes are accepted.
     */
    public void onNetLocation(final Location location) {
        final Location tempLoc = new Location(location);
        tempLoc.setTime(System.currentTimeMillis());
        final Location snapshot = new Location(tempLoc);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gpsLocation != null) {
                        long timeDiff = snapshot.getTime() - gpsLocation.getTime();
                        if (timeDiff > 3000) {
                            // Only the first network fix of a gap is kept as the start, together
                            // with the map-match string current at that moment.
                            if (pendingNetLocation == null) {
                                pendingNetLocation = snapshot;
                                pendingMmParam = mmParam;
                            }
                        }
                        netLocation = snapshot;
                        vdrLocation = new Location(netLocation);
                        vdrLocationTime = System.currentTimeMillis();
                        vdrAccuracy = vdrLocation.getAccuracy();
                    } else {
                        String provider = snapshot.getProvider();
                        if (provider.equals("vdr_net")) {
                            if (pendingNetLocation == null) {
                                pendingNetLocation = snapshot;
                                pendingMmParam = mmParam;
                            }
                            netLocation = snapshot;
                            vdrLocation = new Location(netLocation);
                            vdrLocationTime = System.currentTimeMillis();
                            vdrAccuracy = vdrLocation.getAccuracy();
                        }
                    }

                }
            });
        }
    }

    /**
     * Statistics are counted only when costTime is positive and enableValue exceeds 0.1. For
     * example, (1.0, 12.5) adds 1 to the count, 12.5 to the sum, and makes the maximum 12 through
     * int truncation. paddleEnable is updated on every call and is truncated too, so 0.9 becomes
     * 0.
     */
    public void onPaddleResult(final double enableValue, final double costTime) {

        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (costTime > 0 && enableValue > 0.1f) {
                        paddleCount++;
                        paddleSum += costTime;
                        if (costTime > paddleMaxT) paddleMaxT = (int) costTime;
                    }
                    paddleEnable = (int) enableValue;
                }
            });
        }
    }

    /**
     * The thread and handler are created once; later calls reuse them. A failure in syncFromConfig
     * is ignored. The bundle is handled on the handler thread, in the same queue as the other
     * callbacks, so their order is kept.
     */
    public void start(final Bundle bundle) {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("VdrController");
            handlerThread.start();
        }
        if (handler == null && handlerThread != null) {
            handler = new Handler(handlerThread.getLooper());
        }
        try {
            IndoorTrackCollector.getInstance().syncFromConfig();
        } catch (Exception e) {
        }
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleNaviBundle(bundle);
                }
            });
        }
    }

    /**
     * Acts only when naviLinkList holds exactly one string, parsed as JSON. Messages are
     * dispatched by the first key found, in this order: navi_status, update_navi_links with
     * isTunnel, navi_motion_state, navi_mm_result, navi_extra_info. Any exception is caught and
     * printed, so a message that fails partway can leave its earlier updates in place.
     */
    private void handleNaviBundle(Bundle bundle) {
        boolean syncftt;
        // Taken at entry and used as gpsMatchTime for a gpsType 5 to 8 result.
        long curftt = System.currentTimeMillis();
        try {
            ArrayList<String> naviLinkList = bundle
                    .getStringArrayList("naviLinkList");
            if (naviLinkList != null && naviLinkList.size() == 1) {
                String naviString = naviLinkList.get(0);
                if (!vdrEnabled) {
                    // VDR已被禁用：只处理恢复通知（navi_status=0），其余消息静默丢弃
                    JSONObject checkObj = new JSONObject(naviString);
                    if (checkObj.has("navi_status")) {
                        int checkStatus = checkObj.getInt("navi_status");
                        if (checkStatus == 0) {
                            // 重新启用VDR，允许后续消息正常处理
                            vdrEnabled = true;
                        }
                    }
                    return;
                }
                JSONObject json = new JSONObject(naviString);
                if (json.has("navi_status")) {
                    int status = json.getInt("navi_status");
                    if (status == 0) {
                        resetAll();
                    } else if (status == 4) {
                        if (gpsType != 8) {
                            discrossDistance = Double.MAX_VALUE;
                            VdrSimpleManager.getInstance().stop();
                        }
                        if (naviState == 2 || naviState == 1) {
                            VdrManager.getInstance().sendStallCheck();
                        }
                    } else if (status == 1) {
                        // 导航开始：重置上一次导航的状态
                        gpsType = 0;
                        discrossDistance = Double.MAX_VALUE;
                        naviStarted = true;
                        // Clearing the fix makes the first GPS fix of this navigation take the
                        // start-gap path in onGpsLocation.
                        gpsLocation = null;
                        YawCheckRequest.getInstance().clearSamples();
                        naviStartSecond = System.currentTimeMillis() / 1000;
                        VdrSimpleManager.getInstance().setLastSyncTime(System.currentTimeMillis());
                        if (naviStartLocation != null) {
                            lastNavLocation = new Location(naviStartLocation);
                            VdrSimpleManager.getInstance().setStartLocation(naviStartLocation);
                        }
                        VdrSimpleManager.getInstance().setBarometerTime(0);
                        VdrSimpleManager.getInstance().setMotionTime(0);
                        // The start record carries extraParam only when it is set.
                        String extra = extraParam != null ? "&vdrst=navi_start" + extraParam : "&vdrst=navi_start";
                        VdrLogManager.getInstance().uploadRecord(extra);
                    }
                } else if (json.has("update_navi_links") && json.has("isTunnel")) {
                    if (json.has("hasIndoorPark") && json.getInt("hasIndoorPark") == 1) {
                        // 路线含室内停车场时重置状态
                        resetAll();
                    }
                    int isTunnel = json.getInt("isTunnel");
                    JSONArray naviResult = json.getJSONArray("update_navi_links");
                    final ArrayList<Location> locations = new ArrayList<Location>();
                    Location lastLoc = null;
                    String lastItem = "";
                    // Only adjacent identical entries are skipped, compared by JSON text. For
                    // example, links A, A, B, A give the points A, B, A.
                    for (int i = 0; i < naviResult.length(); i++) {
                        JSONObject obj = naviResult.getJSONObject(i);
                        String item = obj.toString();
                        if (!item.equals(lastItem)) {
                            lastLoc = new Location("vdr");
                            lastLoc.setLatitude(obj.getDouble("lat"));
                            lastLoc.setLongitude(obj.getDouble("lon"));
                            lastItem = item;
                            locations.add(lastLoc);
                        }
                    }
                    navLinksParam = GeoUtils.toNaviPointString(locations);
                    // Outside tunnels the update acts only when flag 64 or 256 is set. If zone
                    // dead reckoning (state 2) is running, it continues until VdrZoneManager
                    // reports clear; otherwise the code switches to simple tracking at once. The
                    // area matcher receives the track in both cases.
                    if (isTunnel == 0) {
                        if (VdrFlagState.getInstance().hasFlag(64)
                                || VdrFlagState.getInstance().hasFlag(256)) {
                            if (naviState == 2) {
                                VdrZoneManager.getInstance().updateTrack(locations);
                                if (VdrZoneManager.getInstance().isClear()) {
                                    VdrManager.getInstance().stop();
                                    naviState = 0;
                                    VdrSimpleManager.getInstance().start(locations);
                                }
                            } else {
                                VdrZoneManager.getInstance().updateTrack(locations);
                                VdrManager.getInstance().stop();
                                naviState = 0;
                                VdrSimpleManager.getInstance().start(locations);
                            }
                            VdrAreaMatcher.getInstance().processTrack(
                                    locations);
                        }
                    } else if (isTunnel == 1
                            && VdrFlagState.getInstance().hasFlag(32)) {
                        // Long.MAX_VALUE when there is no fix, so the tunnel switch requires a GPS
                        // fix less than 30 s old.
                        long gpsAge = gpsLocation != null ? System.currentTimeMillis() - gpsLocation.getTime()
                                : Long.MAX_VALUE;
                        if (gpsAge < 30_000) {
                            VdrSimpleManager.getInstance().stop();
                            if (naviState == 2) {
                                VdrZoneManager.getInstance().reset();
                                naviState = 0;
                                VdrManager.getInstance().stop();
                            }
                            // 500ms后切换到隧道内推算
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    naviState = 1;
                                    VdrManager.getInstance().start(locations);
                                }
                            }, 500);
                        }
                    }
                } else if (json.has("navi_motion_state")) {
                    int motionState = json.getInt("navi_motion_state");
                    // Any motion value outside the listed constants is passed on as -1.
                    int ms = -1;
                    if (motionState == NetConfig.MOTION_STILL
                            || motionState == NetConfig.NAVI_MOTION_STILL) {
                        ms = 0;
                    } else if (motionState == NetConfig.MOTION_SLOW
                            || motionState == NetConfig.NAVI_MOTION_SLOW
                            || motionState == NetConfig.MOTION_FAST
                            || motionState == NetConfig.NAVI_MOTION_FAST) {
                        ms = 1;
                    }
                    VdrLogManager.getInstance().setOmsState(ms);
                    VdrSimpleManager.getInstance().sendMotionState(ms);
                    VdrManager.getInstance().sendMotionState(ms);
                } else if (json.has("navi_mm_result")) {
                    JSONObject mapResult = json.getJSONObject("navi_mm_result");
                    // Called before this result changes any state, so it sees naviState,
                    // vdrLocation and gpsLocation as they were before the result.
                    handleDriftResult(mapResult);
                    double glex = 0;
                    double gley = 0;
                    // lat_mm and lon_mm are required; if either is missing, the exception ends
                    // handling of this message.
                    glex = mapResult.getDouble("lat_mm");
                    gley = mapResult.getDouble("lon_mm");
                    if (mapResult.has("gpsType")) {
                        int gpsType = mapResult.getInt("gpsType");
                        this.gpsType = gpsType;
                        mmParam = VdrLogManager.buildRecordString(mapResult);
                        mmMatchTime = System.currentTimeMillis();
                        // For gpsType 5 to 8, the vdr acceptance time and accuracy are appended.
                        // For example, time 123456 and accuracy 7.96 give ",123456,8.0".
                        if (gpsType == 5 || gpsType == 6 || gpsType == 7 || gpsType == 8) {
                            gpsMatchTime = curftt;
                            mmVdrParam = VdrLogManager.buildRecordString(mapResult);
                            mmParam += String.format(Locale.US, ",%d,%.1f", vdrLocationTime, vdrAccuracy);
                        }
                    }
                    if (mapResult.has("matchAreaType")) {
                        int ata = mapResult.getInt("matchAreaType");
                        // Bit 0 and bit 1 of matchAreaType each set their time to now when equal
                        // to 1, and to 0 otherwise.
                        syncftt = CryptoUtil.getBit(ata, 0) == 1;
                        VdrSimpleManager.getInstance().setBarometerTime(syncftt ? System.currentTimeMillis() : 0);
                        syncftt = CryptoUtil.getBit(ata, 1) == 1;
                        VdrSimpleManager.getInstance().setMotionTime(syncftt ? System.currentTimeMillis() : 0);
                    }
                    if (mapResult.has("dis_cross")) {
                        int dis_cross = mapResult.getInt("dis_cross");
                        discrossDistance = dis_cross;
                        discrossTime = System.currentTimeMillis();
                        // The native call receives longitude (gley) before latitude (glex).
                        IndoorJni.setVdrNaviMm(gley, glex, (double) dis_cross, System.currentTimeMillis());
                        if (dis_cross < 30) {
                            lastCloseCrossTime = System.currentTimeMillis();
                        }
                    }
                    long gpsAge = gpsLocation != null ? System.currentTimeMillis() - gpsLocation.getTime() : Long.MAX_VALUE;
                    // Zone dead reckoning (state 2) starts only from state 0, near a zone entry
                    // that has path points, when gpsType is not 8 and the last GPS fix is under
                    // 5000 ms old.
                    if (naviState == 0
                            && VdrZoneManager.getInstance().isNearEntry(
                            glex, gley)
                            && VdrZoneManager.getInstance().getPathPoints() != null
                            && gpsType != 8
                            && gpsAge < 5000) {
                        VdrSimpleManager.getInstance().stop();
                        naviState = 2;
                        VdrManager.getInstance().start(
                                VdrZoneManager.getInstance().getPathPoints());
                    } else if (naviState == 2
                            && (VdrZoneManager.getInstance().isInsideLast(glex, gley)
                            || gpsAge > VdrConfig.getInstance().gpsTimeoutSeconds * 1000)) {
                        VdrZoneManager.getInstance().reset();
                        VdrManager.getInstance().stop();
                        VdrSimpleManager.getInstance().stop();
                        ArrayList<Location> newRun = VdrZoneManager
                                .getInstance().getRawPoints();
                        if (newRun != null && newRun.size() > 0) {
                            VdrSimpleManager.getInstance().start(newRun);
                            naviState = 0;
                        }
                    }

                    // The record is added after the state transitions above.
                    VdrLogManager.getInstance().addRecord(mapResult);
                    // Sensor collection starts only when it is not already running and the area
                    // matcher returns a non-negative position.
                    if (!SensorDataCollector.getInstance().isRunning()) {
                        int circlePos = VdrAreaMatcher.getInstance().matchState(glex, gley);
                        if (circlePos >= 0) {
                            SensorDataCollector.getInstance().start(sessionTag,
                                    navLinksParam,
                                    VdrAreaMatcher.getInstance().getCenterParam(), circlePos);
                        }
                    }

                } else if (json.has("navi_extra_info")) {
                    JSONObject extraInfo = json
                            .getJSONObject("navi_extra_info");
                    if (extraInfo != null
                            && extraInfo.has("net_vdr_abtest_switch")) {
                        extraInfo.getInt("net_vdr_abtest_switch");
                    }
                    if (extraInfo != null
                            && extraInfo.has("vdr_navi_debug_switch")) {
                        int ftSwitch = extraInfo
                                .getInt("vdr_navi_debug_switch");
                        if (ftSwitch == 1) {
                            debugNaviEnabled = true;
                        } else {
                            debugNaviEnabled = false;
                        }
                    }
                    if (extraInfo != null
                            && extraInfo
                            .has("net_vdr_parkingarea_switch")) {
                        int parkingArea = extraInfo
                                .getInt("net_vdr_parkingarea_switch");
                        VdrSimpleManager.getInstance().setNetLocPending(
                                parkingArea == 1);
                    }
                    // The two debug flags are only ever set to true here; resetAll clears them.
                    if (extraInfo != null
                            && extraInfo.has("vdr_navi_debug_sensor")) {
                        int debugSensorFlag = extraInfo.getInt("vdr_navi_debug_sensor");
                        if (debugSensorFlag == 1) {
                            debugSensor = true;
                        }
                    }
                    if (extraInfo != null
                            && extraInfo.has("vdr_navi_debug_netvdr")) {
                        int debugNetVdrFlag = extraInfo.getInt("vdr_navi_debug_netvdr");
                        if (debugNetVdrFlag == 1) {
                            debugNetVdr = true;
                        }
                    }
                    if (extraInfo != null
                            && extraInfo.has("vdr_disable")) {
                        // After disabling, handleNaviBundle drops every message until navi_status
                        // 0 arrives.
                        int disableFlag = extraInfo.getInt("vdr_disable");
                        if (disableFlag == 1) {
                            vdrEnabled = false;
                            resetAll();
                            Log.i(NetConfig.TAG, "VdrController loc vdr has disabled!");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces "seconds,lat,lon,bearing,speed,accuracy,altitude". For example, time 125400 ms
     * gives 125 as the first field; a null location gives "null".
     */
    private String formatLocation(Location loc) {
        return loc != null ? String.format(Locale.US,
                "%d,%.5f,%.5f,%.1f,%.1f,%.1f,%.1f", loc.getTime() / 1000,
                loc.getLatitude(), loc.getLongitude(), loc.getBearing(),
                loc.getSpeed(), loc.getAccuracy(), loc.getAltitude()) : "null";
    }

    private void resetPaddleStats() {
        paddleMaxT = 0;
        paddleSum = 0;
        paddleCount = 0;
        paddleEnable = -1;
    }

    /**
     * Without a start location both values are 0, giving "&nsp=0.00000|0.00000".
     */
    private String buildNspParam() {
        double lat = 0;
        double lng = 0;
        if (lastNavLocation != null) {
            lat = lastNavLocation.getLatitude();
            lng = lastNavLocation.getLongitude();
        }
        return String.format(Locale.US, "&nsp=%.5f|%.5f", lat, lng);
    }

    /**
     * Reading consumes the statistics: the mean is computed, then everything is reset, including
     * paddleEnable back to -1. For example, count 4, sum 50, max 20 and enable 1 give
     * "&paddleNum=4&paddleMeanT=12.5&paddleMaxT=20&paddleEnable=1". With no counted results, only
     * "&paddleEnable=" and the current value are returned.
     */
    private String buildPaddleParam() {
        String result = null;
        if (paddleCount > 0) {
            paddleSum = paddleSum / paddleCount;
            result = String.format(Locale.US, "&paddleNum=%d&paddleMeanT=%.1f&paddleMaxT=%d",
                    paddleCount, paddleSum, paddleMaxT);
        }
        if (result != null) {
            result += "&paddleEnable=" + paddleEnable;
        } else {
            result = "&paddleEnable=" + paddleEnable;
        }
        resetPaddleStats();
        return result;
    }

    /**
     * Maps a distance to one of the 11 histogram slots 0 to 10. For example, 55 gives 4 and
     * anything of 600 or more gives 10.
     */
    private int distanceBucket(double dist) {
        if (dist < 10) return 0;
        if (dist < 20) return 1;
        if (dist < 30) return 2;
        if (dist < 50) return 3;
        if (dist < 60) return 4;
        if (dist < 100) return 5;
        if (dist < 120) return 6;
        if (dist < 360) return 7;
        if (dist < 500) return 8;
        if (dist < 600) return 9;
        return 10;
    }

    /**
     * Three slots for a folded heading difference between 0 and 180. For example, 45 gives 1.
     */
    private int angleBucket(double angle) {
        if (angle < 30) return 0;
        if (angle < 80) return 1;
        return 2;
    }

    /**
     * Three slots for an absolute speed difference. For example, 4.5 gives 1.
     */
    private int speedBucket(double speed) {
        if (speed < 3) return 0;
        if (speed < 10) return 1;
        return 2;
    }

    /**
     * Works only in state 2, while vdrLocation comes from "vdr_drift" and both it and the GPS fix
     * are at most 2000 ms old. Two map-match results less than 2000 ms apart form a pair. A
     * heading is taken from their movement, and the current vdr and GPS fixes are then binned
     * against the newer point. A pair that is too far apart, or fails to parse, clears the kept
     * result; the new result is always kept afterwards.
     */
    private void handleDriftResult(JSONObject newResult) {
        if (newResult == null) return;
        if (naviState != 2) return;
        // 仅在推算位置来自漂移推算时统计与匹配点的偏差
        if (vdrLocation != null && vdrLocation.getProvider() != null
                && vdrLocation.getProvider().equals("vdr_drift")) {
            if (gpsLocation == null) {
                return;
            }
            if (System.currentTimeMillis() - vdrLocationTime > 2000) {
                return;
            }
            if (System.currentTimeMillis() - gpsLocation.getTime() > 2000) {
                return;
            }
            // The first result after a clear is only stored, because there is nothing yet to pair
            // it with.
            if (lastMmResult != null && lastMmTime > 0) {
                boolean counted = false;
                long deltaT = System.currentTimeMillis() - lastMmTime;
                if (deltaT < 2000) {
                    try {
                        double vdrLat0 = lastMmResult.getDouble("lat_mm");
                        double vdrLon0 = lastMmResult.getDouble("lon_mm");
                        double vdrLat1 = newResult.getDouble("lat_mm");
                        double vdrLon1 = newResult.getDouble("lon_mm");
                        // 匹配点移动超过2米时更新航向
                        double vdrDist = GeoMath.distance(vdrLat0, vdrLon0, vdrLat1, vdrLon1);
                        if (vdrDist > 2.0) {
                            lastHeadingDiff = GeoMath.bearing(vdrLat0, vdrLon0, vdrLat1, vdrLon1);
                        }
                        // The previous heading is kept when the point moved 2 m or less. Binning
                        // waits for a heading; a bearing of exactly 0 also skips it because the
                        // test is > 0.
                        if (lastHeadingDiff > 0) {
                            // 延迟初始化统计数组
                            if (vdrDistHist == null) {
                                vdrDistHist = new int[11];
                                vdrAngleHist = new int[3];
                                vdrSpeedHist = new int[3];
                                gpsDistHist = new int[11];
                                gpsAngleHist = new int[3];
                                statGpsCount = 0;
                                statVdrCount = 0;
                            }
                            // 匹配点与推算位置的距离
                            double vdrGpsDist = GeoMath.distance(vdrLat1, vdrLon1,
                                    vdrLocation.getLatitude(), vdrLocation.getLongitude());
                            // 匹配点与GPS位置（转换为gcj坐标）的距离
                            double[] gpsNetPos = Jni.coorEncrypt(
                                    gpsLocation.getLongitude(), gpsLocation.getLatitude(), "gps2gcj");
                            // The converted array is read as [0] longitude and [1] latitude,
                            // matching the argument order passed in.
                            double gpsNetDist = GeoMath.distance(vdrLat1, vdrLon1, gpsNetPos[1], gpsNetPos[0]);
                            // 航向差
                            double vdrHeading = lastHeadingDiff;
                            double maxVdr = vdrHeading > vdrLocation.getBearing() ? vdrHeading : vdrLocation.getBearing();
                            double minVdr = vdrHeading > vdrLocation.getBearing() ? vdrLocation.getBearing() : vdrHeading;
                            double vdrDiff = maxVdr - minVdr;
                            // Folds the difference to the range 0 to 180. For example, bearings
                            // 350 and 10 give 340, then 20.
                            if (vdrDiff > 180) vdrDiff = 360 - vdrDiff;
                            double maxGps = vdrHeading > gpsLocation.getBearing() ? vdrHeading : gpsLocation.getBearing();
                            double minGps = vdrHeading > gpsLocation.getBearing() ? gpsLocation.getBearing() : vdrHeading;
                            double gpsDiff = maxGps - minGps;
                            if (gpsDiff > 180) gpsDiff = 360 - gpsDiff;
                            // 速度差
                            float vdrSpd = vdrLocation.getSpeed();
                            float gpsSpd = gpsLocation.getSpeed();
                            double spdDiff = Math.abs(vdrSpd - gpsSpd);
                            // 累加统计
                            vdrDistHist[distanceBucket(vdrGpsDist)]++;
                            gpsDistHist[distanceBucket(gpsNetDist)]++;
                            vdrAngleHist[angleBucket(vdrDiff)]++;
                            gpsAngleHist[angleBucket(gpsDiff)]++;
                            vdrSpeedHist[speedBucket(spdDiff)]++;
                            statGpsCount++;
                            statVdrCount++;
                        }
                        // Marked as counted even when no heading exists yet, so the pair is kept
                        // rather than cleared.
                        counted = true;
                    } catch (Exception e) {
                    }
                }
                if (!counted) {
                    // 间隔过长或解析失败时丢弃旧的匹配点
                    clearDrift();
                }
            }
            lastMmResult = newResult;
            lastMmTime = System.currentTimeMillis();
        }
    }

    private void clearDrift() {
        lastMmResult = null;
        lastMmTime = 0;
        lastHeadingDiff = -1;
    }

    /**
     * sendStaticLog must run before naviStarted is set to false, since it returns early when
     * navigation has not started. The open gap is therefore reported with the current state before
     * the managers stop and the state returns to 0.
     */
    private void resetAll() {
        SensorCollector.getInstance().setKeepListening(false);
        debugSensor = false;
        debugNetVdr = false;
        sendStaticLog();
        YawCheckRequest.getInstance().clearSamples();
        VdrZoneManager.getInstance().reset();
        VdrManager.getInstance().stop();
        naviRestartTime = 0;
        lastStopTime = 0;
        VdrSimpleManager.getInstance().stop();
        VdrSimpleManager.getInstance().setLastSyncTime(0);
        VdrSimpleManager.getInstance().onEmptyStateChange(true, true);
        VdrLogManager.getInstance().uploadPendingRecords();
        VdrSimpleManager.getInstance().clearSessionId();
        VdrSimpleManager.getInstance().resetNetFlags();
        naviState = 0;
        naviStarted = false;
        discrossDistance = Double.MAX_VALUE;
        gpsType = 0;
        VdrAreaMatcher.getInstance().resetState();
        VdrSimpleManager.getInstance().setBarometerTime(0);
        VdrSimpleManager.getInstance().setMotionTime(0);
        SensorDataCollector.getInstance().stop();
        LocationUploader.getInstance().reset();
    }

    /**
     * vdrStr is reported only within 5000 ms of setVdrString. A negative difference, from a clock
     * moved back, also gives "null".
     */
    private String buildVdrStr() {
        long diff = System.currentTimeMillis() - vdrStrTime;
        return "&vdrstr=" + (diff >= 0 && diff < 5000 ? vdrStr : "null");
    }

    /**
     * Builds the same record as onGpsLocation for a gap still open at reset, so gstopp is "null".
     * Nothing is sent unless navigation has started and the last GPS fix is more than 3000 ms old.
     */
    private void sendStaticLog() {
        if (gpsLocation == null || !naviStarted || System.currentTimeMillis() - gpsLocation.getTime() <= 3000) {
            return;
        }
        int naviState = VdrState.naviState;
        if (netLocation != null && netLocation.getProvider().equals("vdr_net")) {
            naviState = 3;
        }
        String param = String.format(Locale.US,
                "&t=%d&nst=%d&cu=%s&vstatic=1&vtyp=%d%s&vdrmmt=%d&gstartp=%s&gstopp=%s&vstartp=%s&vstopp=%s%s&vid=%s&vnett=%d%s%s",
                System.currentTimeMillis() / 1000, naviStartSecond, DeviceInfo.getInstance().getCuid(),
                naviState, navLinksParam, gpsMatchTime,
                formatLocation(gpsLocation), formatLocation(null),
                formatLocation(pendingNetLocation), formatLocation(netLocation),
                VdrSimpleManager.getInstance().getVabParams(), sessionTag,
                VdrSimpleManager.getInstance().getLastWfSecond(), buildNspParam(), buildPaddleParam());
        param += "&mmstart=" + pendingMmParam + "&mmVdr=" + mmVdrParam + buildVdrStr();
        String nrlStats = VdrSimpleManager.getInstance().getNrlNumStats();
        if (nrlStats != null) param += nrlStats;
        pendingNetLocation = null;
        netLocation = null;
        pendingMmParam = null;
        VdrLogManager.getInstance().uploadRecord(param);
    }

    /**
     * Posted to the handler. Leaving state 1 records the restart time and clears lastStopTime;
     * from state 0 the restart time is cleared; from state 2 both times are kept. In every case
     * VdrManager is stopped and the state returns to 0.
     */
    public void resetState() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (naviState == 0) {
                            naviRestartTime = 0;
                        } else if (naviState == 1) {
                            naviRestartTime = System.currentTimeMillis();
                            lastStopTime = 0;
                        }
                        naviState = 0;
                        VdrManager.getInstance().stop();
                        naviState = 0;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns null when no drift pair was binned. The histograms and counts are cleared on every
     * call, so each result covers only what was counted since the previous call.
     */
    public String buildStatsParam() {
        String result = null;
        if (vdrDistHist != null) {
            result = String.format(Locale.US,
                    "&gpsn=%d&gpsdis=%d|%d|%d|%d|%d|%d|%d|%d|%d|%d|%d"
                            + "&gpsore=%d|%d|%d&vdrn=%d&vdrdis=%d|%d|%d|%d|%d|%d|%d|%d|%d|%d|%d"
                            + "&vdrore=%d|%d|%d&vdrspeed=%d|%d|%d",
                    statGpsCount,
                    gpsDistHist[0], gpsDistHist[1], gpsDistHist[2], gpsDistHist[3],
                    gpsDistHist[4], gpsDistHist[5], gpsDistHist[6], gpsDistHist[7],
                    gpsDistHist[8], gpsDistHist[9], gpsDistHist[10],
                    gpsAngleHist[0], gpsAngleHist[1], gpsAngleHist[2],
                    statVdrCount,
                    vdrDistHist[0], vdrDistHist[1], vdrDistHist[2], vdrDistHist[3],
                    vdrDistHist[4], vdrDistHist[5], vdrDistHist[6], vdrDistHist[7],
                    vdrDistHist[8], vdrDistHist[9], vdrDistHist[10],
                    vdrAngleHist[0], vdrAngleHist[1], vdrAngleHist[2],
                    vdrSpeedHist[0], vdrSpeedHist[1], vdrSpeedHist[2]);
        }
        vdrDistHist = null;
        vdrAngleHist = null;
        vdrSpeedHist = null;
        gpsDistHist = null;
        gpsAngleHist = null;
        statGpsCount = 0;
        statVdrCount = 0;
        return result;
    }

    public void setSessionTag(String tag) {
        this.sessionTag = tag;
    }

    public String getNmmParam() {
        // Reports mmParam only when the last match is within 15 s in either direction and the
        // string is not empty; otherwise it returns null.
        return Math.abs(System.currentTimeMillis() - mmMatchTime) < 15_000 && !TextUtils.isEmpty(mmParam) ? "&nmm=" + mmParam : null;
    }

    public Looper getLooper() {
        // Returns null until start has created the thread.
        if (handlerThread != null) return handlerThread.getLooper();
        return null;
    }

    public String getDiscrossParam() {
        long now = System.currentTimeMillis();
        // Reported for 5000 ms after the last dis_cross. The value is a double, so 25 gives
        // "&discross=25.0".
        return (now - discrossTime < 5000) ? "&discross=" + discrossDistance : "";
    }

    public void setVdrString(String vdrString) {
        this.vdrStr = vdrString;
        // Time-stamped here, so buildVdrStr can drop the string once it is older than 5 s.
        this.vdrStrTime = System.currentTimeMillis();
    }

    /**
     * Posted to the handler. A record is sent only when no GPS fix has arrived since navigation
     * start, so both GPS fields are "null". The network fixes and gpsMatchTime are cleared in
     * every case.
     */
    public void flushIdleLog() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gpsLocation == null) {
                        int naviState = VdrState.naviState;
                        if (netLocation != null && netLocation.getProvider().equals("vdr_net")) {
                            naviState = 3;
                        }
                        String param = String.format(Locale.US,
                                "&t=%d&nst=%d&cu=%s&vstatic=1&vtyp=%d%s&vdrmmt=%d&gstartp=%s&gstopp=%s&vstartp=%s&vstopp=%s%s&vid=%s&vnett=%d%s%s",
                                System.currentTimeMillis() / 1000, naviStartSecond, DeviceInfo.getInstance().getCuid(),
                                naviState, navLinksParam, gpsMatchTime,
                                formatLocation(null), formatLocation(null),
                                formatLocation(pendingNetLocation), formatLocation(netLocation),
                                VdrSimpleManager.getInstance().getVabParams(), sessionTag,
                                VdrSimpleManager.getInstance().getLastWfSecond(), buildNspParam(), buildPaddleParam());
                        param += "&mmstart=" + pendingMmParam + "&mmVdr=" + mmVdrParam + buildVdrStr();
                        String nrlStats = VdrSimpleManager.getInstance().getNrlNumStats();
                        if (nrlStats != null) param += nrlStats;
                        pendingNetLocation = null;
                        netLocation = null;
                        pendingMmParam = null;
                        VdrLogManager.getInstance().uploadRecord(param);
                    }
                    pendingNetLocation = null;
                    netLocation = null;
                    gpsMatchTime = 0;
                }
            });
        }
    }

    /**
     * Initialised on first use by getInstance, which runs the VdrState constructor and its native
     * set-up once.
     */
    private static class InstanceHolder {
        private static VdrState instance = new VdrState();
    }

}
