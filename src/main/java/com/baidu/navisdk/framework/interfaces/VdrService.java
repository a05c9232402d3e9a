/*
 * Capability to start VDR with a list of work paths and to stop it, each returning a boolean.
 */
package com.baidu.navisdk.framework.interfaces;

import java.util.ArrayList;

public interface VdrService extends BaseCapability {

    /**
     * VDR启动
     */
    boolean startVdr(final ArrayList<String> worksPathList);

    /**
     * 停止VDR功能
     */
    boolean stopVdr();
}
