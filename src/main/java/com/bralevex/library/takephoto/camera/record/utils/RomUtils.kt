package com.bralevex.library.takephoto.camera.record.utils

/**
 * Which vendor system the phone runs; TakeVideoActivity opens the gallery differently on MIUI and EMUI.
 */
object RomUtils {
    /**
     * Any phone that utilcode reports as Xiaomi counts as MIUI.
     */
    @JvmStatic
    fun isMiui(): Boolean = com.blankj.utilcode.util.RomUtils.isXiaomi()

    @JvmStatic
    fun isEmui(): Boolean = com.blankj.utilcode.util.RomUtils.isHuawei()
}
