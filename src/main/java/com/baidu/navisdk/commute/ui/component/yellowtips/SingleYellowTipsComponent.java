/*
 * Empty UiComponent subtype that PageConfig registers and binds to the center panel.
 */
package com.baidu.navisdk.commute.ui.component.yellowtips;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class SingleYellowTipsComponent extends UiComponent {
}
