/*
 * Holds one system message under the JSON keys named in its Moshi @Json annotations and is
 * Serializable. Its equals, hashCode and toString are written by hand, replace the data class
 * versions and cover all seven fields. Each of them first passes changeQuickRedirect to PatchProxy
 * and returns that result when it reports isSupported.
 */
package com.dorrenor.module.rpc.response.driver

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field may be absent.
 */
data class SystemMessage (
    @Json(name = "msgId") var msgId: String? = null,
    @Json(name = "msgTitle") var msgTitle: String? = null,
    @Json(name = "msgContent") var msgContent: String? = null,
    @Json(name = "msgDate") var msgDate: Long? = null,
    @Json(name = "msgUrl") var msgUrl: String? = null,
    @Json(name = "appCode") var appCode: Int? = null,
    @Json(name = "skipId") var skipId: String? = null
):Serializable {


    /**
     * Fields are compared in declaration order and the first mismatch returns false; two instances
     * with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 2342, arrayOf<Class<*>>(
        Any::class.java), Boolean::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is SystemMessage) return false

        if (msgId != other.msgId) return false
        if (msgTitle != other.msgTitle) return false
        if (msgContent != other.msgContent) return false
        if (msgDate != other.msgDate) return false
        if (msgUrl != other.msgUrl) return false
        if (appCode != other.appCode) return false
        if (skipId != other.skipId) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2341, arrayOf<Class<*>>(), Integer.TYPE)
        if (proxyResult.isSupported) {
        return proxyResult.result as Int
        }
        // Each field's hash is folded in as 31 * result + hash, with null counting as 0. Example:
        // with only appCode = 2 set, the result stays 0 through msgUrl, becomes 2, then 62 after
        // skipId.
        var result = msgId?.hashCode()?:0
        result = 31 * result + (msgTitle?.hashCode()?:0)
        result = 31 * result + (msgContent?.hashCode()?:0)
        result = 31 * result + (msgDate?.hashCode()?:0)
        result = 31 * result + (msgUrl?.hashCode()?:0)
        result = 31 * result + (appCode?.hashCode()?:0)
        result = 31 * result + (skipId?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2340, arrayOf<Class<*>>(), String::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as String
        }
        // Every field is printed, and null fields show as null.
        return "SystemMessage(msgId=$msgId, msgTitle=$msgTitle, msgContent=$msgContent, msgDate=$msgDate, msgUrl=$msgUrl, appCode=$appCode, skipId=$skipId)"
    }

    companion object {
        /**
         * Starts null; every override here passes it to PatchProxy.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
