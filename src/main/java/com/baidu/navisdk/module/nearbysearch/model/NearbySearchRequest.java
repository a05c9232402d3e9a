/*
 * Starts one along-route POI search for a single category. The constructor maps the source to a
 * request type. startSearch then checks its input, records statistics, clears the previous search
 * and registers the listener with SearchCallbackHolder. After that it passes the category, page
 * size 20, request type, source and a private loop worker to PoiSearcher. Once it is past the
 * input checks, the listener always gets onReset first, then either onSearchStart or
 * onSearchResult(null, false).
 */
package com.baidu.navisdk.module.nearbysearch.model;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.statistics.StatisticsRecorder;
import com.baidu.navisdk.module.nearbysearch.poisearch.PoiSearcher;
import com.baidu.navisdk.module.nearbysearch.poisearch.model.SearchCallbackHolder;
import com.baidu.navisdk.module.nearbysearch.utils.NearbySearchUtils;
import com.baidu.navisdk.util.common.NetworkUtils;

/**
 * 沿途搜真正发起搜索请求类
 */
public class NearbySearchRequest {
    private SearchCategory category;
    private com.baidu.navisdk.module.nearbysearch.interfaces.NearbySearchListener listener;

    private int source;
    private int requestType;

    private int pageSize = 20;

    /**
     * Each request builds its own worker and hands it to PoiSearcher, which delivers search
     * messages to it.
     */
    private NearbySearchWorker worker = new NearbySearchWorker("NearbySearchRequest");


    public NearbySearchRequest(int source, SearchCategory category,
                               com.baidu.navisdk.module.nearbysearch.interfaces.NearbySearchListener listener) {
        this.source = source;
        this.category = category;
        this.listener = listener;
        resolveRequestType();
    }


    /**
     * Source 10 maps to request type 1; any other source, for example 3, maps to 0.
     */
    private void resolveRequestType() {
        switch (source) {
            case 10:
                requestType = 1;
                break;
            default:
                requestType = 0;
        }
    }

    /**
     * 重置当前搜索
     */
    private void resetSearch() {
        PoiSearcher.reset(false);
        listener.onReset();
    }

    /**
     * A null category, a null listener or an empty category name returns false at once, before any
     * statistics, reset or listener callback happen.
     */
    public boolean startSearch(Context context) {
        if (category == null || listener == null) {
            return false;
        }
        if (TextUtils.isEmpty(category.getName())) {
            return false;
        }
        StatisticsRecorder.getInstance().onEvent(context, "410308", "410308");
        //沿途搜搜索的分类名称 记录
        StatisticsRecorder.getInstance().onEvent(context, "410309", category.getName());
        //重新搜索
        resetSearch();
        //网络请求回调监听
        SearchCallbackHolder.getInstance().setListener(listener);
        // This check runs after the reset and the listener registration. So when the network is
        // down or a route is being calculated, the listener still gets onReset and then
        // onSearchResult(null, false).
        if (!NetworkUtils.isNetworkAvailable(context) || BNRoutePlaner.getInstance().isCalculatingRoute()) {
            listener.onSearchResult(null, false);
            return false;
        }
        NearbySearchUtils.prepareSearch();
        //开始搜索
        boolean isSearchSuccess = PoiSearcher.search(category, pageSize, requestType, source, worker);
        if (isSearchSuccess) {
            listener.onSearchStart();
            return true;
        }
        listener.onSearchResult(null, false);
        return false;
    }


    /**
     * 处理搜索消息的 worker 线程
     */
    private static class NearbySearchWorker extends com.baidu.navisdk.util.worker.loop.LoopWorker {
        NearbySearchWorker(String name) {
            super(name);
        }

        @Override
        public void onMessage(Message message) {
            // Only messages with what 1005 are forwarded; the worker ignores every other code.
            if (message.what == 1005) {
                NearbySearchUtils.handleWorkerMessage(message);
            }
        }
    }
}
