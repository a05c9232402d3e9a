package com.dorrenor.module.basecommon.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import shared.json.annotation.JsonKey

/**
 * Every field is nullable with a default, so absent JSON keys stay null instead of failing.
 */
@Parcelize
data class BillConfig(@JsonKey(name = "transactionsType") var transactionsType: TransactionsType? = null, ) : Parcelable {

    @Parcelize
    data class TransactionsType(
        @JsonKey(name = "income") var income: List<ConfigType>? = null,
        @JsonKey(name = "expend") var expend: List<ConfigType>? = null,
    ) : Parcelable

    @Parcelize
    data class ConfigType(@JsonKey(name = "typeId") var typeId: Int? = null, @JsonKey(name = "typeName") var typeName: String? = null, ) : Parcelable
}
