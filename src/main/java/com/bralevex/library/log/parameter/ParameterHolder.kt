/*
 * Copies the given arguments, nulls included, into a mutable list.
 */
package com.bralevex.library.log.parameter

class ParameterHolder(vararg value: Any?) {

    val _values: MutableList<Any?> = value.toMutableList()
}
