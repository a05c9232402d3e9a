/*
 * Empty UiComponent subtype that PageConfig registers and binds to the screen panel.
 */
package com.baidu.navisdk.commute.ui.component.addrselect;

import com.baidu.navisdk.commute.ui.component.UiComponent;

public class AddrSelectComponent extends UiComponent {
}
