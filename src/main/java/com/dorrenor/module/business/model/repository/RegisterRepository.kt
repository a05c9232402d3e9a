/*
 * Passes driver-info requests straight through to the injected SkioApi.
 */
package com.dorrenor.module.business.model.repository

import com.dorrenor.module.basecommon.SkioApi

/**
 * 注册流程用到的司机信息请求。
 */
class RegisterRepository(private val skioApi: SkioApi) {

    fun getDriverInfo() = skioApi.getDriverInfo()
}
