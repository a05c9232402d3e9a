/*
 * Wraps the SkioApi driver-info call, so callers get the HttpResult as a Single without touching
 * the API.
 */
package com.bralevex.library.log.driverinfo

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.basecommon.http.HttpResult
import io.reactivex.Single

class DriverInfoRepository(private var skioApi: SkioApi) {
    fun fetchDriverInfo(): Single<HttpResult<UserEntity>> {
        return skioApi.getDriverInfo()
    }
}
