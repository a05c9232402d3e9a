/*
 * Pairs an app version code with a hot-fix upgrade path, serialized through Moshi.
 */
package com.dorrenor.module.basecommon.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HotFixEntity(
    var versionCode: Int,   //app version code
    var url: String         //热修复升级路径
)
