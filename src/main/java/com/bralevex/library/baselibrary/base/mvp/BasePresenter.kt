/*
 * Holds the view between attachView and detachView; isViewAttach tells callers whether mView is
 * currently non-null.
 */
package com.bralevex.library.baselibrary.base.mvp

open class BasePresenter<T : BaseView> : IPresenter<T> {

    var mView: T? = null
        private set

    override fun attachView(view: T) {
        this.mView = view
    }

    override fun detachView() {
        this.mView = null
    }

    val isViewAttach: Boolean
        get() = mView != null
}
