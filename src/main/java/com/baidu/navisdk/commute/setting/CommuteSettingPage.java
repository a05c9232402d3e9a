/*
 * Nests two empty marker annotations in a holder class. SOURCE retention discards both at compile
 * time, so nothing can read them through reflection at runtime.
 */
package com.baidu.navisdk.commute.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ===================================================================
 * 主要功能：通勤设置页注解定义
 * ===================================================================
 */
public class CommuteSettingPage {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteSettingPageSource {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteNaviSettingTag {}
}
