/*
 * Wraps a city status code from a response.
 */
package com.dorrenor.module.rpc.response.account

//开城与否
data class CheckCity(
        var status      :    Int
){
        /**
         * Only status 1 counts as enabled; 0 or 2 give false.
         */
        fun enable() = status == 1
}
