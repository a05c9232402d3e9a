/*
 * FrameLayout that inflates a banner layout and drives the Banner inside it. setBanners keeps the
 * list, hides the view when the list is empty, and shows only the entries that have an image URL
 * as pages. Clicks are mapped back to those filtered entries and open web links. The host calls
 * startBannerAutoPlay and stopBannerAutoPlay to pause and resume scrolling.
 */
package com.dorrenor.module.business.ui.activity.main.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.ms.banner.Banner
import com.ms.banner.listener.OnBannerClickListener
import com.dorrenor.module.basecommon.response.driver.BannerResponse
import com.dorrenor.module.business.R
import com.dorrenor.module.business.webview.WebViewActivity
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.banner.BannerImageHolder as BannerImageLoader
import shared.core.framework.common.utils.EventTracker as UmengHelper

class MainBannerView : FrameLayout {

    /**
     * Kept as a field so the click listener reads the list at click time rather than the list
     * passed at setup.
     */
    private var bannerList: List<BannerResponse>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        // Attaches the layout to this view. Every findViewById(R.id.banner) below depends on this.
        View.inflate(context, R.layout.activity_main_banner, this)
    }

    /**
     * 调整biner indicator位置
     */
    private fun setIndicatorMargin(banner: Banner) {
        // Uses reflection to read Banner's private "indicator" field. Any failure, such as a
        // missing field or a type other than LinearLayout, is only logged, and the indicator keeps
        // its default layout.
        try {
            val f =
                Banner::class.java.getDeclaredField("indicator")
            f.isAccessible = true
            val obj = f[banner]
            //修改indicator的视图布
            val linearLayout = obj as LinearLayout
            // Full width and wrapped height, with a 7.5dp bottom margin and a 17.5dp end margin
            // converted to pixels.
            val relativeParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            relativeParams.bottomMargin = SizeUtils.dp2px(7.5f)
            relativeParams.marginEnd = SizeUtils.dp2px(17.5f)
            linearLayout.layoutParams = relativeParams
        } catch (e: Exception) {
            LogUtil.e(e)
        }

    }


    fun stopBannerAutoPlay() {
        val banner = findViewById<Banner>(R.id.banner)
        if (banner != null) {
            // Stops only when the banner is both started and prepared. Otherwise the call does
            // nothing.
            if (banner.isStart) {
                if (banner.isPrepare) {
                    banner.stopAutoPlay()
                }
            }
        }
    }

    fun setBanners(activity:Activity,bannerList: List<BannerResponse>?) {
        this.bannerList = bannerList

        // On a null or empty list the view is hidden and the Banner is not reconfigured, so it
        // keeps any earlier pages.
        if (this.bannerList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        val showBanners = mutableListOf<String>()
        // Entries whose imageUrl is null are skipped. For example, three banners with the middle
        // one lacking an image give two pages.
        this.bannerList.orEmpty().forEach {
            it.imageUrl?.apply {showBanners.add(this) }
        }

        (findViewById<Banner>(R.id.banner) ?: return)
            .setAutoPlay(true)
            .setPages(showBanners, BannerImageLoader())
            .setDelayTime(3000)
            .setBannerStyle(6)
            .setIndicatorRes(
                R.drawable.shape_white_circle,
                R.drawable.shape_white_rectangle
            )//设置指示器样式
            .setIndicatorGravity(7)//设置指示器的位置
            .setOnBannerClickListener(object: OnBannerClickListener{
                override fun onBannerClick(list: MutableList<Any>?, position: Int) {
                    UmengHelper.trackEvent(R.string.umeng_click_banner)
                    // The click position indexes only the entries that have an image, matching
                    // the pages shown.
                    val localBannerList = this@MainBannerView.bannerList?.filter { it.imageUrl != null }
                    if (localBannerList != null) {

                        // With banners [A, B without an image, C], position 1 is C. C's
                        // activityUrl opens with C's title only if it starts with "http", which
                        // also covers "https"; otherwise the click does nothing.
                        localBannerList[position].activityUrl?.let {

                            if (it.startsWith("http")) {
                                WebViewActivity.launchWithTitle(activity, it, localBannerList[position].title)
                            }
                        }
                    }
                }
            })
            .start()
        // Runs after start(), so the indicator position is adjusted on the configured banner.
        findViewById<Banner>(R.id.banner)?.let { setIndicatorMargin(it) }

    }

    fun startBannerAutoPlay() {

        val banner = findViewById<Banner>(R.id.banner)
        if (banner != null) {
            // Starts only when the banner is not yet started and is prepared, which avoids
            // starting it twice.
            if (!banner.isStart) {
                if (banner.isPrepare) {
                    banner.startAutoPlay()
                }
            }
        }
    }
}
