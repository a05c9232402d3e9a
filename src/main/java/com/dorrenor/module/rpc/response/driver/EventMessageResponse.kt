/*
 * Carries a paged list of event messages plus one optional pinned ("topping") message, mapped from
 * JSON by Moshi field names and passed between Android components as a Parcelable. The outer
 * writeToParcel writes a presence flag for page and for topping, then hands off to
 * Page.writeToParcel and EventMessage's own writer. Creator.createFromParcel reads the same flags
 * in the same order and rebuilds the values through Page.CREATOR and EventMessage.CREATOR. Each
 * method first asks PatchProxy, through the changeQuickRedirect fields, whether a replacement
 * handles the call, and if so uses that result instead of running its own body.
 */
package com.dorrenor.module.rpc.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.squareup.moshi.Json

/**
 * 功能：事件消息返回值（分页列表与置顶消息）
 */
data class EventMessageResponse(
    @Json(name = "page")
    var page: Page? = null,
    @Json(name = "topping")
    var topping: EventMessage? = null
) : Parcelable {

    /**
     * Pagination block holding the page count, current page, page size, total count and this
     * page's items, each nullable and defaulting to null.
     */
    data class Page(
        @Json(name = "pages")
        var pages: Int? = null,
        @Json(name = "pageNum")
        var pageNum: Int? = null,
        @Json(name = "pageSize")
        var pageSize: Int? = null,
        @Json(name = "total")
        var total: Int? = null,
        @Json(name = "list")
        var list: List<EventMessage>? = null
    ) : Parcelable {

        /**
         * Rebuilds a Page from bytes produced by Page.writeToParcel, so the reads must stay in
         * exactly the write order: pages, pageNum, pageSize, total, list.
         */
        class Creator : Parcelable.Creator<Page> {

            override fun createFromParcel(parcel: Parcel): Page {
                // If PatchProxy reports the call as supported, its result is cast to Page and
                // returned, and nothing is read from the parcel here.
                return PatchProxy.proxy(
                    arrayOf(parcel), this, changeQuickRedirect, false, 2324, arrayOf(Parcel::class.java),
                    Any::class.java
                ).run {
                    if (isSupported) {
                        result as Page
                    } else {
                        // Each nullable Int is a flag, followed by the value only when the flag is
                        // nonzero; for example the ints 1, 3 give pages = 3, while a lone 0 gives
                        // null and consumes no value.
                        val parcelPages = if (parcel.readInt() != 0) parcel.readInt() else null
                        val parcelPageNum = if (parcel.readInt() != 0) parcel.readInt() else null
                        val parcelPageSize = if (parcel.readInt() != 0) parcel.readInt() else null
                        val parcelTotal = if (parcel.readInt() != 0) parcel.readInt() else null
                        val parcelList = if (parcel.readInt() != 0) {
                            // Element count written ahead of the items, also used as the initial
                            // capacity; for example 2 means two EventMessage records follow and
                            // are read one by one.
                            var int = parcel.readInt()
                            ArrayList<EventMessage>(int).apply {
                                // The post-decrement loop runs exactly int times: with 2 it tests
                                // 2 and then 1, and stops when it reaches 0.
                                while (int-- != 0) {
                                    add(EventMessage.CREATOR.createFromParcel(parcel))
                                }
                            }
                        } else null
                        Page(
                            parcelPages,
                            parcelPageNum,
                            parcelPageSize,
                            parcelTotal,
                            parcelList
                        )
                    }
                }
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }

            companion object {
                /**
                 * Hook slot for the Creator's own methods, separate from the one Page uses.
                 */
                @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * Hook slot that PatchProxy consults for Page.writeToParcel.
             */
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
            @JvmField
            val CREATOR: Parcelable.Creator<Page> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // When a replacement handles the call, the method returns before writing anything to
            // the parcel.
            if (PatchProxy.proxy(
                    //方法参数返回值类型
                    arrayOf(parcel, flags), this, changeQuickRedirect, false, 2323,
                    arrayOf(Parcel::class.java, Int::class.java), Void.TYPE
                ).isSupported
            ) {
                return
            }
            pages.let {
                if (it != null) {
                    // A present value writes flag 1 and then the value, while null writes only 0,
                    // which is the case the Creator's flag check tells apart.
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else {
                    parcel.writeInt(0)
                }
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
            list.let {
                if (it != null) {
                    parcel.writeInt(1)
                    // The size goes before the items so the reader knows how many EventMessage
                    // records to parse; an empty list writes 1, 0 and reads back as an empty list,
                    // not null.
                    parcel.writeInt(it.size)
                    it.forEach { item ->
                        item.writeToParcel(parcel, 0)
                    }
                } else {
                    parcel.writeInt(0)
                }
            }

        }
    }

    /**
     * Rebuilds the outer response as a flag and a nested Page, then a flag and an EventMessage,
     * matching the order writeToParcel uses.
     */
    class Creator : Parcelable.Creator<EventMessageResponse> {

        override fun createFromParcel(parcel: Parcel): EventMessageResponse {
            return PatchProxy.proxy(
                arrayOf(parcel), this, changeQuickRedirect, false, 2318, arrayOf(Parcel::class.java),
                Any::class.java
            ).run {
                if (isSupported) {
                    result as EventMessageResponse
                } else {
                    // Page's fields are read straight from the same parcel, so Page's format must
                    // stay in step with Page.writeToParcel.
                    val parcelPage = if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null
                    val parcelTopping = if (parcel.readInt() != 0)
                        EventMessage.CREATOR.createFromParcel(parcel) else null
                    EventMessageResponse(
                        parcelPage,
                        parcelTopping
                    )
                }
            }
        }

        override fun newArray(size: Int): Array<EventMessageResponse?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * CREATOR instance Android looks up when an EventMessageResponse is read back from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventMessageResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Parcelable 通过Parcel实现对象的写入
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                //方法参数返回值类型
                arrayOf(parcel, flags), this, changeQuickRedirect, false, 2317,
                arrayOf(Parcel::class.java, Int::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Nested objects are written inline right after their flag, with flags 0, so the outer
        // flags argument is not passed down.
        page.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        topping.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

    }
}
