/*
 * Runs a driver's start-work and stop-work requests and reports their outcome through LiveData
 * fields that the UI observes. startWork can check the current orders first. If an order is open,
 * it is pushed to currentOrderData and the flow halts; otherwise the start request is sent. Before
 * each start or stop request the session is marked unavailable. Each result handler marks it
 * available again, then updates the online state, speech and the matching LiveData.
 */
package com.bralevex.library.log.message

import android.app.Dialog
import android.content.Context
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.CoordinateRequest
import com.dorrenor.module.basecommon.response.driver.CurrentOrder
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.business.R
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.dorrenor.module.basecommon.http.HttpResult
import com.bralevex.library.baselibrary.http.LxHttpUtil.Companion.exec
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.gotoReportEdit
import com.bralevex.library.covid.gotoReportResult
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.extens.async
import com.bralevex.library.log.format.toAddStr
import com.dorrenor.module.basecommon.utils.DialogUtils
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.schedulers.AndroidSchedulers
import com.dorrenor.module.ttsmodule.SpeechManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import io.reactivex.Single

class OrderWorkViewModel(private val api: SkioApi) : ViewModel() {

    /**
     * Receives the open order found by startWork; when it is set, no start request is sent.
     */
    val currentOrderData = MutableLiveData<OrderEntity>()
    /**
     * Holds the useTts flag of a successful start call, not a plain started state.
     */
    val workStartedData = MutableLiveData<Boolean>()
    /**
     * Carries both kinds of start-work failure, HTTP and API, as one exception type.
     */
    val resultData = MutableLiveData<VenusApiException>()
    val stopOrderData = MutableLiveData<Any>()
    /**
     * Only stopWork writes here; start failures go to resultData.
     */
    val errorMessageData = MutableLiveData<String>()

    // Shows the dialog on the main thread when subscribed and dismisses it when the call ends
    private fun <T> subscribeWithDialog(single: Single<T>,
                                        dialog: Dialog?): Single<T> {
        return single.subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog?.show() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally { dialog?.dismiss() }
    }

    private fun startWorkRequest(): Single<HttpResult<Any>> {
        // Marks the session unavailable first; each of startWork's result handlers sets it back to
        // true.
        DriverSession.instance.setAvailable(false)
        // Each value is null when no location is known, so the request may carry no coordinates.
        val longitude: Double? = DriverSession.instance.getLocation()?.longitude
        val latitude: Double? = DriverSession.instance.getLocation()?.latitude
        val addressFromLocation = DriverSession.instance.getLocation()?.toAddStr()
        val request = CoordinateRequest(
                lon = longitude,
                lat = latitude,
                addr = addressFromLocation
        )
        return api.startWork(request).async()
    }

