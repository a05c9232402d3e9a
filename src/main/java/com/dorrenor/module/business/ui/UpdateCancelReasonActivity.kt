/*
 * Screen where the user must choose a reason for cancelling an order before returning to
 * MainActivity. On data setup it clears the activity stack except for itself and MainActivity,
 * reads order_id and asks the presenter to load reasons, which arrive through showCancelReasons
 * into the list adapter. Tapping an item marks it as the single checked reason; a type 1 reason
 * reveals a free-text footer field. Submit validates the choice and hands orderId and the reason
 * text to the presenter, whose goToMain callback opens MainActivity and closes this screen. Back
 * presses are swallowed, so the user cannot leave by pressing back.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import common.core.base.lib.view.ViewHelper
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.dorrenor.module.business.R
import com.dorrenor.ordermodule.entity.CancelReason
import com.dorrenor.module.business.mvp.contract.UpdateCancelReasonView
import com.dorrenor.module.business.presenters.UpdateCancelReasonPresenter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.bralevex.library.log.order.adapter.CancelReasonAdapter

class UpdateCancelReasonActivity : BaseBarActivity(), UpdateCancelReasonView {
	/**
	 * Created on first use with this view and skioApi; it is attached in initView and detached in
	 * onDestroy.
	 */
	private val mPresenter: UpdateCancelReasonPresenter by lazy {
		UpdateCancelReasonPresenter(this, skioApi)
	}
	private var adapter: CancelReasonAdapter? = null
	private lateinit var mReasonView: EditText
	/**
	 * The single currently checked reason, shared by the list click handler and the submit
	 * handler.
	 */
	private var selectedReason: CancelReason? = null
	private var orderId: String? = null

	override fun getStatusBarColor(): Int {
		return ContextCompat.getColor(this, R.color.colorPrimary)
	}

	override fun getNavigationIcon(): Int? {
		return -1
	}

	override fun getNavigationListener(): () -> Unit {
		return {}
	}

	override fun getToolbarTitle(): String? {
		return getString(R.string.str_title_select_cancel_reason)
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_update_cancel_reason
	}

	override fun hasToolbar(): Boolean {
		return true
	}

	/**
	 * Left empty so the back key does nothing.
	 */
	override fun onBackPressed() {
	}

	override fun initData(savedInstanceState: Bundle?) {
		ActivityLifecycleManager.clearStackExcept(
			mutableListOf(
				UpdateCancelReasonActivity::class.java,
				MainActivity::class.java
			)
		)
		val intent: Intent? = getIntent()
		orderId = intent?.getStringExtra("order_id")
		// A missing or empty order_id closes the screen.
		if (TextUtils.isEmpty(orderId)) {
			finish()
		}
		mPresenter.loadCancelReasons()
	}

	override fun setupListeners() {
		val mSubmitBtn: Button = findViewById<Button>(R.id.mSubmitBtn)!!
		ViewHelper.addThrottleFirstClickListener(mSubmitBtn) {
			if (selectedReason == null) {
				ViewHelper.showMessage(this, getString(R.string.str_select_cancel_reason))
				return@addThrottleFirstClickListener
			}
			// Starts as an empty string, so a reason whose type is neither 0 nor 1 is submitted as
			// "".
			var reason: String? = ""
			val type: Int? = selectedReason?.type
			// 类型为1时需要手动输入原因
			if (type != null && type == 1) {
				reason = mReasonView.text.toString()
				reason = reason.trim()
				if (TextUtils.isEmpty(reason)) {
					ViewHelper.showMessage(this, getString(R.string.str_input_cancel_reason))
					return@addThrottleFirstClickListener
				}
				// The length check applies to the trimmed text: "  abc  " becomes "abc", length 3,
				// and is rejected.
				if (reason.length < 5) {
					ViewHelper.showMessage(
						this,
						getString(R.string.str_cancel_reason_words_limit_less)
					)
					return@addThrottleFirstClickListener
				}
			} else if (type != null && type == 0) {
				reason = selectedReason?.reason
			}
			// orderId is asserted non-null here; a null orderId would throw at this point.
			mPresenter.updateCancelReason(orderId!!, reason)
		}
	}

	override fun initView() {
		mPresenter.attachView(this)
		adapter = CancelReasonAdapter()
		val mRecyclerView: RecyclerView? = findViewById(R.id.mRecyclerView)
		mRecyclerView?.setLayoutManager(LinearLayoutManager(this))
		mRecyclerView?.setAdapter(adapter)
		// Selection is single: the previously chosen item is unchecked, the tapped one checked,
		// and the whole list redrawn to show the change.
		adapter?.setOnItemClickListener { quickAdapter, _, position ->
			if (selectedReason != null) {
				selectedReason?.checked = false
			}
			val selection: CancelReason = quickAdapter?.getItem(position) as CancelReason
			if (selection.type == 1) {
				mReasonView.visibility = View.VISIBLE
				// Scrolls toward the end of the list so the footer input, now visible, comes into
				// view.
				mRecyclerView!!.smoothScrollToPosition(adapter!!.itemCount)
			} else {
				mReasonView.visibility = View.GONE
			}
			selectedReason = selection
			selectedReason?.checked = true
			adapter?.notifyDataSetChanged()
		}
		// The reason input is inflated separately and added as the adapter's footer, so it scrolls
		// with the list; the layout's root view must be an EditText for the cast below.
		val hintView: View? =
			View.inflate(
				getApplicationContext(),
				R.layout.layout_cancel_reason_input,
				null
			)
		mReasonView = hintView as EditText
		val marginLayoutParams: ViewGroup.MarginLayoutParams =
			ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
		marginLayoutParams.leftMargin = SizeUtils.dp2px(10f)
		marginLayoutParams.rightMargin = SizeUtils.dp2px(20f)
		marginLayoutParams.topMargin = SizeUtils.dp2px(5f)
		mReasonView.setLayoutParams(marginLayoutParams)
		adapter?.addFooterView(mReasonView)
	}

	override fun showCancelReasons(list: List<CancelReason>) {
		adapter?.setNewData(list)
	}

	override fun showLoading() {
		showLoading2()
	}

	override fun hideLoading() {
		dismissLoading()
	}

	override fun goToMain() {
		startActivity(Intent(this, MainActivity::class.java))
		finish()
	}

	override fun onDestroy() {
		mPresenter.detachView()
		super.onDestroy()
	}

	companion object {
		/**
		 * Empty or null order ids are ignored, so no screen is opened for them.
		 */
		fun start(activity: Activity?, orderId: String?) {
			if (TextUtils.isEmpty(orderId)) {
				return
			}
			val intent = Intent(activity, UpdateCancelReasonActivity::class.java)
			intent.putExtra("order_id", orderId)
			activity?.startActivity(intent)
		}
	}
}
