/*
 * Opens the withdrawal rules page from the cached common config's withdrawRulesUrl in a web view
 * and records a tracking event.
 */
package com.dorrenor.demo.personmodule

import android.view.View
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import shared.core.framework.common.utils.EventTracker as UmengHelper
import app.core.module.common.util.click.SingleClickListener as OnSingleClickListener

class WithdrawRulesClickListener : OnSingleClickListener() {

    override fun onSingleClick(v: View) {
        // The URL is read at click time, so the latest cached config is used.
        JumpUtil.gotoWebview(CommonCacheModel.getInstance().getCommonConfig().withdrawRulesUrl)

        //统计友盟统计
        UmengHelper.trackEvent(R.string.umeng_click_cash_rule)
    }
}
