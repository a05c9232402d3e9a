/*
 * Tracks the scoped instances created under one id. close resets each holder in the order it was
 * added and returns its bean through instanceFactory. It then empties the list, removes the scope
 * from the registry and marks it closed. instanceFactory must be set before close whenever any
 * holder exists.
 */
package com.bralevex.library.log.scope

import com.bralevex.library.log.core.LoggerHolder
import com.bralevex.library.log.instance.InstanceFactory
import com.bralevex.library.log.instance.ScopedInstance
import java.util.ArrayList

class Scope(val id: String, private val registry: ScopeRegistry) {

    var isClosed = false
        private set
    private val instanceHolders = ArrayList<ScopedInstance<*>>()

    @PublishedApi
    internal lateinit var instanceFactory: InstanceFactory

    override fun toString(): String {
        return "Scope['$id']"
    }

    fun close() {
        LoggerHolder.logger.info("[Scope] closing '$id'")
        for (holder in instanceHolders) {
            holder.reset()
            instanceFactory.release(holder.bean,this)
        }
        instanceHolders.clear()
        registry.removeScope(this)
        // isClosed is set only after the registry listeners have been told that the scope was
        // removed.
        isClosed = true
    }

    internal fun addHolder(holder: ScopedInstance<*>) {
        instanceHolders += holder
    }
}
