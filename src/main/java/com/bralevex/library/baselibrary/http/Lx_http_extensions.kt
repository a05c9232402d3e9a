/*
 * Top-level versions of the LxHttpUtil helpers, so Kotlin callers can write single.exec(...)
 * directly. Each one enters the LxHttpUtil companion with run, where its member extensions are in
 * scope. It then calls the matching overload on the receiving Single. Where no owner is taken, it
 * adds null for it.
 */
package com.bralevex.library.baselibrary.http

import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import io.reactivex.Single

/**
 * this@exec names the Single receiver, because inside run the plain this is the LxHttpUtil
 * companion.
 */
fun <T> Single<out VenusHttpResult<T>>.exec(
    owner: LifecycleOwner?,
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec.exec<T>(owner, onSuccess, onError, onApiException) }

/**
 * b keeps its false default, so a dialog appears only when a caller passes true together with a
 * non-null activity.
 */
fun <T> Single<out VenusHttpResult<T>>.exec(
    activity: ComponentActivity?,
    b : Boolean? = false,
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec.exec<T>(activity, b, onSuccess, onError, onApiException) }


fun <T> Single<T>.exec1(
    owner: LifecycleOwner?,
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec1.exec1(owner, onSuccess, onError, onApiException) }

fun <T> Single<T>.exec1(
    activity: ComponentActivity?,
    b: Boolean? = false,
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec1.exec1(activity, b, onSuccess, onError, onApiException) }


/**
 * Forwards a null owner, which selects the owner-only overload and therefore runs without any
 * dialog.
 */
fun <T> Single<out VenusHttpResult<T>>.exec(
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec.exec<T>(null, onSuccess, onError, onApiException) }

/**
 * Same null-owner forwarding, for a Single whose value is not wrapped in VenusHttpResult.
 */
fun <T> Single<T>.exec1(
    onSuccess: (t:T)-> Unit,
    onError: (error: VenusHttpError) -> Unit,
    onApiException: (error: VenusApiException) -> Unit) = LxHttpUtil.run { this@exec1.exec1(null, onSuccess, onError, onApiException) }
