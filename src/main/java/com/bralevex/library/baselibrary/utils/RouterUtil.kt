/*
 * Resolves a route path to an explicit Intent without navigating. The postcard is completed with
 * route data, and its destination class becomes the Intent's target.
 */
package com.bralevex.library.baselibrary.utils

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.blankj.utilcode.util.LogUtils
import com.alibaba.android.arouter.launcher.ARouter

object RouterUtil {


    fun getIntent(context: Context, routePath: String): Intent? {
        return getIntent(context, getPostcard(routePath))
    }

    fun getPostcard(routePath: String): Postcard {
        val postcard = ARouter.getInstance().build(routePath)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            // A missing route is only logged, so the postcard comes back without a destination and
            // getIntent returns null.
            LogUtils.e(e)
        }
        return postcard
    }

    fun getIntent(context: Context, postcard: Postcard): Intent? {
        return postcard.destination?.let { Intent(context, it) }
    }
}
