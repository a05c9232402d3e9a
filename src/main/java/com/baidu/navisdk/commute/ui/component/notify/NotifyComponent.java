/*
 * Empty UiComponent subtype that PageConfig registers and binds to the screen panel.
 */
package com.baidu.navisdk.commute.ui.component.notify;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class NotifyComponent extends UiComponent {
}
