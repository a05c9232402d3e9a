/*
 * Adds a SkioApi from Koin to BaseActivity; it is resolved the first time skioApi is read.
 */
package com.dorrenor.module.business.ui.base

import com.dorrenor.module.basecommon.base.BaseActivity
import com.dorrenor.module.basecommon.SkioApi
import org.koin.android.ext.android.inject

abstract class BaseKoinActivity : BaseActivity() {

    //懒加载
    val skioApi:SkioApi by inject()
}
