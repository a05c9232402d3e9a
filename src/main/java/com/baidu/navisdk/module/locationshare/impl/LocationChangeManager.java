/*
 * Pushes the current user's location for a share group, both from a periodic Timer task and from
 * throttled calls to updateLocation. Every push goes through sendLocation. It first hands the
 * controller's long-link callback a locally built type-3003 message, so the own position is shown
 * at once. It then posts the location to the server and forwards a successful type-3003 reply to
 * the same callback. start() resets the throttle times, schedules the repeating task and sends
 * once. stop() cancels both task and timer, and sendLocation calls stop() itself when sharing is
 * disabled or resources are unavailable.
 */
package com.baidu.navisdk.module.locationshare.impl;

import com.baidu.mapframework.api2.ComAPIManager;
import com.baidu.mapframework.api2.ComLongLinkDataCallback;
import com.baidu.mapframework.api2.EComLongLinkStatus;
import com.baidu.mapframework.api2.LocData;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.NavInterfaceManager;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.module.locationshare.model.LocationShareManager;
import com.baidu.navisdk.module.locationshare.network.LocationShareNetwork;
import com.baidu.navisdk.util.common.GeoDistanceUtil;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.center.HttpResponseCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationChangeManager {
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Position of the last throttled send, used as the reference point for the distance check.
     */
    private LocData lastLocation = new LocData();
    /**
     * Time of the last send from updateLocation. start() sets it to zero, so the next update
     * always sends.
     */
    private long lastSendTime;
    private long lastDistanceSendTime;

    /**
     * Holder idiom: the instance is created when getInstance first touches InstanceHolder.
     */
    public static class InstanceHolder {
        public static LocationChangeManager instance = new LocationChangeManager();
    }

    private LocationChangeManager() {
    }

    public static LocationChangeManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Sends unconditionally once the configured send interval has passed. Otherwise, at most every
     * 2 seconds, it sends only if the move since the last send exceeds the configured distance
     * threshold. For example, with a 10 s interval, an update 3 s after a send only checks the
     * distance, while one 11 s after sends.
     */
    public void updateLocation(int longitude, int latitude) {
        if (!LocationShareController.getInstance().isEnabled()) {
            return;
        }
        if (!ResourceUtils.isAvailable()) {
            return;
        }
        double distanceMoved;
        LocData data = new LocData();
        data.longitude = longitude;
        data.latitude = latitude;
        // A reading of 0,0 is treated as no fix and replaced by fixed fallback coordinates, the
        // same ones getCurLocation returns.
        if (longitude == 0 && latitude == 0) {
            data.longitude = 12958160;
            data.latitude = 4825947;
        }
        long currentTime = System.currentTimeMillis();
        long intervalTimeDiffInMillis = currentTime - lastSendTime;
        long distanceTimeDiffInMillis = currentTime - lastDistanceSendTime;
        if (intervalTimeDiffInMillis > CloudConfigManager.getInstance().locationShareConfig.sendIntervalSeconds * 1000) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("BNLocationChangeManager", "intervalTimeDiffInMillis =" + intervalTimeDiffInMillis
                        + ", sendCurLocation()");
            }
            sendLocation(data);
            lastLocation = data;
            lastSendTime = currentTime;
            // Both times are reset on every send, so the interval check and the 2-second distance
            // check restart together.
            lastDistanceSendTime = currentTime;
        } else if (distanceTimeDiffInMillis > 2000) {
            distanceMoved = GeoDistanceUtil.getDistance(data.longitude, data.latitude,
                    lastLocation.longitude, lastLocation.latitude);
            if (distanceMoved > CloudConfigManager.getInstance().locationShareConfig.distanceThreshold) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("BNLocationChangeManager", "distanceTimeDiffInMillis =" + distanceTimeDiffInMillis
                            + ", distanceMoved =" + distanceMoved + ", sendCurLocation()");
                }
                sendLocation(data);
                lastLocation = data;
                lastSendTime = currentTime;
                lastDistanceSendTime = currentTime;
            }
        }
    }

    /**
     * Does nothing while sharing is disabled, while resources are unavailable, or while the
     * navigation capability reports active.
     */
    public void start() {
        if (!LocationShareController.getInstance().isEnabled()) {
            return;
        }
        if (!ResourceUtils.isAvailable()) {
            return;
        }
        if (NavInterfaceManager.getInstance().getCapability().isActive()) {
            return;
        }
        // stop() sets timer to null because a cancelled java.util.Timer cannot accept new tasks,
        // so a later start() creates a fresh one.
        if (timer == null) {
            timer = new Timer("BNLocationChangeManager");
        }
        // Zero times make the first updateLocation after start send without throttling.
        lastSendTime = 0;
        lastDistanceSendTime = 0;
        scheduleLocationTask();
        // Sends the current position right away instead of waiting for the first timer period.
        sendLocation(null);
    }

    public void stop() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * An earlier task is cancelled first, so repeated start() calls keep only one periodic task on
     * the timer.
     */
    private void scheduleLocationTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                sendLocation(null);
            }
        };
        if (timer != null) {
            // The first run and every later run are spaced by timerIntervalSeconds from the cloud
            // config, read once when scheduling.
            timer.schedule(timerTask,
                    CloudConfigManager.getInstance().locationShareConfig.timerIntervalSeconds * 1000,
                    CloudConfigManager.getInstance().locationShareConfig.timerIntervalSeconds * 1000);
        }
    }

    /**
     * Returns locData.clone() rather than the location API's own object. With no location
     * available, it returns fixed fallback coordinates instead of null.
     */
    public LocData getCurLocation() {
        LocData locData = ComAPIManager.getComAPIManager().getLocationApi().getCurrentLocation();
        if (locData == null) {
            // fallback coordinates when no location is available
            LocData defaultLocation = new LocData();
            defaultLocation.longitude = 1.295816E7;
            defaultLocation.latitude = 4.825947E6;
            return defaultLocation;
        }
        LocData locDataClone = locData.clone();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNLocationChangeManager", "getCurLocation(), locDataClone.longitude=" + locDataClone.longitude
                    + ", locDataClone.latitude=" + locDataClone.latitude);
        }
        return locDataClone;
    }

    /**
     * A null loc means the current location is read here. The timer task and start() pass null,
     * while updateLocation passes its own reading.
     */
    private void sendLocation(LocData loc) {
        if (!LocationShareController.getInstance().isEnabled()) {
            // Stopping here ends the periodic task once sharing is turned off, even though the
            // task itself keeps calling this method.
            stop();
            return;
        }
        if (!ResourceUtils.isAvailable()) {
            stop();
            return;
        }
        final LocData locData;
        if (loc == null) {
            locData = getCurLocation();
        } else {
            locData = loc;
        }
        // The callback is captured once, and the HTTP success handler below uses this same
        // reference.
        final ComLongLinkDataCallback callback = LocationShareController.getInstance().getLongLinkCallback();
        if (callback != null) {
            try {
                // Builds a message shaped like a server location reply. It has a result with error
                // 0 and type 3003, plus locs holding the group id and one entry for the current
                // user: location as "longitude,latitude" and last_active_time in epoch seconds.
                JSONObject locResponse = new JSONObject();

                JSONObject result = new JSONObject();
                result.put("error", 0);
                result.put("type", 3003);

                JSONObject locs = new JSONObject();
                locs.put("group_id", LocationShareManager.getInstance().getGroupId());
                JSONArray list = new JSONArray();
                JSONObject loc1 = new JSONObject();
                loc1.put("user_id", LocationShareManager.getCurrentUserId());
                loc1.put("location", locData.longitude + "," + locData.latitude);
                loc1.put("last_active_time", "" + System.currentTimeMillis() / 1000);
                list.put(loc1);
                locs.put("list", list);

                locResponse.put("result", result);
                locResponse.put("locs", locs);
                // Delivered before the request is posted, so the local position reaches the
                // callback without waiting for the server.
                callback.onReceiveData(EComLongLinkStatus.OK, 0, locResponse.toString().getBytes(), false);
            } catch (JSONException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.printException("BNLocationChangeManager, sendCurLocation", e);
                }
            }
        }
        // The upload is posted whether or not a callback exists.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("location", locData.longitude + "," + locData.latitude);
        params.put("group_id", LocationShareManager.getInstance().getGroupId());
        params.put("origin", "1");
        params.put("mode", "2");
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNLocationChangeManager", "sendCurLocation()");
        }
        LocationShareNetwork.getInstance().postRequest("user/uploc/", params, new HttpResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("BNLocationChangeManager", "onSuccess(), responseString=" + responseString);
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONObject result = jsonObject.getJSONObject("result");
                    int error = result.optInt("error", -1);
                    int type = result.optInt("type", -1);
                    // Only a reply whose result has error 0 and type 3003 is forwarded. A missing
                    // field reads as -1 and the reply is dropped, while a reply without a result
                    // object throws and is only logged.
                    if (error == 0 && type == 3003 && callback != null) {
                        callback.onReceiveData(EComLongLinkStatus.OK, 0, responseString.toString().getBytes(), false);
                    }
                } catch (JSONException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.printException("BNLocationChangeManager, sendCurLocation", e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("BNLocationChangeManager", "onFailure(), responseString=" + responseString);
                }
            }
        });
    }
}
