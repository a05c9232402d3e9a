package com.bralevex.library.activity.ui.list.bean

/**
 * 活动周信息
 */
data class ActivityWeekBean(
    val time: String?,
    val status: Int?
)
