/*
 * Passes a non-null tool list, even an empty one, to MainActivity.showTools; a null list is
 * ignored and nothing is shown.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.response.driver.QueryToolsResponse
import com.dorrenor.module.business.ui.activity.main.MainActivity

class ToolsListHandler(private val activity: MainActivity) : (List<QueryToolsResponse>?) -> Unit {
    override fun invoke(tools: List<QueryToolsResponse>?) {
        tools?.let {
            activity.showTools(it)
        }
    }
}
