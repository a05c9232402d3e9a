/*
 * Builds a Bundle of web page options, keyed by the constants below, through chained put calls
 * that skip null values.
 */
package com.bralevex.library.webview

import android.os.Bundle

/**
 * des：WebView 页面参数的 Bundle 构建器
 */
class BundleParamsBuilder {
    private val mBundle: Bundle = Bundle()

    /**
     * URL through MENU_COLOR match the literal extra names that VenusWebViewActivity reads.
     */
    companion object{
        const val URL = "url"
        const val TITLE = "title"
        const val TOOL_BAR_COLOR = "toolbarColor"
        const val TITLE_COLOR = "titleColor"
        const val NAVIGATION_BAR_COLOR = "navigationBarColor"
        const val MENU_COLOR = "menuColor"
        const val DATA = "data"
        const val MESSAGE_NO = "messageNo"
    }

    fun putString(key: String, value:String?) : BundleParamsBuilder{
        if (value != null){
            mBundle.putString(key, value)
        }
        return this
    }

    fun putInt(key: String, value:Int?): BundleParamsBuilder{
        if (value != null){
            mBundle.putInt(key, value)
        }
        return this
    }

    /**
     * Returns the builder's own Bundle, so later puts on this builder still change it.
     */
    fun build():Bundle{
        return mBundle
    }
}
