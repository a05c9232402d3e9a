/*
 * Runs RxJava Single requests and reports each outcome to either an onSuccess callback or one
 * VenusHttpError callback. The public execute and execute1 first apply async, an optional loading
 * dialog and optional retry. They then pass the chain, lifecycle-bound if an owner is given, to a
 * private overload that subscribes. execute unwraps a VenusHttpResult envelope and turns a
 * non-success envelope into a VenusApiException with the server code, while execute1 delivers the
 * raw value. Every failure message comes from filterExceptionMsg, which maps exception types to
 * VenusHttpLocaleConfig strings.
 */
package com.bralevex.library.http.util

import android.annotation.SuppressLint
import android.app.Dialog

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.squareup.moshi.JsonDataException
import com.uber.autodispose.SingleSubscribeProxy
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import com.bralevex.library.http.extens.async
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.http.extens.withLoading

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleTransformer

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import org.json.JSONException

import retrofit2.HttpException

class VenusHttpUtil {
  companion object {

    /**
     * Variant for sources whose value is passed on as-is, without a VenusHttpResult envelope; by
     * default there is no lifecycle binding, no dialog and one retry.
     */
    @JvmStatic
    fun <T> execute1(
      source: Single<T>,
      lifecycle: androidx.lifecycle.LifecycleOwner? = null,
      dialog: Dialog? = null,
      retryCount: Long? = 1,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      var temp = source.async()

      if (dialog != null) {
        // withLoading may yield null, in which case the chain without the dialog is kept.
        temp = temp.withLoading(dialog) ?: temp
      }
      // retry resubscribes after an error up to retryCount more times, so the default 1 allows two
      // attempts in all; null, zero or negative values disable retrying.
      if (retryCount != null && retryCount > 0) {
        temp = temp.retry(retryCount)
      }

      // Lifecycle binding comes last so it wraps the whole chain, including loading and retry.
      if (lifecycle != null) {
        execute1(temp.bindLifecycle(lifecycle), onSuccess, onError)
      } else {
        execute1(temp, onSuccess, onError)
      }
    }

    /**
     * Entry point for responses wrapped in VenusHttpResult; onSuccess receives readData() only
     * when isSuccess() holds.
     */
    @JvmStatic
    fun <T> execute(
      source: Single<out VenusHttpResult<T>>,
      lifecycle: androidx.lifecycle.LifecycleOwner? = null,
      dialog: Dialog? = null,
      retryCount: Long? = 1,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      var temp = source.async()

      if (dialog != null) {
        temp = temp.withLoading(dialog) ?: temp
      }
      if (retryCount != null && retryCount > 0) {
        temp = temp.retry(retryCount)
      }

      if (lifecycle != null) {
        execute(temp.bindLifecycle(lifecycle), onSuccess, onError)
      } else {
        execute(temp, onSuccess, onError)
      }
    }

    @SuppressLint("CheckResult")
    private fun <T> execute(
      source: Single<out VenusHttpResult<T>>,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      // The outer catch covers errors thrown synchronously while subscribing; errors from the
      // stream itself arrive through the second lambda.
      try {
        source
          .subscribe({
            // Exceptions from readData() or from the caller's onSuccess are caught here and
            // reported through onError with code -1.
            try {
              // Only this branch keeps the server's readCode() in the error; every other failure
              // path reports -1.
              if (it.isSuccess()) {
                onSuccess(it.readData())
              } else {
                val exp = VenusApiException(it.readCode(), it.readMsg())
                val msg = filterExceptionMsg(exp)
                onError(VenusHttpError(it.readCode(), msg, exp))
              }
            } catch (e: Exception) {
              val msg = filterExceptionMsg(e)
              onError(VenusHttpError(-1, msg, e))
            }
          },
            {
              val msg = filterExceptionMsg(it)
              onError(VenusHttpError(-1, msg, it))
            })
      } catch (e: Throwable) {
        val msg = filterExceptionMsg(e)
        onError(VenusHttpError(-1, msg, e))
      }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    private fun <T> execute1(
      source: Single<T>,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      try {
        source.subscribe({
          try {
            onSuccess(it)
          } catch (e: Exception) {
            val msg = filterExceptionMsg(e)
            onError(VenusHttpError(-1, msg, e))
          }
        }, {
          val msg = filterExceptionMsg(it)
          onError(VenusHttpError(-1, msg, it))
        })
      } catch (e: Throwable) {
        val msg = filterExceptionMsg(e)
        onError(VenusHttpError(-1, msg, e))
      }
    }

    /**
     * Same flow as the Single overload above, for a source already bound with bindLifecycle.
     */
    private fun <T> execute(source: SingleSubscribeProxy<out VenusHttpResult<T>>,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      try {
        source.subscribe(
          {
            try {
              if (it.isSuccess()){
                onSuccess(it.readData())
              } else {
                val exp = VenusApiException(it.readCode(),it.readMsg())
                val msg = filterExceptionMsg(exp)
                onError(VenusHttpError(it.readCode(), msg, exp))
              }
            }catch (e: Exception) {
              val msg = filterExceptionMsg(e)
              onError(VenusHttpError(-1, msg, e))
            }
          },
          {
            val msg = filterExceptionMsg(it)
            onError(VenusHttpError(-1, msg, it))
          }
        )
      } catch (e: Throwable) {
        val msg = filterExceptionMsg(e)
        onError(VenusHttpError(-1, msg, e))
      }
    }

    @JvmStatic
    private fun <T> execute1(source: SingleSubscribeProxy<T>,
      onSuccess: (t: T) -> Unit,
      onError: (error: VenusHttpError) -> Unit
    ) {
      try {
        source.subscribe(
          {
            try {
              onSuccess(it)
            }catch (e: Exception) {
              val msg = filterExceptionMsg(e)
              onError(VenusHttpError(-1, msg, e))
            }
          },
          {
            val msg = filterExceptionMsg(it)
            onError(VenusHttpError(-1, msg, it))
          }
        )
      } catch (e: Throwable) {
        val msg = filterExceptionMsg(e)
        onError(VenusHttpError(-1, msg, e))
      }
    }

    /**
     * @return SingleTransformer, [SingleTransformer]参数类型代表其结果[SingleTransformer.apply]的计算结果的类型。
     */
    private fun <T> handleHttpResultSingle(): SingleTransformer<in VenusHttpResult<T>, T> {
      // Turns a success envelope into its data and anything else into an error. A success with
      // null data fails with VenusApiException code -1, and a failure envelope fails with its own
      // code and message. Single.create is used because an RxJava Single cannot emit null.
      return SingleTransformer { upstream ->
        upstream.flatMap { t ->
          if (t.isSuccess()) {
            Single.create(SingleOnSubscribe {
              val data = t.readData()
              if (data != null) {
                it.onSuccess(data)
              } else {
                it.onError(VenusApiException(-1, ""))
              }
            })
          } else {
            Single.error(VenusApiException(t.readCode(), t.readMsg()))
          }
        }
      }
    }

    /**
     * Lets callers unwrap a VenusHttpResult stream into a plain Single<T>, leaving failures as
     * errors for their own subscriber.
     */
    fun <T> Single<out VenusHttpResult<T>>.handlerResult(): Single<T> = compose(handleHttpResultSingle())

    /**
     * Falls back to the default whenever the configured message is empty, so a blank locale entry
     * yields otherException.
     */
    private fun readString(msg: String, default: String): String {
      return if (msg.isEmpty()) default else msg
    }

    @JvmStatic
    fun filterExceptionMsg(throwable: Throwable): String {
      // Branches are tried top to bottom and the first matching type wins. For example, a
      // SocketTimeoutException gives socketTimeoutException, or otherException if that entry is
      // empty.
      return when (throwable) {
        is SocketTimeoutException -> {
          readString(VenusHttpLocaleConfig.socketTimeoutException, VenusHttpLocaleConfig.otherException)
        }
        is ConnectException -> {
          readString(VenusHttpLocaleConfig.connectException, VenusHttpLocaleConfig.otherException)
        }
        is UnknownHostException -> {
          readString(VenusHttpLocaleConfig.unknownHostException, VenusHttpLocaleConfig.otherException)
        }
        is HttpException -> {
          readString(VenusHttpLocaleConfig.httpException, VenusHttpLocaleConfig.otherException)
        }
        is SSLHandshakeException,
        is CertificateException,
        is CertPathValidatorException -> {
          readString(VenusHttpLocaleConfig.sslHandshakeException,
            VenusHttpLocaleConfig.otherException
          )
        }
        is JsonDataException,
        is ParseException,
        is JSONException -> {
          readString(VenusHttpLocaleConfig.parseException, VenusHttpLocaleConfig.otherException)
        }
        is NullPointerException -> {
          readString(VenusHttpLocaleConfig.nullPointerException, VenusHttpLocaleConfig.otherException)
        }
        is VenusApiException -> {
          // Server failures show the server's own message, without the otherException fallback.
          throwable.msg ?: ""
        }
        else -> {
          //兼容没有GSON
          try {
            // Checking against the Gson exception classes can throw NoClassDefFoundError when Gson
            // is missing at runtime; that case, like any unlisted type, yields otherException.
            when (throwable) {
              is JsonSyntaxException,
              is JsonIOException -> {
                readString(VenusHttpLocaleConfig.parseException,
                  VenusHttpLocaleConfig.otherException
                )
              }
              else -> VenusHttpLocaleConfig.otherException
            }
          } catch (e: NoClassDefFoundError) {
            VenusHttpLocaleConfig.otherException
          }
        }
      }
    }
  }
}
