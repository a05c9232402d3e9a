/*
 * Carries an order's fare breakdown decoded from JSON by Moshi, and lets it and its four nested
 * fee types travel between Android components as Parcelable. BillDetail writes its twelve fields
 * in constructor order, puts an int flag before each nested fee and hands that fee to its own
 * writeToParcel; its Creator reads everything back in the same sequence. In all five types,
 * equals, hashCode, toString, writeToParcel and createFromParcel first call the Robust PatchProxy
 * with a changeQuickRedirect field, and they run the hand-written body only when no patch reports
 * isSupported. The longDistanceFee property maps to the JSON key "longDistanceFare".
 */
package com.dorrenor.module.rpc.response.order

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.PatchProxy
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * 账单详情
 *
 * @property totalAmount BigDecimal? 订单的总金额
 * @property driverTotalAmount BigDecimal? 司机收入总费用
 * @property startFare StartFare? 起步费
 * @property timeFee TimeFee? 时长费用
 * @property distanceFee DistanceFee? 里程费用
 * @property longDistanceFee LongDistanceFee? 长里程费用
 * @property parkingFare BigDecimal? 停车费
 * @property roadFare BigDecimal? 过路费
 * @property highSpeedFare BigDecimal? 高速费
 * @property otherFare BigDecimal? 其它费用
 * @property totalRefund BigDecimal? 退款金额
 * @property totalAlter BigDecimal? 补偿金额
 */
