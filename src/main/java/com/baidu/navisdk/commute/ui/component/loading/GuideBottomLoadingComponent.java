package com.baidu.navisdk.commute.ui.component.loading;

import com.baidu.navisdk.commute.ui.component.UiComponent;

/**
 * ===================================================================
 * 主要功能：导航底部加载组件
 * ===================================================================
 */

public class GuideBottomLoadingComponent extends UiComponent {
}
