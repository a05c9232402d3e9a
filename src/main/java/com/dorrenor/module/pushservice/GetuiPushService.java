package com.dorrenor.module.pushservice;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，是PushService的子类
 */
public final class GetuiPushService extends PushService {
}
