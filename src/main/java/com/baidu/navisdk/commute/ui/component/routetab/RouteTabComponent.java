package com.baidu.navisdk.commute.ui.component.routetab;

import com.baidu.navisdk.commute.ui.component.UiComponent;

/**
 * ===================================================================
 * 主要功能：路线tab展示组件
 * ===================================================================
 */

public class RouteTabComponent extends UiComponent {
}
