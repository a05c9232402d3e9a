/*
 * Passes the activity item straight back to the view: activityDetail first, then its require list
 * as the rules.
 */
package com.bralevex.library.activity.ui.detail.presenter

import com.bralevex.library.activity.view.item.bean.ActivityItemBean

/**
 * 活动详情源
 */
class ActivityDetailPresenter(private val mViewer: ActivityDetailContract.View): ActivityDetailContract.Presenter{

    override fun getActivityDetails(data: ActivityItemBean) {
        mViewer.activityDetail(data)
        mViewer.setActivityRule(data.require)
    }

}
