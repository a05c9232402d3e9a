/*
 * Supplies a Moshi set up for BigDecimal values and for Kotlin classes through reflection.
 */
package com.bralevex.library.util.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiFactory {
    // Moshi.Builder，注册 BigDecimalAdapter；Kotlin 实体类（无生成的 adapter）由 KotlinJsonAdapterFactory 读写
    fun builder(): Moshi.Builder = Moshi.Builder().apply { add(BigDecimalAdapter); add(KotlinJsonAdapterFactory()) }

    /**
     * Builds a new instance on each call.
     */
    fun build(): Moshi = builder().build()
}
