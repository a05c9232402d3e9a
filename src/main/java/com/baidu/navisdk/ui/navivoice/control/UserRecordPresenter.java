/*
 * Manages the signed-in user's own voice records: loading them, deleting one on the server, and
 * showing publish or unpublish outcomes in the record view. register subscribes a listener for
 * PublishResult messages and unregister removes it, so the two calls must be paired around the
 * presenter's active period. Each incoming result becomes a toast and a numeric publish state in
 * handlePublishResult. Network callbacks write into the RecordView kept in view.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.voice.VoiceListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.MessageCenterImpl;
import com.baidu.navisdk.ui.navivoice.abstraction.RecordView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.model.PublishResult;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.VoiceNetRequest;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.HttpConfig;
import com.baidu.navisdk.util.http.center.BasicParam;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRecordPresenter extends VoicePresenter {
    private RecordView view;

    /**
     * Overrides no methods; it is registered and unregistered together with the message listener.
     */
    private VoiceListener voiceListener = new VoiceListener() {
    };

    private MessageCenter.MessageListener messageReceiver = new MessageCenter.MessageListener() {

        @Override
        public void onMessage(Object message) {
            // Messages that are not PublishResult are ignored.
            if (message instanceof PublishResult) {
                PublishResult result = (PublishResult) message;
                handlePublishResult(result);
            }
        }
    };

    public UserRecordPresenter(Context context, VoiceView voiceView, RecordView userRecordView) {
        super(context, voiceView, userRecordView);
        this.view = userRecordView;
    }

    /**
     * Sends the id as a POST parameter; the loading indicator is hidden on both outcomes, and the
     * row leaves the view only after the server call succeeds.
     */
    public void deleteRecord(final String recordId) {
        List<HttpParam> params = new ArrayList<>();
        HttpParam param = new BasicParam("id", recordId);
        params.add(param);

        view.showLoading("正在删除");
        VoiceNetRequest.post(HttpConfig.getInstance().getUrl("voiceMeRecordDel"), new VoiceNetRequest.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // The data model sees the response before the view drops the row matching the
                // captured recordId.
                getDataModel().handleDeleteResponse(data);
                view.removeRecord(recordId);
                view.showToast("删除成功");
                view.hideLoading();
            }

            @Override
            public void onFailure(String responseString) {
                view.showToast("删除失败");
                view.hideLoading();
            }
        }, params);
    }
    
    /**
     * An update refreshes the view before forwarding to the inherited recordHandler; a delete is
     * forwarded without a refresh.
     */
    public RecordActionListener itemListener = new RecordActionListener() {
        @Override
        public void onRecordUpdated(VoiceRecord record) {
            view.refresh();
            recordHandler.onRecordUpdated(record);
        }

        @Override
        public void onRecordDeleted(VoiceRecord record) {
            recordHandler.onRecordDeleted(record);
        }
    };

    @Override
    public void register() {
        // Superclass registration runs before this class adds its own listeners, and unregister
        // follows the same order.
        super.register();
        // 注册发布、取消发布接收
        MessageCenter.getInstance().registerListener(messageReceiver, PublishResult.class);

        registerVoiceListener(voiceListener);
    }

    @Override
    public void unregister() {
        super.unregister();
        ((MessageCenterImpl) MessageCenter.getInstance()).unregisterListener(messageReceiver);

        unregisterVoiceListener(voiceListener);
    }

    public void loadUserRecords() {
        // Nothing is requested when the user is not logged in, so the view keeps whatever records
        // it already had.
        if(ResourceUtils.isLogin()){
            VoiceNetRequest.get(HttpConfig.getInstance().getUrl("voiceUserRecord"), new VoiceNetRequest.HttpCallBack() {
                @Override
                public void onSuccess(String data) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("VoiceUserPresenter", "requestNet(), data = " + data);
                    }
                    // The parsed list is delivered only when a view exists; a failed request is
                    // only logged.
                    if(view!=null){
                        view.setRecords(VoiceRecord.parseUserList(data));
                    }
                }

                @Override
                public void onFailure(String responseString) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("VoiceUserPresenter", "requestNet(), responseString = " + responseString);
                    }
                }
            });
        }
    }

    private void handlePublishResult(PublishResult result) {
        if (result == null) {
            return;
        }

        if (view != null) {
            // Defaults to 1, which stays for a successful publish and a failed unpublish; a
            // successful unpublish sets 0, and a failed publish takes its state from the response.
            int state = 1;

            if (result.isPublish && result.isSuccess) {
                view.showToast("发布成功");
            }else if (result.isPublish && !result.isSuccess) {
                try {

                    // errmsg is read first, then data.is_published, both before any toast, so a
                    // reply missing either one jumps to the catch; e.g. a body with errmsg but no
                    // data object shows the fallback toast and ends in state 2 instead of showing
                    // the server message.
                    JSONObject json = new JSONObject(result.json);
                    String message = json.getString("errmsg");
                    state = json.getJSONObject("data").getInt("is_published");
                    // An empty errmsg falls back to the same toast used when parsing fails.
                    if (!TextUtils.isEmpty(message)) {
                        view.showToast(message);
                    }else {
                        view.showToast("审核中");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showToast("审核中");
                    state = 2;
                }
            }else if (!result.isPublish && result.isSuccess) {
                view.showToast("取消发布成功");
                state = 0;
            }else if (!result.isPublish && !result.isSuccess){
                view.showToast("取消发布失败");
            }else {
                state = 0;
            }

            // The view gets the record id, the derived state and the raw success flag together.
            view.updatePublishState(result.recordId, state, result.isSuccess);
        }
    }
}
