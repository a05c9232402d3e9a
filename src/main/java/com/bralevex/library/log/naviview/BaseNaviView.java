/*
 * Base for navigation display views that pass their lifecycle on to a presenter. The constructor
 * keeps the SafetyGuardView and its context and builds the presenter. Window attach and detach
 * become presenter attach and detach, and isActive and resume are delegated to the presenter. The
 * visibility, layout and destroy hooks are empty here for subclasses to override.
 */
package com.bralevex.library.log.naviview;

import android.content.Context;

import com.dalterio.sdk.safetyguard.api.SafetyGuardView;
import com.bralevex.library.log.navi.NaviPresenter;
import com.bralevex.library.log.navi.NaviView;

/**
 * 导航显示相关的 View 基类，具体逻辑交由 presenter 处理
 * */
public abstract class BaseNaviView implements NaviView {

    protected SafetyGuardView view;

    protected NaviPresenter presenter;

    protected boolean enabled = true;

    protected Context context;

    public BaseNaviView(SafetyGuardView view) {
        this.view = view;
        context = view.getContext();
        // createPresenter runs inside this constructor, before any subclass field initialisers or
        // constructor body, so an override must not rely on subclass fields.
        this.presenter = createPresenter();
    }

    public abstract NaviPresenter createPresenter();

    @Override
    public boolean isActive() {
        return presenter.isActive();
    }

    @Override
    public void resume() {
        presenter.resume();
    }

    @Override
    public void onAttachedToWindow() {
        this.presenter.attach(view);
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.detach();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {

    }

    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {

    }

    @Override
    public void onDestroy() {

    }




}
