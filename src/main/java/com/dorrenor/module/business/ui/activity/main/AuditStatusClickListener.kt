/*
 * Click listener that ignores the clicked view and passes the audit captured at construction to
 * MainActivity.handleUserAudit.
 */
package com.dorrenor.module.business.ui.activity.main

import android.view.View
import com.bralevex.library.baselibrary.entity.UserInfoAudit

/**
 * 审核情况的点击回调
 */
internal class AuditStatusClickListener (val activity: MainActivity, private val audit: UserInfoAudit) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.handleUserAudit(audit)
    }
}
