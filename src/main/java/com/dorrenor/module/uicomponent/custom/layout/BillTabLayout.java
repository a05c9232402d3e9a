/*
 * Compound tab view that inflates a fixed layout into this LinearLayout and shows a title and a
 * subtitle in its two text views. The values come from the tab_bill_title and tab_bill_subTitle
 * XML attributes at construction and can later be changed through setTitle and setSubTitle. Both
 * setters find their text view through findViewCached, which memoises findViewById results per id.
 */
package com.dorrenor.module.uicomponent.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.uicomponent.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class BillTabLayout extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Lazily created map from view id to the view found for it; only findViewCached reads or fills
     * it.
     */
    public HashMap viewCache;
    private String title;
    private String subTitle;

    public BillTabLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public BillTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of defaultMask replaces attrs with null and bit 4 replaces defStyle with 0. The
     * one-argument constructor passes 6, so both are defaulted; the two-argument one passes 4, so
     * only defStyle is.
     */
    public BillTabLayout(Context context, AttributeSet attrs, int defStyle, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyle);
    }

    public BillTabLayout(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        // Inflation has to come before the attributes are applied, because the setters look up
        // tv_title and tv_sub_title among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bill_tab, this);

        // getString yields null for an attribute that is not set, and a null title or subtitle
        // leaves the inflated text as it is.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BillTabLayout);
        this.setTitle(typedArray.getString(R.styleable.BillTabLayout_tab_bill_title));
        this.setSubTitle(typedArray.getString(R.styleable.BillTabLayout_tab_bill_subTitle));
        typedArray.recycle();

        // Applies the stored title and subtitle to their views again after the typed array has
        // been recycled.
        String text = this.title;
        if (this.title != null) {
            TextView titleView = (TextView)this.findViewCached(R.id.tv_title);
            if (titleView != null) {
                titleView.setText(text);
            }
        }

        text = this.subTitle;
        if (this.subTitle != null) {
            TextView subTitleView = (TextView)this.findViewCached(R.id.tv_sub_title);
            if (subTitleView != null) {
                subTitleView.setText(text);
            }
        }

    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Stores the value even when it is null, but only a non-null value reaches the view. Setting
     * null therefore keeps the previously shown text while getTitle returns null.
     */
    public final void setTitle(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 2624, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = value;
        if (this.title != null) {
            TextView titleView = (TextView)this.findViewCached(R.id.tv_title);
            if (titleView != null) {
                titleView.setText(value);
            }
        }
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    /**
     * Same rule as setTitle, applied to the subtitle view.
     */
    public final void setSubTitle(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 2625, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subTitle = value;
        if (this.subTitle != null) {
            TextView subTitleView = (TextView)this.findViewCached(R.id.tv_sub_title);
            if (subTitleView != null) {
                subTitleView.setText(value);
            }
        }
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById, storing whatever it
     * finds. A null result is stored too, but get returns null for it, so the lookup repeats on
     * every later call until the view exists.
     */
    public View findViewCached(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, (Object)this, patchRedirect, false, 2626, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View)this.viewCache.get(id);
            if (view == null) {
                view = this.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }
    }
}
