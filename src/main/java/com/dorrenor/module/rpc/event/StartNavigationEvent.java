package com.dorrenor.module.rpc.event;

import java.io.Serializable;

/**
 * 开启导航事件
 */
public class StartNavigationEvent implements Serializable {
}
