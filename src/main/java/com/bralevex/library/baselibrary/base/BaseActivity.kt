/*
 * Runs a fixed setup sequence when an activity is created and gives subclasses shared helpers for
 * navigation, one loading dialog and lifecycle checks. onCreate sets the layout, passes any
 * launching intent to dealIntent, then calls initView, initData and registerListener in that
 * order. Subclasses can therefore rely on their views existing before data is loaded and listeners
 * are attached. The loading dialog is a single reused field shared by showLoadingDialog and
 * dismissLoading.
 */
package com.bralevex.library.baselibrary.base

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper
import com.bralevex.library.log.LogUtil

abstract class BaseActivity : SkioActivity() {

    private var loadingDialog: Dialog? = null

    /**
     * A layout id of 0 skips inflation, so a subclass can build its content another way by
     * overriding this method.
     */
    protected open fun setContentView() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun registerListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView()
        // dealIntent runs before initView, so values read from the intent are available while
        // views and data are set up.
        intent?.run {
            dealIntent(this)
        }

        initView()
        initData(savedInstanceState)
        registerListener()
    }

    /**
     * Returns false once the activity is finishing or destroyed, so work that arrives late can
     * stop before touching the UI.
     */
    fun canContinue(): Boolean {
        if (isFinishing) {
            LogUtil.w("canContinue return false, activity.isFinishing")
            return false
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older versions check isFinishing
        // alone.
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT && isDestroyed) {
            LogUtil.w("canContinue return false, SDK_INT= ${Build.VERSION.SDK_INT}")
            return false
        }
        return true
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onContentChanged() {
        super.onContentChanged()
    }

    open fun dealIntent(intent: Intent) {

    }


    fun openActivity(c: Class<*>) {
        openActivity(c, null)
    }

    fun openActivity(c: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, c)
        // REORDER_TO_FRONT brings an existing instance of the target activity in the task to the
        // front instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun showLoadingDialog() {
        showLoadingDialog(null)
    }

    /**
     * The dialog is created only on the first call and later calls reshow that same dialog if it
     * is hidden, so repeated calls never stack dialogs. The hint is used only at creation and is
     * ignored afterwards.
     */
    fun showLoadingDialog(hint: String?) {
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialogHelper.instance.createDialog(this, hint)
            loadingDialog!!.show()
        } else {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    fun dismissLoading() {
        try {
            if (loadingDialog == null) {
                return
            }
            loadingDialog!!.dismiss()
            // Clearing the field makes the next showLoadingDialog build a fresh dialog. An
            // exception from dismiss is logged rather than thrown.
            loadingDialog = null
        } catch (e: Exception) {
            LogUtil.e("dismissLoading error:", e)
        }
    }

    fun closeActivity() {
        finish()
    }
}
