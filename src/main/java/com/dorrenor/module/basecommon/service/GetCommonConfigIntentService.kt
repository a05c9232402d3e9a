/*
 * Fetches the app configuration from the server as background work and merges it into the cached
 * common config. enqueue schedules the work, onHandleWork calls fetchAppConfig, and a non-null
 * response goes through saveResponse into saveConfig, which can also be called without the
 * service. Every failure path ends in onFallback, which does nothing, so the cache keeps its
 * earlier values.
 */
package com.dorrenor.module.basecommon.service

import android.content.Intent
import androidx.core.app.JobIntentService
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.driver.AppConfigResponse
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.session.DriverSession
import org.koin.android.ext.android.inject

class GetCommonConfigIntentService : JobIntentService() {

    val skioApi: SkioApi by inject()

    override fun onHandleWork(intent: Intent) {
        fetchAppConfig()
    }

    companion object {
        //hashCode 必须保证不重复
        private val classNameHash = javaClass.canonicalName?.hashCode() ?: 0
        /**
         * The job ID is the hash of the companion class's canonical name, or 0 when it has none,
         * and the Intent carries no extras.
         */
        fun enqueue() {
            JobIntentService.enqueueWork(
                BaseApplication.appContext,
                GetCommonConfigIntentService::class.java,
                classNameHash,
                Intent()
            )
        }

        /**
         * A null response changes nothing; otherwise each non-null field overwrites its cached
         * counterpart, and null fields keep the old value.
         */
        fun saveConfig(response: AppConfigResponse?) {
            response?.run {
                // The flag is set for any non-null response, even one whose fields are all null.
                DriverSession.instance.setPickedUp(true)
                val config = CommonCacheModel.getInstance().getCommonConfig()
                agreement?.run {
                    config.userPactUrl = this
                }
                privacy?.run {
                    config.privacyPactUrl = this
                }
                helpCenter?.run {
                    config.helpCenterUrl = this
                }
                withdrawalRules?.run {
                    config.withdrawRulesUrl = this
                }
                bankList?.run {
                    config.bankListUrl = this
                }
                bankSupport?.run {
                    config.bankSupportUrl = this
                }
                register?.run {
                    config.registerUrl = this
                }
                invite?.run {
                    config.inviteUrl = this
                }
                experiencePhone?.run {
                    config.supportPhone = this
                }
                safePhone?.run {
                    config.safetyPhone = this
                }
                completeInfo?.run {
                    config.completeInfo = this
                }
                brandName?.run {
                    config.brandName = this
                }
                // The config is written back once, after every field has been merged into the same
                // object.
                CommonCacheModel.getInstance().saveCommonConfig(config)
            }
        }
    }

    private fun saveResponse(response: AppConfigResponse) {
        saveConfig(response)
    }

    private fun onFallback() {

    }

    private fun fetchAppConfig() {
        // A successful call with a null body and both other callbacks all fall back without
        // touching the cache.
        skioApi.appConfig.exec(null, {
            if (it != null) {
                saveResponse(it)
            } else {
                onFallback()
            }
        }, {
            onFallback()
        }, {
            onFallback()
        })

    }
}
