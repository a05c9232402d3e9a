/*
 * A singleton pairs each permission request with its result callback. requestPermission stores the
 * builder under a fresh key and launches PermissionActivity, which later calls updateResult with
 * that key to run the callback and remove it. When GPS is reported off, the callback gets -1 at
 * once and no activity starts.
 */
package cn.dorrenor.library.location.common

import android.app.Activity
import java.util.concurrent.atomic.AtomicInteger

import androidx.annotation.Keep

import com.bralevex.library.location.common.util.LocationUtil

/**
 * 权限处理Manager
 * 处理定位权限
 */
@Keep
class PermissionManager private constructor(){
    var map = HashMap<String,ResultBuilder>()
    private val requestCounter = AtomicInteger()
    fun requestPermission(activity: Activity, resultBuilder: (ResultBuilder.() -> Unit)){
        val builder = ResultBuilder()
        resultBuilder(builder)
        if(LocationUtil.gpsIsOpen(activity)) {
            // A running count keeps keys distinct even for requests made in the same millisecond.
            val key = "${System.currentTimeMillis()}_${requestCounter.incrementAndGet()}"
            map[key] = builder
            PermissionActivity.start(activity,key)
        }else{
            builder.mResultAction?.invoke(-1)
        }
    }

    internal fun updateResult(key:String,result:Int){
        // An unknown or already-used key is ignored, so each callback fires at most once.
        map[key]?.run {
            this.mResultAction?.invoke(result)
            map.remove(key)
        }
    }

    /**
     * 结果构造
     */
    @Keep
    inner class ResultBuilder{
        internal var mResultAction:((result: Int) -> Unit)? = null
        fun onResult(action:((result: Int) -> Unit)){
            mResultAction = action
        }
    }



    @Keep
    companion object{
        val instance by lazy {
            PermissionManager()
        }
    }
}
