/*
 * Empty UiComponent subtype that PageConfig registers and binds to the center panel.
 */
package com.baidu.navisdk.commute.ui.component.level;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class LevelComponent extends UiComponent {
}
