/*
 * Controls the user's recorded-voice list: it loads the list, sends update requests for records
 * that need them, deletes records and reacts to publish or unpublish results. Those results arrive
 * as PublishResult messages through MessageCenter. onStart registers the message listener and a
 * voice event listener, and onStop removes both, so results only reach the view between those
 * calls. A requesting flag keeps list loads from overlapping.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceRecordView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.model.PublishResult;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.VoiceNetRequest;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.UrlConfig;
import com.baidu.navisdk.util.http.center.HttpNameValuePair;
import com.baidu.navisdk.util.http.center.HttpParam;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音记录界面控制器
 */
public class VoiceRecordPresenter extends VoicePresenter {
    private VoiceRecordView view;
    private boolean requesting = false;
    /**
     * The same instance is added in onStart and removed in onStop, so removal matches what was
     * registered.
     */
    private VoiceEventListener voiceEventListener = new VoiceEventListener() {

    };

    /**
     * Only PublishResult messages are acted on; any other message object is ignored.
     */
    private MessageCenter.MessageListener messageListener = new MessageCenter.MessageListener() {
        @Override
        public void onMessage(Object message) {
            if (message instanceof PublishResult) {
                onPublishResult((PublishResult) message);
            }
        }
    };

    public VoiceRecordPresenter(Context context, VoiceView mainView, VoiceRecordView view) {
        super(context, mainView, view);
        this.view = view;
    }


    /**
     * 删除语音录音
     *
     * @param recordId 录音Id
     */
    public void deleteRecord(final String recordId) {
        List<HttpParam> list = new ArrayList<HttpParam>();
        list.add(new HttpNameValuePair("id", recordId));
        // The progress indicator is shown before the request, and both callbacks hide it whatever
        // the outcome.
        view.showProgress("正在删除");
        VoiceNetRequest.postRequest(UrlConfig.getInstance().getUrl("voiceMeRecordDel"), new VoiceNetRequest.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // On success the manager processes the server response first, then the row is
                // removed using the recordId captured by the final parameter.
                getVoiceManager().handleDeleteResult(data);
                view.removeRecord(recordId);
                view.showToast("删除成功");
                view.hideProgress();
            }

            @Override
            public void onFail(String data) {
                view.showToast("删除失败");
                view.hideProgress();
            }
        }, list);
    }

    @Override
    public void onStart() {
        super.onStart();
        MessageCenter.getInstance().registerListener(messageListener, PublishResult.class);
        getVoiceManager().addVoiceListener(voiceEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MessageCenterImpl) MessageCenter.getInstance()).unregisterListener(messageListener);
        getVoiceManager().removeVoiceListener(voiceEventListener);
    }

    public void refresh() {
        loadRecords(true);
    }

    private void onPublishResult(PublishResult result) {
        if (result == null) {
            return;
        }
        // A publish result logs one statistics event carrying the success flag, while an unpublish
        // result logs two events.
        if (result.publish) {
            UserOpStatistics.getInstance().add("3.12.2.4.3", result.voiceId, VoiceTipDialogHelper.selectedCategory, result.success ? " 1" : "2");
        } else {
            UserOpStatistics.getInstance().add("3.12.2.4.4", result.voiceId, "", "");
            UserOpStatistics.getInstance().add("3.12.2.4.5", result.voiceId, "1", result.success ? "1" : "2");
        }

        if (this.view != null) {
            // 取消发布失败时仍为已发布状态
            int isPublished = 1;
            if (result.publish && result.success) {
                this.view.showToast("发布成功");
                isPublished = 1;
            } else if (result.publish && !result.success) {
                // For a failed publish the server response decides the state. For example, a body
                // with errmsg "" and data.is_published 2 shows the "审核中" toast and passes 2 on to
                // the view.
                try {
                    JSONObject object = new JSONObject(result.response);
                    String errmsg = object.getString("errmsg");
                    JSONObject data = object.getJSONObject("data");
                    isPublished = data.getInt("is_published");
                    if (!TextUtils.isEmpty(errmsg)) {
                        this.view.showToast(errmsg);
                    } else {
                        this.view.showToast("审核中");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing key or a non-JSON response lands here, giving state 2 and the same
                    // under-review toast.
                    isPublished = 2;
                    this.view.showToast("审核中");
                }

            } else if (!result.publish && result.success) {
                this.view.showToast("取消发布成功");
                isPublished = 0;
            } else if (!result.publish && !result.success) {
                this.view.showToast("取消发布失败");
            }
            // This runs for all four publish and success combinations, passing the success flag on
            // with the computed state.
            this.view.updatePublishState(result.voiceId, isPublished, result.success);
        }

    }


    public void loadRecords(final boolean showLoadingPage) {
        // A logged-out user gets the empty page at once; no request is made and the requesting
        // flag is left unchanged.
        if (!ResourceUtils.isLogin()) {
            view.showEmptyPage(0);
            return;
        }

        // Both callbacks clear this flag, so a second call made while a load is in flight is
        // dropped rather than queued.
        if (requesting) {
            return;
        }
        requesting = true;
        // showLoadingPage also decides whether a failure shows the error page. A silent reload
        // with false keeps the current content when the request fails, while refresh always passes
        // true.
        if (showLoadingPage) {
            this.view.showLoading();
        }
        VoiceNetRequest.getRequest(UrlConfig.getInstance().getUrl("voiceMeRecordList"), new VoiceNetRequest.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                requesting = false;
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page" + VoiceRecordPresenter.class.getSimpleName(), "requestNet() ,success data = " + data);
                }
                view.showContent();
                List<VoiceRecord> list = VoiceRecord.parseList(data);
                view.showRecords(list);
                // Runs after the list is displayed, so update requests never delay rendering.
                syncUpdates(list);
            }

            @Override
            public void onFail(String data) {
                requesting = false;
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page" + VoiceRecordPresenter.class.getSimpleName(), "requestNet() , fail data = " + data);
                }
                if (showLoadingPage) {
                    view.showError();
                }
            }
        });
    }


    /**
     * Sends one POST with id and type "2" for each record whose needsUpdate returns true. The
     * outcome is only recorded in statistics and the log; the view is not touched. A null list
     * does nothing.
     */
    public void syncUpdates(List<VoiceRecord> records) {
        if (records == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            final VoiceRecord record = records.get(i);
            // Parameters are built for every record but are sent only for those that need an
            // update.
            List<HttpParam> list = new ArrayList<HttpParam>();
            list.add(new HttpNameValuePair("id", record.getId()));
            list.add(new HttpNameValuePair("type", "2"));
            if (record.needsUpdate()) {
                VoiceNetRequest.postRequest(UrlConfig.getInstance().getUrl("voiceUpdate"), new VoiceNetRequest.HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        UserOpStatistics.getInstance().add("3.12.3.6", record.getId(), "2", "1");
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("null", "notifyUpdate(), success id = " + record.getId());
                        }
                    }

                    @Override
                    public void onFail(String data) {
                        UserOpStatistics.getInstance().add("3.12.3.6", record.getId(), "2", "2");
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("null", "notifyUpdate(), fail id = " + record.getId());
                        }
                    }
                }, list);
            }
        }
    }
}
