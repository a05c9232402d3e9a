/*
 * Base for a FrameLayout that shows one line of text inside a layout chosen by a subclass. The
 * subclass also supplies the text view's id, the padding, and a pair of expand and collapse
 * animations. Construction starts inflation on a background pool thread, and the inflated view is
 * then attached, looked up and filled with text on the main thread. Until that posted step has
 * run, textView is null and expanded is false.
 */
package com.dalterio.sdk.safetyguard.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseExpandTextView extends FrameLayout {

    public TextView textView;
    public String text = "            ";
    public boolean expanded = false;

    public BaseExpandTextView(Context context) {
        this(context, null);
    }

    public BaseExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Inflates the layout on a background thread and attaches it on the main thread.
     */
    public final void inflateLayout() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Inflated with a null parent so nothing is attached off the main thread;
                // attaching waits for the post below.
                final View inflate = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), null);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        addView(inflate);
                        // textView must be assigned before applyPadding, since subclasses skip
                        // padding while it is still null.
                        textView = inflate.findViewById(getTextViewResourceId());
                        applyPadding();
                        expanded = true;
                        if (textView != null) {
                            textView.setText(text);
                        }
                    }
                });
            }
        });
    }

    public abstract int getLayoutResourceId();

    public abstract int getTextViewResourceId();

    public abstract Animation getExpandAnimation();

    public abstract Animation getCollapseAnimation();

    public abstract void applyPadding();

    public String getText() {
        return text;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
