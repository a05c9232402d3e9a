/*
 * Base for custom views that need their own size and centre point while drawing. Each constructor
 * stores the runtime subclass's simple name as tag and then calls the subclass's init.
 * onSizeChanged keeps mWidth, mHeight, centerX and centerY in step with the laid-out size, and the
 * accessor pairs let subclasses read or overwrite them.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义控件基类，记录控件尺寸与中心点
 */
public abstract class BaseSubView extends View {
    public static ChangeQuickRedirect quickRedirect;

    public final String tag;

    public float mWidth;

    public float mHeight;

    public float centerX;

    public float centerY;

    /**
     * 控件初始化，由构造方法调用
     */
    public abstract void init( Context context,  AttributeSet attributeSet);

    public BaseSubView( Context mContext) {
        super(mContext, null, 0);
        String simpleName = getClass().getSimpleName();
        this.tag = simpleName;
        // init runs inside the superclass constructor, before any field initialisers of the
        // subclass have run, so a subclass's init must not rely on its own initialised fields.
        init(mContext, null);
    }

    public BaseSubView( Context mContext,  AttributeSet attributeSet) {
        super(mContext, attributeSet, 0);
        String simpleName = getClass().getSimpleName();
        this.tag = simpleName;
        init(mContext, attributeSet);
    }

    public BaseSubView( Context mContext,  AttributeSet attributeSet, int i) {
        super(mContext, attributeSet, i);
        String simpleName = getClass().getSimpleName();
        this.tag = simpleName;
        init(mContext, attributeSet);
    }

    public final float getCenterX$uicomponent_release() {
        return this.centerX;
    }

    public final float getCenterY$uicomponent_release() {
        return this.centerY;
    }

    public final float getMHeight$uicomponent_release() {
        return this.mHeight;
    }

    public final float getMWidth$uicomponent_release() {
        return this.mWidth;
    }

    public final String getTAG() {
        return this.tag;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // When a Robust patch handles the call, this whole body is skipped and the stored size and
        // centre stay unchanged.
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, quickRedirect, false, 2532, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
        // The centre is half of each dimension in float, e.g. w=301, h=200 gives centerX 150.5 and
        // centerY 100.0; values set through the setters are replaced at the next size change.
        this.centerX = w / 2.0f;
        this.centerY = h / 2.0f;
    }

    public final void setCenterX$uicomponent_release(float f) {
        this.centerX = f;
    }

    public final void setCenterY$uicomponent_release(float f) {
        this.centerY = f;
    }

    public final void setMHeight$uicomponent_release(float f) {
        this.mHeight = f;
    }

    public final void setMWidth$uicomponent_release(float f) {
        this.mWidth = f;
    }
}
