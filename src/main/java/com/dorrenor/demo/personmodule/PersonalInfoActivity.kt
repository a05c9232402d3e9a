/*
 * Shows the signed-in driver's profile. loadUserInfo fills the name, ID card and city rows from
 * the DriverSession user and adds one row per user extension entry. initData runs it first, so
 * those rows are filled straight from the session before any request starts. It then creates a
 * DriverPhotoPresenter and asks it for "driver" photos. The activity implements
 * DriversPhotoCallback, and showDriversPhoto turns each returned photo into a CertificateLayout
 * whose item taps open a full-screen image preview.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.widget.LinearLayout
import com.dorrenor.demo.personmodule.view.CertificateLayout
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.dorrenor.module.basecommon.response.driver.DriversPhoto
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import com.dorrenor.widget.image.preview.activity.PreviewViewActivity
import com.dorrenor.module.business.view.callback.DriversPhotoCallback
import com.bralevex.library.log.image.GlideLoader
import com.bralevex.library.log.withdraw.DriverPhotoPresenter
import com.bralevex.library.log.session.DriverSession

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class PersonalInfoActivity : BaseKoinTitleActivity(), DriversPhotoCallback {

    override fun getBarTitle(): String {
        return getString(R.string.str_personal_information)

    }

    override fun registerListener() {

    }

    /**
     * Stays null until initData creates it, so nothing may use it earlier.
     */
    private var presenter: DriverPhotoPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.person_activity_personal_info
    }

    override fun initData(bundle: Bundle?) {
        this.loadUserInfo()
        this.presenter = DriverPhotoPresenter(getSkioApi())
        // The activity is passed in both positions; as a DriversPhotoCallback it is where
        // showDriversPhoto is expected to be called.
        presenter?.loadDriverPhoto(this, this, "driver")

    }

    override fun initView() {
        this.findViewById<SettingTabLayout>(R.id.ll_avatar)?.run {
            setNavigationIcon(R.drawable.ic_avatar2)
        }

    }

    override fun isBarDarkMode(): Boolean = false

    private fun loadUserInfo() {
        DriverSession.instance.getUser().let { user ->
            user.name?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_name)?.setSubTitle(it)
            }
            user.idcard?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_ID_card_number)?.setSubTitle(it)
            }
            user.cityName?.let {
                this.findViewById<SettingTabLayout>(R.id.ll_city)?.run {
                    this.setSubTitle(it)
                    // The city row's divider shows only when extension rows follow below it.
                    this.setDividerVisibility(user.userExtension.isNotEmpty())
                }

            }
            // Clearing the container first keeps a repeated call from stacking duplicate extension
            // rows.
            this.findViewById<LinearLayout>(R.id.extension_data)?.removeAllViews()
            user.userExtension.forEachIndexed { index, info ->
                val settingTabLayout = SettingTabLayout(this).also {
                    it.setIconVisibility(false)
                    it.setTitle(info.title)
                    it.setSubTitle(info.value)
                    // Every row but the last gets a divider: with 3 entries, indices 0 and 1 show
                    // one and index 2 does not.
                    it.setDividerVisibility(index != user.userExtension.size - 1)
                }
                this.findViewById<LinearLayout>(R.id.extension_data)?.addView(settingTabLayout)
            }


        }
    }

    override fun showDriversPhoto(driversPhoto: DriversPhoto) {
        driversPhoto.photos?.let { photoList ->
            if (photoList.isNullOrEmpty()) {
                return
            }
            for (photo in photoList) {
                this.findViewById<LinearLayout>(R.id.ll_content)?.addView(
                    CertificateLayout(this, photo).setOnItemClickListener { adapter, view, position ->
                        val url = adapter.getItem(position)?.url ?: ""
                        PreviewViewActivity.start(this@PersonalInfoActivity) { imageView ->
                            GlideLoader.loadWithPlaceholder(imageView, url)
                        }
                    }
                )
            }
        }
    }
}
