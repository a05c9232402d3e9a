/*
 * Empty UiComponent subtype that PageConfig registers and binds to the screen panel.
 */
package com.baidu.navisdk.commute.ui.component.distance;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class DistanceComponent extends UiComponent {
}
