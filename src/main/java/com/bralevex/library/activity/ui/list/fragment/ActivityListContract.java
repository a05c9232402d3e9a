/*
 * Defines how an activity-list screen learns fetch results, keeping refresh and load-more results
 * apart, flagging cached data, and reporting errors and empty pages.
 */
package com.bralevex.library.activity.ui.list.fragment;

import com.bralevex.library.activity.view.item.bean.ActivityItemBean;

import java.util.List;

public interface ActivityListContract {

    interface View{

        void queryActivityListLoadSuccess(List<ActivityItemBean> data, boolean cacheData);

        void queryActivityListRefreshSuccess(List<ActivityItemBean> data, boolean CacheDate);

        void queryActivityListError(String message, boolean refreshOrLoad);

        void queryActivityListEmpty(boolean isLoadMore);
    }
}
