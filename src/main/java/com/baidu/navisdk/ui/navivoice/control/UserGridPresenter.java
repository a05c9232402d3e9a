/*
 * Loads paged voice record lists into a grid and drives the grid's numeric state. requestData
 * makes the first fetch behind a loading indicator. loadMore2 fetches further pages only in state
 * 3 or 1. Both send category and page from the grid's page info and pass the reply to
 * handleListResponse, whose state and page updates gate the next loadMore2 call.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;

import com.baidu.navisdk.ui.navivoice.abstraction.GridView;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.VoiceNetRequest;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.center.BasicParam;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;
import java.util.List;

public class UserGridPresenter extends VoicePresenter {
    /**
     * The grid passed as recordGridView, kept with its GridView type for the paging and state
     * calls below.
     */
    private GridView view;


    public UserGridPresenter(Context context, VoiceView view, GridView recordGridView) {
        super(context, view, recordGridView);
        this.view = recordGridView;
    }

    private void showLoadError(String message) {
        // State 1 is one of the two states loadMore2 accepts, so a failed page can be asked for
        // again.
        view.setState(1);
    }

    /**
     * Built fresh for each request, so the page value reflects increments made by
     * handleListResponse; e.g. after one non-empty reply for page 1 the next call sends page=2.
     */
    private List<HttpParam> buildRequestParams() {
        List<HttpParam> params = new ArrayList<>();
        HttpParam param = new BasicParam("category_id", String.valueOf(view.getPageInfo().getCategoryId()));
        params.add(param);
        param = new BasicParam("page", String.valueOf(view.getPageInfo().getPage()));
        params.add(param);
        return params;
    }

    public void requestData() {

        // Without page info there is no URL key or paging data, so nothing is requested.
        if(view.getPageInfo() == null) {
            return;
        }

        // 开始请求数据,展示loadingview
        view.showLoading();
        VoiceNetRequest.get(view.getPageInfo().getUrlKey(), new VoiceNetRequest.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                if(LogUtil.LOGGABLE) {
                    LogUtil.e("voice_pageVoiceUserGridPresenter", "requestNet() data = " + data);
                }
                view.hideLoading();
                handleListResponse(data);
            }

            @Override
            public void onFailure(String responseString) {
                view.showRequestError();
            }
        }, buildRequestParams());
    }

    public void loadMore2() {
        // Any other state, such as 0 while a request is in flight or 2 once data has run out,
        // skips the call, so page requests do not overlap.
        if(view.getState() == 3 || view.getState() == 1) {
            view.setState(0);

            VoiceNetRequest.get(view.getPageInfo().getUrlKey(), new VoiceNetRequest.HttpCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            if(LogUtil.LOGGABLE) {
                                LogUtil.e("voice_pageVoiceUserGridPresenter", "loadMore() data = " + data);
                            }
                            handleListResponse(data);
                        }

                        @Override
                        public void onFailure(String responseString) {
                            showLoadError(responseString);
                        }
                    }, buildRequestParams());
        }
    }

    /**
     * An update reloads the grid before the inherited recordHandler sees the record; a delete is
     * only forwarded.
     */
    public RecordActionListener itemListener = new RecordActionListener() {
        @Override
        public void onRecordUpdated(VoiceRecord record) {
            view.reloadItems();
            recordHandler.onRecordUpdated(record);
        }

        @Override
        public void onRecordDeleted(VoiceRecord record) {
            recordHandler.onRecordDeleted(record);
        }
    };

    private void handleListResponse(String data) {
        List<VoiceRecord> list = VoiceRecord.parseList(data);
        if(list==null || list.size() == 0) {
            view.setState(2);
        }else {
            view.setItems(list);
            view.setState(3);
            // The page advances only after a non-empty reply, so the next request asks for the
            // following page.
            view.getPageInfo().setPage(view.getPageInfo().getPage() + 1);
        }

        // Checked after the branch above, so a non-empty page still ends in state 2, replacing the
        // 3 just set, when page info reports no more data.
        if(!view.getPageInfo().hasMore()) {
            view.setState(2);
        }
    }
}
