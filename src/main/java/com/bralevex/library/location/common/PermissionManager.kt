package com.bralevex.library.location.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.concurrent.atomic.AtomicInteger

import androidx.annotation.Keep

import com.bralevex.library.location.common.util.LocationUtil

/**
 * Singleton pairing each PermissionActivity launch with its callback through a string key.
 */
@Keep
class PermissionManager private constructor() {

    @Keep
    companion object {
        val instance by lazy { PermissionManager() }
    }

    private val map = HashMap<String, ResultBuilder>()

    private val requestCounter = AtomicInteger()

    /**
     * 权限申请
     * @param context Context
     * @param background Boolean 是否后台定位权限申请
     * @param resultBuilder Function1<ResultBuilder, Unit>
     */
    fun requestPermission(context: Context, background: Boolean, resultBuilder: ResultBuilder.() -> Unit) {
        val builder = ResultBuilder()
        resultBuilder(builder)
        // Only an Activity can show the permission dialog; other contexts check current grants and
        // report -3 when any are missing, never prompting.
        if (context is Activity) {
            // GPS off is reported as -1 before any permission check.
            if (!LocationUtil.gpsIsOpen(context)) {
                //gps关闭
                builder.mResultAction?.let { it(-1) }
            } else {
                // Launch time in milliseconds and a running count serve as key; the builder stays
                // in map until updateResult receives it.
                val key = "${System.currentTimeMillis()}_${requestCounter.incrementAndGet()}"
                map[key] = builder
                PermissionActivity.launch(context, key, background)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permissions = LocationUtil.setupPermissions(background)
                //筛选出尚未授权的权限
                val unAuthPermissions = permissions.filter { context.checkCallingOrSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
                if (unAuthPermissions.isEmpty()) {
                    builder.mResultAction?.let { it(0) }
                } else {
                    //没有权限不用申请了，直接返回失败
                    builder.mResultAction?.let { it(-3) }
                }
            } else {
                builder.mResultAction?.let { it(0) }
            }
        }
    }

    /**
     * Calls the callback at most once, then drops the entry; unknown keys are ignored.
     */
    internal fun updateResult(key: String, result: Int){
        val builder = map[key]
        builder?.mResultAction?.let { it(result) }
        map.remove(key)
    }

    /**
     * Permission 申请的结果构建器
     * @property mResultAction Function1<Int, Unit>?
     */
    @Keep
    inner class ResultBuilder {
        internal var mResultAction: ((Int) -> Unit)? = null

        /**
         * 请求结果
         * @param action Function1<Int, Unit>
         * 当int == 0 表示允许
         * 当int == -1 表示GPS被关闭
         * 当int == -2 表示拒绝，可再次申请
         * 当int == -3 表示拒绝且不再询问，或无法申请时缺少权限
         */
        fun onResult(action: (Int) -> Unit) {
            this.mResultAction = action
        }
    }
}
