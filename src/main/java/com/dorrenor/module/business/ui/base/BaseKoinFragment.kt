package com.dorrenor.module.business.ui.base

import com.dorrenor.module.common.base.BaseFragment
import com.dorrenor.module.rpc.SkioApi
import org.koin.android.ext.android.inject

/**
 * Fragment counterpart of BaseKoinActivity: skioApi is resolved lazily from Koin on first access.
 */
open class BaseKoinFragment : BaseFragment() {
    //懒加载
    val skioApi:SkioApi by inject()

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
