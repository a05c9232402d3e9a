/*
 * Shows one report's details. ARouter injects the report id, and initData shows a loading dialog
 * and asks ReportDetailPresenter for the detail. The presenter answers through queryDetailSuccess
 * or queryDetailError, and both dismiss the dialog. On success the item view, reason, formatted
 * time, description, feedback and images are filled, with the feedback and image sections hidden
 * when empty. The toolbar offers back, which calls finish, and a menu action that dials the
 * support number from the cached common config.
 */
package com.bralevex.library.order.report

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.viewgroup.gallerycamera.GalleryCameraView
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.order.R
import com.bralevex.library.order.report.contract.ReportDetailContract
import com.bralevex.library.order.report.entity.ReportListItemBean
import com.bralevex.library.order.report.presenter.ReportDetailPresenter
import com.bralevex.library.order.report.view.ReportListItemView
import com.bralevex.library.util.app.AppHelper
import java.text.SimpleDateFormat

@Route(path = "/report/detail")
class ReportDetailActivity:BaseBarActivity(), ReportDetailContract.View {
    private val mPresenter:ReportDetailPresenter by lazy { ReportDetailPresenter(this) }
    /**
     * Exposed as a plain field so ARouter's injector can write the EXTRA_REPORT_DATA extra into
     * it; it stays null if the extra is missing.
     */
    @JvmField
    @Autowired(name = "EXTRA_REPORT_DATA")
    var reasonId:String? = null

    override fun getLayoutId(): Int = R.layout.report_detail

    override fun initView() {
        initRecycler()
    }

    private fun initRecycler() {
        // Sets up the gallery that queryDetailSuccess later fills with image URLs.
        findViewById<GalleryCameraView>(R.id.reportDetailImgRecycler)!!.init(
            "report_detail_pic",
            "PREVIEW_IMAGE", false)
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): () -> Unit {
        return {finish()}
    }

    override fun getMenuText(): String? {
        return "联系客服"
    }

    override fun getMenuListener(): () -> Unit {
        return {AppHelper.callPage(this,CommonCacheModel.getInstance().getCommonConfig().supportPhone)}
    }

    override fun registerListener() {

    }

    override fun getBarTitle(): String? {
        return "报备详情"
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        // Shows the item view with only the route label set until the request returns.
        findViewById<ReportListItemView>(R.id.reportDetailItem)!!.initData(ReportListItemBean(reportRoute = "报备行程"))
        showLoadingDialog()
        mPresenter.startRequest(reasonId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so reasonId is already set when any callback
        // started by the base onCreate reads it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun queryDetailError(errorMsg: String?) {
        dismissLoading()
        // A null message only closes the dialog and shows no toast.
        errorMsg ?:return
        CommonUtils.toast(this,errorMsg)
    }

    override fun queryDetailSuccess(reportDetail: ReportListItemBean?) {
        dismissLoading()
        reportDetail ?:return
        // The feedback section appears only when feedback text exists.
        if(reportDetail.feedback.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.reportDetailFeedbackContainer)!!.visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.reportDetailFeedbackContainer)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.reportDetailFeedback)!!.setText(reportDetail.feedback)
        }
        // keeps the first nine fields, sets the route label and clears the eleventh field
        findViewById<ReportListItemView>(R.id.reportDetailItem)!!.initData(reportDetail.copy(
            reportDetail.component1(), reportDetail.component2(), reportDetail.component3(),
            reportDetail.component4(), reportDetail.component5(), reportDetail.component6(),
            reportDetail.component7(), reportDetail.component8(), reportDetail.component9(),
            "报备行程", null))
        findViewById<TextView>(R.id.reportDetailReason)!!.setText(reportDetail.reasonDetail)
        try {
            // reportTime must match yyyy-MM-dd HH:mm:ss, read in the default time zone. The parsed
            // epoch millis are shown as a day label plus a time. Any parse failure is swallowed
            // below and leaves the time text unchanged.
            findViewById<TextView>(R.id.reportDetailTime)!!.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(reportDetail.reportTime)?.let {
                return@let  CommonUtils.formatDayLabel(it.time)+" "+CommonUtils.formatTime(it.time)
            };
        }catch (e:Exception){}
        findViewById<TextView>(R.id.reportDetailDesc)!!.setText(reportDetail.content)
        // Null or empty imgUrl hides the whole image section instead of showing an empty gallery.
        if(reportDetail.imgUrl.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.reportDetailImgRecyclerContainer)!!.visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.reportDetailImgRecyclerContainer)!!.visibility = View.VISIBLE
            findViewById<GalleryCameraView>(R.id.reportDetailImgRecycler)!!.setNewData(reportDetail.imgUrl)
        }

    }
}
