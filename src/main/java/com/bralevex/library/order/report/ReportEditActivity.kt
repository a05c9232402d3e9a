/*
 * Implements a routed Android screen where the user files a report against an order: choose a
 * reason on a second screen, type a description of at most 500 characters and attach images, then
 * submit to the presenter. onCreate injects orderData from the launching intent before anything
 * else runs. onActivityResult stores the chosen reason id, and the submit listener checks it.
 * Submitting shows a loading dialog, and each presenter callback dismisses it. The description
 * length is held at MAX_EDIT_LEN by an input filter and a text watcher working together, and every
 * accepted length is mirrored in a coloured counter.
 */
package com.bralevex.library.order.report

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import com.dorrenor.widget.text.TextWatcherAdapter
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.baselibrary.viewgroup.gallerycamera.GalleryCameraManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.order.R
import com.bralevex.library.order.report.contract.ReportEditContract
import com.bralevex.library.order.report.entity.ReportEditResponseBean
import com.bralevex.library.order.report.entity.ReportListItemBean
import com.bralevex.library.order.report.entity.ReportReasonItemBean
import com.bralevex.library.order.report.presenter.ReportEditPresenter
import kotlinx.android.synthetic.main.report_edit.*

@Route(path = "/report/edit")
class ReportEditActivity : BaseBarActivity(), ReportEditContract.View {

    override fun getBarTitle(): String {
        return "行程报备"
    }

    // Filled by ARouter injection in onCreate from the intent extra of the same key, and null when
    // the extra is absent.
    @Autowired(name = "EXTRA_ORDER_DATA")
    @JvmField
    var orderData: ReportListItemBean? = null

    // Stays null until the reason screen returns a result; submit refuses to send while it is
    // null.
    private var reportReasonSelectedId: String? = null

    // Lazy, so the presenter is only built on the first valid submit.
    private val mPresenter: ReportEditPresenter by lazy {
        ReportEditPresenter(
            this
        )
    }

    private val MAX_EDIT_LEN: Int = 500

