/*
 * Abstract full-screen activity base that lazily resolves a SkioApi from Koin and hands it to
 * subclasses through getSkioApi().
 */
package com.dorrenor.module.basecommon.base

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.base.BaseFullScreenActivity
import org.koin.android.ext.android.inject
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
abstract class BaseKoinActivity: BaseFullScreenActivity() {

   /**
    * Renames the delegated property's getter so its JVM name does not clash with getSkioApi()
    * below.
    */
   @get:JvmName("skioApiLazy")
   private val skioApi by inject<SkioApi>()

    fun getSkioApi(): SkioApi{
       return skioApi
   }
}
