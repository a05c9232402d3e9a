/*
 * Collects dead-reckoning samples and a planned route and periodically posts them, receiving an
 * isyaw value in reply. addSample keeps a sliding window and setRoute stores the route. tryUpload,
 * throttled by the configured window, builds a delta-encoded JSON payload. The HttpTask base then
 * calls buildRequestParams to wrap the payload with device fields, and onRequestComplete forwards
 * isyaw to VdrSimpleManager. A window size of zero in VdrConfig turns both sampling and upload
 * off.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;
import android.os.Build;

import com.baidu.location.Jni;
import com.baidu.location.common.DeviceInfo;
import com.baidu.location.common.HttpTask;
import com.baidu.location.core.ExecutorProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class YawCheckRequest extends HttpTask {

    private static class InstanceHolder {
        /**
         * The holder class delays creation until the first getInstance, and the JVM initializes it
         * exactly once.
         */
        private static YawCheckRequest instance = new YawCheckRequest();
    }

    public static YawCheckRequest getInstance() {
        return InstanceHolder.instance;
    }

    private String yawCheckUrl = "https://vdr.example/vdr_yawcheck";
    private String baseParams = null;
    private String payload = null;
    private long lastSampleTime = 0;
    private long lastUploadTime = 0;
    private List<VdrSample> samples = null;
    private JSONArray planRoute = null;

    YawCheckRequest() {
        // Fixed query fields are built once. The cuid is sent when known, otherwise the imei, and
        // the OS release string is cut to 10 characters.
        StringBuffer sb1 = new StringBuffer();
        sb1.append("&sdk=");
        sb1.append(9.01f);
        sb1.append("&stp=1");
        if (DeviceInfo.getInstance().cuid == null) {
            sb1.append("&im=");
            sb1.append(DeviceInfo.getInstance().imei);
        } else {
            sb1.append("&cu=");
            sb1.append(DeviceInfo.getInstance().cuid);
        }
        sb1.append("&mb=");
        sb1.append(Build.MODEL);
        sb1.append("&sv=");
        String sv = Build.VERSION.RELEASE;
        if (sv != null && sv.length() > 10)
            sv = sv.substring(0, 10);
        sb1.append(sv);
        sb1.append("&pack=");
        sb1.append(DeviceInfo.packageName);
        baseParams = sb1.toString();
    }

    private String buildPayload() {
        // A payload needs at least one window of samples and a route; otherwise the result is null
        // and tryUpload skips the request.
        if (samples == null || samples.size() < VdrConfig.getInstance().yawCheckWindow || planRoute == null) {
            return null;
        }

        try {
            JSONArray vdr = new JSONArray();
            JSONArray vdr1 = new JSONArray();
            JSONArray wifi = new JSONArray();
            JSONArray dir = new JSONArray();
            JSONArray speed = new JSONArray();

            double lastAnchorY = 0;
            double lastAnchorX = 0;

            for (int i = 0; i < samples.size(); i++) {
                VdrSample a = samples.get(i);

                // The first sample is written as absolute values, and its anchor is always
                // recorded with index 0.
                if (i == 0) {
                    JSONArray arr0 = new JSONArray();
                    arr0.put(a.posX);
                    arr0.put(a.posY);
                    vdr.put(arr0);

                    arr0 = new JSONArray();
                    arr0.put(a.velX);
                    arr0.put(a.velY);
                    vdr1.put(arr0);

                    speed.put(a.speed);
                    dir.put(a.direction);

                    lastAnchorY = a.anchorY;
                    lastAnchorX = a.anchorX;
                    JSONArray wifiObj = new JSONArray();
                    wifiObj.put(a.anchorX);
                    wifiObj.put(a.anchorY);
                    wifiObj.put(a.anchorHeading);
                    wifiObj.put(i);
                    wifi.put(wifiObj);
                } else {
                    VdrSample b = samples.get(i - 1);

                    JSONArray arr0 = new JSONArray();
                    // Later samples are written as differences scaled by 1000000, so posX
                    // 116.123456 after 116.123450 gives about 6. Speed and direction stay
                    // absolute.
                    arr0.put(a.posX * 1000000 - b.posX * 1000000);
                    arr0.put(a.posY * 1000000 - b.posY * 1000000);
                    vdr.put(arr0);

                    arr0 = new JSONArray();
                    arr0.put(a.velX * 1000000 - b.velX * 1000000);
                    arr0.put(a.velY * 1000000 - b.velY * 1000000);
                    vdr1.put(arr0);

                    speed.put(a.speed);
                    dir.put(a.direction);

                    // An anchor entry is added only when the anchor moves, as a scaled difference
                    // from the previous sample's anchor, together with the absolute heading and
                    // the sample index i.
                    if (a.anchorX != lastAnchorX || a.anchorY != lastAnchorY) {
                        lastAnchorY = a.anchorY;
                        lastAnchorX = a.anchorX;
                        JSONArray wifiObj = new JSONArray();
                        wifiObj.put(a.anchorX * 1000000 - b.anchorX * 1000000);
                        wifiObj.put(a.anchorY * 1000000 - b.anchorY * 1000000);
                        wifiObj.put(a.anchorHeading);
                        wifiObj.put(i);
                        wifi.put(wifiObj);
                    }
                }
            }

            JSONObject jo = new JSONObject();
            jo.put("vdr", vdr);
            jo.put("vdr1", vdr1);
            jo.put("wifi", wifi);
            jo.put("planroute", planRoute);
            jo.put("speed", speed);
            jo.put("dir", dir);
            jo.put("version", "1.0");

            return jo.toString();
        } catch (Exception e) {
        }

        // Any JSON failure ends here and yields null.
        return null;
    }

    public void addSample(VdrSample sample) {
        if (VdrConfig.getInstance().yawCheckWindow == 0) {
            return;
        }

        // 5秒中没有点加入，清空已有数据
        long currentTime = System.currentTimeMillis();
        // A gap of more than 5 s also drops the current sample and zeroes the timer, so the next
        // sample starts a fresh window.
        if (lastSampleTime != 0 && currentTime - lastSampleTime > 5000) {
            clearSamples();
            lastSampleTime = 0;
            return;
        }

        lastSampleTime = System.currentTimeMillis();
        if (samples == null) {
            samples = new ArrayList<>();
        }

        if (samples != null) {
            samples.add(sample);

            // 超过双倍数量时移除最早的点
            if (samples.size() > VdrConfig.getInstance().yawCheckWindow * 2) {
                samples.remove(0);
            }

        }
    }

    public void setRoute(ArrayList<Location> locs) {
        // The route is cleared first, so a list with fewer than two points leaves no route and
        // buildPayload returns null until a valid route is set.
        planRoute = null;
        if (locs == null || locs.size() < 2) {
            return;
        }

        try {
            planRoute = new JSONArray();
            JSONArray arr0 = new JSONArray();

            // The first point is absolute longitude then latitude, and each later point is its
            // difference from the previous point scaled by 1000000.
            Location loc0 = locs.get(0);
            arr0.put(loc0.getLongitude());
            arr0.put(loc0.getLatitude());

            planRoute.put(arr0);

            for (int i = 1; i < locs.size(); i++) {
                arr0 = new JSONArray();

                Location a = locs.get(i);
                Location b = locs.get(i - 1);
                arr0.put(a.getLongitude() * 1000000 - b.getLongitude() * 1000000);
                arr0.put(a.getLatitude() * 1000000 - b.getLatitude() * 1000000);

                planRoute.put(arr0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestComplete(boolean isOk) {
        // responseText and requestParams belong to HttpTask. A response without isyaw is ignored.
        if (isOk && responseText != null) {
            try {
                JSONObject result = new JSONObject(responseText);
                if (result.has("isyaw")) {
                    int isyaw = result.getInt("isyaw");

                    VdrSimpleManager.getInstance().sendYawState(isyaw);
                }
            } catch (Exception e) {
            }
        }

        // The params are cleared after every completion, whether it succeeded or failed.
        if (requestParams != null) {
            requestParams.clear();
        }
    }

    @Override
    public void buildRequestParams() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }

        if (requestParams != null) {
            requestParams.clear();

            // The whole query string, including the JSON payload, goes through Jni.encodeTp4 and
            // is sent as the single extra parameter.
            String content = new StringBuffer().append(baseParams).append("&action=yawcheck").append("&content=").append(payload).toString();
            String encodeStr = Jni.encodeTp4(content);
            requestParams.put("extra", encodeStr);
        }
    }

    public void clearSamples() {
        if (samples != null) {
            samples.clear();
        }

        // Resetting the upload time lets the next tryUpload fire as soon as enough samples exist
        // again.
        lastUploadTime = 0;
    }

    public void tryUpload() {
        if (VdrConfig.getInstance().yawCheckWindow == 0) {
            return;
        }

        // The window is read as seconds here. With a window of 10, uploads happen at most every
        // 10000 ms and need at least 10 samples.
        if (System.currentTimeMillis() - lastUploadTime > VdrConfig.getInstance().yawCheckWindow * 1000) {
            if (samples != null && samples.size() >= VdrConfig.getInstance().yawCheckWindow) {
                // The time is stamped before the payload is built, so a null payload, such as one
                // with no route, still waits a full window before the next try.
                lastUploadTime = System.currentTimeMillis();
                payload = buildPayload();

                if (payload != null) {
                    // The request runs on the shared executor when one exists, and otherwise
                    // through the base class's execute.
                    ExecutorService exec = ExecutorProvider.getInstance().getExecutor();
                    if (exec != null)
                        executeAsync(exec, yawCheckUrl);
                    else
                        execute(yawCheckUrl);
                }
            }
        }
    }
}
