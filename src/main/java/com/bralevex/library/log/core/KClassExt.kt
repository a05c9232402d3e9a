package com.bralevex.library.log.core

import kotlin.reflect.KClass

/**
 * The class's full JVM name, for messages.
 */
fun KClass<*>.className(): String = java.name
