package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.common.extensions.onClick
import kotlinx.android.synthetic.main.activity_navigate_setting.*

class NavigateSettingActivity : BaseTitleActivity() {
    override val isDarkMode: Boolean
        get() = false
    override val pageTitle: String
        get() = getString(R.string.str_setting)

    override val layoutId: Int
        get() = R.layout.activity_navigate_setting

    override fun handleIntent(intent: Intent?) {
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        // The subtitle is a fixed literal, not a string resource or a stored choice, so the same
        // text shows every time the page opens.
        ll_choose_navigate?.setSubTitle("内置导航")
    }

    override fun registerListener() {
        ll_choose_navigate?.onClick {

        }
    }
}
