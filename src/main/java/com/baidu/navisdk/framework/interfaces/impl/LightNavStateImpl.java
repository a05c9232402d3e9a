/*
 * Answers isLightNav by forwarding to the object from LightNavController's static accessor; it
 * keeps no state of its own.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.framework.interfaces.LightNavState;
import com.baidu.navisdk.module.lightnav.controller.LightNavController;

public class LightNavStateImpl implements LightNavState {

    @Override
    public boolean isLightNav() {
        return LightNavController.a().l();
    }
}
