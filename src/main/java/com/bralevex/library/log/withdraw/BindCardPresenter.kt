/*
 * Drives the bank-card binding screen: it checks that the card number is not empty, sends the bind
 * request and, on one specific error code, makes the activity show the province and city input.
 * The companion holds two masking helpers for display.
 */
package com.bralevex.library.log.withdraw

import android.text.TextUtils

import com.dorrenor.demo.personmodule.BindCardActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.BindBankCardRequest
import com.bralevex.library.baselibrary.http.exec
import com.dorrenor.module.common.utils.ToastUtils
class BindCardPresenter(private val api: SkioApi) {

    fun bindCard(activity: BindCardActivity, cardNo: String, city: String?, bankName: String?) {
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(activity, "银行卡号不为空")
            return
        }
        val req = BindBankCardRequest(cardNo, city, bankName)
        api.bindCard(req).exec(activity, true, {
            activity.onBindFinished(it)
        }, {}, {
            // The error toast below still shows after the province-city layout is revealed.
            if (it.code == 101003) {//需要省市数据
                activity.showProvinceCityLayout()
            }
            ToastUtils.showError(activity, it.msg)
        })
    }

    fun loadProvinceCity(activity: BindCardActivity) {
        api.provinceCity.exec(activity, true, {
            activity.setProvinceData(it)
        }, {}, {})
    }

    companion object{
        /**
         * Keeps the first and last characters and appends n - 1 stars between them, so "1234"
         * becomes "1***4".
         */
        fun maskBankCard(line: String?):String {
            if (line == null) return ""
            val n = line.length
            val start = line.substring(0,1) //首
            val end = line.substring(n - 1) //尾
            val builder = StringBuilder()
            builder.append(start)
            for (i in 0 until n - 1) {
                builder.append("*")
            }
            builder.append(end)
            return builder.toString()
        }
        fun maskFirstChar(line: String?):String {
            if (line == null) return ""
            val start = line.substring(0,1) //首
            // The first character is used as a regex pattern and only its first match is replaced,
            // so "abc" becomes "*bc".
            val r = Regex(start)
            return r.replaceFirst(line,"*")
        }
    }
}
