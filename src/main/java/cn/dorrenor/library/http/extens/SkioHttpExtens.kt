/*
 * Each function forwards its receiver as the first argument to the same-named static method in the
 * Java facade and adds no logic of its own.
 */
package cn.dorrenor.library.http.extens

import android.app.Dialog

import androidx.lifecycle.LifecycleOwner

import cn.dorrenor.library.http.entity.SkioHttpError
import cn.dorrenor.library.http.entity.SkioHttpResult

import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.Single

/**
 * Kotlin call form (`single.async()`, `import cn.dorrenor.library.http.extens.async`) of the
 * extensions whose bodies live in the Java facade [Skio_http_extensionsKt].
 */
fun <T> Single<T>.async(): Single<T> = Skio_http_extensionsKt.async(this)

fun <T> Single<T>.withLoading(dialog: Dialog): Single<T> = Skio_http_extensionsKt.withLoading(this, dialog)

fun <T> Single<T>.bindLifecycle(owner: LifecycleOwner): SingleSubscribeProxy<T> =
    Skio_http_extensionsKt.bindLifecycle(this, owner)

/**
 * Applies only to singles of SkioHttpResult. Owner and dialog may be null, onSuccess takes the
 * unwrapped T, and onError takes a SkioHttpError.
 */
fun <T> Single<out SkioHttpResult<T>>.execute(
    owner: LifecycleOwner?,
    dialog: Dialog?,
    onSuccess: (T) -> Unit,
    onError: (SkioHttpError) -> Unit
) = Skio_http_extensionsKt.execute(this, owner, dialog, onSuccess, onError)
