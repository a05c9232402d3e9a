/*
 * Shows a list of cancellation reasons for one order, lets the user pick one and submits it
 * through CancelOrderPresenter. The presenter is attached in initView, asked for the reasons in
 * initData, and calls back into showCancelReasons or showEmptyReasons through the CancelReasonView
 * interface. The item click handler and the submit handler share selectedReason and the footer
 * EditText mReasonView. Type 1 means the user must type the reason, and type 0 means the stored
 * reason text is sent.
 */
package com.dorrenor.ordermodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.ordermodule.contract.CancelReasonView
import com.dorrenor.ordermodule.entity.CancelReason
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.order.adapter.CancelReasonAdapter
import com.bralevex.library.log.order.CancelOrderPresenter
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.util.app.ActivityLifecycleManager
import kotlinx.android.synthetic.main.activity_update_cancel_reason.*
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

/**
 * Synthetic view properties are not cached, so each access to mRecyclerView or mSubmitBtn looks
 * the view up again.
 */
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class UpdateCancelReasonActivity: BaseKoinActivity(), CancelReasonView {

    companion object Launcher {
        fun start(activity: Activity?, orderId: String?) {
            // A null or empty orderId starts nothing, and a null activity builds the intent but
            // never starts it.
            if (TextUtils.isEmpty(orderId)) {
                return
            }
            val intent = Intent(activity, UpdateCancelReasonActivity::class.java)
            intent.putExtra("order_id", orderId)
            activity?.startActivity(intent)
        }
    }


    private var adapter: CancelReasonAdapter? = null

    private lateinit var mReasonView: EditText

    private var orderId: String? = null

    /**
     * Holds the row currently marked checked, so the next click can clear it before marking
     * another row.
     */
    private var selectedReason: CancelReason? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_update_cancel_reason
    }

    override fun getNavigationIcon(): Int? {
        return -1
    }


    override fun getNavigationListener(): () -> Unit {
        return {}
    }

    /**
     * Left empty so the back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.clearStackExceptStr(listOf("UpdateCancelReasonActivity", "MainActivity"))
        orderId = intent?.getStringExtra("order_id")
        if (TextUtils.isEmpty(orderId)) {
            finish()
        }
        mPresenter.showCancelReasons()
    }

    override fun initView() {
        mPresenter.attachView(this)
        adapter = CancelReasonAdapter()
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
        mRecyclerView?.adapter = adapter
        // Exactly one row stays checked: the old row's flag is cleared, the new one is set, and
        // notifyDataSetChanged redraws the list.
        adapter?.setOnItemClickListener { adapter, _, position ->
            selectedReason?.checked = false
            val reason = adapter?.getItem(position) as CancelReason
            if (reason.type == 1) {
                // 其他原因，需要输入文字
                mReasonView.visibility = View.VISIBLE
                // itemCount includes the footer, so this scrolls to the input box that has just
                // appeared.
                mRecyclerView.smoothScrollToPosition(this@UpdateCancelReasonActivity.adapter!!.itemCount)
            } else {
                mReasonView.visibility = View.GONE
            }

            selectedReason = reason
            selectedReason?.checked = true
            this@UpdateCancelReasonActivity.adapter?.notifyDataSetChanged()

        }

        // 初始化一个布局
        mReasonView = View.inflate(applicationContext, R.layout.layout_cancel_reason_input, null) as EditText
        val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = SizeUtils.dp2px(10f)
        params.rightMargin = SizeUtils.dp2px(20f)
        params.topMargin = SizeUtils.dp2px(5f)
        mReasonView.layoutParams = params

        // The input box is a footer, so it sits below every reason row.
        adapter?.addFooterView(mReasonView)



    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun registerListener() {
        CommonUtils.onViewClick(mSubmitBtn) {

            // The order of checks is: a reason must be picked, then a type 1 reason needs typed
            // text of at least 5 characters after trimming, so "ab cd" (5 characters) passes and
            // "abcd" does not.
            if(selectedReason == null){
                ToastUtil.toast(this,getString(R.string.str_select_cancel_reason));
                return@onViewClick
            }

            // A type other than 0 or 1 leaves this empty string, and it is still submitted.
            var reason: String? = ""

            when(selectedReason?.type){
                1->{
                    reason = mReasonView.text.toString().trim()
                    if (TextUtils.isEmpty(reason)){
                        ToastUtil.toast(this,getString(R.string.str_input_cancel_reason));
                        return@onViewClick
                    }
                    if (reason.length < 5){
                        ToastUtil.toast(this,getString(R.string.str_cancel_reason_words_limit_less));
                        return@onViewClick
                    }
                }
                0->{ reason = selectedReason?.reason}
            }

            // 开始提交
            mPresenter.cancelOrder(orderId!!,reason)
        }

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.colorPrimary)
    }


    override fun showCancelReasons(list: List<CancelReason>) {
        adapter?.setNewData(list)
    }

    /**
     * With no reasons to offer, the user goes to the main screen and this screen closes.
     */
    override fun showEmptyReasons() {
        // 返回主页面
        JumpUtil.gotoMainActivity()
        finish()
    }


    /**
     * Built on first access, with this activity as the view and getSkioApi() as the second
     * argument.
     */
    private val mPresenter by lazy {
        CancelOrderPresenter(this, getSkioApi())
    }

    override fun getBarTitle(): String {
        return getString(R.string.str_title_select_cancel_reason)
    }

    override fun isGradientStatusBar(): Boolean {
        return false
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }
}
