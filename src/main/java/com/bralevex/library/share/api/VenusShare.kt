/*
 * Public entry point that passes every share request unchanged to ShareFactory's channel routing.
 */
package com.bralevex.library.share.api

import android.content.Context
import com.bralevex.library.share.ShareFactory

object VenusShare {

    fun share(context: Context, shareEntity: VenusShareEntity, shareCallback: (ShareCallback) -> Unit) {
        ShareFactory.share(context, shareEntity, shareCallback)
    }
}
