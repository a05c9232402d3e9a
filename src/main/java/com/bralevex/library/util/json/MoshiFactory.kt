package com.bralevex.library.util.json

import com.squareup.moshi.Moshi

object MoshiFactory {
    // Moshi.Builder，注册 BigDecimalAdapter
    fun builder(): Moshi.Builder = Moshi.Builder().apply { add(BigDecimalAdapter) }

    fun build(): Moshi = builder().build()
}
