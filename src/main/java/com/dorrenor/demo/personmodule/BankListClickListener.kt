/*
 * Click listener built on SingleClickListener. It opens the cached common config's bankListUrl in
 * a web view, then records a tracking event.
 */
package com.dorrenor.demo.personmodule

import android.view.View
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import shared.core.framework.common.utils.EventTracker as UmengHelper
import app.core.module.common.util.click.SingleClickListener as OnSingleClickListener

class BankListClickListener : OnSingleClickListener() {

    override fun onSingleClick(v: View) {
        JumpUtil.gotoWebview(CommonCacheModel.getInstance().getCommonConfig().bankListUrl)
        UmengHelper.trackEvent(R.string.umeng_click_bank)
    }

}
