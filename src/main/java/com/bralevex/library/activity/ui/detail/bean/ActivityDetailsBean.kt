package com.bralevex.library.activity.ui.detail.bean

import java.util.ArrayList

/**
 * activity_details 实体类
 */

data class ActivityDetailsBean(
    var rules: ArrayList<String>
)
