/*
 * Starts ARouter navigation to a route path, filling the postcard with intent flags, a bundle and
 * typed extras from a map. The home, register and web view helpers all end in gotoPath, and the
 * Uri overload does the work. When an activity is passed, navigation runs from it and the activity
 * is finished on arrival.
 */
package com.bralevex.library.baselibrary.utils

import android.app.Activity
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable
import java.util.HashMap

object JumpUtil {


    @JvmOverloads
    fun gotoMainActivity(activity: Activity? = null,
                         bundle: Bundle? = null,
                         map: HashMap<String, out Any>? = null) {
        gotoPath("/app/home", activity = activity, bundle = bundle, map = map)
    }

    @JvmOverloads
    fun gotoPath(
        path: String,
        flag: Int? = null,
        flags: List<Int>? = null,
        activity: Activity? = null,
        bundle: Bundle? = null,
        map: HashMap<String, out Any>? = null
    ) {
        // The String overload only parses the path; every option is handed on unchanged.
        val uri = Uri.parse(path)
        gotoPath(uri, flag, flags, activity, bundle, map)
    }

    @JvmOverloads
    fun gotoPath(
        path: Uri,
        flag: Int? = null,
        flags: List<Int>? = null,
        activity: Activity? = null,
        bundle: Bundle? = null,
        map: HashMap<String, out Any>? = null
    ) {
        val postcard = ARouter.getInstance().build(path)
        // flag replaces the postcard's flags first, and each entry of flags is then added on top.
        // gotoRegisterActivity therefore ends with CLEAR_TASK, CLEAR_TOP and NEW_TASK together.
        flag?.let {
            postcard.withFlags(it)
        }
        flags?.forEach {
            postcard.addFlags(it)
        }
        // The bundle goes in before the map, so a map entry with the same key as a bundle entry
        // wins.
        bundle?.let {
            postcard.with(bundle)
        }
        // Each value goes to the first branch its runtime type matches. A String takes withString
        // rather than withCharSequence, and an object that is both Parcelable and Serializable is
        // sent as Parcelable. Types with no branch fall back to withObject.
        map?.forEach { (key, value) ->
            when (value) {
                is String -> {
                    postcard.withString(key, value)
                }
                is Boolean -> {
                    postcard.withBoolean(key, value)
                }
                is Short -> {
                    postcard.withShort(key, value)
                }

                is Int -> {
                    postcard.withInt(key, value)
                }

                is Long -> {
                    postcard.withLong(key, value)
                }

                is Double -> {
                    postcard.withDouble(key, value)
                }

                is Byte -> {
                    postcard.withByte(key, value)
                }

                is Char -> {
                    postcard.withChar(key, value)
                }
                is Float -> {
                    postcard.withFloat(key, value)
                }
                is CharSequence -> {
                    postcard.withCharSequence(key, value)
                }
                is Parcelable -> {
                    postcard.withParcelable(key, value)
                }
                is Serializable -> {
                    postcard.withSerializable(key, value)
                }
                is Bundle -> {
                    postcard.withBundle(key, value)
                }
                else -> {
                    postcard.withObject(key, value)
                }
            }
        }
        // With an activity, it is finished once the target is reached
        activity?.let {
            // Navigated once from the activity (ARouter returns null for activity routes, so its
            // result tells nothing); only without an activity does the plain navigation below run.
            postcard.navigation(it, object : NavigationCallback {
                override fun onArrival(postcard: Postcard?) {
                    it.finish()
                }

                override fun onFound(postcard: Postcard?) {
                }

                override fun onInterrupt(postcard: Postcard?) {
                }

                override fun onLost(postcard: Postcard?) {
                }
            })
            return
        }
        // Without an activity, navigation starts from ARouter's own context and no page is
        // finished.
        postcard.navigation()
    }


    @JvmOverloads
    fun gotoRegisterActivity(activity: Activity) {
        gotoPath(
            "/login/register", FLAG_ACTIVITY_CLEAR_TASK,
            listOf(FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_NEW_TASK),
            activity
        )
    }

    @JvmOverloads
    fun gotoWebview(
        url: String,
        bundle: Bundle? = null,
        map: HashMap<String, out Any>? = null
    ) {
        // When a bundle is passed, the URL is written into that same bundle object under "r_url",
        // so the caller's bundle gains this key.
        val newBundle = bundle ?: Bundle()
        newBundle.putString("r_url", url)
        gotoPath(
            "/app/webview",
            bundle = newBundle,
            map = map
        )
    }





}
