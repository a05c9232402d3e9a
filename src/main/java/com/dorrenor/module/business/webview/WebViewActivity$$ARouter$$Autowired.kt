/*
 * Copies the "r_url" intent extra into WebViewActivity.url when ARouter injects into the activity;
 * the object passed in must be a WebViewActivity, or the cast throws.
 */
package com.dorrenor.module.business.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired`  : ISyringe  {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebViewActivity

        target.url = target.intent.getStringExtra("r_url")
    }
}
