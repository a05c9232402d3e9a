package com.bralevex.library.util.json

import com.squareup.moshi.s as Moshi

object MoshiFactory {
    // Moshi.Builder，注册 BigDecimalAdapter
    fun builder(): Moshi.a = Moshi.a().apply { a(BigDecimalAdapter) }

    fun build(): Moshi = builder().a()
}
