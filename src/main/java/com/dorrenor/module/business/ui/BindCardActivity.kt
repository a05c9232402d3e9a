/*
 * Screen for binding a bank card. It shows the cached user's masked name and ID number, lets the
 * user pick a province and city in a two-level wheel picker, and passes the card field, city and
 * province to BindCardPresenter on submit. Province data loads lazily: revealProvinceSelector or a
 * tap on the selector row asks the presenter, and setProvinces stores the result together with an
 * index-aligned list of cities. onBindResult shows a toast, posts an EventHolder on the default
 * EventBus and closes the screen.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.BindCardPresenter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.webview.WebViewActivity
import com.dorrenor.module.basecommon.response.driver.ProvinceBean
import com.dorrenor.module.uicomponent.custom.SpliteEdittext
import com.dorrenor.module.common.config.url.AppConfig
import shared.core.framework.common.utils.EventTracker
import com.dorrenor.module.common.utils.ToastUtils
import app.core.module.common.util.click.SingleClickListener
import com.dorrenor.module.basecommon.event.EventHolder
import org.greenrobot.eventbus.EventBus

//绑定银行卡
class BindCardActivity : BaseBarActivity() {
    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            // Starts the screen with a plain Intent carrying no extras.
            activity.startActivity(Intent(activity, BindCardActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_card_activity
    }

    private var provinces: List<ProvinceBean>? = null
    /**
     * Parallel to provinces: entry i holds the cities of province i, and the picker relies on this
     * index alignment.
     */
    private var cities: MutableList<List<ProvinceBean.CityBean>>? = null
    /**
     * Created in initData. Until then, every presenter?. call in the listeners does nothing.
     */
    private var presenter: BindCardPresenter? = null
    override fun isDarkMode(): Boolean {
        return false
    }

    override fun getToolbarSubTitle(): String {
        return "常见问题"
    }

    override fun getToolbarTitle(): String {
        return "绑定银行卡"
    }

    override fun setupListeners() {
        findViewById<TextView>(R.id.tv_supported_bank)?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                WebViewActivity.launch(this@BindCardActivity, AppConfig.getSupportedBankUrl())
                EventTracker.UmengEvents.umengEvent(R.string.umeng_click_bank)
            }
        })

        findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // cityName and provinceName stay null until the user confirms a choice in
                        // the picker.
                        presenter?.bindCard(this@BindCardActivity, findViewById<SpliteEdittext>(R.id.ed_card_id).toString(), cityName, provinceName)
                    }
                })

        findViewById<LinearLayout>(R.id.ll_select_province_city)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no usable data the tap only requests it and returns, so the picker opens on
                // a later tap once setProvinces has filled both lists.
                if (provinces == null || provinces!!.isEmpty() || cities == null || cities!!.isEmpty()) {
                    presenter?.getProvinceCity(this@BindCardActivity)
                    return
                }

                showCityPicker()
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = BindCardPresenter(skioApi)
        findViewById<TextView>(R.id.ed_name)?.text = BindCardPresenter.maskFirst(CacheModel.instance.user.name)
        findViewById<TextView>(R.id.ed_sfz_no)?.text = BindCardPresenter.mask(CacheModel.instance.user.idcard)
    }

    override fun initView() {

    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_black_back
    }

    override fun getNavigationListener(): () -> Unit {
        return fun() {
            finish()
        }
    }

    override fun getSubTitleListener(): () -> Unit {
        return fun() {
            WebViewActivity.launch(this@BindCardActivity, AppConfig.getQuestionUrl())
            EventTracker.UmengEvents.umengEvent(R.string.umeng_click_question)
        }
    }

    /**
     * Set only by the picker's confirm callback and sent with the bind request.
     */
    private var provinceName: String? = null
    private var cityName: String? = null

    /**
     * 滑动地址选择器
     */
    private fun showCityPicker() {
        // Repeats the caller's check so the picker is never built over missing or empty lists.
        if (provinces == null || provinces!!.isEmpty() || cities == null || cities!!.isEmpty()) {
            return
        }

        // options1 indexes the province and its city list, and option2 indexes the city within it.
        // options3 is unused because only two levels are set. For example, options1 = 2 and
        // option2 = 0 give provinces[2].name and cities[2][0].name.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            provinceName = if (provinces!!.isNotEmpty()) provinces!![options1].name else ""
            // A province whose city list is empty yields an empty city name, so the label shows
            // only the province followed by a space.
            cityName = if (cities!!.size > 0 && cities!![options1].isNotEmpty()) cities!![options1][option2].name else ""
            findViewById<TextView>(R.id.tv_province_city)?.text = provinceName + " " + cityName
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .setContentTextSize(22)
                .setTitleSize(15)
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue2))
                .setCancelColor(ContextCompat.getColor(this, R.color.gray2))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray5))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_disable))
                .setOutSideColor(ContextCompat.getColor(this, R.color.white))
                .isDialog(false)
                .isCenterLabel(true)
                .setItemVisibleCount(7)
                .isRestoreItem(true)
                .build<Any>()

        // The lists are cast to List<Nothing> to fit the picker built with build<Any>().
        pvOptions.setPicker(provinces as List<Nothing>, cities as List<Nothing>)
        pvOptions.show()
    }

    /**
     * 选择省份
     */
    fun revealProvinceSelector() {
        presenter?.getProvinceCity(this)
        // Makes the selector row visible when the data request is made.
        findViewById<LinearLayout>(R.id.ll_select_province_city)?.visibility = View.VISIBLE
    }

    fun setProvinces(provinces: List<ProvinceBean>?) {
        this.provinces = provinces
        // Builds a new list on every call, replacing the old one. If provinces is null, cities
        // stays empty, and the next tap on the selector requests the data again.
        cities = ArrayList()
        if (provinces != null) {
            for (bean in provinces) {
                val child = bean.child
                // A province without cities gets an empty list, so each list stays at its
                // province's index.
                cities?.add(child ?: emptyList())
            }
        }
    }

    fun onBindResult(message: String?) {
        // A null or empty message shows the default success text; otherwise the given message is
        // shown.
        ToastUtils.show(this, if (TextUtils.isEmpty(message)) "绑定成功" else message)
        // Posts a new EventHolder before finish() so listeners on the default bus are notified.
        EventBus.getDefault().post(EventHolder())
        finish()
    }

    override fun handleIntent(intent: Intent) {

    }

}
