/*
 * Carries one page of system messages with its paging counters, mapped from JSON by Moshi and
 * passed between Android components as a Parcelable. writeToParcel emits a presence flag for each
 * field, and for the list a count followed by each SystemMessage written through Java
 * serialization. Creator.createFromParcel reads them back in the same order and casts each
 * deserialized object to SystemMessage. Both methods first defer to PatchProxy through the
 * changeQuickRedirect hooks and use its result when it reports the call as supported.
 */
package com.dorrenor.module.rpc.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.squareup.moshi.Json

/**
 * 功能：消息返回值
 */
data class MessageListResponse(
    @Json(name = "pageNum")
    var pageNum: Int? = null,
    @Json(name = "pageSize")
    var pageSize: Int? = null,
    @Json(name = "total")
    var total: Int? = null,
    @Json(name = "pages")
    var pages: Int? = null,
    @Json(name = "list")
    var list: List<SystemMessage>? = null
) : Parcelable {

    class Creator : Parcelable.Creator<MessageListResponse> {

        /**
         * The read order pageNum, pageSize, total, pages, list must match writeToParcel and also
         * the constructor's argument order.
         */
        override fun createFromParcel(parcel: Parcel): MessageListResponse {
            return PatchProxy.proxy(
                arrayOf(parcel), this, changeQuickRedirect, false, 2330, arrayOf(Parcel::class.java),
                Any::class.java
            ).run {
                if (isSupported) {
                    result as MessageListResponse
                } else {
                    // A nonzero flag is followed by the value; for example the ints 1, 2 give
                    // pageNum = 2, while a lone 0 gives null.
                    val parcelPageNum = if (parcel.readInt() != 0) parcel.readInt() else null
                    val parcelPageSize = if (parcel.readInt() != 0) parcel.readInt() else null
                    val parcelTotal = if (parcel.readInt() != 0) parcel.readInt() else null
                    val parcelPages = if (parcel.readInt() != 0) parcel.readInt() else null
                    val parcelList = if (parcel.readInt() != 0) {
                        var int = parcel.readInt()
                        ArrayList<SystemMessage>(int).apply {
                            while (int-- != 0) {
                                // Items come from readSerializable rather than a CREATOR, so each
                                // must have been written by writeSerializable, and the cast throws
                                // if the stream holds another type.
                                add(parcel.readSerializable() as SystemMessage)
                            }
                        }
                    } else null
                    MessageListResponse(
                        parcelPageNum,
                        parcelPageSize,
                        parcelTotal,
                        parcelPages,
                        parcelList
                    )
                }
            }
        }

        override fun newArray(size: Int): Array<MessageListResponse?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MessageListResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When PatchProxy handles the call, the method returns before writing anything.
        if (PatchProxy.proxy(
                //方法参数返回值类型
                arrayOf(parcel, flags), this, changeQuickRedirect, false, 2329,
                arrayOf(Parcel::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        pageNum.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        pageSize.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        total.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        pages.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        list.let {
            if (it != null) {
                parcel.writeInt(1)
                // The count goes first and the items after it; for example a two-element list
                // writes 1, 2 and then two serialized SystemMessage objects, while an empty list
                // writes 1, 0 and reads back as empty, not null.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    parcel.writeSerializable(item)
                }
            } else {
                parcel.writeInt(0)
            }
        }

    }
}
