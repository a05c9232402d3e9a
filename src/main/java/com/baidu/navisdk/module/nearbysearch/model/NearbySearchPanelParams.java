/*
 * Holds the display settings for the along-route search panel, on top of the base route-result
 * parameters: where the panel was opened from, layout ids for the portrait and landscape panels
 * and their list items, padding for the vertical line, and two display flags. Every layout id
 * starts at -1 until it is assigned. The only method is the debug string.
 */
package com.baidu.navisdk.module.nearbysearch.model;

import com.baidu.navisdk.module.routeresult.model.RouteResultBaseParams;

/**
 * 沿途搜面板参数
 */
public class NearbySearchPanelParams extends RouteResultBaseParams {
    //沿途搜展示来源
    private int source;
    //控制竖屏布局
    private int verticalLayoutId = -1;

    //控制横屏布局
    private int horizontalLayoutId = -1;

    //控制竖屏recycler item 布局
    private int verticalRecyclerItemLayoutId = -1;

    //控制横屏recycler item 布局
    private int horizontalRecyclerItemLayoutId = -1;

    //子line布局，竖线距离上下padding
    private int linePaddingTopAndBottom;

    //是否显示选中点Tv
    private boolean isShowSelectPointTv;

    //area是否有日夜态区分
    private boolean isHasDayAndNightStyle;

    @Override
    public String toString() {
        // Prints this class's fields after the superclass text, on a new line. Some labels carry
        // an m prefix that the field names lack, so source prints as mSource.
        return super.toString() + "\nNearbySearchPanelParams{" +
                "mSource=" + source +
                ", mVerticalLayoutId=" + verticalLayoutId +
                ", mHorizontalLayoutId=" + horizontalLayoutId +
                ", mVerticalRecyclerItemLayoutId=" + verticalRecyclerItemLayoutId +
                ", mHorizontalRecyclerItemLayoutId=" + horizontalRecyclerItemLayoutId +
                ", mLinePaddingTopAndBottom=" + linePaddingTopAndBottom +
                ", isShowSelectPointTv=" + isShowSelectPointTv +
                ", isHasDayAndNightStyle=" + isHasDayAndNightStyle +
                '}';
    }
}
