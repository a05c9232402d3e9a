/*
 * Keeps the context passed to onAttach and fires onFirstUserVisible once, when the host activity
 * has been created and the fragment is visible to the user. It also offers the same loading dialog
 * and lifecycle-check helpers as BaseActivity. The isActivityCreated flag is shared by
 * onActivityCreated and setUserVisibleHint, and whichever of the two events comes second triggers
 * the callback.
 */
package com.bralevex.library.baselibrary.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorrenor.widget.dialog.loading.LoadingDialogHelper
import com.bralevex.library.log.LogUtil

open class BaseFragment : Fragment() {

    private var loadingDialog: Dialog? = null

    /**
     * Set in onActivityCreated and cleared when onFirstUserVisible fires, so the callback repeats
     * only if onActivityCreated runs again.
     */
    private var isActivityCreated = false
    /**
     * Assigned only in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        judgeIsFirstVisible()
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the fragment is added; in that case the check waits for
        // onActivityCreated.
        if (isAdded) judgeIsFirstVisible()
    }

    /**
     * Activity 创建完成且对用户可见时, 只触发一次 onFirstUserVisible
     */
    private fun judgeIsFirstVisible() {
        // Example: if the hint turns true first, the flag is still false and nothing happens;
        // onActivityCreated then sets the flag and fires the callback. In the reverse order, the
        // flag waits until the hint becomes true.
        if (isActivityCreated && userVisibleHint) {
            isActivityCreated = false
            onFirstUserVisible()
        }
    }

    protected open fun onFirstUserVisible() {

    }

    fun showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog =
                    LoadingDialogHelper.instance.createDialog(requireActivity(), "")
                loadingDialog!!.show()
            } else {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }
        } catch (e: Exception) {
            LogUtil.e("showLoadingDialog error:", e)
        }
    }


    fun dismissLoading() {
        try {
            if (loadingDialog == null) {
                return
            }
            loadingDialog!!.dismiss()
            loadingDialog = null
        } catch (e: Exception) {
            LogUtil.e("dismissLoading error:", e)
        }
    }

    /**
     * Returns false when the fragment is detached or being removed, or when its host activity is
     * null, finishing or, on API 17 and above, destroyed.
     */
    fun canContinue(): Boolean {
        if (isDetached || isRemoving) {
            LogUtil.w("canContinue return false, Fragment isDetached OR isRemoving.")
            return false
        }
        val activity = activity
        if (null == activity || activity.isFinishing) {
            LogUtil.w("canContinue return false, activity is null Or isFinishing.")
            return false
        }
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT && activity.isDestroyed) {
            LogUtil.w("canContinue return false, SDK_INT=" + Build.VERSION.SDK_INT + ", activity is isDestroyed.")
            return false
        }
        return true
    }
}
