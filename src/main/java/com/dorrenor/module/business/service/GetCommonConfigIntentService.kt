/*
 * Fetches the common app configuration in the background and stores it locally. Each enqueued work
 * item calls getCommonConfig. A non-null response is passed to cacheAppConfig, while a null
 * response and both failure callbacks call the empty onConfigFetched hook. cacheAppConfig is in
 * the companion, so it can also be called without the service. It saves the whole response, then
 * copies each non-null field into AppConfig or PhoneConfig.
 */
package com.dorrenor.module.business.service

import android.content.Intent
import androidx.core.app.JobIntentService
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.common.config.url.AppConfig
import com.dorrenor.module.common.store.phone.PhoneConfig
import androidx.lifecycle.LifecycleOwner
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.driver.AppConfigResponse
import org.koin.android.ext.android.inject

/**
 * 拉取公共配置服务
 **/
class GetCommonConfigIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        getCommonConfig()
    }

    @Suppress("RiskyCallInAnonymousObject")
    private fun getCommonConfig() {
        // No LifecycleOwner is passed, because a JobIntentService does not provide one.
        skioApi.getAppConfig().exec(null as LifecycleOwner?, { response ->
            response?.let {
                // onConfigFetched is not called on this path, only on a null response or a
                // failure.
                applyConfigResponse(it)
            } ?: let {
                onConfigFetched()
            }
        }, {
            onConfigFetched()
        }, {
            onConfigFetched()
        })
    }

    /**
     * 缓存公共配置
     */
    private fun applyConfigResponse(response: AppConfigResponse) {
        cacheAppConfig(response)
    }

    /**
     * 配合实现配置拉取完毕之后，进一步的逻辑处理
     */
    fun onConfigFetched() {
    }

    companion object {
        /**
         * The job id is the hash of the companion class's canonical name, or 0 if it has none. It
         * stays the same for every enqueue, which JobIntentService needs for one service class.
         */
        private val canonicalNameHash = this::class.java.canonicalName?.hashCode() ?: 0

        /**
         * 缓存公共配置信息
         */
        fun cacheAppConfig(response: AppConfigResponse?) {
            // A null response is ignored, so nothing already stored is changed.
            response ?: return
            // Saves the whole response through the basecommon service of the same name before
            // copying the single fields.
            com.dorrenor.module.basecommon.service.GetCommonConfigIntentService.saveConfig(response)
            // A null field is skipped, which keeps the value stored earlier.
            response.agreement?.let {
                AppConfig.setAgreement(it)
            }
            response.privacy?.let {
                AppConfig.setPrivacy(it)
            }
            response.helpCenter?.let {
                AppConfig.setHelpCenter(it)
            }
            response.withdrawalRules?.let {
                AppConfig.setWithdrawalRules(it)
            }
            response.bankList?.let {
                AppConfig.setBankList(it)
            }
            response.bankSupport?.let {
                AppConfig.setBankSupport(it)
            }
            response.register?.let {
                AppConfig.setRegister(it)
            }
            response.invite?.let {
                AppConfig.setInvite(it)
            }
            response.experiencePhone?.let {
                PhoneConfig.setExperiencePhone(it)
            }
            response.safePhone?.let {
                PhoneConfig.setSafePhone(it)
            }
        }

        /**
         * 入队任务
         */
        fun enqueue() {
            // The application context lets enqueue be called from anywhere. The Intent is empty
            // because onHandleWork ignores it.
            JobIntentService.enqueueWork(BaseApplication.getAppContext(),
                GetCommonConfigIntentService::class.java,
                canonicalNameHash,
                Intent())
        }
    }

    /**
     * Koin injects this lazily, on its first use in getCommonConfig.
     */
    private val skioApi: SkioApi by inject()
}
