/*
 * Feeds a list of photo entries to BaseQuickAdapter, which calls convert with each cell's entry as
 * cells are bound.
 */
package app.shared.module.business.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bralevex.library.log.image.GlideLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrenor.module.basecommon.response.driver.DriversPhoto
import com.dorrenor.module.business.R

/** Grid of one certificate's photos: each cell shows the image and its caption. */
class CertificateAdapter :
    BaseQuickAdapter<DriversPhoto.PhotoUrls, BaseViewHolder>(R.layout.item_certificate_photo) {

    /** Replaces the shown photos. */
    fun setData(photos: List<DriversPhoto.PhotoUrls>) = setNewData(photos.toMutableList())

    override fun convert(helper: BaseViewHolder, item: DriversPhoto.PhotoUrls) {
        // The image loads center-cropped from the entry's URL; the caption lookup tolerates a
        // layout without the name view.
        GlideLoader.loadCenterCrop(helper.getView<ImageView>(R.id.iv_photo), item.url)
        helper.itemView.findViewById<TextView?>(R.id.tv_photo_name)?.text = item.name
    }
}
