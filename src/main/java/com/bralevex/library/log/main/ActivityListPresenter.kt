/*
 * Requests the activity list with an empty parameter map and passes the outcome to the fragment.
 * Data goes to setActivityList, and both error callbacks show the error message as the empty view.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.SkioApi
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.eventmsg.HomePageActivityFragment

class ActivityListPresenter constructor(
    val context: HomePageActivityFragment,
    api:SkioApi ) {

    private val api: SkioApi = api

    fun loadActivityList() {
        val params = HashMap<String, String>()
        api.queryActivityList(params).exec(context,
            {data ->
                context.setActivityList(data)
            },
            { error->
                context.setEmptyView(error.msg)
            },
            {  error ->
                context.setEmptyView(error.msg)
            })
    }
}
