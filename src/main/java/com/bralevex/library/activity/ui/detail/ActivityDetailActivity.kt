/*
 * Shows one activity item handed over in the intent. initData reads the bean, sets flags on it and
 * gives it to the presenter. The presenter calls back activityDetail to fill the title, time and
 * info card, then setActivityRule to fill or hide the rules list. The rules RecyclerView gets its
 * adapter in initData, before the presenter runs. initView pads the header so it sits below the
 * status bar.
 */
package com.bralevex.library.activity.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.detail.adapter.ActivityRuleAdapter
import com.bralevex.library.activity.ui.detail.presenter.ActivityDetailContract
import com.bralevex.library.activity.ui.detail.presenter.ActivityDetailPresenter
import com.bralevex.library.activity.utils.getMonthDay
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.bralevex.library.baselibrary.base.BaseBarActivity
import app.core.module.common.util.click.SingleClickListener
import com.bralevex.library.log.statusbar.StatusBarHelper
import com.bralevex.library.log.util.CommonUtils

import kotlinx.android.synthetic.main.activity_detail.*

import java.util.Date

@Route(path = "/activity/detail")
class ActivityDetailActivity : BaseBarActivity(), ActivityDetailContract.View {

    private val adapter: ActivityRuleAdapter by lazy { ActivityRuleAdapter() }

    /**
     * Looks up the system status_bar_height dimension by name and returns its size in pixels.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Built with this view when the activity is constructed and nulled in onDestroy, so any later
     * call through ?. is skipped.
     */
    private var mPresenter: ActivityDetailPresenter? = ActivityDetailPresenter(this)

    @SuppressLint("SetTextI18n")
    override fun activityDetail(data: ActivityItemBean) {
        activity_title.text = data.title
        // Builds the month-day of the start date, two spaces, then the formatted start and end
        // times joined by a hyphen; a null startDate uses epoch 0 for the month-day part.
        time.text =
            "${Date(data.startDate ?: 0).getMonthDay()}  ${data.startDate?.let { CommonUtils.formatTime(it) }}-${data.endDate?.let {
                CommonUtils.formatTime(it)
            }}"
        // Both flags are written on the bean itself before activity_info renders it.
        data.activityStatus = 3
        data.maxLines = true
        activity_info.initData(data)
    }

    override fun isBarDarkMode() = true

    override fun getLayoutId() = R.layout.activity_detail

    override fun getNavigationIcon() = R.drawable.ic_white_back

    override fun getNavigationListener(): () -> Unit = { finish() }

    override fun getBarTitle() = "活动详情"

    override fun initData(bundle: Bundle?) {
        rule_list.layoutManager = LinearLayoutManager(this)
        rule_list.adapter = adapter
        try {
            (intent.getParcelableExtra<Parcelable>("EXTRA_DATA") as ActivityItemBean).run {
                activityDetail = true
                this.inCard = false
                mPresenter?.getActivityDetails(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        StatusBarHelper.apply(this, isBarDarkMode(), isBarDarkMode())
        heade.setPadding(0, getStatusBarHeight(this), 0, 0)

    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mPresenter) {
            mPresenter = null
        }
    }

    override fun registerListener() {
        iv_back.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })
    }

    override fun setActivityRule(list: MutableList<String>?) {
        // A null list and an empty list both hide the whole rules section; otherwise the list
        // replaces the adapter's data.
        if (!list.isNullOrEmpty()) {
            activity_rule_root.visibility = View.VISIBLE
            adapter.setNewData(list)
        } else {
            activity_rule_root.visibility = View.GONE
        }
    }
}
