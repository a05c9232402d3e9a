/*
 * Chains two requests: the status result is held in the closure until the complaint count arrives,
 * and only then is one Finish built from both and handed to the view. Finish derives its icon,
 * title and description from the same status() value, so the three always agree.
 */
package com.bralevex.library.covid.presenter

import android.content.Context
import com.bralevex.library.covid.R
import com.bralevex.library.covid.contract.CovidReportSuccessView
import com.bralevex.library.covid.entity.HealthStatusBean
import com.bralevex.library.covid.entity.ReportFinish
import com.bralevex.library.covid.rpc.mCovidRpcContract

/**
 * Result page of a health report: reads the report status, then the remaining complaint count, and
 * renders both as one ReportFinish. Status 0 is under review, 1 passed, 2 rejected. A failed request
 * reports its message with a retry that loads again.
 */
class CovidReportFinishPresenter(
    private val context: Context,
    private val reportId: String?,
    private val iView: CovidReportSuccessView
) {

    fun loadStatus(id: String) {
        val params = HashMap<String, String>()
        // An empty id sends no id parameter at all rather than an empty one.
        if (id.isNotEmpty()) {
            params["id"] = id
        }
        mCovidRpcContract.queryHealthStatus(params, { status ->
            mCovidRpcContract.queryHealthComplainCount({
                // A null count result renders 0 complaints; the status bean may be null too, which
                // Finish treats as status 0.
                iView.renderView(Finish(status, it?.count ?: 0))
            }, {
                // The retry restarts from the status request, so both requests run again even when
                // only the count failed.
                iView.onError(it.msg ?: "", { loadStatus(id) })
            }, {
                iView.onError(it.msg ?: "", { loadStatus(id) })
            })
        }, {
            iView.onError(it.msg ?: "", { loadStatus(id) })
        }, {
            iView.onError(it.msg ?: "", { loadStatus(id) })
        })
    }

    private inner class Finish(private val bean: HealthStatusBean?, private val count: Int) : ReportFinish {

        override fun iconRes(): Int = when (status()) {
            1 -> R.drawable.covid_report_state_pass
            2 -> R.drawable.covid_report_state_fail
            else -> R.drawable.covid_report_state_checking
        }

        override fun state(): String = when (status()) {
            1 -> "审核通过"
            2 -> "审核未通过"
            else -> "审核中"
        }

        override fun stateDesc(): String = when (status()) {
            1 -> "您的健康申报已审核通过"
            2 -> "您的健康申报未通过审核"
            else -> "您的健康申报已提交，请耐心等待审核"
        }

        /**
         * A null bean or status gives 0, and any value other than 1 or 2, e.g. 3, falls to the
         * else branches above.
         */
        override fun status(): Int = bean?.status ?: 0

        override fun complain(): Int = count

        override fun remark(): String = bean?.remark ?: ""
    }
}
