/*
 * Holds one shared manager that builds dynamic proxies for service interfaces and forwards their
 * calls to a single installed listener. The listener is read at call time, so calling init again
 * also changes the behaviour of proxies created earlier.
 */
package com.bralevex.library.baselibrary.rpc

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class RpcManager {

    private var listener: InitListener? = null

    companion object {

        @Volatile
        private var instance: RpcManager? = null

        /**
         * Double-checked locking; the volatile field lets other threads see the instance built
         * inside the lock.
         */
        fun get(): RpcManager {
            if (instance == null) {
                synchronized(RpcManager::class.java) {
                    if (instance == null) {
                        instance = RpcManager()
                    }
                }
            }
            return instance!!
        }

    }

    fun <T : Any> create(service: Class<T>): T {
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf(service),
            object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    // Object methods such as toString or hashCode run on the handler itself. Other
                    // calls return null while no listener is set.
                    if (method.declaringClass == Any::class.java) {
                        return method.invoke(this, *(args ?: emptyArray()))
                    }
                    listener?.let {
                        return it(proxy, method, args)
                    }
                    return null
                }
            }
        ) as T
    }

    fun init(listener: InitListener) {
        this.listener = listener
    }

    interface InitListener {
        operator fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any?
    }
}