    // Once the description holds more lines than maxLines, the parent is told not to intercept
    // touches so the field can scroll its own text; the hold is released on ACTION_UP. Returning
    // false leaves normal EditText touch handling intact.
    private fun fixScrollEditConflict() {
        reportEditDesc.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (view.id == R.id.reportEditDesc) {
                    if (reportEditDesc.lineCount > reportEditDesc.maxLines) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }
        })
    }

    private fun initDescEdit() {
        fixScrollEditConflict()
        reportEditDesc.setHintTextColor(Color.parseColor("#C4C4C6"))
        // With a filter of exactly 500 the extra keystroke would be dropped silently; allowing 501
        // lets the watcher below see it.
        reportEditDesc.filters = arrayOf(InputFilter.LengthFilter(MAX_EDIT_LEN + 1)) //加1是为了输入超过第一个的时候响应提示
        reportEditDesc.setSelection(reportEditDesc.length())
        showDescEditNum(reportEditDesc.length())
        reportEditDesc.addTextChangedListener(object: TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val curNum = s?.length ?: 0
                // Worked case: the text has 500 characters, the cursor is at 120, and one
                // character is typed. The length becomes 501 and selectionStart becomes 121. Index
                // 120 is cut out and the cursor goes back to 120. When typing at the very end,
                // selectionStart is 501, so the else branch keeps the first 500.
                if (curNum > MAX_EDIT_LEN) {
                    if (reportEditDesc.selectionStart < MAX_EDIT_LEN + 1) { //小于MAX_EDIT_LEN + 1时按原样界面打字输入
                        //手动删除多余的并提示
                        val selectionStart = reportEditDesc.selectionStart
                        val preText = s!!.subSequence(0, selectionStart - 1).toString()
                        val endText = s.subSequence(selectionStart, s.length).toString()
                        // setText re-enters this listener with length 500, which takes the lower
                        // branch and refreshes the counter, so this branch does not update it
                        // itself.
                        reportEditDesc.setText(preText + endText)
                        reportEditDesc.setSelection(selectionStart - 1)
                    } else {
                        //手动截取一定长度的字符串显示
                        reportEditDesc.setText(s!!.subSequence(0, MAX_EDIT_LEN).toString())
                        reportEditDesc.setSelection(MAX_EDIT_LEN)
                    }

                    CommonUtils.toast(this@ReportEditActivity, "详情描述超过字符限制")
                } else {
                    showEditCommit(curNum)
                    showDescEditNum(curNum)
                }
            }
        })

        reportEditReasonContainer.setOnClickListener {
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(Intent(this, ReportReasonActivity::class.java), 1)
        }
    }

    private fun showEditCommit(curNum: Int) {
    }

    private fun initRecycler() {
        reportEditImgRecycler.init("report_detail_pic")
        // Only the started and success results produce a toast; any other result is ignored here.
        reportEditImgRecycler.setCallback { result, filePath, index ->
            if (result == GalleryCameraManager.RESULT_STARTED) {
                ToastUtils.show("正在上传")
            } else if (result == GalleryCameraManager.RESULT_SUCCESS) {
                ToastUtils.show("上传成功")
            }
        }

    }

    // Worked case: 37 gives "37/500", and indexOf("/") gives 2, so only "37" is coloured. Since
    // the watcher caps the length at MAX_EDIT_LEN, exactly 500 is the highest reachable count and
    // the only one given the error background.
    private fun showDescEditNum(num: Int?) {
        val intValue = num ?: 0
        val descTextNums = "$intValue/${MAX_EDIT_LEN}"
        val spannable = SpannableString(descTextNums)
        if (intValue == MAX_EDIT_LEN) { //错误状态
            reportEditDescContainer.setBackgroundResource(R.drawable.shape_report_edit_error)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3B30")),
                0,
                descTextNums.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (intValue == 0) { //默认状态
            reportEditDescContainer.setBackgroundResource(R.drawable.shape_report_edit_normal)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                descTextNums.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            reportEditDescContainer.setBackgroundResource(R.drawable.shape_report_edit_normal)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#222222")),
                0,
                descTextNums.indexOf("/"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        reportEditDescNum.text = spannable
    }


    // A null message just closes the loading dialog, with no toast.
    override fun editReportError(message: String?) {
        dismissLoading()
        if (message != null) {
            CommonUtils.toast(this, message)
        }
    }

    override fun editReportSuccess(response: ReportEditResponseBean?) {
        dismissLoading()
        // Falls back to an empty report number when the response or its reportNo is null. finish()
        // keeps the filled form out of the back stack.
        JumpUtil.gotoPath("/report/detail", map = hashMapOf("EXTRA_REPORT_DATA" to response?.reportNo.orEmpty()))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.report_edit
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    // Routes the toolbar back icon through onBackPressed, so it shows the same leave confirmation.
    override fun getNavigationListener(): () -> Unit {
        return {
            onBackPressed()
            Unit
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycler()
        // The "订单编号：" prefix goes only into a display copy; orderData keeps the bare number that
        // submit sends. When orderData is null the item view is not initialised.
        orderData?.copy(
            orderNo = "订单编号：" + orderData?.orderNo
        )?.let { reportEditItem.initData(it) }
    }

    override fun initView() {
        initDescEdit()
        // The label reads its limit from the image recycler, so it follows whatever limit that
        // view holds.
        reportEditImgNum.text =
            "最多${reportEditImgRecycler.imageNumLimit}张"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A null result intent changes nothing; a missing extra sets both the shown reason
                // text and the stored id to null.
                data?.let {
                    val extraData = data.getParcelableExtra<ReportReasonItemBean>("EXTRA_DATA")
                    reportEditReason.text = extraData?.reasonDetail
                    reportEditReason.setTextColor(Color.parseColor("#222222"))
                    reportReasonSelectedId = extraData?.reasonId
                    showEditCommit(reportEditDesc.length())
                }
            }
        }
    }

    // Only the positive button finishes the activity. setCancelable(false) stops the dialog being
    // dismissed without choosing a button.
    override fun onBackPressed() {
        SkioAlertDialog.Builder(this)
            .setTitle("确定要离开报备页面吗？")
            .setPositiveText("确定")
            .setPositiveListener { _, dialog ->
                dialog.dismiss()
                finish()
            }
            .setNegativeText("取消")
            .setNegativeColor(Color.parseColor("#07AFFF"))
            .setNegativeListener { _, dialog ->
                dialog.dismiss()
            }.setCancelable(false).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so orderData is already set for everything the
        // base onCreate triggers.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the image picker's resources once the activity is destroyed.
        reportEditImgRecycler.destroy()
    }

    override fun registerListener() {
        reportEditCommit.setOnClickListener {
            // The checks run in order: both fields missing gives one combined message, then a
            // missing reason, then an empty description. Only when both are present is the loading
            // dialog shown and the request started.
            if (reportReasonSelectedId == null && reportEditDesc.text.isNullOrEmpty()) {
                CommonUtils.toast(this, "请检查是否有未填内容")
            } else if (reportReasonSelectedId == null) {
                CommonUtils.toast(this, "请选择报备原因")
            } else if (reportEditDesc.text.isNullOrEmpty()) {
                CommonUtils.toast(this, "请填写详情描述")
            } else {
                showLoadingDialog()
                mPresenter.startRequest(
                    orderData?.orderNo,
                    reportReasonSelectedId,
                    reportEditDesc.text.toString(),
                    reportEditImgRecycler.getResult()
                )
            }
        }
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }
}
