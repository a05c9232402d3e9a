/*
 * Shows alert dialogs for an activity in two forms: the platform AlertDialog and SkioAlertDialog.
 * Each form goes through a private core method, and the public wrappers call it with fixed cancel
 * and button settings. Each form keeps at most one dialog per activity class in its own
 * SparseArray, keyed by the class hash code, and showing a new one dismisses the stored one first.
 * releaseOnDestroy ties each shown dialog to the activity lifecycle. Button clicks go through
 * wrapper listeners that run the caller's lambda and then dismiss.
 */
package com.dorrenor.module.basecommon.utils

import android.app.Activity
import android.app.Dialog
import android.util.SparseArray
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog

object DialogUtils {
    // One dialog is kept per activity class; showing a new one dismisses the previous one.
    private val appDialogs = SparseArray<Dialog>()
    /**
     * This map is separate from appDialogs, so a platform dialog and a Skio dialog can be open for
     * the same activity class at once.
     */
    private val systemDialogs = SparseArray<Dialog>()

    private fun showSystemDialogCore(
        activity: Activity, msg: String, posText: String,
        ngText: String? = null,
        cancelable: Boolean,
        buttonsHidden: Boolean,
        posAction: () -> Unit,
        ngAction: () -> Unit
    ) {
        // The stored dialog is dismissed here without checking whether its owner activity is still
        // alive, unlike the app path.
        if (systemDialogs[activity.javaClass.hashCode()] != null) {
            val dialog = systemDialogs[activity.javaClass.hashCode()]
            dialog?.dismiss()
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setMessage(msg)
        builder.setPositiveButton(
            posText, PositiveClickListener(posAction)
        )
        // With buttonsHidden true, only the positive button is added, so a null ngText is never
        // passed to the builder.
        if (!buttonsHidden) {
            builder.setNegativeButton(
                ngText,
                NegativeClickListener(ngAction)
            )
        }
        builder.setCancelable(cancelable)
        val mDialog = builder.create()
        mDialog.show()
        // The entry is stored after show(), so the lifecycle observer is registered for a dialog
        // that is already visible.
        systemDialogs.put(activity.javaClass.hashCode(), mDialog)
        releaseOnDestroy(activity, systemDialogs, mDialog)
    }

    fun showSystemDialogSingle(
        ctx: Activity,
        msg: String, posTxt: String, posAction: () -> Unit
    ) {
        // This gives one positive button on a dialog that back-press or outside taps can cancel.
        showSystemDialogCore(
            ctx,
            msg,
            posTxt,
            null,
            cancelable = true,
            true,
            posAction, {})
    }

    fun showAppDialogSingleUnCancel(
        ctx: Activity,
        msg: String, posTxt: String, posAction: () -> Unit
    ) {
        // Passing false for isShowSpliteLine sets no negative text or listener, and cancelable is
        // false.
        showAppDialogCore(
            ctx,
            false,
            msg,
            posTxt,
            "",
            false,
            posAction,
            {}
        )
    }

    private fun showAppDialogCore(
        activity: Activity,
        isShowSpliteLine: Boolean,
        msg: String,
        posText: String,
        ngText: String,
        cancelable: Boolean,
        posAction: () -> Unit,
        ngAction: () -> Unit
    ) {

        if (appDialogs[activity.javaClass.hashCode()] != null) {
            val dialog = appDialogs[activity.javaClass.hashCode()]
            // Dismissal is skipped only when the owner activity is known to be destroyed.
            if (dialog?.ownerActivity?.isDestroyed != true) dialog?.dismiss()
        }
        val builder: SkioAlertDialog.Builder = SkioAlertDialog.Builder(activity)
        builder.message(msg)
        builder.positiveText(posText)
        builder.cancelable(cancelable)
        builder.positiveListener(SkioPositiveCallback(posAction))

        // Only this flag decides whether a negative button is configured or buttonsHidden() is
        // called.
        if (isShowSpliteLine) {
            builder.negativeText(ngText)
            builder.negativeListener(SkioNegativeCallback(ngAction))
        } else {
            builder.buttonsHidden()
        }
        val skioDialog = builder.build()
        // The entry is stored and the observer is registered before show(), the reverse of the
        // system path.
        appDialogs.put(activity.javaClass.hashCode(), skioDialog)
        releaseOnDestroy(activity, appDialogs, skioDialog)
        skioDialog.show()
    }

    fun showAppDialog(
        ctx: Activity,
        msg: String,
        posTxt: String,
        negTxt: String,
        posAction: () -> Unit,
        negAction: () -> Unit
    ) {
        // This gives two buttons on a dialog that cannot be cancelled.
        showAppDialogCore(ctx, true, msg, posTxt, negTxt, false, posAction, negAction)
    }

    fun showAppDialogSingle(
        ctx: Activity,
        msg: String,
        posTxt: String,
        negTxt: String = "",
        posAction: () -> Unit,
        negAction: () -> Unit = {}
    ) {

        // This passes isShowSpliteLine true and cancelable true, so a negative button is always
        // configured, and by default its text is "" and its action does nothing.
        showAppDialogCore(ctx, true, msg, posTxt, negTxt, true, posAction, negAction)

    }

    /** Drops the activity's dialog from its map and dismisses it when the activity is destroyed. */
    private fun releaseOnDestroy(activity: Activity, dialogs: SparseArray<Dialog>, dialog: Dialog) {
        // The key is captured now. An activity that is not a LifecycleOwner gets no observer, and
        // its entry stays until a later dialog replaces it.
        val key = activity.javaClass.hashCode()
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The identity check keeps a newer dialog from being removed when another instance
                // of the same activity class is destroyed.
                if (dialogs[key] === dialog) dialogs.remove(key)
                dialog.dismiss()
            }
        })
    }
}
