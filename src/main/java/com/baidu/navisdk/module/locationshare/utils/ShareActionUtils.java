/*
 * Static helpers for location sharing: one sends a message as both title and description through
 * ResourceUtils, the other wraps a team password and a name in fixed invite text.
 */
package com.baidu.navisdk.module.locationshare.utils;

import android.os.Bundle;

import com.baidu.navisdk.framework.ResourceUtils;

public class ShareActionUtils {

    public static void sendNotification(String message) {
        Bundle sendBundle = new Bundle();
        sendBundle.putString("Title", message);
        sendBundle.putString("Desc", message);
        ResourceUtils.sendBundle(sendBundle);
    }

    public static String buildInviteMessage(String name, String password) {
        String content = "进入百度地图组队出行，输入口令【" + password + "】加入队伍@" + name + "在等你哦。记得升级到最新版百度地图(10.12.0及以上)";
        return content;
    }
}
