package com.dorrenor.module.business.ui.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dorrenor.module.basecommon.SkioApi

/**
 * Base of the screens that draw their own header under a transparent status bar (wallet home,
 * self test). Subclasses set up views in initViews and listeners in bindListeners; isStatusBarDark
 * true keeps white status-bar icons over a dark header.
 */
abstract class BaseFullScreenActivity : BaseKoinActivity() {

    fun getApi(): SkioApi = skioApi

    abstract fun initViews()

    abstract fun bindListeners()

    abstract fun isStatusBarDark(): Boolean

    override fun initView() = initViews()

    override fun setupListeners() = bindListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent status bar would draw its own scrim. Clearing the flag lets the
            // transparent colour show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar while
        // keeping insets stable.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // LIGHT_STATUS_BAR (dark icons) exists only from API 23. isStatusBarDark true keeps it
        // off.
        if (!isStatusBarDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        // Window flags are set before super.onCreate, ahead of anything the base classes do there.
        super.onCreate(savedInstanceState)
    }
}
