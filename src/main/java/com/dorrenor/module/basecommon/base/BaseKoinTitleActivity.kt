/*
 * Title-bar activity base matching the full-screen one: SkioApi is resolved lazily from Koin on
 * the first getSkioApi() call.
 */
package com.dorrenor.module.basecommon.base

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.base.BaseTitleActivity
import org.koin.android.ext.android.inject

abstract class BaseKoinTitleActivity: BaseTitleActivity() {

   @get:JvmName("skioApiLazy")
   private val skioApi by inject<SkioApi>()

    fun getSkioApi(): SkioApi {
        return skioApi
    }
}
