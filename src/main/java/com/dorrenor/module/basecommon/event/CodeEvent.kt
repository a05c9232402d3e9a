/*
 * Wraps one integer value in an event object with an empty companion object.
 */
package com.dorrenor.module.basecommon.event

class CodeEvent(val value:Int){
    companion object
}
