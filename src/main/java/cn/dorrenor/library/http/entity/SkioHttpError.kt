package cn.dorrenor.library.http.entity

/**
 * 异常dto
 */
data class SkioHttpError(
    var errorCode: Int,
    var msg: String?,
    var t: Throwable?
)
