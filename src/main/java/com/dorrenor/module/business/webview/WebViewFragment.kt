/*
 * Gives the base web fragment its layout, a JS bridge named "skioBridge", and the scheme "skio"
 * with host "driver.app.example". It also provides a SkioApi obtained through Koin. newInstance
 * packs the URL, data, title and colours into arguments under the same keys the activity uses for
 * its extras.
 */
package com.dorrenor.module.business.webview

import android.os.Bundle
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.R
import com.dorrenor.module.business.webview.bridge.BridgeHandler
import com.bralevex.library.log.parameter.getProvider
import com.bralevex.library.webview.bridge.VenusJsBridgeHandler
import com.bralevex.library.webview.fragment.BaseWebViewFragment
import com.bralevex.library.webview.view.VenusWebView
import org.koin.android.ext.android.inject

open class WebViewFragment : BaseWebViewFragment() {

    /**
     * Resolved lazily through Koin with getProvider's parameters, on the first read of api.
     */
    private val apiLazy = inject<SkioApi>(parameters = getProvider())

    override fun getJaBridge(webView: VenusWebView): VenusJsBridgeHandler {
        // activity!! throws if the base class asks for the bridge while the fragment is detached.
        return BridgeHandler(activity!!, webView, "skioBridge")
    }

    override fun isHyperTextFragment(): Boolean { return false }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getWebViewInflaterResource(): Int {
        return R.layout.webview_fragment
    }

    override fun getSchemeManagerHost(): String {
        return "driver.app.example"
    }

    override fun getSchemeManagerScheme(): String {
        return "skio"
    }

    val api get() = apiLazy.value

    companion object Factory {
        /**
         * Null url, data or title values are stored as null arguments rather than left out.
         */
        fun newInstance(url: String?, data: String?, title: String?, toolbarColor: Int, navigationBarColor: Int, titleColor: Int, menuColor: Int): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("data", data)
            bundle.putString("title", title)
            bundle.putInt("toolbarColor", toolbarColor)
            bundle.putInt("navigationBarColor", navigationBarColor)
            bundle.putInt("titleColor", titleColor)
            bundle.putInt("menuColor", menuColor)
            fragment.arguments = bundle
            return fragment
        }
    }
}
