/*
 * Sets up a list screen with isDarkMode false and a back arrow that calls closeActivity. Its only
 * work is configuring the rv_suggestion_search list, done once from initView.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import shared.core.framework.ui.decoration.ListDividerDecoration
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.uicomponent.recycleview.XRecyclerView

class IncidentallyModeActivity: BaseBarActivity() {
    override fun getLayoutId(): Int = R.layout.activity_incidentally_mode
    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getNavigationIcon(): Int?= R.drawable.ic_black_back

    override fun getNavigationListener(): Function0<Unit> {
        return {
            closeActivity()
        }
    }

    override fun isDarkMode(): Boolean =false


    override fun setupListeners() {

    }

    /**
     * Makes the XRecyclerView a plain vertical list: pull-to-refresh and load-more are turned off
     * and headers are cleared, so only list rows are shown.
     */
    private fun initRecyclerView() {
        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.setLayoutManager(LinearLayoutManager(this))

        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.setPullRefreshEnabled(false)

        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.setLoadingMoreEnabled(false)

        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.clearHeaders()

        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.setItemAnimator(DefaultItemAnimator())

        // The DefaultItemAnimator set just above is read back and cast, so the safe cast finds it.
        // Change animations are then switched off, so updated items redraw in place without the
        // change cross-fade.
        findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.addItemDecoration(ListDividerDecoration())

        (findViewById<XRecyclerView>(R.id.rv_suggestion_search)?.getItemAnimator() as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)

    }
}
