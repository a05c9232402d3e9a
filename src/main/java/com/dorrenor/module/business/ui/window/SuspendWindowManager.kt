/*
 * Shows one draggable overlay view above other apps through the system WindowManager and snaps it
 * to the nearer side edge after each drag. showWithPermission checks the overlay permission before
 * showWindow inflates the view, attaches the touch listener and adds the view. hideWindow saves
 * the dragged position to SPUtil and removes the view. The object's fields are shared state: the
 * nested touch and animator listeners write layoutParams x and y and then call updateViewLayout. A
 * touch that stays within the touch slop counts as a tap, which brings the app's first task to the
 * front, or hides the window if the app has no task.
 */
package com.dorrenor.module.business.ui.window

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import com.dorrenor.module.business.R
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.system.OverlayPermissionChecker
import com.bralevex.library.util.storage.SPUtil
import kotlin.math.abs

object SuspendWindowManager {

    private var windowManager: WindowManager? = null
    private var suspendView: View? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    private val screenSize: Point = Point()

    private var statusBarHeight = 0
    /**
     * Read once, when the object is first used, with defaults of 0 and 200 px when nothing is
     * stored; hideWindow updates both the fields and the stored values.
     */
    private var savedX = SPUtil.getInt("WINDOW_X", 0)
    private var savedY = SPUtil.getInt("WINDOW_Y", 200)

    /**
     * Set by the touch listener once a gesture passes the touch slop, and reset on each show;
     * hideWindow saves the position only while it is true.
     */
    private var moved = false

