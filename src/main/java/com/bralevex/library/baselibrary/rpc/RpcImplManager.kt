/*
 * Turns calls on a proxy interface into requests on a real API object. Each proxied call splits
 * its arguments into plain values and trailing callbacks, then calls the same-named method on the
 * API object by reflection, and runs the resulting Single through exec. Two maps keyed by the
 * proxied Method keep the last argument key and the last Single, so a repeat call with equal
 * arguments reuses that Single.
 */
package com.bralevex.library.baselibrary.rpc

import androidx.lifecycle.LifecycleOwner
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.http.entity.VenusHttpResult
import io.reactivex.Single
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object RpcImplManager {

    private val methodSingleCache =
        ConcurrentHashMap<Method, Single<out VenusHttpResult<Any>>>()
    private val methodStrSecretCache = ConcurrentHashMap<Method, String>()

    fun init(lifecycleOwner: LifecycleOwner, api: Any) {
        RpcManager.get().init(object : RpcManager.InitListener {
            override fun invoke(
                proxy: Any,
                method: Method,
                os: Array<out Any>?
            ): Any? {
                val proxyMethod = method

                // Read before getApiArgs, which overwrites the entry, so this holds the previous
                // call's key. On the first call it is null, never equals a String, and a new
                // request is built.
                val methodStrSecret = methodStrSecretCache[proxyMethod]
                val apiArgs = getApiArgs(os, proxyMethod)

                // Same arguments as the last call: reuse the cached request
                if (methodStrSecret == apiArgs.third) {
                    request(methodSingleCache[proxyMethod], lifecycleOwner, os, apiArgs.first)
                } else {
                   val methodRequest =  getApiSingle(apiArgs.second, proxyMethod, api)
                    request(methodRequest, lifecycleOwner, os, apiArgs.first)
                }
                // The proxy method always returns null; results reach the caller only through the
                // callbacks.
                return null
            }
        })
    }

    private fun getApiArgs(
        os: Array<out Any>?,
        method: Method
    )
            : Triple<Int, List<Any>?, String> {
        // Index of the last non-function argument; the callbacks follow it
        var cIndex = -1
        val argList = os?.let {
            val func1List = ArrayList<Any>()
            // Example: args ("a", 5, onOk, onFail, onEnd) give cIndex 1 and argList ["a", 5]. With
            // no plain arguments, cIndex stays -1.
            it.forEachIndexed { index, any ->
                val isNotFunction = any !is Function<*>
                if (isNotFunction) {
                    cIndex = index
                    func1List.add(any)
                }
            }
            func1List
        }
        // Each argument's text is prefixed with its length, so arguments "1","23" and "12","3"
        // give different keys and count as different calls.
        var methodStrSecret = ""
        argList?.forEach {
            val argStr = it.toString()
            methodStrSecret += "${argStr.length}:$argStr"
        }
        methodStrSecretCache[method] = methodStrSecret;
        return Triple(cIndex, argList, methodStrSecret)
    }

    private fun getApiSingle(
        argList: List<Any>?,
        method: Method,
        api: Any
    ): Single<out VenusHttpResult<Any>> {
        // Drops parameters whose type name contains "Function", such as Kotlin's Function1, so the
        // remaining types line up with the plain arguments in argList.
        val argTypes = method.parameterTypes.asList().filter {
            !it.name.contains("Function")
        }

        val apiMethod = if (argTypes.isEmpty()) {
            api.javaClass.getMethod(method.name)
        } else {
            api.javaClass.getMethod(
                method.name,
                *argTypes.toTypedArray()
            )
        }

        val request = if (argList == null || argList.isEmpty()) {
            apiMethod.invoke(api) as Single<out VenusHttpResult<Any>>
        } else {
            apiMethod.invoke(
                api,
                *argList.toTypedArray()
            ) as Single<out VenusHttpResult<Any>>
        }


        // Stored so a later call with the same argument key skips the reflective lookup and
        // invocation.
        methodSingleCache[method] = request
        return request
    }

    private fun request(
        single: Single<out VenusHttpResult<Any>>?,
        lifecycleOwner: LifecycleOwner,
        os: Array<out Any>?,
        cIndex: Int
    ) {
        single?.let {
            // The three callbacks follow the last plain argument in this order: success,
            // VenusHttpError, VenusApiException. With cIndex 1 they are read from positions 2, 3
            // and 4.
            val success =
                os?.get(cIndex + 1) as (Any?) -> Unit
            val faild = os?.get(cIndex + 2) as (VenusHttpError) -> Unit
            val end = os?.get(cIndex + 3) as (VenusApiException) -> Unit
            it.exec(lifecycleOwner, success, faild, end)
        }
    }

}
