package com.baidu.navisdk.framework.interfaces.commute;

import com.baidu.navisdk.framework.interfaces.BaseCapability;

/**
 * 通勤服务接口
 */
public interface CommuteService extends CommuteSettings, BaseCapability {
}
