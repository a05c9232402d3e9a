/*
 * Exposes one fragment's webViewRootView as a bound mutable property reference. get and set read
 * and write that fragment's field, while name, owner and signature describe it as
 * BaseWebViewFragment's webViewRootView property.
 */
package com.bralevex.library.webview.fragment

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class BaseWebViewFragmentGoBackClosure(fragment: BaseWebViewFragment) :
    MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (receiver as BaseWebViewFragment).webViewRootView
    }

    /**
     * The cast throws ClassCastException for any value that is not a View.
     */
    override fun set(value: Any?) {
        (receiver as BaseWebViewFragment).webViewRootView = value as View
    }

    override val name: String
        get() = "webViewRootView"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseWebViewFragment::class.java)
    }

    override fun getSignature(): String {
        return "getWebViewRootView()Landroid/view/View;"
    }
}