    private fun setupDrag(context: Context) {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The status bar height is looked up by resource name in the framework; if the lookup
        // returns 0, the height stays 0 and drag positions are not shifted.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resId)
        }
        suspendView?.setOnTouchListener(SuspendTouchListener(touchSlop, context))
    }

    /**
     * Pushes the shared layoutParams to the window manager; does nothing before showWindow runs or
     * after hideWindow clears windowManager, so late snap animation frames are dropped.
     */
    private fun updateViewLayout() {
        if (layoutParams != null && windowManager != null) {
            windowManager!!.run {
                updateViewLayout(suspendView, layoutParams)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showWindow(context: Context) {
        // Calling this again while the view is attached does nothing; hideWindow nulls both fields
        // so that a later call builds a fresh view.
        if (windowManager == null && suspendView == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            suspendView = LayoutInflater.from(context).inflate(R.layout.window_suspended, null)
            windowManager?.run {
                defaultDisplay?.run {
                    getSize(screenSize)
                }
            }

            setupDrag(context)

            layoutParams = WindowManager.LayoutParams()

            // Android O and later need TYPE_APPLICATION_OVERLAY to draw above other apps; older
            // versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams?.run {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }
            } else {
                layoutParams?.run {
                    type = WindowManager.LayoutParams.TYPE_PHONE
                }
            }

            layoutParams?.run {
                format = PixelFormat.RGBA_8888
                // LEFT or TOP gravity makes x and y absolute pixel offsets from the top-left
                // corner, which the drag and snap math assume; the two flags let touches outside
                // the view, and key input, reach the app underneath.
                gravity = Gravity.LEFT or Gravity.TOP
                flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                x = savedX
                y = savedY
            }

            windowManager?.addView(suspendView, layoutParams)
            moved = false
        }
    }

    fun startSuspendService(context: Context) {
        context.startService(Intent(context, WindowSuspendService::class.java))
    }

    fun stopSuspendService(context: Context) {
        context.stopService(Intent(context, WindowSuspendService::class.java))
    }

    /**
     * When overlay permission is missing, only the callback runs and no window is created.
     */
    fun showWithPermission(context: Context, onPermissionListener: PermissionCallback) {
        if (OverlayPermissionChecker.hasPermission(context)) {
            showWindow(context)
        } else {
            onPermissionListener.onPermissionDenied()
        }
    }

    /**
     * Moves the first of this app's tasks to the front; if the app has no task, the overlay is
     * removed instead.
     */
    fun bringAppToFront(context: Context) {
        val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val appTasks = activityManager.appTasks
        if (appTasks.size > 0) {
            appTasks[0].moveToFront()
        } else {
            hideWindow()
        }
    }

    fun hideWindow() {
        try {
            if (windowManager != null && suspendView != null) {
                // Remember where the user dragged the window to
                if (moved) {
                    savedX = (suspendView?.layoutParams as WindowManager.LayoutParams).x
                    savedY = (suspendView?.layoutParams as WindowManager.LayoutParams).y

                    // Stored so that the initial savedX and savedY read at startup survive a
                    // process restart.
                    SPUtil.putInt("WINDOW_X", savedX)
                    SPUtil.putInt("WINDOW_Y", savedY)
                }

                // The view is removed before the fields are cleared; if removal throws, the catch
                // only logs the error.
                windowManager?.removeViewImmediate(suspendView)

                windowManager = null
                suspendView = null
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e(e)
        }
    }

    interface PermissionCallback {
        fun onPermissionDenied()
    }

    /**
     * Applies each animated x value to the shared layoutParams and relays out the window; one
     * lazily created instance serves every snap animation.
     */
    private class SnapAnimatorListener : ValueAnimator.AnimatorUpdateListener {


        override fun onAnimationUpdate(animation: ValueAnimator) {
            layoutParams?.x = animation.animatedValue as Int
            updateViewLayout()
        }

        companion object {
            val instance: SnapAnimatorListener by lazy { SnapAnimatorListener() }
        }
    }

    /**
     * Turns touch sequences on the overlay into drags, edge snaps and taps. Down records the
     * finger's offset inside the view, move places the window so the grabbed point stays under the
     * finger, and up snaps the window and decides between tap and drag.
     */
    class SuspendTouchListener(private val touchSlop: Int, private val context: Context) :
            View.OnTouchListener {


        private var downX = 0
        private var downY = 0
        private var downRawX = 0
        private var downRawY = 0
        private var targetX = 0
        private var clickCandidate = false


        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // event.x and event.y are relative to the view; subtracting them from later
                    // raw screen coordinates keeps the grabbed point fixed under the finger.
                    downX = event.x.toInt()
                    downY = event.y.toInt()
                    downRawX = event.rawX.toInt()
                    downRawY = event.rawY.toInt()
                    clickCandidate = true
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once either axis reaches the slop, the gesture is a drag until the next
                    // down; for example, with a slop of 8, a 10 px move to the right ends the tap.
                    if (abs(downRawX - event.rawX) >= touchSlop || abs(downRawY - event.rawY) >= touchSlop) {
                        clickCandidate = false
                        moved = true
                    }

                    layoutParams?.x = (event.rawX - downX).toInt()
                    // Example: rawY 500, downY 20 and a status bar of 60 give a window y of 420.
                    layoutParams?.y = (event.rawY - downY - statusBarHeight).toInt()

                    updateViewLayout()
                    return true
                }

                MotionEvent.ACTION_UP -> {

                    // Snap to the nearer horizontal screen edge
                    if (null != suspendView && null != windowManager) {
                        // This is the view's horizontal centre. On a 1080 px screen with a 100 px
                        // wide view, x 300 gives a centre of 350, below 540, so targetX is 0; x
                        // 700 gives 750, so targetX is 980.
                        val left = layoutParams!!.x + suspendView!!.measuredWidth / 2
                        targetX = if (left < windowManager!!.defaultDisplay.width / 2) 0 else windowManager!!.defaultDisplay.width - suspendView!!.measuredWidth
                        animateToEdge()
                    }
                    if (clickCandidate) {
                        bringAppToFront(context)
                    }
                    // Returns false for a tap and true after a drag, so only a tap's up event is
                    // left unconsumed.
                    return !clickCandidate
                }
            }

            return false
        }

        private fun animateToEdge() {
            val animator: ValueAnimator = ValueAnimator.ofInt(layoutParams!!.x, targetX)
            // The duration is half the distance in milliseconds: a 400 px slide takes 200 ms, and
            // a view already at the edge animates in 0 ms.
            animator.duration = (Math.abs(layoutParams!!.x - targetX) / 2).toLong()
            animator.addUpdateListener(SnapAnimatorListener.instance)
            animator.start()
        }
    }
}
