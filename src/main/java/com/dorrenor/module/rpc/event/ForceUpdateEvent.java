package com.dorrenor.module.rpc.event;

/**
 * 服务端要求升级：EventsHandler 收到后在前台页面检查更新。
 */
public final class ForceUpdateEvent {
}
