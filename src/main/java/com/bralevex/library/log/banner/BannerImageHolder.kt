/*
 * Shows banner slides whose data is an image address string. createView inflates the slide layout
 * and keeps its ImageView in a field. onBind then loads the string into that same ImageView with
 * rounded corners, so createView must run before onBind for a slide to show anything.
 */
package com.bralevex.library.log.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.ms.banner.holder.BannerViewHolder
import com.dorrenor.module.business.R
import com.bralevex.library.log.image.GlideLoader

class BannerImageHolder : BannerViewHolder<String> {
    private var imageView: ImageView? = null

    override fun createView(context: Context?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner, null)
        imageView = view.findViewById<View>(R.id.iv_banner) as ImageView
        imageView?.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
        return view
    }

    override fun onBind(
        context: Context?,
        position: Int,
        data: String?
    ) {
        // 绑定数据到视图
        imageView?.let { GlideLoader.loadRoundedDefault(it, data) }
    }
}
