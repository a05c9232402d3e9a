/*
 * Extension functions that run a Single of wrapped results through the library's execute, tied to
 * an activity or lifecycle owner. The two public overloads only pick the loading dialog and
 * delegate to the third, which sorts failures: an API exception cause goes to onApiException, and
 * any other cause, or an error with no cause, goes to onError.
 */
package com.dorrenor.module.basecommon.http

import androidx.core.app.ComponentActivity
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import cn.dorrenor.library.http.entity.SkioHttpResult
import cn.dorrenor.library.http.extens.execute
import com.dorrenor.module.basecommon.base.dialog.LoadingDialog
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single

class LdcxHttpUtil {
    companion object {
        /**
        * 执行请求, 与 activity 绑定, useProgress 为 true 时显示加载框
        * */
        @JvmStatic
        fun <T : Any> Single<out SkioHttpResult<T>>.exec(
                activity: ComponentActivity?,
                useProgress:Boolean?,
                onSuccess: (T?) -> Unit,
                onError: (SkioHttpError) -> Unit,
                onApiException: (SkioApiException) -> Unit) {
            // Only an explicit true shows the loader; null or false leaves the dialog null, so no
            // loading box appears.
            val loading = if (useProgress == true) LoadingDialog.Builder(activity).build() else null
            exec(activity, loading, onSuccess, onError, onApiException)
        }
        /**
        * 执行请求, 与 lifecycleOwner 绑定, 不显示加载框
         */
        @JvmStatic
        fun <T : Any> Single<out SkioHttpResult<T>>.exec(
                lifecycleOwner:LifecycleOwner?,
                onSuccess: (T?) -> Unit,
                onError: (SkioHttpError) -> Unit,
                onApiException: (SkioApiException) -> Unit) {
            exec(lifecycleOwner, null, onSuccess, onError, onApiException)
        }
        /**
        * 执行请求, API 异常交给 onApiException, 其余错误交给 onError
         */
        fun <T : Any> Single<out SkioHttpResult<T>>.exec(
                lifecycleOwner:LifecycleOwner?,
                dialog: LoadingDialog?,
                onSuccess: (T?) -> Unit,
                onError: (SkioHttpError) -> Unit,
                onApiException: (SkioApiException) -> Unit) {
            // An anonymous function is passed in place of the raw onError, so every failure is
            // sorted here before any caller callback runs.
            execute(lifecycleOwner, dialog, onSuccess, fun(e: SkioHttpError) {
                val exception = e.t
                if (exception != null) {
                    // The stack trace is printed for every thrown cause, whichever callback then
                    // receives it.
                    exception.printStackTrace()
                    when (exception) {
                        is SkioApiException -> onApiException(exception)
                        else -> onError(e)
                    }
                } else {
                    onError(e)
                }
            })
        }
    }
}
