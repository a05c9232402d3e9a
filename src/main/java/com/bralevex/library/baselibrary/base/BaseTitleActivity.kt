/*
 * Places a subclass's layout inside a shared collapsing-toolbar title layout and styles that
 * toolbar from subclass hooks. setContentView inflates the frame and adds the subclass layout to
 * its scroll container. onCreate then calls setupBaseToolbar, which sets the title, bold
 * typefaces, the back action, the bar colours and the back icon. Every view lookup is null-safe,
 * so a layout without these ids leaves the toolbar steps undone.
 */
package com.bralevex.library.baselibrary.base

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bralevex.library.baselibrary.R
import com.bralevex.library.log.statusbar.StatusBarHelper
import com.dorrenor.module.common.ext.onViewClick

abstract class BaseTitleActivity : BaseActivity() {

    /**
     * Returns 0 when the collapsing toolbar is absent or has not been laid out yet.
     */
    protected open fun getToolbarHeight(): Int {
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        return collapsingToolbarLayout?.height ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so the toolbar views can be found only if the layout is set
        // by then.
        setupBaseToolbar()
    }


    private fun setupBaseToolbar() {
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        collapsingToolbarLayout?.title = getBarTitle()
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            ?.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            ?.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        findViewById<ImageView>(R.id.iv_navigation_icon)?.onViewClick { onBackPressed() }

        // A dark bar gets the white back icon and a light bar gets the black one, so the arrow
        // contrasts with the bar.
        val isDarkMode = isBarDarkMode()
        StatusBarHelper.setBarColors(this,statusBarColor(),navigationBarColor())
        if (isDarkMode) {
            findViewById<ImageView>(R.id.iv_navigation_icon)?.setImageResource(R.drawable.ic_white_back)
        } else {
            findViewById<ImageView>(R.id.iv_navigation_icon)?.setImageResource(R.drawable.ic_black_back)
        }
    }

    /**
     * Both bar colours default to white; subclasses override them to change what StatusBarHelper
     * applies.
     */
    open fun navigationBarColor():Int{
       return  ContextCompat.getColor(this,R.color.white)
    }

    open fun statusBarColor():Int{
        return  ContextCompat.getColor(this,R.color.white)
    }

    override fun setContentView() {
        // A layout id of 0 sets no content view, not even the title frame.
        if (getLayoutId() != 0) {
            setContentView(R.layout.activity_base_gradient_title)
            findViewById<NestedScrollView>(R.id.frameLayout)?.addView(
                LayoutInflater.from(this).inflate(getLayoutId(), null)
            )
        }
    }

    abstract fun getBarTitle(): String

    abstract fun isBarDarkMode(): Boolean

}
