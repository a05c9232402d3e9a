/*
 * Shows a web page under a toolbar with back and close buttons, a progress bar and a title.
 * onCreateView inflates the layout into rootView and wires up the buttons and a WebChromeClient.
 * Every other public method looks up its views in rootView, so none of them may run before
 * onCreateView. The chrome client drives the progress bar, the title and the close button from the
 * loading progress. A title given to loadUrl stays fixed; otherwise the page's own title appears
 * once loading finishes.
 */
package com.bralevex.library.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.bralevex.library.log.statusbar.StatusBarHelper
import com.bralevex.library.webview.bridge.VenusJsBridgeHandler
import com.bralevex.library.webview.view.VenusWebView

@Keep
class VenusWebViewFragment : Fragment() {

    /**
     * Set by loadUrl when a title is given; while it is null, the page's title replaces the
     * toolbar text at full progress.
     */
    var title: String? = null
    lateinit var rootView: View

    companion object {
        fun newInstance() = VenusWebViewFragment()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Also needs an attached activity, because the bar colors go through StatusBarHelper with
     * activity!!.
     */
    @SuppressLint("NewApi")
    fun setToolbarColor(
        toolbarColor: Int,
        titleColor: Int,
        menuColor: Int,
        navigationBarColor: Int
    ) {
        rootView.findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(toolbarColor)
        rootView.findViewById<TextView>(R.id.tv_title)!!.setTextColor(titleColor)
        rootView.findViewById<ImageView>(R.id.iv_close)!!.setColorFilter(menuColor)
        rootView.findViewById<ImageView>(R.id.iv_back)!!.setColorFilter(menuColor)
        StatusBarHelper.setBarColors(this.activity!!, toolbarColor, navigationBarColor)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.venus_web_view_fragment, container, false)
        this.initWebView()
        return rootView
    }

    private fun initWebView() {
        // Back defers to the activity, which tries the web history before leaving; close finishes
        // the activity at once.
        rootView.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        rootView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            activity?.finish()
        }
        val webview = rootView.findViewById<VenusWebView>(R.id.webview)!!

        webview.webChromeClient = object : WebChromeClient() {
            // Falls back to a blank 48 by 48 bitmap when the platform supplies no poster, so a
            // non-null value is always returned.
            override fun getDefaultVideoPoster(): Bitmap {
                return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(
                    48,
                    48,
                    Bitmap.Config.ARGB_8888
                )
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                // Below 100 the bar shows the progress. At 100 it hides, the page title fills in
                // if no fixed title was set, and close appears only when there is page history to
                // go back to.
                if (newProgress < 100) {
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar)!!.progress =
                        newProgress
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar)!!.visibility =
                        View.VISIBLE

                } else {
                    rootView.findViewById<ProgressBar>(R.id.webview_progressbar)!!.visibility =
                        View.GONE

                    if (null == title && view != null) {
                        val viewTitle = view.title
                        if (viewTitle != null) {
                            rootView.findViewById<TextView>(R.id.tv_title)!!.text = viewTitle
                        }
                    }
                    if (rootView.findViewById<VenusWebView>(R.id.webview)!!.canGoBack()) {
                        rootView.findViewById<ImageView>(R.id.iv_close)!!.visibility = View.VISIBLE
                    } else {
                        rootView.findViewById<ImageView>(R.id.iv_close)!!.visibility = View.GONE
                    }
                }
            }

        }


    }

    fun addBridgeHandler(venusJsBridgeHandler: VenusJsBridgeHandler) {
        rootView.findViewById<VenusWebView>(R.id.webview)!!.addBridgeHandler(venusJsBridgeHandler)
    }

    /**
     * Returns true only when it stepped back in the page history; false lets the caller handle the
     * press.
     */
    fun goBack(): Boolean {
        if (rootView.findViewById<VenusWebView>(R.id.webview)!!.canGoBack()) {
            rootView.findViewById<VenusWebView>(R.id.webview)!!.goBack()
            return true
        }
        return false
    }

    fun loadUrl(url: String, title: String? = null) {
        webView().loadUrl(url)

        // A null title leaves both the shown title and the title field unchanged.
        if (title != null) {
            this.title = title
            rootView.findViewById<TextView>(R.id.tv_title)!!.text = title
        }
    }

    fun webView(): VenusWebView {
        return rootView.findViewById<VenusWebView>(R.id.webview)!!
    }
}
