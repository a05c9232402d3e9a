/*
 * Carries the setup for a popup: its root layout, its content container, whether built-in
 * animation is used, and listeners for outside clicks, show, hide, dismiss and cancel. Only the
 * two layouts have setters; the animation flag and the listeners have getters here that return the
 * fields as stored.
 */
package com.baidu.navisdk.module.routeresult.model;

import android.view.ViewGroup;

import com.baidu.navisdk.module.routeresult.interfaces.PopupListeners;

public class RouteResultBaseParams {
    private ViewGroup rootView;     //该弹窗的根布局
    private ViewGroup containerView;    //弹窗的内容
    private boolean useInnerAnimation = true;   //是否使用内置动画
    private PopupListeners.OnOutClickListener onOutClickListener;
    private PopupListeners.OnShowListener onShowListener;
    private PopupListeners.OnHideListener onHideListener;
    private PopupListeners.OnDismissListener onDismissListener;
    private PopupListeners.OnCancelListener onCancelListener;

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public void setContainerView(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    /**
     * Starts as true, so built-in animation is on unless the field is changed.
     */
    public boolean isUseInnerAnimation() {
        return useInnerAnimation;
    }

    public PopupListeners.OnOutClickListener getOnOutClickListener() {
        return onOutClickListener;
    }

    public PopupListeners.OnShowListener getOnShowListener() {
        return onShowListener;
    }

    public PopupListeners.OnHideListener getOnHideListener() {
        return onHideListener;
    }

    public PopupListeners.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public PopupListeners.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names, such as mRootView for rootView and
        // BaseParams for the class, so log searches must use the printed labels.
        return "BaseParams{" +
                "mRootView=" + rootView +
                ", mContainerView=" + containerView +
                ", isUseInnerAnimation=" + useInnerAnimation +
                ", mOnOutClickListener=" + onOutClickListener +
                ", mOnShowListener=" + onShowListener +
                ", mOnHideListener=" + onHideListener +
                ", mOnDismissListener=" + onDismissListener +
                ", mOnCancelListener=" + onCancelListener +
                '}';
    }
}
