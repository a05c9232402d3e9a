/*
 * Collects device and app identity values once, when the object is first accessed. It reads them
 * from BaseApplication.appContext, Build and DeviceUtil.
 */
package com.bralevex.library.baselibrary.config

import android.os.Build
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.util.device.DeviceUtil

object ParamConfig {
    var appId: String
    var brandNo: String
    var phoneType: String
    var phoneRelease: String
    var deviceId: String
    var versionName: String
    var versionCode: Int
    var brand: String
    var model: String

    /**
     * Runs on first access, so BaseApplication.appContext must already be usable by then.
     */
    init {
        appId = BaseApplication.appContext.packageName
        brandNo = ""
        phoneType = "A"
        phoneRelease = Build.VERSION.RELEASE
        deviceId = DeviceUtil.getDeviceId(BaseApplication.appContext)
        versionName = DeviceUtil.getVersionName(BaseApplication.appContext)
        versionCode = DeviceUtil.getVersionCode(BaseApplication.appContext)
        brand = Build.BRAND
        model = Build.MODEL
    }

    /**
     * brandNo starts empty and changes only here or by direct assignment.
     */
    fun initBrandNo(brandNo: String) {
        this.brandNo = brandNo
    }
}
