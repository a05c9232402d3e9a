/*
 * Adds a toolbar to BaseActivity's setup. After the parent onCreate has inflated the layout, it
 * finds the toolbar and configures it and the status bar from a set of overridable hooks.
 * Subclasses change the title, menu, icons, colours and listeners by overriding those hooks rather
 * than touching the toolbar directly.
 */
package com.bralevex.library.baselibrary.base

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dorrenor.widget.toolbar.CustomToolbar
import com.bralevex.library.baselibrary.R
import com.bralevex.library.log.statusbar.StatusBarHelper as StatusBarStyler

abstract class BaseBarActivity : BaseActivity() {

    var mToolbar: CustomToolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run after super.onCreate, because the toolbar is looked up in the layout set
        // there.
        mToolbar = getToolbar()
        setupBaseToolbar()
    }

    /**
     * When no toolbar is found, nothing is styled, and that includes the status bar.
     */
    private fun setupBaseToolbar() {
        if (mToolbar != null) {
            mToolbar?.run {
                // 2: 渐变, 0: 深色, 1: 浅色
                toolbarColorMode = (if (isGradientStatusBar()) 2 else (if (isBarDarkMode()) 0 else 1))
                gradientColor = statusBarGradient()
                title = getBarTitle()
                menuText = getMenuText()
                // A null or -1 icon leaves the toolbar's own navigation icon in place.
                if (getNavigationIcon() != null && getNavigationIcon() != -1) {
                    navigationIcon = getNavigationIcon()
                }
                // The default hooks return an empty lambda, not null, so these assignments happen
                // unless a subclass returns null.
                if (getNavigationListener() != null) {
                    navigationListener = getNavigationListener()
                }
                if (getMenuListener() != null) {
                    menuListener = getMenuListener()
                }
            }

            if (isGradientStatusBar()) {
                StatusBarStyler.setGradientStatusBar(this@BaseBarActivity, statusBarGradient(), navigationBarColor())
            } else {
                StatusBarStyler.setStatusBarColor(this@BaseBarActivity, statusBarColor(), navigationBarColor())
            }
        }
    }

    open fun isGradientStatusBar(): Boolean {
        return true
    }

    /**
     * This drawable resource is used for both the toolbar gradient and the gradient status bar.
     */
    open fun statusBarGradient(): Int {
        return R.drawable.shape_bg_titlebar
    }
    @ColorInt
    open fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }
    @ColorInt
    open fun navigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    open fun getBarTitle(): String? {
        return null
    }

    open fun getMenuText(): String? {
        return null
    }

    @DrawableRes
    open fun getNavigationIcon(): Int? {
        return null
    }

    open fun getMenuListener(): (() -> Unit)? {
        return {}
    }

    open fun getNavigationListener(): (() -> Unit)? {
        return {}
    }

    open fun isBarDarkMode(): Boolean {
        return false
    }

    open fun getToolbar(): CustomToolbar? {
        return findViewById(R.id.toolbar)
    }
}
