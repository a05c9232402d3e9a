package com.dorrenor.module.common.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.dorrenor.module.basecommon.base.BaseApplication

/**
 * The app's one toast helper (the code names it ToastUtils / ToastUtil / showToast under many packages).
 * Every form shows a plain system toast; an empty message shows nothing. Without a Context the
 * application context is used.
 */
object ToastUtils {

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        // Null and "" are dropped before any Context is looked up, so neither ever shows a toast.
        if (TextUtils.isEmpty(msg)) return
        // The caller's Context is used first. With neither it nor the application context
        // available, the call does nothing.
        val ctx = context ?: BaseApplication.appContext ?: return
        // The application context is used even when an Activity is passed, so the toast does not
        // hold the Activity. ctx is the fallback if applicationContext is null.
        Toast.makeText(ctx.applicationContext ?: ctx, msg, duration).show()
    }

    /**
     * All the named forms below differ only in name. Each shows the same short plain toast, so
     * success, error and warning toasts look alike.
     */
    @JvmStatic
    fun show(msg: CharSequence?) = show(null, msg)

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun normalToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun toast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showShort(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showMessage(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showSuccess(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showSuccessToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showErrorToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showWarning(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showTip(context: Context?, msg: CharSequence?) = show(context, msg)

    /** Long toast. */
    @JvmStatic
    fun l(context: Context?, msg: CharSequence?) = show(context, msg, Toast.LENGTH_LONG)
}

/** Top-level form: `showToast(context, "...")`, optionally with a Toast duration. */
fun showToast(context: Context?, msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(context, msg, duration)

/** Top-level form: `showMessage(context, "...")`. */
fun showMessage(context: Context?, msg: CharSequence?) = ToastUtils.show(context, msg)
