package com.dorrenor.module.business.ui.adapter;

/**
 * 页面选中监听器
 */
public interface PageSelectListener {
    /**
     * 页面选中的时候的操作
     */
    void onPageSelected(int position);
}
