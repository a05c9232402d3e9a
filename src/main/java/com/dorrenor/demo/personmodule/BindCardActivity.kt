/*
 * Lets the driver bind a bank card. The screen shows the session user's name and ID number passed
 * through BindCardPresenter.maskFirstChar and maskBankCard, collects a card number plus a province
 * and city, and hands them to the presenter. The presenter, created in initData, receives this
 * activity in its load and bind calls. The public methods showProvinceCityLayout, setProvinceData
 * and onBindFinished are the screen's entry points for the region data and the bind result.
 * Tapping the region row either opens a picker over the stored lists or requests them first; the
 * picker sets selectedProvince and selectedCity, which submit passes on.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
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
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.event.EventHolder
import com.dorrenor.module.basecommon.response.driver.ProvinceBean
import com.dorrenor.module.basecommon.response.driver.ProvinceBean.CityBean
import com.dorrenor.widget.text.SpliteEdittext
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.withdraw.BindCardPresenter
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import app.core.module.common.util.click.SingleClickListener as OnSingleClickListener
import org.greenrobot.eventbus.EventBus

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class BindCardActivity : BaseKoinActivity() {

    private var presenter: BindCardPresenter? = null
    /**
     * This list runs parallel to provinceList: index i holds the cities of province i, as
     * setProvinceData builds it.
     */
    private var cityLists: MutableList<List<CityBean>>? = null
    private var provinceList: List<ProvinceBean>? = null

    /**
     * The picker sets these, and they stay null until a choice is made. Submit passes them as they
     * are, so submitting before picking sends nulls.
     */
    private var selectedProvince: String? = null
    private var selectedCity: String? = null

    override fun getLayoutId(): Int {
        return R.layout.person_bind_card_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every later load or bind goes through this presenter, and the handlers skip their work
        // while it is null.
        presenter = BindCardPresenter(getSkioApi())
        val tvName = findViewById<View>(R.id.ed_name) as TextView?
        if (tvName != null) {
            tvName.text = BindCardPresenter.maskFirstChar(DriverSession.instance.getUser().name)
        }
        val tvId = findViewById<View>(R.id.ed_sfz_no) as TextView?
        if (tvId != null) {
            tvId.text = BindCardPresenter.maskBankCard(DriverSession.instance.getUser().idcard)
        }
    }

    override fun initView() {

    }

    override fun registerListener() {
        val tvBankList = findViewById<View>(R.id.tv_supported_bank) as TextView?
        tvBankList?.setOnClickListener(BankListClickListener())

        val tvSubmit = findViewById<View>(R.id.tv_submit) as TextView?
        tvSubmit?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (presenter != null) {
                    val idCardView = findViewById<View>(R.id.ed_card_id) as SpliteEdittext
                    presenter!!.bindCard(this@BindCardActivity, idCardView.toString(), selectedProvince, selectedCity)
                }
            }
        })
        val llcontainer = findViewById<View>(R.id.ll_select_province_city) as LinearLayout?
        llcontainer?.setOnClickListener {
            // The picker needs both lists; until then the provinces are loaded first
            if (!provinceList.isNullOrEmpty() && !cityLists.isNullOrEmpty()) {
                showCityPicker()
            } else {
                // This tap only requests the data; the picker opens on a later tap, once both
                // lists are non-empty.
                presenter?.loadProvinceCity(this)
            }
        }
    }

    private fun showCityPicker() {
        // This repeats the caller's check so the picker is never built over empty lists, because
        // the selection lambda indexes them directly.
        if (null == provinceList || provinceList!!.isEmpty()) {
            return
        }
        if (null == cityLists || cityLists!!.isEmpty()) {
            return
        }
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            selectedProvince = if (!provinceList!!.isEmpty()) provinceList!![options1].name else ""
            selectedCity = if (cityLists!!.size > 0) (if (!cityLists!![options1].isEmpty()) cityLists!![options1][option2].name else "") else ""
            val tvSelectedCity = findViewById<View>(R.id.tv_province_city) as TextView?
            tvSelectedCity?.text = selectedProvince + " " + selectedCity
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").setContentTextSize(22).setTitleSize(15).setSubmitColor(ContextCompat.getColor(this, R.color.text_blue2)).setCancelColor(ContextCompat.getColor(this, R.color.gray2)).setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark)).setTextColorOut(ContextCompat.getColor(this, R.color.gray5)).setBgColor(ContextCompat.getColor(this, R.color.white)).setTitleBgColor(ContextCompat.getColor(this, R.color.white)).setDividerColor(ContextCompat.getColor(this, R.color.color_disable)).setOutSideColor(ContextCompat.getColor(this, R.color.white)).isDialog(false).isCenterLabel(true).setItemVisibleCount(7).isRestoreItem(true).build<Any>()
        // The casts let the picker built with build<Any>() take both lists. provinceList fills the
        // first column and cityLists the second, matching the indexing in the selection lambda.
        pvOptions.setPicker(provinceList as List<Nothing>, cityLists as List<Nothing>)
        pvOptions.show()
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): (() -> Unit)? {
        return {
            finish()
        }
    }

    override fun getBarTitle(): String {
        return "绑定银行卡"
    }

    override fun getMenuText(): String {
        return "常见问题"
    }

    override fun getMenuListener(): (() -> Unit)? {
        return {
            // The URL is read from the cached config at tap time and opened before the tracking
            // event is recorded.
            JumpUtil.gotoWebview(CommonCacheModel.getInstance().getCommonConfig().bankSupportUrl)
            UmengHelper.trackEvent(R.string.umeng_click_question)
        }
    }

    /**
     * Requests the region data and reveals the province and city row, so the user can open the
     * picker once the lists are stored.
     */
    fun showProvinceCityLayout() {
        if (presenter != null) {
            presenter!!.loadProvinceCity(this)
        }
        val llcontainer = findViewById<View>(R.id.ll_select_province_city) as LinearLayout?
        if (llcontainer != null) {
            llcontainer.visibility = View.VISIBLE
        }
    }

    fun onBindFinished(msg: String?) {
        // A null or empty msg falls back to the default success text; otherwise the message is
        // shown as given. The EventHolder post then reaches any subscribers of the default
        // EventBus before the screen closes.
        ToastUtil.showSuccess(this, if (TextUtils.isEmpty(msg)) "绑定成功" else msg!!)
        EventBus.getDefault().post(EventHolder())
        finish()
    }

    /**
     * Rebuilds cityLists from scratch on every call, so a second load replaces the lists instead
     * of adding to them. A null provinces leaves provinceList null and cityLists empty, which
     * keeps the picker closed.
     */
    fun setProvinceData(provinces: List<ProvinceBean>?) {
        provinceList = provinces
        cityLists = arrayListOf()
        provinceList?.let {
            for (provinceBean in it) {
                val children = provinceBean.child
                // A province whose child list is null adds an empty list, so every later city list
                // stays at its province's index.
                if (cityLists != null) {
                    cityLists!!.add(children ?: emptyList())
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun launch(activity: Activity) {
            val intent = Intent(activity, BindCardActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
