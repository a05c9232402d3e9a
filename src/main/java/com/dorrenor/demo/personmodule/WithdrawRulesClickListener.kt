package com.dorrenor.demo.personmodule

import android.view.View
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.system.UmengHelper
import com.bralevex.library.util.base.OnSingleClickListener

/**
 * Shared click handler that opens the withdrawal rules page, whose address comes from the cached
 * common config.
 */
class WithdrawRulesClickListener : OnSingleClickListener() {

    override fun onSingleClick(v: View) {
        // Event is tracked after the jump, whether or not the page opens.
        JumpUtil.gotoWebview(CommonCacheModel.getInstance().commonConfig.withdrawRulesUrl)

        //统计友盟统计
        UmengHelper.trackEvent(R.string.umeng_click_cash_rule)
    }
}
