package com.baidu.navisdk.commute.ui.component.top;

import com.baidu.navisdk.commute.ui.component.UiComponent;

/**
 * ===================================================================
 * 主要功能：导航顶部展示组件
 * ===================================================================
 */

public class GuideTopPanelComponent extends UiComponent {
}
