package com.dorrenor.module.basecommon.base

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.base.BaseFullScreenActivity
import org.koin.android.ext.android.inject

abstract class BaseKoinActivity: BaseFullScreenActivity() {

   private val skioApi by inject<SkioApi>()

    fun getSkioApi(): SkioApi{
       // The injected SkioApi is resolved lazily on the first call, so Koin must already hold a
       // SkioApi definition by then.
       return skioApi
   }
}
