/*
 * Holds the same failure-sorting logic as a standalone function object: an API exception cause
 * goes to onApiException, while any other cause, or none, sends the whole error to onError.
 */
package com.dorrenor.module.basecommon.http

import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError

class LdcxHttpUtilExec1(
    private val onApiException: (SkioApiException) -> Unit,
    private val onError: (SkioHttpError) -> Unit
) :
    Function1<SkioHttpError, Unit>
{

    override fun invoke(error: SkioHttpError) {
        val exception = error.t
        if (exception != null) {
            exception.printStackTrace()
            when (exception) {
                is SkioApiException -> onApiException(exception)
                else -> onError(error)
            }
        } else {
            onError(error)
        }
    }
}
