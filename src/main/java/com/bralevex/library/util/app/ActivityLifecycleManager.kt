/*
 * Tracks the app's activities through the Application lifecycle callbacks, once this object is
 * registered with the Application. activityStack holds every activity between create and destroy,
 * while foregroundActivityStack holds those between start and stop, so whether it is empty tells
 * whether any page is visible. The change from empty to non-empty, or back, posts a FrontBackstage
 * event on the default EventBus. The finish helpers walk activityStack by class and call finish().
 * Each finished activity leaves the stack only later, when onActivityDestroyed runs.
 */
package com.bralevex.library.util.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.Stack

import org.greenrobot.eventbus.EventBus

/**
 * 页面栈管理
 */
object ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * Event payload posted by the start and stop callbacks: isFront is true when the first
     * activity starts and false when the last started one stops.
     */
    class FrontBackstage (var isFront: Boolean)

    // 同一时间只保留一个实例的页面
    private val mDistinctSet = mutableSetOf<String>().apply { add("OrderOperationActivity") }
    private var foregroundActivityStack = Stack<Activity>()
    var activityStack = Stack<Activity>()

    val foregroundActivity: Activity?
        get() = if (foregroundActivityStack.isEmpty()) {
            null
        } else foregroundActivityStack.peek()

    val isForeground: Boolean
        get() = !foregroundActivityStack.isEmpty()

    /**
     * Returns the oldest tracked activity whose fully qualified class name equals the given one's,
     * or null. It is called before the new activity is pushed, so it never finds the new instance
     * itself.
     */
    private fun isInStack(activity: Activity?): Activity? {
        for (item in activityStack) {
            if (item != null) {
                if (item::class.java.name == activity?.javaClass?.name) {
                    return item
                }
            }
        }
        return null
    }

    private fun isDistinct(activity: Activity?): Boolean {
        // Matching uses the simple class name, so a class with a listed name counts in any
        // package.
        return mDistinctSet.contains(activity?.javaClass?.simpleName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            val previous = isInStack(activity)
            // A second instance of a distinct page closes the earlier one, and the isFinishing
            // check skips an instance already closing. Example: opening OrderOperationActivity
            // twice leaves only the newer one once the old one is destroyed.
            if (previous != null && isDistinct(activity) && !previous.isFinishing) {
                previous.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The check runs before the push, so the event fires only when the count goes from zero to
        // one.
        if (foregroundActivityStack.isEmpty()){
            EventBus.getDefault().post(FrontBackstage(true))
        }
        foregroundActivityStack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        foregroundActivityStack.remove(activity)
        // The check runs after the removal, so the event fires only when the last started activity
        // stops.
        if (foregroundActivityStack.isEmpty()){
            EventBus.getDefault().post(FrontBackstage(false))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 除开之外的活动都关闭
     * @param list List<Class<out Activity>>
     */
    fun clearStackExcept(list: List<Class<out Activity>>) {
        for (activity: Activity? in activityStack) {
            activity?.let {
                if (!list.contains(it::class.java)) {
                    it.finish()
                }
            }
        }
    }

    /**
     * 除开之外的活动都关闭
     * @param list List<String>
     */
    fun clearStackExceptStr(list: List<String>) {
        for (activity: Activity? in activityStack) {
            if (!list.contains(activity?.javaClass?.simpleName)) {
                activity?.run {
                    finish()
                }
            }
        }
    }

    /**
     * 获取指定活动的前置活动
     * @param clazz Activity
     * @return Activity
     */
    fun getLastActivity(clazz: Activity): Activity? {
        // Scans from the bottom of the stack. For the first instance of the same class, it returns
        // the entry just below it only when that instance sits at index 2 or higher. A match at
        // index 0 or 1 gives null. Example: with [A, B, C], asking for C returns B.
        for ((i, acy) in activityStack.withIndex()) {
            if (clazz.javaClass.canonicalName.equals(acy?.javaClass?.canonicalName) && i > 1) {
                return activityStack[i - 1]
            }
        }
        return null
    }

    /**
     * 关闭指定页面
     */
    fun finishActivity(clazz: Activity) {
        for (cla in activityStack) {
            //判断当前堆栈中的activity与需要退出的activity相等则进行关闭
            if (clazz.javaClass.canonicalName.equals(cla?.javaClass?.canonicalName)) {
                clazz.finish()
            }
        }
    }

    /**
     *除了这一个activity，其他的都finish
     */
    fun finishOthers(clazz: Activity) {
        // Compares by canonical name, so every instance of the given class survives, not just the
        // one passed in.
        for (cla in activityStack) {
            //判断当前堆栈中的activity与需要退出的activity不相等则进行关闭
            if (!clazz.javaClass.canonicalName.equals(cla?.javaClass?.canonicalName)) {
                cla?.finish()
            }
        }
    }

    /**
     * 结束所有activity
     */
    fun finishAllActivity() {
        // finish() only asks the system to close each page; activityStack shrinks as
        // onActivityDestroyed fires for each one.
        for (cacla in activityStack) {
            cacla?.finish()
        }
    }
}
