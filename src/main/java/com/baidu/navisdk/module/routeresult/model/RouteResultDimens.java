/*
 * Static layout sizes for the route result page, with the two card heights made from 41 converted
 * by px2dip at class load plus a fixed amount.
 */
package com.baidu.navisdk.module.routeresult.model;

import com.baidu.navisdk.util.common.ScreenUtil;

public class RouteResultDimens extends com.baidu.navisdk.module.routeresultbase.model.ModelHolder {
    public static int expandedHeight = ScreenUtil.getInstance().px2dip(41) + 144;
    public static int collapsedHeight = ScreenUtil.getInstance().px2dip(41) + 121;
    public static int offset = 0;

    public static int margin = 6;
    public static int topMargin = 104;
    public static int bottomMargin = 150;
    /**
     * Computed once at class load from expandedHeight plus offset, so later changes to either
     * field do not update it.
     */
    public static int totalHeight = expandedHeight + offset;
    public static int buttonSize = 56;
    public static int iconSize = 13;
    public static int padding = 7;
    public static int width = 53;
    public static int minWidth = 50;
}
