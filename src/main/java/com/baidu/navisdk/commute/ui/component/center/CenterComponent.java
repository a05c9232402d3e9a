/*
 * UiComponent subtype that exposes a CenterVoicePanel field through a getter; PageConfig binds it
 * to the center panel.
 */
package com.baidu.navisdk.commute.ui.component.center;

import com.baidu.navisdk.commute.ui.component.UiComponent;
import com.baidu.navisdk.commute.ui.panel.center.CenterVoicePanel;

public class CenterComponent extends UiComponent {
    private CenterVoicePanel panel;

    public CenterVoicePanel getPanel() {
        return panel;
    }
}
