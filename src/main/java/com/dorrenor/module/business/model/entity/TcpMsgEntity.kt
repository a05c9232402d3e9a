/*
 * Carries one message with a location time and a point, and Moshi builds its JSON adapter from the
 * annotation. equals, hashCode and toString are written by hand. Each of them first passes its
 * arguments to PatchProxy.proxy and returns that result whenever it reports isSupported. Otherwise
 * each runs the plain logic below.
 */
package com.dorrenor.module.business.model.entity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TcpMsgEntity(
    val msg: String,
    val locationTime: Long = 0,
    val point: String = "",
) {

    /**
     * Static for Java callers, and shared by every instance as the redirect passed to each proxy
     * call.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * status is not a constructor parameter, so equals, hashCode, toString and the data class copy
     * all ignore it; a copy starts again at 0.
     */
    var status: Int = 0

    // Two entities count as equal when time, point and message all match
    override fun equals(other: Any?): Boolean {
        val redirect = PatchProxy.proxy(
            arrayOf(other), this, changeQuickRedirect, false, 719, arrayOf(
                Any::class.java
            ), Boolean::class.javaPrimitiveType
        )
        if (redirect.isSupported) {
            return redirect.result as Boolean
        }
        if (this === other) {
            return true
        }
        // A null other gives a null javaClass and so returns false here, before the cast below.
        if (other?.javaClass != TcpMsgEntity::class.java) {
            return false
        }

        other as TcpMsgEntity

        if (locationTime != other.locationTime) {
            return false
        }
        if (point != other.point) {
            return false
        }

        if (msg != other.msg) {
            return false
        }
        return true;
    }

    override fun hashCode(): Int {
        val redirect = PatchProxy.proxy(
            arrayOf<Any>(),
            this, changeQuickRedirect, false, 720,
            arrayOf<Class<*>>(), Int::class.javaPrimitiveType
        )
        // Only locationTime feeds the hash, which stays consistent with equals because equal
        // entities share it. Entities at time 5 with different msg still get the same hash.
        return if (redirect.isSupported) (redirect.result as Int) else locationTime.hashCode()
    }

    override fun toString(): String {
        val redirect = PatchProxy.proxy(
            arrayOf<Any>(),
            this, changeQuickRedirect, false, 724,
            arrayOf<Class<*>>(), String::class.java
        )
        // status is left out of the text, matching equals.
        return if (redirect.isSupported) (redirect.result as String) else "TcpMsgEntity(msg=$msg, locationTime=$locationTime, point=$point)"
    }
}
