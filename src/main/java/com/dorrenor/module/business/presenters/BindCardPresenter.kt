/*
 * Presenter that checks a bank card number, sends a bind request through SkioApi and reports the
 * outcome back to BindCardActivity. It also loads the province and city list for that activity,
 * and its companion object holds two string masking helpers.
 */
package com.dorrenor.module.business.presenters

import android.text.TextUtils
import com.dorrenor.module.business.ui.BindCardActivity
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.BindBankCardRequest
import com.dorrenor.module.common.utils.ToastUtils

class BindCardPresenter(private val api: SkioApi) {

    companion object {

        // Replaces the first occurrence of the first character with a star
        fun maskFirst(origin: String?): String {
            return if (origin == null) {
                ""
            } else {
                // Needs a non-empty string, and the first character is used as a regex pattern, so
                // "abca" becomes "*bca".
                val substring = origin.substring(0, 1)
                substring.toRegex().replaceFirst(origin, "*")
            }
        }

        // First character, then length - 1 stars, then the last character
        fun mask(origin: String?): String {
            return if (origin == null) "" else {
                val sb = StringBuilder()
                sb.append(origin.substring(0, 1))
                // The loop adds length - 1 stars, so "abcd" becomes "a***d", one character longer
                // than the input; an empty input makes substring throw.
                for (i in 0 until origin.length - 1) {
                    sb.append("*")
                }
                sb.append(origin.substring(origin.length - 1, origin.length))
                sb.toString()
            }
        }
    }

    fun bindCard(activity: BindCardActivity, cardNo: String, city: String?, province: String?) {
        // An empty card number stops here with a tip, and no request is sent.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showTip(activity, "银行卡号不为空")
            return
        }
        val request = BindBankCardRequest(cardNo, city, province)
        api.bindCard(request).exec(
                activity,
                true,
                { t: String? ->
                    activity.onBindResult(t)
                },
                { },
                { errorData ->
                    if (errorData.code == 101003) {
                        activity.revealProvinceSelector()
                    }
                    ToastUtils.showMessage(activity, errorData.msg)
                }
        )
    }

    fun getProvinceCity(activity: BindCardActivity) {
        // Only the success callback acts, passing the province data to setProvinces; both failure
        // callbacks are empty, so a failure shows nothing here.
        api.getProvinceCity().exec(
                activity, true,
                { provinceBean ->
                    activity.setProvinces(provinceBean)
                },
                { },
                { }
        )
    }
}
