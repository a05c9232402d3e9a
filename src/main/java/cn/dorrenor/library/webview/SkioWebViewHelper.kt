package cn.dorrenor.library.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.annotation.Keep

@Keep
object SkioWebViewHelper {
    /**
     * Open the relevant page with the link
     *
     * @param activity activity used to start the page
     * @param url Relevant address to open
     * @param title page title
     * @param toolbarColor toolbar and status bar color
     * @param navigationBarColor navigation bar color
     * @param titleColor title text color
     * @param menuColor color of the back and close icons
     **/
    fun start(activity: Activity, url: String, title: String? = null, toolbarColor: Int? = Color.BLACK, navigationBarColor: Int? = Color.WHITE, titleColor: Int? = Color.WHITE, menuColor: Int? = Color.WHITE) {
        val intent = Intent(activity, SkioWebViewActivity::class.java)
        // Key names must match those read in SkioWebViewActivity.initView.
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        // A null colour is stored as a null extra, which getIntExtra in SkioWebViewActivity turns
        // into its default, the same colour as the default here.
        intent.putExtra("toolbarColor", toolbarColor)
        intent.putExtra("navigationBarColor", navigationBarColor)
        intent.putExtra("titleColor", titleColor)
        intent.putExtra("menuColor", menuColor)
        activity.startActivity(intent)
    }

}
