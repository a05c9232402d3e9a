package app.shared.module.common.app

import com.bralevex.library.baselibrary.config.ParamConfig

/**
 * 应用标识信息。
 */
object AppInfo {

    /**
     * 客户端标识（品牌号），TCP鉴权串 "clientId@token@uid" 的第一段。
     */
    @JvmStatic
    fun clientId(): String = ParamConfig.brandNo
}
