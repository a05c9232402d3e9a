/*
 * Shows a settings page titled by str_setting, whose navigation row ll_choose_navigate gets a
 * fixed subtitle when the view is built; the intent and saved state are not read.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.common.ext.onClick
import kotlinx.android.synthetic.main.activity_navigate_setting.*

class NavigateSettingActivity : BaseTitleActivity() {
    override fun isDarkMode(): Boolean = false
    override fun getPageTitle(): String = getString(R.string.str_setting)

    override fun getLayoutId(): Int = R.layout.activity_navigate_setting

    override fun handleIntent(intent: Intent?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // The safe call skips the subtitle if the synthetic view lookup returns null.
        ll_choose_navigate?.setSubTitle("内置导航")
    }

    override fun initListeners() {
        ll_choose_navigate?.onClick {

        }
    }
}
