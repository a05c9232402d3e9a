/*
 * Function object that accepts any value, including null, and ignores it.
 */
package com.bralevex.library.log.main

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(t: Any?) {}
}
