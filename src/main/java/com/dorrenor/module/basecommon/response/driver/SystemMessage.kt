/*
 * Carries a system message decoded by Moshi, with every field nullable, extending CommonMessage.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.Json
import java.io.Serializable

data class SystemMessage(
    @Json(name = "msgId") var msgId: String? = null,
    @Json(name = "msgTitle") var msgTitle: String? = null,
    @Json(name = "msgContent") var msgContent: String? = null,
    @Json(name = "msgDate") var msgDate: Long? = null,
    @Json(name = "appCode") var appCode: Int? = null,
    @Json(name = "skipId") var skipId: String? = null,
    @Json(name = "readFlag") var readFlag: Int? = null
) : CommonMessage(), Serializable {

    /**
     * Only a readFlag of 2 counts as read; null or any other value is unread.
     */
    fun isRead() = readFlag == 2
}
