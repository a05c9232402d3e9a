/*
 * A single banner view is added under the action bar of one activity's decor view. `updateTip`
 * maps numeric codes to actions: network codes go to the activity's own dialog, while GPS and
 * volume codes set the banner text or remove it. `tipState` and `lowVolume` give GPS tips priority
 * over the low-volume tip and bring the low-volume tip back once GPS recovers.
 */
package com.dorrenor.module.business.toptip

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrenor.module.business.R
import com.bralevex.library.baselibrary.base.SkioActivity
import com.dorrenor.module.util.screen.ScreenUtils2

/**
 * One shared instance, created on first `getInstance` call through a synchronized `lazy`.
 */
class TopTipOverlay private constructor() {
    private var overlayContainer: FrameLayout? = null
    private var messageView: View? = null
    private var messageText: TextView? = null
    private var attachedActivity: Activity? = null
    /**
     * -1 means no banner, 4 or 5 a GPS tip, 7 the low-volume tip.
     */
    private var tipState: Int = -1
    /**
     * Kept even while a GPS tip hides the low-volume tip, so code 3 can show it again.
     */
    private var lowVolume: Boolean = false

    // GPS提示（信号弱或异常）正在显示时返回false，此时音量相关提示不替换它
    private fun canShowTip(): Boolean {
        return tipState != 4 && tipState != 5
    }

    // 应该先移除视图，然后将当前引用的值置空
    private fun removeOverlay() {
        // The references are cleared only when a container exists.
        overlayContainer?.apply {
            removeView(messageView)
            messageText = null
            messageView = null
            overlayContainer = null
            attachedActivity = null
        }
    }

    /**
     * Example: 7, then 4, then 3 shows low volume, then weak GPS, then low volume again. Receiving
     * 6 while 4 is showing clears `lowVolume` but leaves the GPS banner in place.
     */
    fun updateTip(activity: Activity, value: Int) {
        when (value) {
            // 网络异常
            2 -> {
                showNetworkError(activity)
            }
            // 网络正常
            1 -> {
                dismissNetworkError(activity)
            }
            // GPS信号弱
            4 -> {
                tipState = 4
                showMessage(activity, activity.getString(R.string.overlay_tip_weak_gps))
            }
            // GPS异常
            5 -> {
                tipState = 5
                showMessage(activity, activity.getString(R.string.overlay_tip_error_gps))
            }
            // GPS正常，音量低提示显示时保留
            3 -> {
                if (lowVolume) {
                    tipState = 7
                    showMessage(activity, activity.getString(R.string.overlay_tip_low_volume))
                } else {
                    tipState = -1
                    removeOverlay()
                }
            }
            // 音量低
            7 -> {
                lowVolume = true
                if (canShowTip()) {
                    tipState = 7
                    showMessage(activity, activity.getString(R.string.overlay_tip_low_volume))
                }
            }
            // 音量正常
            6 -> {
                lowVolume = false
                if (canShowTip()) {
                    tipState = -1
                    removeOverlay()
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showMessage(activity: Activity, message: String) {
        // When tips move to another activity, the banner is taken off the old decor view first, so
        // only one activity holds it.
        if (attachedActivity != activity) {
            removeOverlay()
        }

        attachedActivity = activity

        if (overlayContainer == null) {
            // Assumes the window's decor view is a `FrameLayout`.
            val rootContainer = activity.window.decorView as FrameLayout
            messageView = View.inflate(activity, R.layout.overlay_window_message, null).apply {
                messageText = findViewById(R.id.tv_message)

                // 通过调整布局参数，让它出现在事件栏下方
                val barHeight = ScreenUtils2.getActionBarHeight(activity)
                val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        barHeight
                )
                // The banner is one action-bar height tall and pushed down by that same height.
                layoutParams.topMargin = barHeight
                this.layoutParams = layoutParams
            }

            rootContainer.addView(messageView)
            overlayContainer = rootContainer
        }
        messageText?.apply {
            text = message
        }
    }

    /**
     * Only `SkioActivity` subclasses react to codes 1 and 2; other activities ignore them.
     */
    private fun showNetworkError(activity: Activity) {
        if (activity is SkioActivity) {
            activity.showNetworkErrorDialog()
        }
    }

    private fun dismissNetworkError(activity: Activity) {
        if (activity is SkioActivity) {
            activity.dismissNetworkDialog()
        }
    }

    // 需要销毁
    fun dismiss() {
        // Detaches the banner but leaves `tipState` and `lowVolume` as they are.
        removeOverlay()
    }

    companion object {
        private val lazyInstance = lazy { TopTipOverlay() }
        fun getInstance() = lazyInstance.value
    }
}
