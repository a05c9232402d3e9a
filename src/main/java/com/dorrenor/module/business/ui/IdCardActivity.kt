/*
 * Displays a static ID-card page built from its layout. The toolbar title comes from a string
 * resource and the back arrow calls closeActivity. Every lifecycle hook is empty, so nothing is
 * read from the intent and no data is loaded.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity

class IdCardActivity: BaseBarActivity() {

    override fun getLayoutId(): Int= R.layout.activity_id_card
    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
    }

    override fun getToolbarTitle(): String = getString(R.string.str_ID_card)

    override fun getNavigationIcon(): Int? =R.drawable.ic_black_back

    override fun getNavigationListener(): Function0<Unit> {
        return {
            closeActivity()
        }
    }

    override fun setupListeners() {
    }

    override fun isDarkMode(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
    }

}