data class BillDetail(
    @Json(name = "totalAmount") var totalAmount: BigDecimal? = null,
    @Json(name = "driverTotalAmount") var driverTotalAmount: BigDecimal? = null,
    @Json(name = "startFare") var startFare: StartFare? = null,
    @Json(name = "timeFee") var timeFee: TimeFee? = null,
    @Json(name = "distanceFee") var distanceFee: DistanceFee? = null,
    @Json(name = "longDistanceFare") var longDistanceFee: LongDistanceFee? = null,
    @Json(name = "parkingFare") var parkingFare: BigDecimal? = null,
    @Json(name = "roadFare") var roadFare: BigDecimal? = null,
    @Json(name = "highSpeedFare") var highSpeedFare: BigDecimal? = null,
    @Json(name = "otherFare") var otherFare: BigDecimal? = null,
    @Json(name = "totalRefund") var totalRefund: BigDecimal? = null,
    @Json(name = "totalAlter") var totalAlter: BigDecimal? = null
) : Parcelable {

    /**
     * 长里程费用
     * @property longDistanceFareShow 描述
     * @property price 费用
     * @property longDistanceMileage 里程
     */
    data class LongDistanceFee(
        @Json(name = "longDistanceFareShow") var longDistanceFareShow: String? = null,
        @Json(name = "price") var price: BigDecimal? = null,
        @Json(name = "longDistanceMileage") var longDistanceMileage: BigDecimal? = null
    ) : Parcelable {
        /**
         * Returns 0 because only strings, ints and serializable values are written and no file
         * descriptors; every type in this file does the same.
         */
        override fun describeContents() = 0

        /**
         * Rebuilds a LongDistanceFee from a parcel. Android reaches it through the static CREATOR
         * field below when it unparcels.
         */
        class Creator : Parcelable.Creator<LongDistanceFee> {
            override fun createFromParcel(parcel: Parcel): LongDistanceFee {
                // The changeQuickRedirect named here resolves to the field in this Creator's own
                // companion, not the one on LongDistanceFee, so a patch for this method has to be
                // installed on the Creator's field.
                return PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    2370,
                    arrayOf<Class<*>>(Parcel::class.java),
                    Any::class.java
                ).let {
                    // When a patch handled the call, its result is returned as given. The cast
                    // throws ClassCastException if the patch returns any other type.
                    return@let if (it.isSupported) {
                        it.result as LongDistanceFee
                    } else {
                        // Reads in exactly the order writeToParcel wrote: string, then two
                        // serializables. For example, a fee written as ("20km", 5.00, 20) comes
                        // back with equal values. A null BigDecimal comes back as null because
                        // writeSerializable stores a null marker for it.
                        LongDistanceFee(
                            parcel.readString(),
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?
                        )
                    }
                }
            }

            /**
             * Android calls this for typed arrays; every slot starts null and the caller fills it.
             */
            override fun newArray(size: Int): Array<LongDistanceFee?> = arrayOfNulls(size)

            companion object {
                // Patch hook for the Creator's methods; it starts null and stays apart from the
                // class-level hook.
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LongDistanceFee> = Creator()
            /**
             * Patch hook for toString, hashCode, equals and writeToParcel of this class. It is
             * shared by every instance, because it lives in the companion.
             */
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        /**
         * Produces the text a generated data-class toString would give, unless a patch supplies
         * the string.
         */
        override fun toString(): String {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2366,
                arrayOf<Class<*>>(),
                String::class.java
            ).let {
                return@let if ((it.isSupported)) it.result as String else
                    "LongDistanceFee(longDistanceFareShow=$longDistanceFareShow, price=$price, " +
                            "longDistanceMileage=$longDistanceMileage)"

            }
        }

        /**
         * Keeps the contract with equals below: the same three fields take part, so equal fees
         * hash alike.
         */
        override fun hashCode(): Int {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2367,
                arrayOf<Class<*>>(),
                Int::class.java
            ).let {
                return@let if (it.isSupported)
                    it.result as Int
                else {
                    // Each step multiplies by 31 and adds the next field's hash, with null
                    // counting as 0; Int arithmetic wraps silently on overflow. Example:
                    // longDistanceFareShow "a" hashes to 97, and with both BigDecimals null the
                    // steps give 31*97 = 3007, then 31*3007 = 93217.
                    var result = longDistanceFareShow?.hashCode() ?: 0
                    result = 31 * result + (price?.hashCode() ?: 0)
                    result = 31 * result + (longDistanceMileage?.hashCode() ?: 0)
                    result
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                2368,
                arrayOf<Class<*>>(Any::class.java),
                Boolean::class.java
            ).let {
                return@let if (it.isSupported) {
                    it.result as Boolean
                } else {
                    // Compares fields with Kotlin's null-safe !=, so two nulls count as a match.
                    // BigDecimal equality includes scale, so prices of 5.0 and 5.00 make two fees
                    // unequal, and their hashes differ too.
                    when {
                        // Same-instance case, taken before any field is read.
                        this === other -> true
                        // Rejects null and other types, and smart-casts other so that the later
                        // lines can read its fields.
                        other !is LongDistanceFee -> false
                        longDistanceFareShow != other.longDistanceFareShow -> false
                        price != other.price -> false
                        longDistanceMileage != other.longDistanceMileage -> false
                        else -> true
                    }
                }
            }
        }

        /**
         * Skips the default write when a patch handles it; that patch then owns the layout and has
         * to stay in step with createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(parcel, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    2369,
                    arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The write order must match the read order in Creator.createFromParcel. If only one
            // side changes, later reads get the wrong values, or the BigDecimal casts throw.
            parcel.writeString(longDistanceFareShow)
            parcel.writeSerializable(price)
            parcel.writeSerializable(longDistanceMileage)
        }
    }

    /**
     * 起步费
     * @property price 费用
     * @property startFareShow 展示
     */
    data class StartFare(
        @Json(name = "startFareShow") var startFareShow: String? = null,
        @Json(name = "price") var price: BigDecimal? = null
    ) : Parcelable {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Rebuilds a StartFare from a parcel. It is reached through the static CREATOR of
         * StartFare, and also directly from BillDetail's Creator when the start-fare flag is
         * nonzero.
         */
        class Creator : Parcelable.Creator<StartFare> {
            override fun createFromParcel(parcel: Parcel): StartFare {
                // Uses the Creator's own changeQuickRedirect, not the one on StartFare.
                return PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    2376,
                    arrayOf<Class<*>>(Parcel::class.java),
                    Any::class.java
                ).let {
                    return@let if (it.isSupported) {
                        it.result as StartFare
                    } else {
                        // Reads the display string first and then the price, as writeToParcel
                        // wrote them. For example, ("10.00元", null) reads back with price null.
                        StartFare(parcel.readString(), parcel.readSerializable() as BigDecimal?)
                    }
                }
            }

            /**
             * Creates an all-null array of the requested size for Android's array unparcelling.
             */
            override fun newArray(size: Int): Array<StartFare?> = arrayOfNulls(size)

            companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * A static field named CREATOR is required for Android to unparcel StartFare.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<StartFare> = Creator()
            /**
             * Patch hook shared by all StartFare instances for the methods below.
             */
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        /**
         * Falls back to data-class style text when no patch answers.
         */
        override fun toString(): String {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2372,
                arrayOf<Class<*>>(),
                String::class.java
            ).let {
                return@let if ((it.isSupported)) it.result as String else
                    "StartFare(startFareShow=$startFareShow, price=$price)"

            }
        }

        override fun hashCode(): Int {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2373,
                arrayOf<Class<*>>(),
                Int::class.java
            ).let {
                return@let if (it.isSupported)
                    it.result as Int
                else {
                    // Example: startFareShow "a" and price null give 31*97 + 0 = 3007. Two
                    // all-null StartFare values both hash to 0, which fits equals treating them as
                    // equal.
                    var result = startFareShow?.hashCode() ?: 0
                    result = 31 * result + (price?.hashCode() ?: 0)
                    result
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                2374,
                arrayOf<Class<*>>(Any::class.java),
                Boolean::class.java
            ).let {
                return@let if (it.isSupported) {
                    it.result as Boolean
                } else {
                    // Checks the same two fields that hashCode uses. A price that differs only in
                    // BigDecimal scale still counts as different.
                    when {
                        this === other -> true
                        other !is StartFare -> false
                        startFareShow != other.startFareShow -> false
                        price != other.price -> false
                        else -> true
                    }
                }
            }
        }

        /**
         * Nothing is written when a patch reports that it handled the call.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(parcel, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    2375,
                    arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The string comes before the price; createFromParcel depends on this order.
            parcel.writeString(startFareShow)
            parcel.writeSerializable(price)
        }
    }

    /**
     * 时长费用
     * @property spendDetail BigDecimal? 耗时
     * @property spendTotal BigDecimal? 耗时总费用
     * @property typeShow String? 类型
     * @property price BigDecimal? 单价
     * @property startMinute BigDecimal? 开始时
     */
    data class TimeFee(
        @Json(name = "spendDetail") var spendDetail: BigDecimal? = null,
        @Json(name = "spendTotal") var spendTotal: BigDecimal? = null,
        @Json(name = "typeShow") var typeShow: String? = null,
        @Json(name = "price") var price: BigDecimal? = null,
        @Json(name = "startMinute") var startMinute: BigDecimal? = null
    ) : Parcelable {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Rebuilds a TimeFee from a parcel. BillDetail's Creator calls it when the time-fee flag
         * is nonzero.
         */
        class Creator : Parcelable.Creator<TimeFee> {
            override fun createFromParcel(parcel: Parcel): TimeFee {
                // Uses the hook in this Creator's companion.
                return PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    2382,
                    arrayOf<Class<*>>(Parcel::class.java),
                    Any::class.java
                ).let {
                    return@let if (it.isSupported) {
                        it.result as TimeFee
                    } else {
                        // The layout is serializable, serializable, string, serializable,
                        // serializable. typeShow sits third, so moving it on only one side would
                        // put a string where a BigDecimal cast is expected.
                        TimeFee(
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readString(),
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?
                        )
                    }
                }
            }

            /**
             * Returns an all-null array sized for Android's array unparcelling.
             */
            override fun newArray(size: Int): Array<TimeFee?> = arrayOfNulls(size)

            companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * Static CREATOR field that Android looks up by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TimeFee> = Creator()
            /**
             * Patch hook shared by every TimeFee instance.
             */
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        /**
         * Lists all five fields in constructor order unless a patch returns its own text.
         */
        override fun toString(): String {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2378,
                arrayOf<Class<*>>(),
                String::class.java
            ).let {
                return@let if ((it.isSupported)) it.result as String else
                    "TimeFee(spendDetail=$spendDetail, spendTotal=$spendTotal, typeShow=$typeShow, " +
                            "price=$price, startMinute=$startMinute)"

            }
        }

        override fun hashCode(): Int {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2379,
                arrayOf<Class<*>>(),
                Int::class.java
            ).let {
                return@let if (it.isSupported)
                    it.result as Int
                else {
                    // Folds the five fields with factor 31, null counting as 0. With every field
                    // null the result is 0; with only startMinute set, the result is that value's
                    // own hash, since the earlier zeros stay zero.
                    var result = spendDetail?.hashCode() ?: 0
                    result = 31 * result + (spendTotal?.hashCode() ?: 0)
                    result = 31 * result + (typeShow?.hashCode() ?: 0)
                    result = 31 * result + (price?.hashCode() ?: 0)
                    result = 31 * result + (startMinute?.hashCode() ?: 0)
                    result
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                2380,
                arrayOf<Class<*>>(Any::class.java),
                Boolean::class.java
            ).let {
                return@let if (it.isSupported) {
                    it.result as Boolean
                } else {
                    // Walks the fields in constructor order and returns false at the first
                    // difference. BigDecimal scale counts, so a startMinute of 3 differs from 3.0.
                    when {
                        this === other -> true
                        other !is TimeFee -> false
                        spendDetail != other.spendDetail -> false
                        spendTotal != other.spendTotal -> false
                        typeShow != other.typeShow -> false
                        price != other.price -> false
                        startMinute != other.startMinute -> false
                        else -> true
                    }
                }
            }
        }

        /**
         * A patch that reports support takes over the whole write.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(parcel, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    2381,
                    arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // Mirrors the read order in Creator.createFromParcel field by field.
            parcel.writeSerializable(spendDetail)
            parcel.writeSerializable(spendTotal)
            parcel.writeString(typeShow)
            parcel.writeSerializable(price)
            parcel.writeSerializable(startMinute)
        }
    }

    /**
     * 里程费用
     * @property spendDetail BigDecimal? 明细
     * @property spendTotal BigDecimal? 总费用
     * @property typeShow String? 类型
     * @property price BigDecimal? 费用
     * @property startMile BigDecimal? 里程
     */
    data class DistanceFee(
        @Json(name = "spendDetail") var spendDetail: BigDecimal? = null,
        @Json(name = "spendTotal") var spendTotal: BigDecimal? = null,
        @Json(name = "typeShow") var typeShow: String? = null,
        @Json(name = "price") var price: BigDecimal? = null,
        @Json(name = "startMile") var startMile: BigDecimal? = null
    ) : Parcelable {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Rebuilds a DistanceFee from a parcel. BillDetail's Creator calls it when the
         * distance-fee flag is nonzero.
         */
        class Creator : Parcelable.Creator<DistanceFee> {
            override fun createFromParcel(parcel: Parcel): DistanceFee {
                // Uses the hook in this Creator's companion, not the one on DistanceFee.
                return PatchProxy.proxy(
                    arrayOf<Any?>(parcel),
                    this,
                    changeQuickRedirect,
                    false,
                    2364,
                    arrayOf<Class<*>>(Parcel::class.java),
                    Any::class.java
                ).let {
                    return@let if (it.isSupported) {
                        it.result as DistanceFee
                    } else {
                        // Has the same wire layout as TimeFee, with startMile in the last slot.
                        // The parcel carries no type marker, so only the reading position tells
                        // the two apart, and the reader must use the Creator that matches the
                        // writer.
                        DistanceFee(
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readString(),
                            parcel.readSerializable() as BigDecimal?,
                            parcel.readSerializable() as BigDecimal?
                        )
                    }
                }
            }

            /**
             * Returns an all-null array sized for Android's array unparcelling.
             */
            override fun newArray(size: Int): Array<DistanceFee?> = arrayOfNulls(size)

            companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * Static CREATOR field that Android looks up by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DistanceFee> = Creator()
            /**
             * Patch hook shared by every DistanceFee instance.
             */
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        /**
         * Falls back to data-class style text.
         */
        override fun toString(): String {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2360,
                arrayOf<Class<*>>(),
                String::class.java
            ).let {
                return@let if ((it.isSupported)) it.result as String else
                    "DistanceFee(spendDetail=$spendDetail, spendTotal=$spendTotal, typeShow=$typeShow, " +
                            "price=$price, startMile=$startMile)"

            }
        }

        override fun hashCode(): Int {
            return PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                2361,
                arrayOf<Class<*>>(),
                Int::class.java
            ).let {
                return@let if (it.isSupported)
                    it.result as Int
                else {
                    // Uses the same 31-based folding as TimeFee over the matching five fields. Two
                    // objects of the two types with equal field values therefore hash alike, yet
                    // equals still keeps them apart through its type check.
                    var result = spendDetail?.hashCode() ?: 0
                    result = 31 * result + (spendTotal?.hashCode() ?: 0)
                    result = 31 * result + (typeShow?.hashCode() ?: 0)
                    result = 31 * result + (price?.hashCode() ?: 0)
                    result = 31 * result + (startMile?.hashCode() ?: 0)
                    result
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            return PatchProxy.proxy(
                arrayOf<Any?>(other),
                this,
                changeQuickRedirect,
                false,
                2362,
                arrayOf<Class<*>>(Any::class.java),
                Boolean::class.java
            ).let {
                return@let if (it.isSupported) {
                    it.result as Boolean
                } else {
                    // The is-check stops a TimeFee with identical values from ever counting as
                    // equal to a DistanceFee.
                    when {
                        this === other -> true
                        other !is DistanceFee -> false
                        spendDetail != other.spendDetail -> false
                        spendTotal != other.spendTotal -> false
                        typeShow != other.typeShow -> false
                        price != other.price -> false
                        startMile != other.startMile -> false
                        else -> true
                    }
                }
            }
        }

        /**
         * The default write is skipped when a patch handles the call.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(parcel, flags),
                    this,
                    changeQuickRedirect,
                    false,
                    2363,
                    arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // The order must stay in step with DistanceFee.Creator.createFromParcel.
            parcel.writeSerializable(spendDetail)
            parcel.writeSerializable(spendTotal)
            parcel.writeString(typeShow)
            parcel.writeSerializable(price)
            parcel.writeSerializable(startMile)
        }
    }

    /**
     * Returns 0: nested fees are written inline as plain values, and no file descriptors are
     * involved.
     */
    override fun describeContents() = 0

    /**
     * Rebuilds a whole BillDetail, nested fees included, from a parcel written by
     * BillDetail.writeToParcel.
     */
    class Creator : Parcelable.Creator<BillDetail> {
        override fun createFromParcel(parcel: Parcel): BillDetail {
            // The lookup uses the changeQuickRedirect in this Creator's companion.
            return PatchProxy.proxy(arrayOf<Any?>(parcel), this,
                changeQuickRedirect, false, 2358, arrayOf<Class<*>>(Parcel::class.java),
                Any::class.java).let {
                return@let if (it.isSupported) {
                    it.result as BillDetail
                } else {
                    // For each nested fee, the int flag is read first and decides whether that
                    // fee's Creator runs. Example: startFare null and timeFee present were written
                    // as 0, 1 and then five TimeFee values; here the 0 yields null, the 1 calls
                    // TimeFee.CREATOR, and that call consumes exactly those five values before the
                    // distance flag is read.
                    BillDetail(
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() != 0) StartFare.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) TimeFee.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) DistanceFee.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) LongDistanceFee.CREATOR.createFromParcel(parcel) else null,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?
                    )
                }
            }
        }

        /**
         * Returns an all-null array sized for Android's array unparcelling.
         */
        override fun newArray(size: Int): Array<BillDetail?> = arrayOfNulls(size)

        companion object {
            @JvmField
            var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Static CREATOR that Android needs to unparcel BillDetail, either on its own or inside
         * Intents and Bundles.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BillDetail> = Creator()
        /**
         * Patch hook for BillDetail's own methods. Nested types have their own hooks, so patching
         * one leaves the others alone.
         */
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    /**
     * Nested fees are rendered through their own toString, which may itself be patched.
     */
    override fun toString(): String {
        return PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            2354,
            arrayOf<Class<*>>(),
            String::class.java
        ).let {
            return@let if ((it.isSupported)) it.result as String else
                "BillDetail(totalAmount=$totalAmount, driverTotalAmount=$driverTotalAmount, " +
                        "startFare=$startFare, timeFee=$timeFee, distanceFee=$distanceFee, " +
                        "longDistanceFee=$longDistanceFee, parkingFare=$parkingFare, " +
                        "roadFare=$roadFare, highSpeedFare=$highSpeedFare, otherFare=$otherFare, " +
                        "totalRefund=$totalRefund, totalAlter=$totalAlter)"
        }
    }

    override fun hashCode(): Int {
        return PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            2355,
            arrayOf<Class<*>>(),
            Int::class.java
        ).let {
            return@let if (it.isSupported)
                it.result as Int
            else {
                // Nested fees contribute through their own hashCode. A patched nested hashCode
                // therefore changes this result, and to keep the contract it has to agree with the
                // nested equals.
                var result = totalAmount?.hashCode() ?: 0
                result = 31 * result + (driverTotalAmount?.hashCode() ?: 0)
                result = 31 * result + (startFare?.hashCode() ?: 0)
                result = 31 * result + (timeFee?.hashCode() ?: 0)
                result = 31 * result + (distanceFee?.hashCode() ?: 0)
                result = 31 * result + (longDistanceFee?.hashCode() ?: 0)
                result = 31 * result + (parkingFare?.hashCode() ?: 0)
                result = 31 * result + (roadFare?.hashCode() ?: 0)
                result = 31 * result + (highSpeedFare?.hashCode() ?: 0)
                result = 31 * result + (otherFare?.hashCode() ?: 0)
                result = 31 * result + (totalRefund?.hashCode() ?: 0)
                result = 31 * result + (totalAlter?.hashCode() ?: 0)
                // Example: a bill whose fields are all null hashes to 0, because every step adds 0
                // to 31 times 0.
                result
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            2356,
            arrayOf<Class<*>>(Any::class.java),
            Boolean::class.java
        ).let {
            return@let if (it.isSupported) {
                it.result as Boolean
            } else {
                // Compares nested fees through their own equals and amounts through BigDecimal
                // equals, so 12.5 and 12.50 count as different totals.
                when {
                    this === other -> true
                    other !is BillDetail -> false
                    totalAmount != other.totalAmount -> false
                    driverTotalAmount != other.driverTotalAmount -> false
                    startFare != other.startFare -> false
                    timeFee != other.timeFee -> false
                    distanceFee != other.distanceFee -> false
                    longDistanceFee != other.longDistanceFee -> false
                    parkingFare != other.parkingFare -> false
                    roadFare != other.roadFare -> false
                    highSpeedFare != other.highSpeedFare -> false
                    otherFare != other.otherFare -> false
                    totalRefund != other.totalRefund -> false
                    totalAlter != other.totalAlter -> false
                    else -> true
                }
            }
        }
    }

    /**
     * If a patch handles the write, no flags or fields are written here, and createFromParcel must
     * be patched to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                2357,
                arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The two top-level amounts come first, ahead of the nested fee blocks, matching the
        // reader.
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(driverTotalAmount)
        // Each nested fee is preceded by a presence flag: 1 when written, 0 when null
        if (startFare != null) {
            parcel.writeInt(1)
            // The !! is needed because startFare is a mutable var, which the compiler cannot
            // smart-cast after the null check. The flags passed to this method are not forwarded;
            // the nested write always gets 0.
            startFare!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (timeFee != null) {
            parcel.writeInt(1)
            // After the 1 flag, TimeFee writes its five values inline, and the Creator reads them
            // back in that same position.
            timeFee!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (distanceFee != null) {
            parcel.writeInt(1)
            // DistanceFee's five values have the same types as TimeFee's, so the flag order
            // (start, time, distance, long distance) is the only thing that tells the reader which
            // is which.
            distanceFee!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (longDistanceFee != null) {
            parcel.writeInt(1)
            // The long-distance block is the last of the four nested blocks; the six plain amounts
            // follow it.
            longDistanceFee!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // These six amounts close the record in the order the Creator reads them. A null amount
        // still takes up its slot as a null marker, so later fields keep their positions.
        parcel.writeSerializable(parkingFare)
        parcel.writeSerializable(roadFare)
        parcel.writeSerializable(highSpeedFare)
        parcel.writeSerializable(otherFare)
        parcel.writeSerializable(totalRefund)
        parcel.writeSerializable(totalAlter)
    }
}
