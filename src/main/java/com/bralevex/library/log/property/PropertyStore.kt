/*
 * Holds named properties in a HashMap and logs each addition through LoggerHolder. A later write
 * with the same key replaces the earlier value.
 */
package com.bralevex.library.log.property

import com.bralevex.library.log.core.LoggerHolder
import java.util.Properties

/**
 * Property store
 */
class PropertyStore{
    private val properties = HashMap<String , Any?>()

    fun putAll(props: Map<String, Any?>) {
        LoggerHolder.logger.debug("[Property] add properties ${props.size}")
        properties.putAll(props)
    }

    /**
     * Copies only String keys with non-null values and returns how many were copied. For example,
     * keys "a" and "b" give 2. Non-String keys are skipped and not counted.
     */
    fun addAll(source: Properties) = source.keys.filterIsInstance<String>()
        .filter { source[it] != null }
        .map { setProperty(it, source[it]!!) }.size

    fun setProperty(key: String, value: Any) {
        LoggerHolder.logger.debug("[Property] set $key >> '$value'")
        properties[key] = value
    }
}
