package cn.dorrenor.library.http.entity

/**
 * 业务异常: the code and message of a result that is not successful (see SkioHttpResult).
 */
class SkioApiException(var code: Int, var msg: String?) : Exception(msg)
