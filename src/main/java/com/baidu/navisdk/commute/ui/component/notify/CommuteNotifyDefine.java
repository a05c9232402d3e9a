/*
 * Nests one empty annotation with SOURCE retention, so it carries no data and cannot be seen
 * through reflection at runtime.
 */
package com.baidu.navisdk.commute.ui.component.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ===================================================================
 * 主要功能：通勤通知类型定义
 * ===================================================================
 */

public class CommuteNotifyDefine {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {}
}
