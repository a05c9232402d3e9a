/*
 * Hosts one web fragment, reachable at route "/app/webview". The Launcher helpers pack a URL or
 * message number, a title and a dark or light colour set into intent extras. onCreate reads these
 * extras, prefers the ARouter-injected r_url over the plain url extra, and builds a
 * HyperTextFragment when messageNo is present or a WebViewFragment otherwise. Back presses and
 * activity results are passed on to that fragment.
 */
package com.dorrenor.module.business.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.business.R
import com.bralevex.library.log.LogUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.webview.fragment.BaseWebViewFragment

@Route(path = "/app/webview")
class WebViewActivity : AppCompatActivity() {

    companion object Launcher {

        /**
         * Dark gives a black toolbar and navigation bar with white title and menu; light is the
         * reverse. With a requestKey, the result arrives in onActivityResult, which hands it to
         * the fragment.
         */
        fun launchWithTitleAndColors(activity: Activity, url: String, title: String? = null,
                                     isDark: Boolean = false,
                                     requestKey: Int? = null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            if (isDark) {
                intent.putExtra("toolbarColor", 0xFF000000.toInt())
                intent.putExtra("navigationBarColor", 0xFF000000.toInt())
                intent.putExtra("titleColor", 0xFFFFFFFF.toInt())
                intent.putExtra("menuColor", 0xFFFFFFFF.toInt())
            } else {
                intent.putExtra("toolbarColor", 0xFFFFFFFF.toInt())
                intent.putExtra("navigationBarColor", 0xFFFFFFFF.toInt())
                intent.putExtra("titleColor", 0xFF000000.toInt())
                intent.putExtra("menuColor", 0xFF000000.toInt())
            }
            if (requestKey != null) {
                activity.startActivityForResult(intent, requestKey)
            } else {
                activity.startActivity(intent)
            }
        }

        fun launchWithColors(activity: Activity, url: String, isDark: Boolean = false,
                             requestKey: Int? = null) {
            launchWithTitleAndColors(activity, url, null, isDark, requestKey)
        }

        fun launch(activity: Activity, url: String) {
            launchWithColors(activity, url, false)
        }

        fun launchWithTitle(activity: Activity, url: String, title: String?) {
            launchWithTitleAndColors(activity, url, title, false)
        }

        /**
         * Matches launchWithTitleAndColors but sends messageNo instead of url; the presence of
         * messageNo makes onCreate choose HyperTextFragment.
         */
        fun launchMessage(activity: Activity, messageNo: String, title: String? = null,
                          isDark: Boolean = false,
                          requestKey: Int? = null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("messageNo", messageNo)
            intent.putExtra("title", title)
            if (isDark) {
                intent.putExtra("toolbarColor", 0xFF000000.toInt())
                intent.putExtra("navigationBarColor", 0xFF000000.toInt())
                intent.putExtra("titleColor", 0xFFFFFFFF.toInt())
                intent.putExtra("menuColor", 0xFFFFFFFF.toInt())
            } else {
                intent.putExtra("toolbarColor", 0xFFFFFFFF.toInt())
                intent.putExtra("navigationBarColor", 0xFFFFFFFF.toInt())
                intent.putExtra("titleColor", 0xFF000000.toInt())
                intent.putExtra("menuColor", 0xFF000000.toInt())
            }
            if (requestKey != null) {
                activity.startActivityForResult(intent, requestKey)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Assigned in onCreate; onActivityResult and onBackPressed depend on that having run first.
     */
    private lateinit var webViewFragment: BaseWebViewFragment
    /**
     * A plain JVM field, so the generated injector can assign it directly; it stays null when the
     * intent has no r_url extra.
     */
    @JvmField
    @Autowired(name = "r_url")
    var url: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before url is read below.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Intents from the Launcher helpers carry no r_url, so they fall through to the url extra;
        // messages launched with launchMessage get null here.
        val mUrlm: String? = url ?: intent.getStringExtra("url")

        LogUtil.e("========>", "mUrlm: $mUrlm")

        val data = intent.getStringExtra("data")
        val messageNo = intent.getStringExtra("messageNo")
        val title = intent.getStringExtra("title")
        // These defaults match the light colour set, so an intent without colour extras gets a
        // white toolbar with black text.
        val toolbarColor = intent.getIntExtra("toolbarColor", 0xffffffff.toInt())
        val navigationBarColor = intent.getIntExtra("navigationBarColor", 0xffffffff.toInt())
        val titleColor = intent.getIntExtra("titleColor", 0xff000000.toInt())
        val menuColor = intent.getIntExtra("menuColor", 0xff000000.toInt())

        // After recreation, the fragment manager has already restored the fragment in the
        // container, so it is reused; it is added only on first creation, which avoids a second
        // copy.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.container) as? BaseWebViewFragment
        webViewFragment = restoredFragment ?: if (messageNo == null) {
            WebViewFragment.newInstance(mUrlm, data, title, toolbarColor, navigationBarColor, titleColor, menuColor)
        } else {
            HyperTextFragment.newInstance(mUrlm, data, messageNo, title, toolbarColor, navigationBarColor, titleColor, menuColor)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.container, webViewFragment)
                commit()
            }
        }
    }

    override fun onBackPressed() {

        // When goBack returns true the fragment has handled the press; only otherwise does the
        // activity's default back handling run.
        if (webViewFragment.goBack()) {
            return
        }

        super.onBackPressed()
    }
}
