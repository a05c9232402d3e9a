package com.bralevex.library.log.instance

/**
 * An instance handed out for a definition, and whether this lookup built it.
 */
data class InstanceResult<T>(val value: T, val created: Boolean)
