/*
 * Open fragment base that exposes a SkioApi from Koin, resolved when skioApi is first read.
 */
package com.dorrenor.module.business.ui.base

import com.bralevex.library.baselibrary.base.BaseFragment
import com.dorrenor.module.basecommon.SkioApi
import org.koin.android.ext.android.inject

open class BaseKoinFragment : BaseFragment() {
    //懒加载
    val skioApi:SkioApi by inject()

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
