/*
 * Sends the voice module's HTTP requests through BNHttpCenter and turns replies into HttpCallback
 * results or MessageCenter events. postRequest and getRequestWithParams merge caller parameters
 * with device, version and location fields plus a signature from buildCommonParams. They pass a
 * successful reply to handleResponse, which checks the JSON errno field. The publish helpers build
 * on postRequest and broadcast a PublishResult instead of taking a callback. postVoiceReport posts
 * its own parameter set, without the common fields, to a fixed feedback endpoint and hands back
 * the raw reply.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.jni.nativeif.JNITrajectoryControl;
import com.baidu.navisdk.model.GeoLocateModel;
import com.baidu.navisdk.module.cloudconfig.CloudConfigUtils;
import com.baidu.navisdk.ui.navivoice.model.PublishResult;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.PackageUtil;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.util.http.center.BNHttpCenter;
import com.baidu.navisdk.util.http.center.BNHttpParam;
import com.baidu.navisdk.util.http.center.BNHttpParamUtils;
import com.baidu.navisdk.util.http.center.BNHttpStringParam;
import com.baidu.navisdk.util.http.center.BNHttpTextResponseHandler;
import com.baidu.navisdk.vi.VDeviceAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceNetRequest {

    /**
     * POST 请求
     */
    public static void postRequest(final String url, final HttpCallback callback, final List<BNHttpParam> params) {
        HashMap<String, String> urlParams = buildCommonParams(params);
        BNHttpCenter.getInstance().post(url, urlParams, new BNHttpTextResponseHandler() {

            @Override
            public void onFailure(int statusCode, String responseString, Throwable e) {
                // Transport failures pass the raw responseString straight to the callback without
                // errno parsing.
                if (callback != null) {
                    callback.onFailure(responseString);
                }
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                handleResponse(callback, statusCode, responseString);
            }

        }, null);
    }

    /**
     * Same as getRequestWithParams with no extra parameters; only the common fields are sent.
     */
    public static void getRequest(final String url, final HttpCallback callback){
        getRequestWithParams(url, callback, null);
    }
    /**
     * GET 请求
     * @param url
     * @param callback
     * @param paramsList
     */
    public static void getRequestWithParams(final String url, final HttpCallback callback, final List<BNHttpParam> paramsList) {
        HashMap<String, String> urlParams = buildCommonParams(paramsList);
        BNHttpCenter.getInstance().get(url, urlParams, new BNHttpTextResponseHandler() {

            @Override
            public void onFailure(int statusCode, String responseString, Throwable e) {
                if (callback != null) {
                    callback.onFailure(responseString);
                }
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                handleResponse(callback, statusCode, responseString);
            }

        }, null);
    }

    /**
     * 处理返回
     * @param callback
     * @param statusCode
     * @param responseString
     */
    private static void handleResponse(HttpCallback callback, int statusCode, String responseString) {
        LogUtil.e("VoiceNetRequest", responseString);
        // Stays -1 when the body is not JSON or has no integer errno, which routes the reply to
        // onFailure.
        int errCode = -1;
        JSONObject result;
        try {
            result = new JSONObject(responseString);
            errCode = result.getInt("errno");
        } catch (JSONException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("VoiceNetRequest", "errno ! " + e.toString());
                e.printStackTrace();
            }
        }
        if (callback != null) {
            // errno 为 0 表示成功
            if (errCode == 0) {
                String data = null;
                try {
                    JSONObject temp = new JSONObject(responseString);
                    // optString gives an empty string when data is missing, so onSuccess receives
                    // "" rather than null, and a nested object arrives as its JSON text; the body
                    // is parsed a second time here.
                    data = temp.optString("data");
                } catch (JSONException e) {
                    LogUtil.e("VoiceNetRequest", "e = " + e.toString());
                }
                callback.onSuccess(data);
            } else {
                // On a nonzero errno the whole body, not just an error message, is handed to
                // onFailure.
                callback.onFailure(responseString);
            }
        }
    }

    /**
     * 构建网络请求参数
     * @param paramsList
     * @return
     */
    private static HashMap<String, String> buildCommonParams(List<BNHttpParam> paramsList) {
        // Copies the caller's list so appending the common fields does not modify it.
        List<BNHttpParam> params = new ArrayList<BNHttpParam>();
        try {
            if (paramsList != null) {
                params.addAll(paramsList);
            }
            // Values are URL-encoded as UTF-8; URLEncoder throws on a null value such as a missing
            // city name, and that exception is caught below.
            params.add(new BNHttpStringParam("os", "0"));
            params.add(new BNHttpStringParam("osv", URLEncoder.encode(VDeviceAPI.getOsVersion(), "utf-8")));
            params.add(new BNHttpStringParam("sv", URLEncoder.encode(PackageUtil.getVersionName(), "utf-8")));
            params.add(new BNHttpStringParam("cuid", URLEncoder.encode(PackageUtil.getCuid(), "utf-8")));
            String cityName = GeoLocateModel.getInstance().getCityName();
            params.add(new BNHttpStringParam("city_name", URLEncoder.encode(cityName, "utf-8")));
            // Defaults to 0 when no current district is known.
            int cityId = 0;
            if(GeoLocateModel.getInstance().getCurrentDistrict() != null){
                cityId = GeoLocateModel.getInstance().getCurrentDistrict().cityId;
            }
            params.add(new BNHttpStringParam("cityid", URLEncoder.encode(cityId +"", "utf-8")));
            int phoneType = VDeviceAPI.getPhoneType();
            params.add(new BNHttpStringParam("mb", URLEncoder.encode(phoneType +"", "utf-8")));
            // The sign is computed over every parameter added so far, the caller's and the common
            // ones, so it must stay the last one added; it is appended unencoded.
            String sign = CloudConfigUtils.getSignString(params);
            String urlParamsSign = JNITrajectoryControl.sInstance.getUrlParamsSign(sign);
            params.add(new BNHttpStringParam("sign", urlParamsSign));
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("VoiceNetRequest", e);
                e.printStackTrace();
            }
        }
        return BNHttpParamUtils.toParamMap(params);
    }

    /**
     * onSuccess receives the errno-checked data field from the request helpers, but the raw reply
     * from postVoiceReport.
     */
    public static  interface  HttpCallback {
        void onSuccess(String responseString);

        void onFailure(String error);
    }

    /**
     * 发布
     * @param voiceId
     * @param ugcType
     */
    public static void publishVoice2(final String voiceId, int ugcType) {
        // Sends the voice id and the ugc type as category_id; the outcome is broadcast as a
        // PublishResult on MessageCenter, carrying the error text only on failure.
        List<BNHttpParam> params = new ArrayList<BNHttpParam>();
        params.add(new BNHttpStringParam("id", voiceId));
        params.add(new BNHttpStringParam("category_id", String.valueOf(ugcType)));
        postRequest(HttpUrlManager.getInstance().getUrl("voicePublish"), new HttpCallback() {

            @Override
            public void onSuccess(String responseString) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("VoiceNetRequest", "publishVoice(), data = " + responseString);
                }
                MessageCenter.getInstance().post(new PublishResult(voiceId, true, true));
            }

            @Override
            public void onFailure(String error) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("VoiceNetRequest", "publishVoice(), responseString = " + error);
                }
                MessageCenter.getInstance().post(new PublishResult(voiceId, true, false, error));
            }

        }, params);
    }

    /**
     * 取消发布
     * @param voiceId
     */
    public static void publishCancelVoice2(final String voiceId) {
        // Mirrors publishing with false as the second PublishResult argument; its failure result
        // carries no error text.
        List<BNHttpParam> params = new ArrayList<BNHttpParam>();
        params.add(new BNHttpStringParam("id", voiceId));
        postRequest(HttpUrlManager.getInstance().getUrl("voicePublishCancel"), new HttpCallback() {

            @Override
            public void onSuccess(String responseString) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("VoiceNetRequest", "publishCancelVoice(), data = " + responseString);
                }
                MessageCenter.getInstance().post(new PublishResult(voiceId, false, true));
            }

            @Override
            public void onFailure(String error) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("VoiceNetRequest", "publishCancelVoice(), responseString = " + error);
                }
                MessageCenter.getInstance().post(new PublishResult(voiceId, false, false));
            }

        }, params);
    }

    /**
     * 举报语音
     * @param record
     * @param reason
     * @param callback
     */
    public static void postVoiceReport(VoiceRecord record, String reason, final HttpCallback callback) {
        // A null record returns without calling the callback.
        if (null == record) {
            return;
        }
        List<BNHttpParam> params = new ArrayList<BNHttpParam>();
        try {
            params.add(new BNHttpStringParam("appid", "YOUR_APP_ID"));
            params.add(new BNHttpStringParam("content", "语音广场举报"));

            params.add(new BNHttpStringParam("osvc", String.valueOf(PackageUtil.getOsVersionCode())));
            params.add(new BNHttpStringParam("appvn", PackageUtil.getVersionName()));
            params.add(new BNHttpStringParam("cuid", String.valueOf(PackageUtil.getCuid())));
            params.add(new BNHttpStringParam("os", "Android"));
            params.add(new BNHttpStringParam("pkgname", PackageUtil.getPackageName()));

            // taskId, name and type are sent together as one JSON string in the extras field.
            JSONObject extras = new JSONObject();
            extras.put("taskId", record.getId());
            extras.put("name", record.getName());
            extras.put("type", reason);
            params.add(new BNHttpStringParam("extras", extras.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted directly rather than through postRequest, so no common fields or sign are added
        // and the reply skips errno checking.
        BNHttpCenter.getInstance().post("http://feedback.example/?m=Api&a=postMsg", BNHttpParamUtils.toParamMap(params), new BNHttpTextResponseHandler() {

            @Override
            public void onFailure(int statusCode, String responseString, Throwable e) {
                if (callback != null) {
                    callback.onFailure(responseString);
                }
            }

            @Override
            public void onSuccess(int statusCode, String responseString) {
                if (callback != null) {
                    callback.onSuccess(responseString);
                }
            }

        }, null);
    }
}
