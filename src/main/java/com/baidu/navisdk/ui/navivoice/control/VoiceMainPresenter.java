/*
 * Loads two datasets for the voice main page in parallel, a banner list and a category list, and
 * hands both to the view only after each has arrived. Each request's success callback stores its
 * list, sets its own loaded flag and calls showDataIfReady, so whichever response finishes second
 * triggers display. loadData resets both flags first, so a reload waits for a fresh pair. The
 * category list is also saved to VoiceUserInfoCache, and a failure of either request shows the
 * error view.
 */
package com.baidu.navisdk.ui.navivoice.control;

import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBasePresenter;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceMainLoadingView;
import com.baidu.navisdk.ui.navivoice.model.VoiceBanner;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceUserInfoCache;
import com.baidu.navisdk.ui.navivoice.utils.VoiceNetRequest;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.UrlConfig;

import java.util.List;

public class VoiceMainPresenter extends VoiceBasePresenter {
    private List<VoiceBanner> bannerList;
    private List<VoiceCategory> userInfoList;
    private boolean bannerLoaded;
    private boolean userInfoLoaded;
    private VoiceMainLoadingView mainView;


    /**
     * 如果所有数据都请求好就显示
     */
    private void showDataIfReady() {
        // All three conditions are needed: a single finished request leaves one flag false, so
        // nothing is shown until its partner also succeeds.
        if (mainView != null && userInfoLoaded && bannerLoaded) {
            mainView.showContent();
            mainView.showData(bannerList, userInfoList);
        }
    }


    public void loadData() {
        // Clearing both flags before the requests start keeps data from an earlier load from
        // completing a half-finished new one.
        bannerLoaded = false;
        userInfoLoaded = false;
        mainView.showLoading();
        //请求banner数据
        VoiceNetRequest.getRequest(UrlConfig.getInstance().getUrl("voiceUSerBanner"), new VoiceNetRequest.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page" + VoiceMainPresenter.class.getSimpleName(), "requestNet(), data = " + data);
                }
                bannerList = VoiceBanner.parseList(data);
                bannerLoaded = true;
                showDataIfReady();
            }

            @Override
            public void onFail(String data) {
                mainView.showError();
            }
        });

        //请求分类数据
        VoiceNetRequest.getRequest(UrlConfig.getInstance().getUrl("voiceUserInfo"), new VoiceNetRequest.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page" + VoiceMainPresenter.class.getSimpleName(), "requestNet(), data = " + data);
                }
                userInfoList = VoiceCategory.parseList(data);
                // The parsed categories are cached before display, so the cache is updated even if
                // the banner request later fails.
                VoiceUserInfoCache.save(userInfoList);
                userInfoLoaded = true;
                showDataIfReady();
            }

            @Override
            public void onFail(String data) {
                mainView.showError();
            }
        });


    }

    protected VoiceMainPresenter(VoiceMainLoadingView mainView) {
        super(null, null);
        this.mainView = mainView;
    }
}
