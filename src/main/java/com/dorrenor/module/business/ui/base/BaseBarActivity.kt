/*
 * Gives activities a shared toolbar whose look and actions come from overridable hooks. After
 * super.onCreate, onCreate looks up the view with id toolbar. setupToolbar then passes dark mode,
 * title, subtitle, navigation icon and listeners into it, and sets the status bar and background
 * colors through ScreenUtils2. Subclasses must supply the navigation icon and listener. The other
 * hooks default to white colors, no title and light mode.
 */
package com.dorrenor.module.business.ui.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dorrenor.module.business.R
import com.dorrenor.module.uicomponent.custom.CustomToolbar
import com.dorrenor.module.util.screen.ScreenUtils2

abstract class BaseBarActivity : BaseKoinActivity() {
    open fun getSubTitleListener() = {}
    /**
     * A null or -1 result leaves the toolbar's navigation icon unset.
     */
    abstract fun getNavigationIcon(): Int?
    abstract fun getNavigationListener(): ()->Unit
    open fun getToolbarTitle(): String? = null
    open fun getToolbarSubTitle(): String? = null
    open fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.white)
    open fun getBackgroundColor(): Int = ContextCompat.getColor(this, R.color.white)
    open fun isDarkMode() = false

    /**
     * Null when the current layout has no view with id toolbar.
     */
    var toolbar: CustomToolbar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup only succeeds if a content view holding the toolbar has been set by this
        // point, for example inside super.onCreate.
        toolbar = findViewById(R.id.toolbar)
        setupToolbar()
    }

    fun setupToolbar() {
        toolbar?.apply {
            setDarkMode(isDarkMode())
            setTitle(getToolbarTitle())
            setSubTitle(getToolbarSubTitle())
            // Null and -1 both mean no icon. The hook is called again for each use, so it should
            // return the same value every time.
            if (this@BaseBarActivity.getNavigationIcon() != null && this@BaseBarActivity.getNavigationIcon() != -1) {
                setNavigationIcon(this@BaseBarActivity.getNavigationIcon())
            }
            if (this@BaseBarActivity.getNavigationListener() != null) {
                setNavigationListener(this@BaseBarActivity.getNavigationListener())
            }
            if (this@BaseBarActivity.getSubTitleListener() != null) {
                setSubTitleListener(this@BaseBarActivity.getSubTitleListener())
            }

        }
        // Runs even when toolbar is null, so the status bar colors are always applied.
        ScreenUtils2.setActivityStatusBar(this,getStatusBarColor(), getBackgroundColor())

    }
}
