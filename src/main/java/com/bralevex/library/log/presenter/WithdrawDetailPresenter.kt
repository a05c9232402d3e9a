package com.bralevex.library.log.presenter

import android.graphics.Color
import android.text.TextUtils
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.util.base.ConvertHelper
import com.dorrenor.demo.personmodule.WithdrawDetailActivity
import com.dorrenor.demo.personmodule.view.WithdrawStatusView
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.wallet.WithdrawInfos
import com.dorrenor.module.common.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 提现详情: loads one withdrawal (v1/accounts/extract/details) and turns its status code into the
 * texts and colours of the detail page. Status "2" is paid out, "3" failed, anything else is still
 * being processed (the same codes as the withdrawal list).
 */
object WithdrawDetailPresenter {

    private const val STATUS_SUCCESS = "2"
    private const val STATUS_FAILED = "3"

    private val successColor = Color.rgb(11, 161, 148)
    private val failColor = Color.rgb(255, 59, 48)
    private val pendingColor = Color.rgb(255, 130, 7)
    private val waitingColor = Color.rgb(153, 153, 153)

    @JvmStatic
    fun requestDetail(activity: WithdrawDetailActivity, api: SkioApi, withdrawNo: String?) {
        api.withdrawInfo(withdrawNo).exec(activity, true, {
            activity.bindInfos(it)
        }, {
            ToastUtils.show(activity, if (TextUtils.isEmpty(it.msg)) "连接失败，请检查网络连接" else it.msg)
        }, {
            ToastUtils.show(activity, if (TextUtils.isEmpty(it.msg)) "连接失败，请检查网络连接" else it.msg)
        })
    }

    /** Headline status: the server's own label when it sends one, else one from the code. */
    @JvmStatic
    fun getStatusText(infos: WithdrawInfos): String {
        if (!TextUtils.isEmpty(infos.withdrawStatusShow)) return infos.withdrawStatusShow
        return when (infos.withdrawStatus) {
            STATUS_SUCCESS -> "已到账"
            STATUS_FAILED -> "提现失败"
            else -> "处理中"
        }
    }

    @JvmStatic
    fun getStatusColor(status: String?): Int = when (status) {
        STATUS_SUCCESS -> successColor
        STATUS_FAILED -> failColor
        else -> pendingColor
    }

    /** Text of the last step of the chart. */
    @JvmStatic
    fun getResultText(infos: WithdrawInfos): String = when (infos.withdrawStatus) {
        STATUS_SUCCESS -> "到账成功"
        STATUS_FAILED -> "提现失败"
        else -> "预计到账"
    }

    @JvmStatic
    fun getResultColor(status: String?): Int = when (status) {
        STATUS_SUCCESS -> successColor
        STATUS_FAILED -> failColor
        else -> waitingColor
    }

    /** Arrival time of a finished withdrawal; empty while it has none. */
    @JvmStatic
    fun getResultTime(infos: WithdrawInfos, dateFormat: SimpleDateFormat): String {
        val time = ConvertHelper.str2Long(infos.arrivalTime, 0)
        return if (time > 0) dateFormat.format(Date(time)) else ""
    }

    /** Bank name and the card's last four digits, e.g. "招商银行(尾号1234)". */
    @JvmStatic
    fun getAccountText(infos: WithdrawInfos): String {
        val bankName = infos.bankName ?: ""
        val account = infos.withdrawAccount
        if (TextUtils.isEmpty(account)) return bankName
        val tail = if (account.length < 4) account else account.substring(account.length - 4)
        return "$bankName(尾号$tail)"
    }

    /** State of the chart's last step. */
    @JvmStatic
    fun getChartStatus(infos: WithdrawInfos): WithdrawStatusView.STATUS = when (infos.withdrawStatus) {
        STATUS_SUCCESS -> WithdrawStatusView.STATUS.successed
        STATUS_FAILED -> WithdrawStatusView.STATUS.error
        else -> WithdrawStatusView.STATUS.unknow
    }
}
