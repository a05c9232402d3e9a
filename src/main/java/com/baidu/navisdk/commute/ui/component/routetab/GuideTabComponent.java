package com.baidu.navisdk.commute.ui.component.routetab;

import com.baidu.navisdk.commute.ui.component.UiComponent;

/**
 * ===================================================================
 * 主要功能：导航tab展示组件
 * ===================================================================
 */

public class GuideTabComponent extends UiComponent {
}
