/*
 * Title bar built from an inflated toolbar layout with a title, subtitle, navigation icon,
 * secondary icon and two red tip markers. The constructor reads the CustomToolbar XML attributes
 * and passes each one to its setter. The title, colour, size, icon and listener setters store the
 * value in a public field and, when it is non-null, apply it to a child view. findCachedView looks
 * each child up once and then memoises it by id. The same setters can be called later to restyle
 * the bar or attach click callbacks, which ViewHelper.setOnClick binds to the icons or the
 * subtitle.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.uicomponent.R;

import common.core.base.lib.view.ViewHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 自定义标题栏
 */
public final class CustomToolbar extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;
    public String title;
    public String subTitle;
    /**
     * Boxed style fields use null for a value never set; each setter stores a null without
     * touching the view, so the view keeps what it showed before.
     */
    public Integer titleColor;
    public Integer subTitleColor;
    public Integer backgroundColor;
    public Float titleSize;
    public Float subTitleSize;
    /**
     * Drawable resource ids; -1 marks no icon and is not applied to the view.
     */
    public Integer navigationIcon;
    public Integer subIcon;
    /**
     * Click callbacks kept so their getters can return them; the binding itself happens in the
     * matching setter.
     */
    public Function0<Unit> navigationListener;
    public Function0<Unit> subTitleListener;
    public Function0<Unit> subIconListener;


    /**
     * Switches the title, subtitle and bar background between two fixed colour sets.
     * Intrinsics.areEqual is null-safe, so both true and null select the dark set (white text on
     * colorPrimary) and only false selects the light set (text_black2 title, text_indigo2
     * subtitle, white background). It writes the views directly and leaves titleColor,
     * subTitleColor and backgroundColor as they were, so their getters keep reporting the earlier
     * values.
     */
    public final void setDarkMode(Boolean isDarkMode) {
        // Like the other setters and findCachedView, this can be taken over by an installed Robust
        // patch; when isSupported is true the original body is skipped.
        if (PatchProxy.proxy(new Object[]{isDarkMode}, this, quickRedirect, false, 2535, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(isDarkMode, (Boolean) false)) {
            // Each child view is fetched through findCachedView and null-checked, so a layout
            // without that id is skipped instead of throwing.
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rl_toolbar);
            if (relativeLayout != null) {
                relativeLayout.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
            }
        } else {
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black2));
            }

            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setTextColor(ContextCompat.getColor(getContext(), R.color.text_indigo2));
            }

            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.rl_toolbar);
            if (relativeLayout != null) {
                relativeLayout.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));
            }
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 2536, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = title;
        // A null title is stored, but the title view keeps its current text.
        if (title != null) {
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setText(title);
            }
        }
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle) {
        if (PatchProxy.proxy(new Object[]{subTitle}, this, quickRedirect, false, 2537, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subTitle = subTitle;
        if (subTitle != null) {
            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setText(subTitle);
            }
        }
    }

    public final Integer getTitleColor() {
        return this.titleColor;
    }

    /**
     * The Integer is a packed ARGB colour as TextView.setTextColor expects, not a colour resource
     * id; resource ids must first be resolved with ContextCompat.getColor, as the constructor
     * does.
     */
    public final void setTitleColor( Integer titleColor) {
        if (PatchProxy.proxy(new Object[]{titleColor}, this, quickRedirect, false, 2538, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleColor = titleColor;
        if (titleColor != null) {
            int intValue = titleColor.intValue();
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setTextColor(intValue);
            }
        }
    }

    public final Integer getSubTitleColor() {
        return this.subTitleColor;
    }

    public final void setSubTitleColor( Integer subTitleColor) {
        if (PatchProxy.proxy(new Object[]{subTitleColor}, this, quickRedirect, false, 2539, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subTitleColor = subTitleColor;
        if (subTitleColor != null) {
            int intValue = subTitleColor.intValue();
            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setTextColor(intValue);
            }
        }
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * This takes a boxed Integer, so it overloads rather than overrides
     * View.setBackgroundColor(int). A call with a primitive int resolves to the View method, which
     * colours this outer layout and leaves backgroundColor unchanged. This version colours the
     * inner rl_toolbar with a ColorDrawable.
     */
    public final void setBackgroundColor( Integer backgroundColor) {
        if (PatchProxy.proxy(new Object[]{backgroundColor}, this, quickRedirect, false, 2540, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.backgroundColor = backgroundColor;
        if (backgroundColor != null) {
            int intValue = backgroundColor.intValue();
            RelativeLayout rl_toolbar = (RelativeLayout) findCachedView(R.id.rl_toolbar);
            if (rl_toolbar != null) {
                rl_toolbar.setBackground(new ColorDrawable(intValue));
            }
        }
    }

    public final Float getTitleSize() {
        return this.titleSize;
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels, so the constructor's default
     * of 18 means 18sp.
     */
    public final void setTitleSize( Float titleSize) {
        if (PatchProxy.proxy(new Object[]{titleSize}, this, quickRedirect, false, 2541, new Class[]{Float.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleSize = titleSize;
        if (titleSize != null) {
            float floatValue = titleSize.floatValue();
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setTextSize(floatValue);
            }
        }
    }

    public final Float getSubTitleSize() {
        return this.subTitleSize;
    }

    public final void setSubTitleSize( Float subTitleSize) {
        if (PatchProxy.proxy(new Object[]{subTitleSize}, this, quickRedirect, false, 2542, new Class[]{Float.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subTitleSize = subTitleSize;
        if (subTitleSize != null) {
            float floatValue = subTitleSize.floatValue();
            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setTextSize(floatValue);
            }
        }
    }

    public final Integer getNavigationIcon() {
        return this.navigationIcon;
    }

    /**
     * -1 is the value the constructor passes when no navigationIcon attribute exists; it is stored
     * but skipped, leaving the icon view as it was.
     */
    public final void setNavigationIcon( Integer navigationIcon) {
        if (PatchProxy.proxy(new Object[]{navigationIcon}, this, quickRedirect, false, 2543, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.navigationIcon = navigationIcon;
        if (navigationIcon != null) {
            int intValue = navigationIcon.intValue();
            if (intValue != -1) {
                ImageView iv_navigation_icon = (ImageView) findCachedView(R.id.iv_navigation_icon);
                if (iv_navigation_icon != null) {
                    iv_navigation_icon.setImageResource(intValue);
                }
            }
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    /**
     * Binds the callback to the navigation icon through ViewHelper.setOnClick; passing null only
     * clears the field and leaves whatever binding the view already has.
     */
    public final void setNavigationListener( Function0<Unit> navigationListener) {
        if (PatchProxy.proxy(new Object[]{navigationListener}, this, quickRedirect, false, 2544, new Class[]{Function0.class}, Void.TYPE).isSupported) {
            return;
        }
        this.navigationListener = navigationListener;
        if (navigationListener != null) {
            ImageView iv_navigation_icon = (ImageView) findCachedView(R.id.iv_navigation_icon);
            if (iv_navigation_icon != null) {
                ViewHelper.setOnClick((View) iv_navigation_icon, (Function0) navigationListener);
            }
        }
    }

    public final Integer getSubIcon() {
        return this.subIcon;
    }

    /**
     * Unlike the navigation icon, a valid id also makes the secondary icon VISIBLE; a null or -1
     * id does not hide it again here.
     */
    public final void setSubIcon( Integer subIcon) {
        if (PatchProxy.proxy(new Object[]{subIcon}, this, quickRedirect, false, 2545, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subIcon = subIcon;
        if (subIcon != null) {
            int intValue = subIcon.intValue();
            if (intValue != -1) {
                ImageView iv_sub_icon = (ImageView) findCachedView(R.id.iv_sub_icon);
                if (iv_sub_icon != null) {
                    iv_sub_icon.setVisibility(View.VISIBLE);
                }
                // The second lookup returns the same cached view, so the visibility change and the
                // image land on one ImageView.
                ImageView iv_sub_icon2 = (ImageView) findCachedView(R.id.iv_sub_icon);
                if (iv_sub_icon2 != null) {
                    iv_sub_icon2.setImageResource(intValue);
                }
            }
        }
    }

    public final Function0<Unit> getSubIconListener() {
        return this.subIconListener;
    }

    /**
     * Same binding rule as setNavigationListener, applied to the secondary icon.
     */
    public final void setSubIconListener( Function0<Unit> subIconListener) {
        if (PatchProxy.proxy(new Object[]{subIconListener}, this, quickRedirect, false, 2546, new Class[]{Function0.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subIconListener = subIconListener;
        if (subIconListener != null) {
            ImageView iv_sub_icon = (ImageView) findCachedView(R.id.iv_sub_icon);
            if (iv_sub_icon != null) {
                ViewHelper.setOnClick((View) iv_sub_icon, (Function0) subIconListener);
            }
        }
    }

    public final Function0<Unit> getSubTitleListener() {
        return this.subTitleListener;
    }

    /**
     * Makes the subtitle text itself clickable through ViewHelper.setOnClick.
     */
    public final void setSubTitleListener( Function0<Unit> subTitleListener) {
        if (PatchProxy.proxy(new Object[]{subTitleListener}, this, quickRedirect, false, 2547, new Class[]{Function0.class}, Void.TYPE).isSupported) {
            return;
        }
        this.subTitleListener = subTitleListener;
        if (subTitleListener != null) {
            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                ViewHelper.setOnClick((View) tv_sub_title, (Function0) subTitleListener);
            }
        }
    }

    /**
     * Shows the red tip over the secondary icon for true or null, and only for false removes it
     * with GONE, which also frees its layout space.
     */
    public final void setRedTipVisible( Boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, quickRedirect, false, 2548, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(visible, (Boolean) false)) {
            ImageView iv_sub_icon_red_tip = (ImageView) findCachedView(R.id.iv_sub_icon_red_tip);
            if (iv_sub_icon_red_tip != null) {
                iv_sub_icon_red_tip.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView iv_sub_icon_red_tip = (ImageView) findCachedView(R.id.iv_sub_icon_red_tip);
            if (iv_sub_icon_red_tip != null) {
                iv_sub_icon_red_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same null-as-visible rule, for the red tip beside the navigation icon.
     */
    public final void setNavRedTipVisible( Boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, quickRedirect, false, 2549, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!Intrinsics.areEqual(visible, (Boolean) false)) {
            ImageView iv_navigation_icon_red_tip = (ImageView) findCachedView(R.id.iv_navigation_icon_red_tip);
            if (iv_navigation_icon_red_tip != null) {
                iv_navigation_icon_red_tip.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView iv_navigation_icon_red_tip = (ImageView) findCachedView(R.id.iv_navigation_icon_red_tip);
            if (iv_navigation_icon_red_tip != null) {
                iv_navigation_icon_red_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both shorter constructors delegate here, so inflation and attribute reading happen once for
     * every way the toolbar is created.
     */
    public CustomToolbar( Context mContext,  AttributeSet attributeSet, int i) {
        super(mContext, attributeSet, i);
        Boolean.valueOf(false);
        Boolean.valueOf(false);
        Boolean.valueOf(false);
        // Inflating with this as root attaches layout_toolbar's views as children, which
        // findCachedView then finds by id; it must come before every setter call below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, this);
        // With a null attributeSet, as from the code-only constructor, the array returns each
        // default given below.
        TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar);
        // Dark mode goes first because the color setters below always receive a value. Their
        // fallbacks follow the same scheme, so only explicit color attributes override it.
        boolean isDarkMode = typedArrayObtainStyledAttributes.getBoolean(R.styleable.CustomToolbar_isDarkMode, false);
        setDarkMode(Boolean.valueOf(isDarkMode));
        // getString returns null when the attribute is absent, so setTitle sets no text and the
        // title view keeps its existing text.
        setTitle(typedArrayObtainStyledAttributes.getString(R.styleable.CustomToolbar_title));
        setSubTitle(typedArrayObtainStyledAttributes.getString(R.styleable.CustomToolbar_subTitle));
        // Each colour falls back to the dark or light value that matches isDarkMode, so an absent
        // attribute reproduces what setDarkMode just applied. For example, isDarkMode false with
        // no titleColor gives text_black2.
        setTitleColor(Integer.valueOf(typedArrayObtainStyledAttributes.getColor(R.styleable.CustomToolbar_titleColor, ContextCompat.getColor(getContext(), isDarkMode ? R.color.white : R.color.text_black2))));
        setSubTitleColor(Integer.valueOf(typedArrayObtainStyledAttributes.getColor(R.styleable.CustomToolbar_subTitleColor, ContextCompat.getColor(getContext(), isDarkMode ? R.color.white : R.color.text_indigo2))));
        setBackgroundColor(Integer.valueOf(typedArrayObtainStyledAttributes.getColor(R.styleable.CustomToolbar_backgroundColor, ContextCompat.getColor(getContext(), isDarkMode ? R.color.colorPrimary : R.color.white))));
        setTitleSize(Float.valueOf(typedArrayObtainStyledAttributes.getFloat(R.styleable.CustomToolbar_titleTextSize, 18.0f)));
        setSubTitleSize(Float.valueOf(typedArrayObtainStyledAttributes.getFloat(R.styleable.CustomToolbar_subTitleTextSize, 14.0f)));
        // getResourceId yields -1 when no navigationIcon is given, and setNavigationIcon then
        // ignores it.
        setNavigationIcon(Integer.valueOf(typedArrayObtainStyledAttributes.getResourceId(R.styleable.CustomToolbar_navigationIcon, -1)));
        // Recycling returns the TypedArray to the system pool, so it must not be read after this;
        // the code that follows reads only the fields.
        typedArrayObtainStyledAttributes.recycle();
        // Applies the stored fields to the views a second time, with the same null and -1 checks
        // the setters use, so the result matches what the setters already applied.
        String str = this.title;
        if (str != null) {
            TextView tv_title = (TextView) findCachedView(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setText(str);
            }
        }
        String str2 = this.subTitle;
        if (str2 != null) {
            TextView tv_sub_title = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title != null) {
                tv_sub_title.setText(str2);
            }
        }
        Integer num = this.titleColor;
        if (num != null) {
            int intValue = num.intValue();
            TextView tv_title2 = (TextView) findCachedView(R.id.tv_title);
            if (tv_title2 != null) {
                tv_title2.setTextColor(intValue);
            }
        }
        Integer num2 = this.subTitleColor;
        if (num2 != null) {
            int intValue2 = num2.intValue();
            TextView tv_sub_title2 = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title2 != null) {
                tv_sub_title2.setTextColor(intValue2);
            }
        }
        Integer num3 = this.backgroundColor;
        if (num3 != null) {
            int intValue3 = num3.intValue();
            RelativeLayout rl_toolbar = (RelativeLayout) findCachedView(R.id.rl_toolbar);
            if (rl_toolbar != null) {
                rl_toolbar.setBackground(new ColorDrawable(intValue3));
            }
        }
        Float f = this.titleSize;
        if (f != null) {
            float floatValue = f.floatValue();
            TextView tv_title3 = (TextView) findCachedView(R.id.tv_title);
            if (tv_title3 != null) {
                tv_title3.setTextSize(floatValue);
            }
        }
        Float f2 = this.subTitleSize;
        if (f2 != null) {
            float floatValue2 = f2.floatValue();
            TextView tv_sub_title3 = (TextView) findCachedView(R.id.tv_sub_title);
            if (tv_sub_title3 != null) {
                tv_sub_title3.setTextSize(floatValue2);
            }
        }
        Integer num4 = this.navigationIcon;
        if (num4 != null) {
            int intValue4 = num4.intValue();
            if (intValue4 != -1) {
                ImageView iv_navigation_icon = (ImageView) findCachedView(R.id.iv_navigation_icon);
                if (iv_navigation_icon != null) {
                    iv_navigation_icon.setImageResource(intValue4);
                }
            }
        }
    }

    /**
     * Constructor used when inflating from XML, with default style 0.
     */
    public CustomToolbar( Context mContext,  AttributeSet attributeSet) {
        this(mContext, attributeSet, 0);
    }

    /**
     * Code-only constructor: with no attributes every value comes from the defaults in the main
     * constructor, that is the light scheme, sizes 18 and 14, and no navigation icon.
     */
    public CustomToolbar( Context mContext) {
        this(mContext, null, 0);
    }

    /**
     * Memoises findViewById by id in a lazily created HashMap keyed by the boxed id. A lookup that
     * finds nothing stores null, and because get then returns null again, that id is searched
     * afresh on every call. Entries are never removed, so a child replaced after inflation keeps
     * returning the old view.
     */
    public View findCachedView( int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 2550, new Class[]{Integer.TYPE}, View.class);
        if (patchProxyResult.isSupported) {
            // A patch supplies the view itself and the cache is bypassed.
            View view = (View) patchProxyResult.result;
            return view;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view2 = (View) this.viewCache.get(i);
        if (view2 == null) {
            view2 = findViewById(i);
            this.viewCache.put(i, view2);
        }
        return view2;
    }
    /**
     * Stays null until the first findCachedView call creates it.
     */
    public HashMap viewCache;

}
