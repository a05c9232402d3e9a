/*
 * Hosts a web view fragment and styles it from intent extras. onCreate finds the fragment that the
 * fragment manager restored, or makes a new one, and adds it only on first creation. onStart then
 * reads the url, the title and four colors from the intent, tints the toolbar, title, icons and
 * system bars, and loads the url into the fragment's web view. Back presses walk the web view's
 * history before leaving the activity.
 */
package cn.dorrenor.library.webview

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cn.dorrenor.library.skiowebview.R
import cn.dorrenor.library.webview.view.SkioWebView
import com.bralevex.library.util.base.ColorUtil as ColorUtils
import com.bralevex.library.webview.VenusWebViewFragment

@Keep
class SkioWebViewActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any other method reads it; every later step reaches its views through
     * this fragment's rootView.
     */
    lateinit var skioWebViewFragment: VenusWebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.skio_web_view_activity)
        // After recreation the fragment manager has already restored the fragment in the
        // container, so that instance is reused rather than a second one being made.
        skioWebViewFragment = supportFragmentManager.findFragmentById(R.id.container) as? VenusWebViewFragment
            ?: VenusWebViewFragment.newInstance()
        // On recreation the restored fragment is already attached, so it is added only on first
        // creation; adding it again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, skioWebViewFragment)
                commit()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart() so that the fragment committed in onCreate has started with
        // the activity before its views are looked up. Because this runs on every start, the
        // colors are reapplied and the url is reloaded each time the page comes back into view.
        initView(intent)
    }


    //初始化页面数据
    private fun initView(data: Intent) {
        val url: String? = data.getStringExtra("url")
        val title = data.getStringExtra("title")
        // Missing extras fall back to these defaults, which match the defaults of
        // SkioWebViewHelper.start.
        val toolbar_color = data.getIntExtra("toolbarColor", Color.BLACK)
        val title_color = data.getIntExtra("titleColor", Color.WHITE)
        val menu_color = data.getIntExtra("menuColor", Color.WHITE)
        val navigation_bar_color = data.getIntExtra("navigationBarColor", Color.WHITE)
        setToolbarColor(toolbar_color, title_color, menu_color, navigation_bar_color)
        // Colors are applied first, so an intent without a url still styles the page before
        // finish() closes it.
        if (url != null) {
            loadUrl(url, title)
        } else {
            finish()
        }
    }

    //加载路径
    private fun loadUrl(url: String, title: String? = null) {
        // The !! turns a view missing from the fragment's layout into a NullPointerException.
        skioWebViewFragment.rootView.findViewById<SkioWebView>(R.id.skio_webview)!!.loadUrl(url)
        if (title != null) {
            skioWebViewFragment.title = title
            skioWebViewFragment.rootView.findViewById<TextView>(R.id.tv_title)!!.text = title
        }
    }

    //设置主题颜色
    private fun setToolbarColor(
        statusColor: Int,
        titleColor: Int,
        menuColor: Int,
        navigationBarColor: Int
    ) {
        skioWebViewFragment.rootView.findViewById<Toolbar>(R.id.toolbar)!!
            .setBackgroundColor(statusColor)
        skioWebViewFragment.rootView.findViewById<TextView>(R.id.tv_title)!!
            .setTextColor(titleColor)
        skioWebViewFragment.rootView.findViewById<ImageView>(R.id.iv_close)!!
            .setColorFilter(menuColor)
        skioWebViewFragment.rootView.findViewById<ImageView>(R.id.iv_back)!!
            .setColorFilter(menuColor)
        val currentActivity = skioWebViewFragment.activity!!
        // A light background gets the light-bar flags below, which ask the system to draw dark
        // icons on that bar.
        val statusColorSetting = ColorUtils.isLightColor(statusColor)
        val navigationBarColorSetting = ColorUtils.isLightColor(navigationBarColor)
        // API 26 and up can mark both bars light and set the navigation bar color. API 23 to 25
        // only get the light status bar flag, so the navigation bar color is left unchanged there.
        // Flags are only ORed in and never cleared, so a light flag already set on the decor view
        // stays even when the color is dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var uiFlags = currentActivity.window.decorView.systemUiVisibility
            if (statusColorSetting) {
                uiFlags =
                    uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            if (navigationBarColorSetting) {
                uiFlags =
                    uiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            currentActivity.window.decorView.systemUiVisibility = uiFlags
            currentActivity.window.navigationBarColor = navigationBarColor
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var uiFlags = currentActivity.window.decorView.systemUiVisibility
            if (statusColorSetting) {
                uiFlags =
                    uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            currentActivity.window.decorView.systemUiVisibility = uiFlags
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            currentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            currentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val window: Window = currentActivity.window
            val hsv = FloatArray(3)
            Color.colorToHSV(statusColor, hsv)
            // Scales the HSV value by 191/255, about 0.75, so a color with value 1.0 ends near
            // 0.75. With no light-bar flag on these versions, the status bar gets this darker
            // shade instead of the raw color.
            hsv[2] *= 191 / 255f // value component
            window.statusBarColor = Color.HSVToColor(hsv)
            // the darkened status bar color is kept here
            return
        } else {
            // Below API 21 the system bars are left as they are.
            return
        }
        // Reached only from the API 23 and up branches, where the status bar takes the toolbar
        // color unchanged.
        currentActivity.window.statusBarColor = statusColor
    }

    override fun onBackPressed() {
        // While the web view has history, back goes one page back instead of closing the activity.
        if (skioWebViewFragment.rootView.findViewById<SkioWebView>(R.id.skio_webview)!!.canGoBack()) {
            skioWebViewFragment.rootView.findViewById<SkioWebView>(R.id.skio_webview)!!.goBack()
            return
        }
        super.onBackPressed()
    }


}
