/*
 * Abstract dialog template: onCreate inflates the layout named by getLayoutId to fill the window,
 * then calls initViews so subclasses can find and fill their views.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrenor.module.basecommon.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Falls back to the module's my_dialog style when no theme is given.
        this(context, R.style.my_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容区域， 子类可以重现改方法，设置 layout
        setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 初始化内部视图
        initViews();
    }

    // 初始化视图
    public abstract void initViews();

    /**
     * Called inside onCreate, so it must return a valid layout before the first show.
     */
    public abstract int getLayoutId();
}
