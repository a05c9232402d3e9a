/*
 * Empty UiComponent subtype that PageConfig registers and binds to the screen panel.
 */
package com.baidu.navisdk.commute.ui.component.addrsetting;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class AddrSettingComponent extends UiComponent {
}