    fun startWork(context: Context?, checkCurrent: Boolean, showLoading: Boolean, useTts: Boolean) {
        // With checkCurrent set, the current-orders query runs first and its result decides
        // whether the start request is sent.
        val single = if (checkCurrent) {
            subscribeWithDialog(api.currentOrders().async(),
                    if (showLoading && context is ComponentActivity) {
                        LoadingDialogHelper.createDialog(context, null)
                    } else {
                        null
                    }).flatMap { t: HttpResult<OrderEntity> ->
                if (t.isSuccess()) {
                    val current = t.data
                    // An order counts as open only with a non-empty orderNo; a null order or an
                    // empty number falls through to the start request.
                    if (current != null && current.orderNo.isNotEmpty()) {
                        DriverSession.instance.startService(current)
                        currentOrderData.value = current
                        // Never emits, so none of the exec handlers run and availability is not
                        // changed on this path.
                        Single.never<HttpResult<Any>>()
                    } else {
                        startWorkRequest()
                    }
                } else {
                    // A missing code becomes -1, so a failed result with a null code and message m
                    // reaches the VenusApiException handler as code -1 with message m.
                    Single.error<HttpResult<Any>>(VenusApiException(t.code ?: -1, t.msg))
                }
            }
        } else {
            startWorkRequest()
        }

        // context must be a LifecycleOwner, because a null or any other Context makes this cast
        // throw; the lambdas handle success, a VenusHttpError and a VenusApiException.
        single.exec(context as LifecycleOwner, { t: Any? ->
            DriverSession.instance.setAvailable(true)
            DriverSession.instance.setOnline()
            if (useTts) {
                // While dispatching, the health prompt string is spoken; otherwise a fixed text is
                // spoken.
                if (DriverSession.instance.isDispatching()) {
                    val speak = context.getString(R.string.prompt_protect_covid_19_when_start_work)
                    SpeechManager.speak(speak, 5)
                } else {
                    SpeechManager.speak("系统正在为您加速派单")
                }
            }
            workStartedData.value = useTts
        }, { t: VenusHttpError ->
            DriverSession.instance.setAvailable(true)
            // HTTP errors are wrapped so that observers of resultData see a single type.
            resultData.value = VenusApiException(t.errorCode, t.msg)
        }, { t: VenusApiException ->
            DriverSession.instance.setAvailable(true)
            // Codes 102006 and 102007 show the report prompt, first and repeated; 102008 opens the
            // report result; every code still posts a VenusApiException afterwards.
            when (t.code) {
                // ask for the daily health report
                102006 -> {
                    showReportPrompt()
                }
                // ask for the daily health report again
                102007 -> {
                    showReportPrompt(true)
                }
                // open the report result
                102008 -> {
                    JumpUtil.run {
                        gotoReportResult()
                    }
                }
                else -> {
                }
            }
            resultData.value = VenusApiException(t.code, t.msg)
        })
    }

    private fun showReportPrompt(again: Boolean = false) {
        // Nothing is shown when no activity is in the foreground.
        ActivityLifecycleManager.foregroundActivity?.let {
            // again picks the repeat message and the upload button text instead of the first-time
            // ones.
            val message = if (!again) {
                it.getString(R.string.prompt_daily_health_report)
            } else {
                it.getString(R.string.prompt_daily_health_report_repeat)
            }
            val confirmText = if (!again) {
                it.getString(R.string.str_goto_report)
            } else {
                it.getString(R.string.str_goto_upload)
            }
            DialogUtils.showSystemDialogSingle(it, message, confirmText, posAction = {
                JumpUtil.run {
                    val brandName = CommonCacheModel.getInstance().getCommonConfig().brandName
                    // again is passed on to the report screen; a null brandName falls back to a
                    // fixed name.
                    gotoReportEdit(again, brandName ?: "示例出行")
                }
            })
        }
    }

    fun stopWork(context: Context?, showLoading: Boolean) {
        val location = DriverSession.instance.getLocation()
        // Without a location, all three fields are null.
        val request = CoordinateRequest(
                lon = if (location != null) location.longitude else null,
                lat = if (location != null) location.latitude else null,
                addr = if (location != null) location.toAddStr() else null
        )
        DriverSession.instance.setAvailable(false)
        // The same LifecycleOwner cast rule as startWork applies; here the dialog goes straight to
        // exec instead of through subscribeWithDialog.
        api.stopWork(request).exec(context as LifecycleOwner,
                        if (showLoading && context is ComponentActivity) {
                            LoadingDialogHelper.createDialog(context, null)
                        } else {
                            null
                        },
                        { p: CurrentOrder? ->
                            DriverSession.instance.setAvailable(true)
                            // Speech depends on showLoading, so a stop without the loading dialog
                            // stays silent.
                            if (showLoading) {
                                var speak = BaseApplication.appContext.getString(R.string.str_stop_order)
                                SpeechManager.speak(speak)
                            }
                            DriverSession.instance.setOffline()
                            // p may be null, and observers receive it unchanged.
                            stopOrderData.value = p
                        },
                        { p: VenusHttpError ->
                            DriverSession.instance.setAvailable(true)
                            // Both failure kinds post only their message text.
                            errorMessageData.value = p.msg
                        },
                        { p: VenusApiException ->
                            DriverSession.instance.setAvailable(true)
                            errorMessageData.value = p.msg
                        })
    }

}
