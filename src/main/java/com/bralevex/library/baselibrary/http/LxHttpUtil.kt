/*
 * Wraps RxJava Single requests so callers pass three callbacks: one for the value, one for
 * ordinary failures and one for VenusApiException failures. The activity overloads can create and
 * show a loading dialog, then forward to the owner-and-dialog overloads. The owner-only overloads
 * forward with a null dialog. Those two base methods hand everything to execute or execute1 and
 * route each reported error to onApiException or onError.
 */
package com.bralevex.library.baselibrary.http

import android.app.Dialog
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.extens.execute
import com.bralevex.library.http.extens.execute1
import io.reactivex.Single

class LxHttpUtil {

    companion object {

        /**
         * Accepts any Single<T>, unlike exec, which needs a Single of VenusHttpResult<T>. A dialog
         * is created only when b is exactly true and activity is non-null, so a null or false b
         * runs the request without one.
         */
        @JvmStatic
        fun <T> Single<T>.exec1(
            activity: ComponentActivity?,
            b:Boolean? = false,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            var loadingDialog: Dialog? = null
            if (b == true && activity != null) {
                loadingDialog = LoadingDialogHelper.createDialog(activity, "")
                loadingDialog.show()
            }
            // The activity is passed as the lifecycle owner, so this resolves to the
            // owner-and-dialog overload below, with a null dialog when none was shown.
            exec1(activity, loadingDialog, onSuccess, onError, onApiException)
        }

        /**
         * Same flow as the exec1 variant above, but for a Single emitting VenusHttpResult<T>;
         * onSuccess takes T, not the wrapper.
         */
        @JvmStatic
        fun <T> Single<out VenusHttpResult<T>>.exec(
            activity: ComponentActivity?,
            b:Boolean? = false,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            var loadingDialog: Dialog? = null
            if (b == true && activity != null) {
                loadingDialog = LoadingDialogHelper.createDialog(activity, "")
                loadingDialog.show()
            }
            exec(activity, loadingDialog, onSuccess, onError, onApiException)
        }

        /**
         * Passes null as the dialog, so the base overload runs with no dialog at all.
         */
        @JvmStatic
        fun <T> Single<T>.exec1(
            owner: LifecycleOwner?,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            exec1(owner, null, onSuccess, onError, onApiException)
        }

        @JvmStatic
        fun <T> Single<out VenusHttpResult<T>>.exec(
            owner: LifecycleOwner?,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            exec(owner, null, onSuccess, onError, onApiException)
        }



        @JvmStatic
        fun <T> Single<T>.exec1(
            owner: LifecycleOwner?,
            dialog: Dialog? = null,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            // The 1L argument is forwarded unchanged. The trailing lambda receives a
            // VenusHttpError and prints its t value's stack trace. A VenusApiException goes to
            // onApiException; any other t sends the whole error to onError.
            execute1(owner, dialog, 1L, onSuccess) {
                val throwable = it.t
                if (throwable != null) {
                    throwable.printStackTrace()
                    when (throwable) {
                        is VenusApiException -> {
                            onApiException.invoke(throwable)
                        }
                        else -> {
                            onError.invoke(it)
                        }
                    }
                } else {
                    // A null t still reaches onError, so each call of this lambda invokes exactly
                    // one callback.
                    onError.invoke(it)
                }
            }
        }



        @JvmStatic
        fun <T> Single<out VenusHttpResult<T>>.exec(
            owner: LifecycleOwner?,
            dialog: Dialog? = null,
            onSuccess: (t:T)-> Unit,
            onError: (error: VenusHttpError) -> Unit,
            onApiException: (error: VenusApiException) -> Unit) {
            // Mirrors exec1 above but calls execute, so VenusHttpResult requests get the same
            // split of errors.
            execute(owner, dialog, 1L, onSuccess) {
                val throwable = it.t
                if (throwable != null) {
                    throwable.printStackTrace()
                    when (throwable) {
                        is VenusApiException -> {
                            onApiException.invoke(throwable)
                        }
                        else -> {
                            onError.invoke(it)
                        }
                    }
                } else {
                    onError.invoke(it)
                }
            }
        }
    }
}
