/*
 * Stateless function object; each time it is invoked it uses ARouter to navigate to the
 * mode-setting route.
 */
package com.dorrenor.module.business.ui.activity.main

import com.alibaba.android.arouter.launcher.ARouter

internal object ModeSettingAction : () -> Unit {

    override fun invoke() {
        ARouter.getInstance().build(
            "/person/mode_setting")
            .navigation()
    }
}
