/*
 * Handles the start-car click. It logs a tracking event, then passes CarNavigator the activity and
 * a StartCarCallback; invoking that callback calls goOnlineFor.
 */
package com.dorrenor.module.business.ui.activity.main

import com.dorrenor.module.business.R
import com.bralevex.library.log.nav.CarNavigator
import com.bralevex.library.log.system.UmengHelper

/**
 * 驾驶员在首页的点击
 */
internal class StartCarClickAction (val activity: MainActivity) : () -> Unit
{

    override fun invoke() {

        UmengHelper.trackEvent(R.string.umeng_click_start_car)

        CarNavigator.navigate(activity, StartCarCallback(this))

    }
}
