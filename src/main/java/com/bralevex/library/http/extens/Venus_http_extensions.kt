package com.bralevex.library.http.extens

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.p
import com.uber.autodispose.r
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.util.VenusHttpUtil
import com.bralevex.library.log.e5.b
import com.bralevex.library.log.schedulers.a
import com.bralevex.library.log.x4.g
import io.reactivex.l
import io.reactivex.q

fun <T> q<T>.async(): q<T> {
    return b(b.b()).a(a.a())
}

fun <T> l<T>.async(): l<T> {
    return b(b.b()).a(a.a())
}


// Shows the dialog when subscribed and dismisses it once the stream ends.
fun <T> q<T>.withLoading(dialog: Dialog): q<T> {
    return b(a.a()).b(g {
        dialog.show()
    }).b(a.a()).a(com.bralevex.library.log.x4.a {
        dialog.dismiss()
    })
}

/**
 * Callers that don't set them get no owner, no dialog and a timeout of 1L.
 */
fun <T> q<out VenusHttpResult<T>>.execute(
    onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, null, null, 1L, onSuccess, onError)
}

fun <T> q<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, null, 1L, onSuccess, onError)
}

fun <T> q<out VenusHttpResult<T>>.execute(
    dialog: Dialog?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, null, dialog, 1L, onSuccess, onError)
}

fun <T> q<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, dialog, 1L, onSuccess, onError)
}

/**
 * The only execute overload that takes a caller-chosen timeout, which may be null and is passed on
 * unchanged.
 */
fun <T> q<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    timeout: Long?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, dialog, timeout, onSuccess, onError)
}

/**
 * Unlike execute, execute1 accepts any stream, not one wrapped in VenusHttpResult, and uses the
 * same defaults.
 */
fun <T> q<T>.execute1(
    onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, null, null, 1L, onSuccess, onError)
}

fun <T> q<T>.execute1(
    owner: LifecycleOwner?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, null, 1L, onSuccess, onError)
}

fun <T> q<T>.execute1(
    dialog: Dialog?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, null, dialog, 1L, onSuccess, onError)
}

fun <T> q<T>.execute1(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, dialog, 1L, onSuccess, onError)
}

fun <T> q<T>.execute1(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    timeout: Long?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, dialog, timeout, onSuccess, onError)
}

/**
 * Auto-disposal only applies to subscriptions made on the returned value, not on the receiver.
 * AutoDispose disposes the stream when the owner reaches untilEvent.
 */
fun <T> q<T>.bindLifecycle(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event
): r<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,untilEvent)
    return this.a(AutoDispose.autoDisposable(scope))
}

fun <T> q<T>.bindLifecycle(owner: LifecycleOwner): r<T> {
    // With no event given, the stream lives until the owner is destroyed.
    val scope = AndroidLifecycleScopeProvider.from(owner,Lifecycle.Event.ON_DESTROY)
    return this.a(AutoDispose.autoDisposable(scope))
}

fun <T> l<T>.bindLifecycle(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event
): p<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,untilEvent)
    return this.a(AutoDispose.autoDisposable(scope))
}

fun <T> l<T>.bindLifecycle(owner: LifecycleOwner): p<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,Lifecycle.Event.ON_DESTROY)
    return this.a(AutoDispose.autoDisposable(scope))
}
