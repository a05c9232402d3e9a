package com.dorrenor.module.business.ui

import com.dorrenor.module.basecommon.cache.CacheModel
import lib.base.device.check.RootCheckCallback
import lib.base.util.log.report.remote.LogUtils

object RootStatusListener : RootCheckCallback {

    override fun onRootCheck(isRoot: Boolean) {
        // isVerified holds this result. The log is written
        // only when at least one of the three flags is true.
        CacheModel.instance.isVerified = isRoot
        if (CacheModel.instance.isVerified ||
                CacheModel.instance.isReady ||
                CacheModel.instance.isActive) {
            LogUtils.logger.log("ROOT INFO", listOf("Root:${CacheModel.instance.isVerified
                    },XPosed:${CacheModel.instance.isReady},Emulator:${CacheModel.instance.isActive}"), "")
        }
    }
}
