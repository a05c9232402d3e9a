/*
 * Maps a bill configuration from JSON via Moshi and can be passed in a Parcel: income and expense
 * lists of transaction types, each with an id and name. Every field is nullable and defaults to
 * null when its key is absent.
 */
package com.dorrenor.module.basecommon.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.squareup.moshi.Json

@Parcelize
data class BillConfig(@Json(name = "transactionsType") var transactionsType: TransactionsType? = null, ) : Parcelable {

    @Parcelize
    data class TransactionsType(
        @Json(name = "income") var income: List<ConfigType>? = null,
        @Json(name = "expend") var expend: List<ConfigType>? = null,
    ) : Parcelable

    @Parcelize
    data class ConfigType(@Json(name = "typeId") var typeId: Int? = null, @Json(name = "typeName") var typeName: String? = null, ) : Parcelable
}
