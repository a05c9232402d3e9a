package com.dorrenor.module.rpc.event;

import java.io.Serializable;

/**
 * 退出导航事件
 */
public class ExitNavigationEvent implements Serializable {
}
