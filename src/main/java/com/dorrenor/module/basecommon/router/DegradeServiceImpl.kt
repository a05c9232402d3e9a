/*
 * Routing fallback for ARouter: when a route cannot be resolved, onLost sends the user to the
 * /app/home path, and init does no setup.
 */
package com.dorrenor.module.basecommon.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.bralevex.library.baselibrary.utils.JumpUtil

@Route(path = "/xxx/xxx")
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context, postcard: Postcard) {
        JumpUtil.gotoPath("/app/home")
    }

    override fun init(context: Context) {

    }
}
