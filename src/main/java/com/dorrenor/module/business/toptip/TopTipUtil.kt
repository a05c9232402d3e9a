/*
 * Shows tips at the top of the current activity. Network tips go to the activity's own dialog when
 * it is a SkioActivity, while GPS and low-volume messages share one inflated view added to the
 * window's decor view. showTip routes each type code: currentType records which overlay message is
 * showing, and lowVolume remembers a low-volume warning so it can return once a GPS tip is
 * cleared. GPS tips take priority over the volume tip. The singleton keeps references to the
 * activity and its views until removeOverlay clears them.
 */
package com.dorrenor.module.business.toptip

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrenor.module.basecommon.base.SkioActivity
import com.dorrenor.module.business.R
import com.dorrenor.module.util.screen.ScreenUtils2

/**
 * <pre>
 *     desc   : 全局顶部Tip信息提示的悬浮窗工具类
 * </pre>
 */
class TopTipUtil private constructor() {

    companion object {

        /**
         * Created on first access with lazy's default synchronized mode, so all callers share one
         * instance and its overlay state.
         */
        val instance: TopTipUtil by lazy {
            TopTipUtil()
        }
    }

    /**
     * Set only after the message view is added and cleared by removeOverlay, so it is non-null
     * exactly while a view is attached.
     */
    private var container: FrameLayout? = null
    private var messageView: View? = null
    private var messageText: TextView? = null
    private var activity: Activity? = null

    /**
     * 消息类型
     * -1:隐藏消息
     * 1:显示网络异常提示
     * 2:隐藏网络异常提示
     * 3:隐藏GPS弱或错误信息
     * 4:GPS弱
     * 5:GPS错误
     * 6:隐藏手机音量低信息
     * 7:手机音量低
     */
    private var currentType = -1

    /**
     * 手机音量是否处于偏低状态
     */
    private var lowVolume = false

    /**
     * 显示消息信息
     */
    fun showTip(activity: Activity, type: Int) {
        when (type) {

            1 -> {
                //显示网络异常提示
                showActivityTip(activity)
            }

            2 -> {
                //隐藏网络异常提示
                hideActivityTip(activity)
            }

            3 -> {
                //隐藏GPS弱或错误信息
                if (currentType != 7) {
                    // Reached only when the volume tip is not current. A remembered low-volume
                    // warning replaces the GPS text; for example, types 7, then 4, then 3 end with
                    // the volume tip shown again.
                    if (lowVolume) {
                        currentType = 7
                        showMessage(activity, activity.getString(R.string.overlay_tip_low_volume))
                    } else {
                        currentType = -1

                        removeOverlay()
                    }
                }
            }

            4 -> {
                //GPS弱
                currentType = 4
                showMessage(activity, activity.getString(R.string.overlay_tip_weak_gps))
            }

            5 -> {
                //GPS错误
                currentType = 5
                showMessage(activity, activity.getString(R.string.overlay_tip_error_gps))
            }

            6 -> {
                //隐藏手机音量低提示
                lowVolume = false
                // The overlay is cleared only when no GPS tip is on screen; a GPS tip stays
                // visible even though lowVolume is reset.
                if (isNotGpsTip()) {
                    currentType = -1

                    removeOverlay()
                }
            }

            7 -> {
                //手机音量低
                lowVolume = true
                // While a GPS tip is showing, the warning is only remembered in lowVolume and is
                // shown later by type 3.
                if (isNotGpsTip()) {
                    currentType = 7
                    showMessage(activity, activity.getString(R.string.overlay_tip_low_volume))
                }
            }
        }
    }

    /**
     * 移除悬浮窗
     */
    fun removeOverlay() {
        // Does nothing when no view was added, so repeated calls leave state unchanged.
        container?.let {
            it.removeView(messageView)
            messageView = null
            messageText = null
            container = null
            activity = null
        }
    }

    /**
     * 隐藏消息
     */
    fun hide() {
        removeOverlay()
    }

    /**
     * 隐藏网络异常提示
     */
    private fun hideActivityTip(activity: Activity) {
        // Activities of other types get no network tip.
        if (activity is SkioActivity) {
            activity.dismissNetworkDialog()
        }
    }

    /**
     * 显示网络异常提示
     */
    private fun showActivityTip(activity: Activity) {
        if (activity is SkioActivity) {

            activity.showNetworkDialog()
        }
    }

    /**
     * 文本信息
     */
    private fun showMessage(activity: Activity, message: String) {
        // A different activity needs its own view, so the view on the previous activity's window
        // is removed first and rebuilt below.
        if (this.activity != activity) {
            removeOverlay()
        }
        this.activity = activity

        // When the view already exists, only its text is swapped, so repeated calls do not stack
        // views.
        if (container == null) {
            val decorView = activity.window.decorView as FrameLayout
            messageView = View.inflate(activity, R.layout.overlay_window_message, null)

            messageText = messageView?.findViewById(R.id.tv_message)

            // The status-bar height serves as both the view's height and its top margin; for
            // example, a 24px status bar gives a 24px strip starting 24px from the top.
            val totalHeight = ScreenUtils2.getStatusBarHeight(activity)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                totalHeight
            )
            layoutParams.topMargin = totalHeight
            messageView?.layoutParams = layoutParams
            decorView.addView(messageView)
            container = decorView
        }
        messageText?.text = message
    }

    /**
     * 是否不是GPS提示
     */
    private fun isNotGpsTip(): Boolean {
        // Only types 4 and 5 are GPS tips; any other currentType, including -1 and 7, counts as
        // not GPS.
        return currentType != 4 && currentType != 5
    }
}
