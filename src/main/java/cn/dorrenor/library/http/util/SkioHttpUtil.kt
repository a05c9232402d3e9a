/*
 * Turns RxJava Singles, either of SkioHttpResult or of plain values, into callbacks. The public
 * execute and execute1 extensions run the Single through async(). They add withLoading when a
 * dialog is given and bindLifecycle when an owner is given, then pass it to a private overload of
 * the same name that subscribes. Those subscribers unpack the result and send data to onSuccess.
 * Every failure becomes a SkioHttpError whose message comes from filterExceptionMsg: an
 * unsuccessful result, an exception thrown inside the callbacks, or a stream error. handlerResult
 * does the same unpacking as an operator instead of callbacks.
 */
package cn.dorrenor.library.http.util

import android.annotation.SuppressLint
import android.app.Dialog
import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import cn.dorrenor.library.http.entity.SkioHttpResult
import cn.dorrenor.library.http.extens.async
import cn.dorrenor.library.http.extens.bindLifecycle
import cn.dorrenor.library.http.extens.withLoading
import com.squareup.moshi.JsonDataException
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException

class SkioHttpUtil {
    companion object {
        /**
         * Subscribes through the lifecycle-bound proxy. An unsuccessful result is reported with
         * the server code from readCode(). Anything thrown while handling the value is reported
         * with code -1, and that includes an exception from onSuccess itself.
         */
        private fun <T> execute(
            o: SingleSubscribeProxy<out SkioHttpResult<T>>,
            onSuccess: ((data: T) -> Unit),
            onError: ((error: SkioHttpError) -> Unit)
        ) {
            o.subscribe(Consumer {
                try {
                    if (it.isSuccess()) {
                        // Unlike handleHttpResultSingle, the data is not checked for null before
                        // this unchecked cast.
                        @Suppress("UNCHECKED_CAST")
                        onSuccess(it.readData() as T)
                    } else {
                        val error = SkioApiException(it.readCode(), it.readMsg())
                        onError.invoke(
                            SkioHttpError(
                                it.readCode(),
                                filterExceptionMsg(error),
                                error
                            )
                        )
                    }
                } catch (error: Exception) {
                    onError.invoke(
                        SkioHttpError(
                            -1,
                            filterExceptionMsg(error),
                            error
                        )
                    )
                }
            }, Consumer {
                // Errors from the upstream Single, such as network, HTTP or parsing failures,
                // arrive here rather than in the try block, always with code -1.
                onError.invoke(SkioHttpError(-1, filterExceptionMsg(it), it))
            })
        }

        /**
         * Same flow as the proxy overload but on a plain Single. The returned Disposable is not
         * kept, which is why CheckResult is suppressed, so nothing here cancels the subscription.
         */
        @SuppressLint("CheckResult")
        private fun <T> execute(
            single: Single<out SkioHttpResult<T>>,
            onSuccess: ((data: T) -> Unit),
            onError: ((error: SkioHttpError) -> Unit)
        ) {
            single.subscribe(Consumer {
                try {
                    if (it.isSuccess()) {
                        @Suppress("UNCHECKED_CAST")
                        val data = it.readData() as T
                        onSuccess(data)
                    } else {
                        val error = SkioApiException(it.readCode(), it.readMsg())
                        onError.invoke(
                            SkioHttpError(
                                it.readCode(),
                                filterExceptionMsg(error),
                                error
                            )
                        )
                    }
                } catch (error: Exception) {
                    onError.invoke(
                        SkioHttpError(
                            -1,
                            filterExceptionMsg(error),
                            error
                        )
                    )
                }
            }, Consumer {
                onError.invoke(SkioHttpError(-1, filterExceptionMsg(it), it))
            })
        }

        /**
         * For Singles that emit a plain value there is no success flag to check. Only an exception
         * from onSuccess or an upstream error reaches onError, both with code -1.
         */
        @JvmStatic
        private fun <T> execute1(
            o: SingleSubscribeProxy<T>,
            onSuccess: (data: T) -> Unit,
            onError: (error: SkioHttpError) -> Unit
        ) {
            o.subscribe(Consumer {
                try {
                    onSuccess.invoke(it)
                } catch (error: Exception) {
                    onError.invoke(
                        SkioHttpError(
                            -1,
                            filterExceptionMsg(error),
                            error
                        )
                    )
                }
            }, Consumer {
                onError.invoke(SkioHttpError(-1, filterExceptionMsg(it), it))
            })
        }

        @JvmStatic
        @SuppressLint("CheckResult")
        private fun <T> execute1(
            single: Single<T>,
            onSuccess: (data: T) -> Unit,
            onError: (error: SkioHttpError) -> Unit
        ) {
            single.subscribe(Consumer {
                try {
                    onSuccess.invoke(it)
                } catch (error: Exception) {
                    onError.invoke(
                        SkioHttpError(
                            -1,
                            filterExceptionMsg(error),
                            error
                        )
                    )
                }
            }, Consumer {
                onError.invoke(SkioHttpError(-1, filterExceptionMsg(it), it))
            })
        }

        /**
         * Maps a throwable to a message from SkioHttpLocaleConfig. Each known type falls back to
         * otherException when its configured text is empty. For example, a ConnectException with
         * an empty connectException gives otherException. A SkioApiException yields its own msg,
         * or an empty string when msg is null. Any unlisted type gives otherException directly.
         */
        @JvmStatic
        fun filterExceptionMsg(t: Throwable): String {
            return when (t) {
                is SocketTimeoutException -> readString(
                    SkioHttpLocaleConfig.socketTimeoutException,
                    SkioHttpLocaleConfig.otherException
                )
                is ConnectException -> readString(
                    SkioHttpLocaleConfig.connectException,
                    SkioHttpLocaleConfig.otherException
                )
                is UnknownHostException -> readString(
                    SkioHttpLocaleConfig.unknownHostException,
                    SkioHttpLocaleConfig.otherException
                )
                is HttpException -> readString(
                    SkioHttpLocaleConfig.httpException,
                    SkioHttpLocaleConfig.otherException
                )
                is SSLHandshakeException, is CertificateException, is CertPathValidatorException -> readString(
                    SkioHttpLocaleConfig.sslHandshakeException,
                    SkioHttpLocaleConfig.otherException
                )
                is ParseException, is JsonDataException, is JSONException -> readString(
                    SkioHttpLocaleConfig.parseException,
                    SkioHttpLocaleConfig.otherException
                )
                is NullPointerException -> readString(
                    SkioHttpLocaleConfig.nullPointerException,
                    SkioHttpLocaleConfig.otherException
                )
                is SkioApiException -> t.msg ?: ""
                else -> SkioHttpLocaleConfig.otherException
            }
        }

        /**
         * Only an empty text falls back to def; a text made only of spaces is returned as it is.
         */
        private fun readString(text: String, def: String): String {
            return when {
                text.isEmpty() -> {
                    def
                }
                else -> {
                    text
                }
            }
        }

        // Unwraps the data of a successful result; a failed result or missing data becomes a SkioApiException
        private fun <T> handleHttpResultSingle(): SingleTransformer<in SkioHttpResult<T>, T> =
            SingleTransformer<SkioHttpResult<T>, T> { upstream ->
                upstream.flatMap { result ->
                    if (result.isSuccess()) {
                        // A successful result with null data still fails, with code -1 and an
                        // empty message, so the resulting Single never emits null.
                        Single.create<T> { s ->
                            val data = result.readData()
                            if (data != null) {
                                s.onSuccess(data)
                            } else {
                                s.onError(SkioApiException(-1, ""))
                            }
                        }
                    } else {
                        // A failed result moves its server code and message into the error channel
                        // instead of emitting.
                        Single.error<T>(SkioApiException(result.readCode(), result.readMsg()))
                    }
                }
            }

        /**
         * Entry point for SkioHttpResult Singles. Both lifecycle and dialog default to null, so a
         * call may pass only the two callbacks.
         */
        @JvmStatic
        fun <T> Single<out SkioHttpResult<T>>.execute(
            lifecycle: LifecycleOwner? = null,
            dialog: Dialog? = null,
            onSuccess: ((data: T) -> Unit),
            onError: ((error: SkioHttpError) -> Unit)
        ) {
            this
                .async()
                .let { upstream -> dialog?.let { upstream.withLoading(it) } ?: upstream }
                .apply {
                    if (lifecycle != null) {
                        // Inside apply, this is the prepared Single. bindLifecycle returns a
                        // SingleSubscribeProxy, so this call resolves to the private proxy
                        // overload.
                        execute(bindLifecycle(lifecycle), onSuccess, onError)
                    } else {
                        // Here the argument types select the private Single overload, not this
                        // extension.
                        execute(this, onSuccess, onError)
                    }
                }
        }

        /**
         * Same pipeline as execute for Singles that do not emit a SkioHttpResult; each emitted
         * value reaches onSuccess unchanged.
         */
        @JvmStatic
        fun <T> Single<T>.execute1(
            lifecycle: LifecycleOwner? = null,
            dialog: Dialog? = null,
            onSuccess: ((data: T) -> Unit),
            onError: ((error: SkioHttpError) -> Unit)
        ) {
            this
                .async()
                .let { upstream -> dialog?.let { upstream.withLoading(it) } ?: upstream }
                .apply {
                    if (lifecycle != null) {
                        execute1(bindLifecycle(lifecycle), onSuccess, onError)
                    } else {
                        execute1(this, onSuccess, onError)
                    }
                }
        }

        /**
         * Operator form of the unpacking. It emits the data or fails with SkioApiException, and
         * leaves subscribing and message mapping to the caller.
         */
        fun <T> Single<out SkioHttpResult<T>>.handlerResult(): Single<T> {
            return compose(handleHttpResultSingle())
        }
    }
}
