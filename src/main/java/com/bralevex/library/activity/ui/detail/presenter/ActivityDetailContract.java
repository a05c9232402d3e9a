/*
 * Pairs a detail presenter, which is asked for an activity's details, with a view that receives
 * the activity and its rule lines to show.
 */
package com.bralevex.library.activity.ui.detail.presenter;

import com.bralevex.library.activity.view.item.bean.ActivityItemBean;

import java.util.List;

public interface ActivityDetailContract {

    interface Presenter {

        void getActivityDetails(ActivityItemBean activityItemBean);
    }

    interface View{

        void activityDetail(ActivityItemBean activityItemBean);

        void setActivityRule(List<String> rules);
    }

}
