/*
 * Backs the audit status screen: it opens the cached complete-info link in the web view route, and
 * loads the audit result, closing the activity if either of the other two exec callbacks fires.
 */
package com.bralevex.library.log.withdraw

import com.dorrenor.demo.personmodule.UserDataAuditStatusActivity
import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.http.LxHttpUtil.Companion.exec
import com.alibaba.android.arouter.launcher.ARouter
class UserDataAuditPresenter(private val ctx: UserDataAuditStatusActivity, private val api: SkioApi) {
    fun openCompleteInfo() {
        //打开完善资料
        val url = CommonCacheModel.getInstance().getCommonConfig().completeInfo
        // No navigation happens when the common config has no completeInfo link.
        url?.let {
            // 291 is the request code for the web view result
            ARouter.getInstance().build("/app/webview")
                .withString("r_url", it)
                .navigation(ctx, 291)
        }
    }

    fun loadAuditStatus() {
        api.auditResult.exec(ctx, true, {
            if(it != null){
                ctx.renderStatus(it)
            }
        },{
            ctx.finish()
        },{
            ctx.finish()
        })

    }
}
