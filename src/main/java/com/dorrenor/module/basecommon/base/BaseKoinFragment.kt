/*
 * Open fragment base that injects a SkioApi lazily through Koin on first use and hands it to
 * subclasses via getSkioApi().
 */
package com.dorrenor.module.basecommon.base

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.base.BaseFragment
import org.koin.android.ext.android.inject

open class BaseKoinFragment : BaseFragment() {

    /**
     * Named apart from the getter, so no JVM signature clash arises.
     */
    private val injectedSkioApi by inject<SkioApi>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getSkioApi(): SkioApi {
        return injectedSkioApi
    }
}
