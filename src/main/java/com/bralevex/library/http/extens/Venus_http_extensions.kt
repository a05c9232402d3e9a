/*
 * Extension functions that add thread switching, a loading dialog, result handling and lifecycle
 * binding to RxJava Single and Observable streams. The execute and execute1 overloads fill any
 * missing argument with a null owner, a null dialog or a timeout of 1L, then forward to
 * VenusHttpUtil. The only difference between the two families is that execute takes a Single of
 * VenusHttpResult and execute1 takes a Single of any type. The bindLifecycle functions return
 * AutoDispose proxies, so the caller must subscribe through the returned proxy for disposal to
 * happen.
 */
package com.bralevex.library.http.extens

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.util.VenusHttpUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The upstream work subscribes on the IO scheduler, and every downstream callback arrives on the
 * Android main thread.
 */
fun <T> Single<T>.async(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.async(): Observable<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}


// Shows the dialog when subscribed and dismisses it once the stream ends.
fun <T> Single<T>.withLoading(dialog: Dialog): Single<T> {
    // The subscribeOn(main) that follows doOnSubscribe moves the subscription onto the main
    // thread, and so dialog.show() runs there. doFinally dismisses the dialog after success, after
    // error and after disposal.
    return subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(Consumer {
        dialog.show()
    }).subscribeOn(AndroidSchedulers.mainThread()).doFinally(Action {
        dialog.dismiss()
    })
}

/**
 * Defaults here are a null owner, a null dialog and a timeout of 1L. Only the five-argument form
 * lets the caller choose the timeout, and it passes even a null timeout through unchanged.
 */
fun <T> Single<out VenusHttpResult<T>>.execute(
    onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, null, null, 1L, onSuccess, onError)
}

fun <T> Single<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, null, 1L, onSuccess, onError)
}

fun <T> Single<out VenusHttpResult<T>>.execute(
    dialog: Dialog?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, null, dialog, 1L, onSuccess, onError)
}

fun <T> Single<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, dialog, 1L, onSuccess, onError)
}

fun <T> Single<out VenusHttpResult<T>>.execute(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    timeout: Long?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute(this, owner, dialog, timeout, onSuccess, onError)
}

/**
 * Accepts a bare Single<T> that has no VenusHttpResult wrapper, and uses the same defaults as
 * execute.
 */
fun <T> Single<T>.execute1(
    onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, null, null, 1L, onSuccess, onError)
}

fun <T> Single<T>.execute1(
    owner: LifecycleOwner?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, null, 1L, onSuccess, onError)
}

fun <T> Single<T>.execute1(
    dialog: Dialog?, onSuccess: (t: T) -> Unit, onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, null, dialog, 1L, onSuccess, onError)
}

fun <T> Single<T>.execute1(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, dialog, 1L, onSuccess, onError)
}

fun <T> Single<T>.execute1(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    timeout: Long?,
    onSuccess: (t: T) -> Unit,
    onError: (e: VenusHttpError) -> Unit
) {
    VenusHttpUtil.execute1(this, owner, dialog, timeout, onSuccess, onError)
}

/**
 * Wraps the stream with AutoDispose, so a subscription made on the returned proxy is disposed when
 * the owner reaches untilEvent.
 */
fun <T> Single<T>.bindLifecycle(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event
): SingleSubscribeProxy<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,untilEvent)
    return this.`as`(AutoDispose.autoDisposable(scope))
}

/**
 * The end event is fixed at ON_DESTROY.
 */
fun <T> Single<T>.bindLifecycle(owner: LifecycleOwner): SingleSubscribeProxy<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(scope))
}

fun <T> Observable<T>.bindLifecycle(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event
): ObservableSubscribeProxy<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,untilEvent)
    return this.`as`(AutoDispose.autoDisposable(scope))
}

fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    val scope = AndroidLifecycleScopeProvider.from(owner,Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(scope))
}
