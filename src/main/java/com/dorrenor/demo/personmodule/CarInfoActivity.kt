/*
 * Shows the signed-in driver's car details and the photos that go with them. fillCarInfo reads the
 * user from DriverSession and writes its fields into fixed rows, plus one generated row for each
 * car extension entry. initData then creates a DriverPhotoPresenter and asks it to load photos
 * with the "car" argument. Because the activity implements DriversPhotoCallback, the results come
 * back through showDriversPhoto, which adds one CertificateLayout for each photo group.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.View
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
class CarInfoActivity : BaseKoinTitleActivity(), DriversPhotoCallback {

    /**
     * Stays null until initData creates it.
     */
    private var presenter: DriverPhotoPresenter? = null

    override fun getBarTitle(): String {
        return getString(R.string.str_car_info)
    }

    override fun getLayoutId(): Int {
        return R.layout.person_activity_car_info
    }

    override fun initData(bundle: Bundle?) {
        fillCarInfo()
        // Session data is written to the rows before the photo request starts, so the text rows do
        // not wait on the network.
        presenter = DriverPhotoPresenter(this.getSkioApi())
        // The activity is passed as both of the first two arguments, and the loaded photos arrive
        // in showDriversPhoto.
        presenter?.loadDriverPhoto(this, this, "car")
    }

    override fun initView() {
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun registerListener() {
    }

    private fun fillCarInfo() {
        val userEntity = DriverSession.instance.getUser()

        findViewById<SettingTabLayout>(R.id.ll_car_type)?.setSubTitle(userEntity.carTypeName)
        findViewById<SettingTabLayout>(R.id.ll_car_color)?.setSubTitle(userEntity.carColor)
        findViewById<SettingTabLayout>(R.id.ll_car_number)?.setSubTitle(userEntity.carNo)

        // A null seat count leaves the subtitle empty; a count of 5 shows as "5座".
        findViewById<SettingTabLayout>(R.id.ll_car_seat_number)?.setSubTitle(
            if (userEntity.seats != null) "${userEntity.seats}座" else ""
        )

        // The energy row is made visible only when fuelType is non-null. Its divider shows only if
        // extension rows follow it.
        userEntity.fuelType?.let {
            findViewById<SettingTabLayout>(R.id.ll_type_of_vehicle_energy)?.visibility = View.VISIBLE
            findViewById<SettingTabLayout>(R.id.ll_type_of_vehicle_energy)?.setSubTitle(it)
            findViewById<SettingTabLayout>(R.id.ll_type_of_vehicle_energy)
                ?.setDividerVisibility(userEntity.carExtension.size > 0)
        }

        // Clears earlier generated rows first, so calling this again does not duplicate them.
        findViewById<LinearLayout>(R.id.extension_data)?.removeAllViews()

        userEntity.carExtension.forEachIndexed { index, item ->
            val mSettingTabLayout =
                SettingTabLayout(this).apply {
                    setIconVisibility(false)
                    setTitle(item.title)
                    setSubTitle(item.value)
                    // Every row except the last gets a divider. With three entries, indices 0 and
                    // 1 get one and index 2 does not.
                    setDividerVisibility(index != userEntity.carExtension.size - 1)
                }
            findViewById<LinearLayout>(R.id.extension_data)?.addView(mSettingTabLayout)
        }
    }

    override fun showDriversPhoto(driversPhoto: DriversPhoto) {
        // A null or empty photo list adds nothing.
        if (!driversPhoto.photos.isNullOrEmpty()) {
            driversPhoto.photos!!.forEach { item ->
                findViewById<LinearLayout>(R.id.ll_content)
                    ?.addView(
                        CertificateLayout(this, item).setOnItemClickListener { adapter, _, position ->
                            val url = adapter.getItem(position)?.url ?: ""
                            // Tapping an image opens a preview that loads its url through Glide
                            // with a placeholder. A null item or url falls back to an empty
                            // string.
                            PreviewViewActivity.start(this) {
                                GlideLoader.loadWithPlaceholder(it, url)
                            }
                        }
                    )

            }
        }
    }
}
