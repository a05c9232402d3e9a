/*
 * Receives the emulator check result and stores it in DriverSession.isReady. When isInService or
 * isReady is true, it sends a report.
 */
package com.dorrenor.module.business.ui.activity.main

import com.bralevex.library.assist.emulator.EmulatorCheckCallback
import com.bralevex.library.baselibrary.crash.report.ReportUtil
import com.bralevex.library.log.session.DriverSession

internal object RootCheckCallback : EmulatorCheckCallback {

    override fun checkResult(result: Boolean) {
        DriverSession.instance.isReady = result
        if(DriverSession.instance.isInService || DriverSession.instance.isReady) {
            val builder= StringBuilder()
            // The report lists isWaiting, isInService and isReady under the labels Root, XPosed
            // and Emulator, in that order.
            builder.append("Root:${DriverSession.instance.isWaiting},XPosed:${DriverSession.instance.isInService},Emulator:${DriverSession.instance.isReady}")
            ReportUtil.reportGenerateMsg("ROOT INFO", listOf(builder.toString()),"")
        }
    }
}
