/*
 * Turns a duration in seconds into a short hours-and-minutes label, dropping leftover seconds.
 */
package com.baidu.navisdk.module.routeresultbase.logic.support.utils;

/**
 * @ClassName TimeFormatUtils
 */
public class TimeFormatUtils {
    public static String formatDuration(int second) {
        // Any input below 60, negatives included, gives one minute rather than an empty label.
        if (second < 60) {
            return "1分钟";
        }
        long hour = second / 3600;
        long min = (second % 3600) / 60;
        int seconds = second % 60;
        if (min > 59) {
            ++hour;
            min = 0;
        }

        // Example: 3725 gives hour 1 and min 2, so "1小时2分"; 7200 gives only "2小时".
        StringBuffer sb = new StringBuffer();
        if (hour < 1) {
            if (min >= 1) {
                sb.append(min + "分钟");
            }
        } else {
            sb.append(hour + "小时");
            if (min >= 1) {
                sb.append(min + "分");
            }

        }
        return sb.toString();
    }
}
