/*
 * Fetches and shows the voice square index. It builds a signed query from OS, app version, device
 * id and city information, requests the index, and checks the errno field of the response. A valid
 * response is parsed twice into separate VoiceSquareData objects: one is shown, the other is kept
 * only for containsInClone lookups. The requesting flag blocks overlapping fetches, and it is
 * cleared on both the success and failure paths. A nonzero or unreadable errno and a transport
 * failure both reach onRequestFailed.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;

import com.baidu.navisdk.jni.nativeif.JNITrajectoryControl;
import com.baidu.navisdk.model.NavDataManager;
import com.baidu.navisdk.module.cloudconfig.CloudConfigSigner;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceSquareView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.model.VoiceSquareData;
import com.baidu.navisdk.util.common.DeviceInfo;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.UrlConfig;
import com.baidu.navisdk.util.http.center.HttpClient;
import com.baidu.navisdk.util.http.center.HttpNameValuePair;
import com.baidu.navisdk.util.http.center.HttpParam;
import com.baidu.navisdk.util.http.center.HttpParamBuilder;
import com.baidu.navisdk.util.http.center.HttpResponseCallback;
import com.baidu.navisdk.vi.VDeviceAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音广场界面控制器
 */
public class VoiceSquarePresenter extends VoicePresenter {
    private VoiceSquareView view;
    private VoiceSquareData squareData;
    private VoiceSquareData squareDataClone;//这个数据主要用来暂存，不用来做数据展示
    private boolean requesting = false;//正在请求网络中


    public VoiceSquarePresenter(Context context, VoiceSquareView view, VoiceView mainView) {
        super(context, mainView, view);
        this.view = view;
    }


    /**
     * The flag is cleared before the error is shown so that a later retry is not blocked.
     */
    private void onRequestFailed(String data) {
        requesting = false;
        LogUtil.e("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), data);
        view.showError();
    }

    /**
     * Parameters are added in a fixed order and the signature is appended last. If any step
     * throws, the map is built from whatever was added so far. For example, a failure while
     * encoding city_name yields only os, osv, sv and cuid, with no sign.
     */
    private HashMap<String, String> buildRequestParams() {
        //拼装参数
        List<HttpParam> list = new ArrayList<HttpParam>();

        try {
            list.add(new HttpNameValuePair("os", "0"));
            list.add(new HttpNameValuePair("osv", URLEncoder.encode(VDeviceAPI.getOsVersion(), "utf-8")));
            list.add(new HttpNameValuePair("sv", URLEncoder.encode(DeviceInfo.getVersionName(), "utf-8")));
            list.add(new HttpNameValuePair("cuid", URLEncoder.encode(DeviceInfo.getCuid(), "utf-8")));
            String cityName = NavDataManager.getInstance().getCityName();
            list.add(new HttpNameValuePair("city_name", URLEncoder.encode(cityName, "utf-8")));
            // When there is no current city, the id 0 is sent.
            int cityId = NavDataManager.getInstance().getCurrentCity() == null ? 0 : NavDataManager.getInstance().getCurrentCity().cityId;
            list.add(new HttpNameValuePair("cityid", URLEncoder.encode(cityId + "", "utf-8")));
            list.add(new HttpNameValuePair("mb", URLEncoder.encode(VDeviceAPI.getPhoneType() + "", "utf-8")));

            // The signature is computed over the joined earlier parameters, so it has to come
            // after them and is not part of its own input.
            String sign = CloudConfigSigner.joinParams(list);
            list.add(new HttpNameValuePair("sign",
                    JNITrajectoryControl.sInstance.getUrlParamsSign(sign)));
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), e);
                e.printStackTrace();
            }
        }
        return HttpParamBuilder.toMap(list);
    }


    /**
     * Delegates to the voice manager's containsVoice lookup for the given id.
     */
    public boolean isContained(String id) {
        return getVoiceManager().containsVoice(id);
    }


    public void requestSquareData() {
        //请求网络
        LogUtil.e("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), "requesNet : isRequestNeting is " + requesting);
        // The log line comes before this guard, so dropped duplicate calls still appear in the
        // log.
        if (requesting) {
            return;
        }
        requesting = true;
        this.view.showLoading();

        HttpClient.getInstance().get(UrlConfig.getInstance().getUrl("iceSquareIndex"),
                buildRequestParams(), new HttpResponseCallback() {
                    @Override
                    public void onSuccess(int errorCode, String data) {
                        requesting = false;
                        LogUtil.e("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), data);
                        int errno;
                        try {
                            // A body that is not JSON or has no errno maps to -1, which takes the
                            // failure path.
                            errno = new JSONObject(data).getInt("errno");
                        } catch (JSONException e) {
                            if (LogUtil.LOGGABLE) {
                                LogUtil.e("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), "errno ! " + e.toString());
                                e.printStackTrace();
                            }
                            errno = -1;
                        }
                        // Only errno 0 counts as success; the view leaves its loading state for
                        // content only here.
                        if (errno == 0) {
                            VoiceSquarePresenter.this.view.showContent();
                            squareData = VoiceSquareData.parse(data);
                            squareDataClone = VoiceSquareData.parse(data);//避免后面对squareData数据的修改导致这里数据发生变化
                            // The view receives the display copy together with the manager's
                            // downloaded voices.
                            view.showData(squareData, VoiceSquarePresenter.this.getVoiceManager().getDownloadedVoices());
                        } else {
                            onRequestFailed(data);
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String data, Throwable throwable) {
                        onRequestFailed(data);
                    }
                }, null);
    }

    /**
     * Returns false until a first successful load has filled the clone. After that it checks the
     * clone, which later changes to squareData do not affect.
     */
    public boolean containsInClone(String voiceId) {
        if (squareDataClone == null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-" + VoiceSquarePresenter.class.getSimpleName(), "containsInNet() error mDeepClone is null ");
            }
            return false;
        }
        return squareDataClone.contains(voiceId);
    }
}
