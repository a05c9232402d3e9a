/*
 * Lists driver photo entries. Each item loads its url center-cropped through GlideLoader and shows
 * its name below.
 */
package com.bralevex.library.log.wallet

import android.widget.ImageView
import android.widget.TextView
import com.dorrenor.demo.personmodule.R
import com.dorrenor.module.basecommon.response.driver.DriversPhoto
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.log.image.GlideLoader

class PhotoAdapter : BaseQuickAdapter<DriversPhoto.PhotoUrls, BaseViewHolder>(R.layout.item_certificate_photo) {

    override fun convert(helper: BaseViewHolder, data: DriversPhoto.PhotoUrls) {
        with(helper.itemView) {
            // The !! throws NullPointerException if the layout lacks iv_photo, while a missing
            // name view is simply skipped.
            GlideLoader.loadCenterCrop(findViewById<ImageView>(R.id.iv_photo)!!, data.url)
            findViewById<TextView?>(R.id.tv_photo_name)?.text = data.name
        }
    }
}
