package com.bralevex.library.baselibrary.base.mvp;

/**
 * [视图基类]
 */
public interface BaseView {
    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void hideLoading();
}
