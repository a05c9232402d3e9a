package com.dorrenor.demo.personmodule

import android.os.Bundle
import android.widget.LinearLayout
import com.dorrenor.demo.personmodule.view.CertificateLayout
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.dorrenor.module.basecommon.response.driver.DriversPhoto
import com.dorrenor.module.basecommon.viewgroup.tab.SettingTabLayout
import com.dorrenor.widget.image.preview.activity.PreviewViewActivity
import com.bralevex.library.log.contract.ViewFace
import com.bralevex.library.log.image.GlideLoader
import com.bralevex.library.log.presenter.PersonalInfoPresenter
import com.bralevex.library.log.session.DriverSession

class PersonalInfoActivity : BaseKoinTitleActivity(), ViewFace {

    override fun getBarTitle(): String {
        return getString(R.string.str_personal_information)

    }

    override fun registerListener() {

    }

    private var presenter: PersonalInfoPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initData(bundle: Bundle?) {
        // Fills the text rows from the cached session user before the presenter is created, so
        // they show without waiting for the photo request.
        this.loadUserInfo()
        this.presenter = PersonalInfoPresenter(skioApi)
        // The "driver" photo set is requested here; its result arrives through showPhotos, which
        // adds one certificate block per photo.
        presenter?.loadPhotos(this, this, "driver")

    }

    override fun initView() {
        this.findViewById<SettingTabLayout>(R.id.ll_avatar)?.run {
            setNavigationIcon(R.drawable.ic_avatar2)
        }

    }

    override fun isBarDarkMode(): Boolean = false

    private fun loadUserInfo() {
        DriverSession.instance.getUser2().let { user ->
            user.name?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_name)?.setSubTitle(it)
            }
            user.idcard?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_ID_card_number)?.setSubTitle(it)
            }
            user.cityName?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_city)?.run {
                    this.setSubTitle(it)
                    // The city row keeps its divider only when extension rows follow it, so the
                    // list ends without a trailing line.
                    this.setDividerVisibility(user.userExtension.isNotEmpty())
                }

            }
            // Cleared first so calling this again does not add a second copy of every extension
            // row.
            this.findViewById<LinearLayout>(R.id.extension_data)?.removeAllViews()
            user.userExtension.forEachIndexed { index, info ->
                val settingTabLayout = SettingTabLayout(this).also {
                    it.setIconVisibility(false)
                    it.setTitle(info.title)
                    it.setSubTitle(info.value)
                    // Only the last extension row hides its divider; a list of three rows shows
                    // dividers on the first two.
                    it.setDividerVisibility(index != user.userExtension.size - 1)
                }
                this.findViewById<LinearLayout>(R.id.extension_data)?.addView(settingTabLayout)
            }


        }
    }

    override fun showPhotos(driversPhoto: DriversPhoto) {
        driversPhoto.photos?.let { photoList ->
            if (photoList.isNullOrEmpty()) {
                return
            }
            for (photo in photoList) {
                this.findViewById<LinearLayout>(R.id.ll_content)?.addView(
                    CertificateLayout(this, photo).setOnItemClickListener { adapter, view, position ->
                        val url = adapter.getItem(position)?.url ?: ""
                        PreviewViewActivity.goPreview(this@PersonalInfoActivity) { imageView ->
                            GlideLoader.loadWithPlaceholder(imageView, url)
                        }
                    }
                )
            }
        }
    }
}
