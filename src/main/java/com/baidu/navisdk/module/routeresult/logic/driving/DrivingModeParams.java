/*
 * Holds driving mode settings that start as field defaults and are overwritten by the config
 * object ResourceUtils returns when loadFromCloud runs. parseJson reads integer flags with optInt
 * and turns them into booleans by comparing with 1, and parseSupportCities turns the supportCity
 * array into a list of strings. When logging is on, the two time values are then reset to fixed
 * numbers and both the raw config and the result are logged.
 */
package com.baidu.navisdk.module.routeresult.logic.driving;

import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrivingModeParams {
    private boolean enabled = true;
    private boolean autoDrivingMode = true;
    private boolean taxiButton = false;
    private boolean drivingModeButton = true;
    private int distance = 50;
    private int foregroundTime = 30;
    private int idleTime = 0;
    private int speed = 10;
    private ArrayList<String> cityList = new ArrayList<>();

    /**
     * Returns an empty list when supportCity is missing or empty; a JSONException stops the loop
     * but keeps the entries read so far, so ["a", "b"] gives [a, b].
     */
    private ArrayList<String> parseSupportCities(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("supportCity");
        ArrayList<String> list = new ArrayList<String>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    list.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    break;
                }
            }
        }
        return list;
    }

    public void loadFromCloud() {
        final JSONObject jsonObject = (JSONObject) ResourceUtils.getDrivingModeConfig();
        // A null config leaves every field at its default.
        if (jsonObject != null) {
            parseJson(jsonObject);
        }
        // Runs after parsing, so in a loggable build these two values replace whatever the config
        // set.
        if (LogUtil.LOGGABLE) {
            // 调试模式下使用固定的时间参数
            foregroundTime =  30;
            idleTime = 0;
            LogUtil.e("DrivingModeParams", "parseJsonFromCloud --> content = "
                    + jsonObject);
            LogUtil.e("DrivingModeParams", "parseJsonFromCloud --> DrivingModeParams = "
                    + DrivingModeParams.this.toString());
        }
    }

    @Override
    public String toString() {
        return "DrivingModeParams{" +
                "isEnable=" + enabled +
                ", autoDrivingMode=" + autoDrivingMode +
                ", taxiButton=" + taxiButton +
                ", drivingModeButton=" + drivingModeButton +
                ", distance=" + distance +
                ", foregroundTime=" + foregroundTime +
                ", idelTime=" + idleTime +
                ", speed=" + speed +
                ", cityList=" + cityList +
                '}';
    }

    private void parseJson(JSONObject contentObj) {
        if (contentObj != null) {
            // optInt yields 0 for a missing key, so a field absent from the config becomes false
            // or 0 instead of keeping its default; for example, a config without enable turns
            // enabled from true to false.
            enabled = 1 == contentObj.optInt("enable");
            distance = contentObj.optInt("distance");
            autoDrivingMode = 1 == contentObj.optInt("autoDrivingMode");
            taxiButton = 1 == contentObj.optInt("taxiButton");
            drivingModeButton = 1 == contentObj.optInt("drivingModeButton");
            foregroundTime = contentObj.optInt("foregroundTime");
            idleTime = contentObj.optInt("idleTime");
            speed = contentObj.optInt("speed");
            // Replaces the whole list; a missing supportCity key leaves it empty.
            cityList = parseSupportCities(contentObj);
        }
    }
}
