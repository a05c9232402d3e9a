package com.bralevex.library.baselibrary.base.mvp;

/**
 * [业务处理基类]
 */
public interface IPresenter<T extends BaseView> {

    /**
     * 绑定View
     * @param view BaseView的子类
     */
    void attachView(T view);

    /**
     * 解绑View
     */
    void detachView();

}
