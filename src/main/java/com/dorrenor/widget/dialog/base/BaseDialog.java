/*
 * Base for dialogs whose subclass names a layout. On creation it inflates that layout to fill the
 * window and then calls initViews, so subclass fields must be set before the dialog is first
 * shown.
 */
package com.dorrenor.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenor.widget.R;

abstract   public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Uses the common_dialog style as the default theme.
        this(context,R.style.common_dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the layout root's own size attributes are dropped, which is why
        // explicit MATCH_PARENT params are passed to setContentView.
        View v = LayoutInflater.from(getContext()).inflate(getLayoutId(),null);
        ViewGroup.LayoutParams parms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(v,parms);

        initViews();
    }
}
