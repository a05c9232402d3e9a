/*
 * Shows the contact-us page. Its only behaviour is the hotline row: tapping the row's subtitle
 * passes that subtitle text to AppHelper.callPage, and the back arrow calls closeActivity.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bralevex.library.util.app.AppHelper
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout

class ContactUsActivity: BaseBarActivity() {

    override fun getLayoutId(): Int =R.layout.activity_contact_us
    override fun handleIntent(intent: Intent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun setupListeners() {
        // The subtitle is looked up again at click time, so whatever text the row holds when
        // tapped is what gets passed.
        findViewById<SettingTabLayout>(R.id.ll_customer_service_hotline)?.setSubTitleClickListener(View.OnClickListener {
            AppHelper.callPage(this, findViewById<SettingTabLayout>(R.id.ll_customer_service_hotline)?.subTitle)
        })
    }

    override fun getToolbarTitle(): String = getString(R.string.str_contact_us)

    override fun getNavigationIcon(): Int? = R.drawable.ic_black_back

    override fun getNavigationListener(): Function0<Unit>  {
        return {
            closeActivity()
        }
    }

    override fun isDarkMode(): Boolean = false
}
