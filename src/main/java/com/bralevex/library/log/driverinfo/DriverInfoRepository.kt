package com.bralevex.library.log.driverinfo

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.entity.UserEntity
import com.bralevex.library.baselibrary.http.HttpResult
import io.reactivex.q

/**
 * Thin wrapper over SkioApi so the view model can be given a different repository; it adds no
 * caching or mapping.
 */
class DriverInfoRepository(private var skioApi: SkioApi) {
    fun fetchDriverInfo(): q<HttpResult<UserEntity>> {
        return skioApi.getDriverInfo()
    }
}
