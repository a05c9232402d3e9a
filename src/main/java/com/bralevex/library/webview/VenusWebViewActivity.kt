/*
 * Hosts a VenusWebViewFragment and opens the URL passed in the intent. onCreate attaches the
 * fragment. onStart reads the extras, applies the colors and loads the page, or finishes when
 * there is no url extra. Back presses go through the web history first.
 */
package com.bralevex.library.webview

import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

@Keep
class VenusWebViewActivity : AppCompatActivity() {

    private lateinit var venusWebViewFragment: VenusWebViewFragment
    /**
     * super.onStart runs the pending fragment transaction, so the fragment's rootView exists
     * before initView uses it; this runs on every start, not only the first.
     */
    override fun onStart() {
        super.onStart()
        initView(intent = intent)
    }

    private fun initView(intent: Intent) {
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // A missing color defaults to opaque black for the toolbar and opaque white for the
        // others, the same values VenusWebViewHelper sends by default.
        val toolBarColor = intent.getIntExtra("toolbarColor",0xff000000.toInt())
        val titleColor = intent.getIntExtra("titleColor",0xffffffff.toInt())
        val menuColor = intent.getIntExtra("menuColor",0xffffffff.toInt())
        val navigationBarColor = intent.getIntExtra("navigationBarColor",0xffffffff.toInt())
        setToolbarColor(toolBarColor, titleColor, menuColor, navigationBarColor)
        if (url != null){
            loadUrl(url, title)
        } else {
            finish()
        }
    }

    private fun setToolbarColor(toolBarColor: Int, titleColor: Int, menuColor: Int, navigationBarColor: Int) {
        venusWebViewFragment.setToolbarColor(toolBarColor, titleColor, menuColor, navigationBarColor)
    }

    private fun loadUrl(url: String, title: String? = null) {
        venusWebViewFragment.loadUrl(url, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.venus_web_view_activity)
        // When restoring, the fragment the manager brought back is reused so its rootView exists.
        venusWebViewFragment = supportFragmentManager.findFragmentById(R.id.container) as? VenusWebViewFragment
                ?: VenusWebViewFragment.newInstance()
        // Only a fresh start adds the fragment; after recreation the manager has already restored
        // it into the container.
        if (savedInstanceState == null) {
            // 开启事务，用 fragment 替换 container 后提交
            supportFragmentManager.beginTransaction()
                    .apply {
                        replace(R.id.container, venusWebViewFragment)
                        commit()
                    }
        }
    }

    override fun onBackPressed() {
        // goBack returns true when it moved back in the web history, and that consumes the press.
        if (venusWebViewFragment.goBack()) {
            return
        }
        super.onBackPressed()
    }

}
