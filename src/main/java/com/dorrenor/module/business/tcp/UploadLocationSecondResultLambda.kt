/*
 * Receives a send result and logs success or failure with the message held by the owning
 * UploadLocationSecondCallbackLambda, using that owner's logger.
 */
package com.dorrenor.module.business.tcp

class SendSecondResultLambda(

    private val outer: UploadLocationSecondCallbackLambda

) : (Boolean, Throwable?) -> Unit {

    override fun invoke(isSuccess: Boolean, exception: Throwable?) {
        if (isSuccess) {

            outer.util.logger.info("send success --> ${outer.msgEntity}")

        } else {

            outer.util.logger.info("send fail --> ${outer.msgEntity}")
        }
    }
}
