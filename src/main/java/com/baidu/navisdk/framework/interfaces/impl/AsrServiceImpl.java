/*
 * Implements DataCapability with no methods; construction only stores the objects returned by
 * AsrManager.g() and SceneGuideManager.a() in two fields.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import com.baidu.navisdk.asr.AsrManager;
import com.baidu.navisdk.asr.sceneguide.SceneGuideManager;
import com.baidu.navisdk.framework.interfaces.DataCapability;

public class AsrServiceImpl implements DataCapability {
    private AsrManager asrManager = AsrManager.g();

    private SceneGuideManager sceneGuideManager = SceneGuideManager.a();
}
