/*
 * Shows a full-screen image preview whose content is supplied by the caller. start stores a
 * loading lambda in a companion field and launches the activity, and onCreate runs that lambda on
 * the layout's PreviewImageView. After that view is posted, its background fades in over 200 ms. A
 * tap on the image calls finish, which fades the separate background view out over 200 ms and only
 * then really closes the activity, with no window transition. The single animator field holds
 * whichever fade ran last, and finish checks it.
 */
package com.dorrenor.widget.image.preview.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrenor.widget.R
import com.dorrenor.widget.image.preview.PreviewImageView
import com.bralevex.library.log.statusbar.StatusBarHelper

class PreviewViewActivity:Activity() {
    companion object{
        /**
         * Static, so the lambda outlives the activity: each start call overwrites it, and every
         * onCreate, including one after recreation, runs whatever was stored last.
         */
        private var loader:((PreviewImageView)->Unit)? = null
        fun start(context: Context,load:(PreviewImageView)->Unit){
            loader = load
            context.startActivity(Intent(context,PreviewViewActivity::class.java))
        }
    }

    private var animator:ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.apply(this, true, false)
        setContentView(R.layout.activity_preview_layout)
        // The loader runs before the click listener and fade are set up, so it sees a freshly
        // inflated view.
        loader?.invoke(findViewById<PreviewImageView>(R.id.preview_image)!!)
        findViewById<PreviewImageView>(R.id.preview_image)!!.setOnClickListener(ClickFinishListener(this))
        findViewById<PreviewImageView>(R.id.preview_image)!!.apply {
            // Posted so the fade-in starts on a later main-thread pass, after setContentView and
            // the loader have finished.
            post(object : Runnable{
                override fun run() {
                    this@apply.alpha = 1f
                    animator = ObjectAnimator.ofFloat(this@apply.background,"alpha", 0f, 1f).apply {
                        duration = 200
                        start()
                    }
                }
            })
        }
    }

    override fun finish(){
        // A close request is dropped while the last stored animation runs, so a tap during the 200
        // ms fade-in or a second tap during the fade-out does nothing.
        if(animator?.isRunning == true) return
        // Starting from the current alpha keeps the fade continuous if the background was not
        // fully opaque.
        animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.background)!!,"alpha",
            findViewById<View>(R.id.background)!!.alpha, 0f).apply {
            duration = 200
            addListener(object:Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Calls the superclass finish; calling this class's finish here would start
                    // another fade instead of closing.
                    super@PreviewViewActivity.finish()
                    // Suppresses the window exit animation because the fade has already hidden the
                    // background.
                    overridePendingTransition(0,0)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }
    }
}
