/*
 * Builds a settings row from an inflated layout that holds a title text, a sub-title text, a
 * navigation icon and a divider, configured from XML attributes or at runtime. Each property is
 * kept in a nullable boxed field. Its setter first offers the call to PatchProxy.proxy, then
 * stores the value and, if it is non-null, pushes it onto the matching child view. Child views are
 * found through findCachedView, which keeps findViewById results in viewCache by id. The
 * three-argument constructor must inflate the layout before it reads the styled attributes,
 * because the setters it calls look up those children; it then applies every stored value to the
 * views a second time.
 */
package com.dorrenor.module.uicomponent.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.uicomponent.R;

import common.core.base.lib.view.ViewHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * The public fields mirror the view state, but writing a field directly skips its setter and
 * leaves the child views unchanged.
 */
public final class SettingTabLayout extends LinearLayout {
   /**
    * Static hook read by every PatchProxy.proxy call in this class; when the returned result
    * reports isSupported, the method body here is skipped, and findCachedView returns the proxied
    * result instead.
    */
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Null in any of these property fields means no value was given; setters then leave the view
    * untouched, so passing null keeps whatever the view already shows.
    */
   public String title;
   public String subTitle;
   public Integer titleColor;
   public Integer subTitleColor;
   public Float titleSize;
   public Float subTitleSize;
   public Integer navigationIcon;
   public Boolean iconVisibility;
   public Boolean dividerVisibility;
   public View.OnClickListener subTitleClickListener;
   /**
    * Maps Integer view ids to the views found by findCachedView; it is created lazily on the first
    * lookup.
    */
   public HashMap viewCache;

   public final String getTitle() {
      return this.title;
   }

   /**
    * Example: setTitle("Sound") stores the string and sets it as tv_title's text; a later
    * setTitle(null) clears the field and getTitle returns null, yet "Sound" stays on screen.
    */
   public final void setTitle(String title) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{String.class};
      if(!PatchProxy.proxy(new Object[]{title}, this, redirect, false, 2635, paramTypes, Void.TYPE).isSupported) {
         this.title = title;
         String value = this.title;
         if(value != null) {
            TextView textView = (TextView)this.findCachedView(R.id.tv_title);
            if(textView != null) {
               textView.setText((CharSequence)value);
            }
         }
      }
   }

   public final String getSubTitle() {
      return this.subTitle;
   }

   /**
    * Writes to tv_sub_title, the same view whose clicks setSubTitleClickListener wires up.
    */
   public final void setSubTitle(String subTitle) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{String.class};
      if(!PatchProxy.proxy(new Object[]{subTitle}, this, redirect, false, 2636, paramTypes, Void.TYPE).isSupported) {
         this.subTitle = subTitle;
         String value = this.subTitle;
         if(value != null) {
            TextView textView = (TextView)this.findCachedView(R.id.tv_sub_title);
            if(textView != null) {
               textView.setText((CharSequence)value);
            }
         }
      }
   }

   public final Integer getTitleColor() {
      return this.titleColor;
   }

   /**
    * Expects a resolved ARGB color int, not a color resource id, because the value goes straight
    * to TextView.setTextColor(int).
    */
   public final void setTitleColor(Integer titleColor) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Integer.class};
      if(!PatchProxy.proxy(new Object[]{titleColor}, this, redirect, false, 2637, paramTypes, Void.TYPE).isSupported) {
         this.titleColor = titleColor;
         Integer value = this.titleColor;
         if(value != null) {
            int color = value.intValue();
            TextView textView = (TextView)this.findCachedView(R.id.tv_title);
            if(textView != null) {
               textView.setTextColor(color);
            }
         }

      }
   }

   public final Integer getSubTitleColor() {
      return this.subTitleColor;
   }

   /**
    * Same rules as setTitleColor, applied to tv_sub_title; a resource id passed here would be read
    * as a raw color.
    */
   public final void setSubTitleColor(Integer subTitleColor) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Integer.class};
      if(!PatchProxy.proxy(new Object[]{subTitleColor}, this, redirect, false, 2638, paramTypes, Void.TYPE).isSupported) {
         this.subTitleColor = subTitleColor;
         Integer value = this.subTitleColor;
         if(value != null) {
            int color = value.intValue();
            TextView textView = (TextView)this.findCachedView(R.id.tv_sub_title);
            if(textView != null) {
               textView.setTextColor(color);
            }
         }

      }
   }

   public final Float getTitleSize() {
      return this.titleSize;
   }

   /**
    * The float reaches TextView.setTextSize(float), which reads it in scaled pixels (sp); the
    * constructor passes 15F when the attribute is absent.
    */
   public final void setTitleSize(Float titleSize) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Float.class};
      if(!PatchProxy.proxy(new Object[]{titleSize}, this, redirect, false, 2639, paramTypes, Void.TYPE).isSupported) {
         this.titleSize = titleSize;
         Float value = this.titleSize;
         if(value != null) {
            float size = value.floatValue();
            TextView textView = (TextView)this.findCachedView(R.id.tv_title);
            if(textView != null) {
               textView.setTextSize(size);
            }
         }

      }
   }

   public final Float getSubTitleSize() {
      return this.subTitleSize;
   }

   /**
    * Same as setTitleSize but targets tv_sub_title, so the two texts can be sized independently.
    */
   public final void setSubTitleSize(Float subTitleSize) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Float.class};
      if(!PatchProxy.proxy(new Object[]{subTitleSize}, this, redirect, false, 2640, paramTypes, Void.TYPE).isSupported) {
         this.subTitleSize = subTitleSize;
         Float value = this.subTitleSize;
         if(value != null) {
            float size = value.floatValue();
            TextView textView = (TextView)this.findCachedView(R.id.tv_sub_title);
            if(textView != null) {
               textView.setTextSize(size);
            }
         }

      }
   }

   public final Integer getNavigationIcon() {
      return this.navigationIcon;
   }

   /**
    * Only a non-null value other than -1 changes the image; neither null nor -1 removes an image
    * that was already set.
    */
   public final void setNavigationIcon(Integer navigationIcon) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Integer.class};
      if(!PatchProxy.proxy(new Object[]{navigationIcon}, this, redirect, false, 2641, paramTypes, Void.TYPE).isSupported) {
         this.navigationIcon = navigationIcon;
         Integer value = this.navigationIcon;
         if(value != null) {
            int resId = value.intValue();
            // -1 means no icon was configured
            if(resId != -1) {
               ImageView imageView = (ImageView)this.findCachedView(R.id.iv_navigation_icon);
               if(imageView != null) {
                  imageView.setImageResource(resId);
               }
            }
         }

      }
   }

   public final Boolean getIconVisibility() {
      return this.iconVisibility;
   }

   /**
    * Maps true to 0 (View.VISIBLE) and false to 8 (View.GONE), so a hidden icon takes no space in
    * the row.
    */
   public final void setIconVisibility(Boolean iconVisibility) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Boolean.class};
      if(!PatchProxy.proxy(new Object[]{iconVisibility}, this, redirect, false, 2642, paramTypes, Void.TYPE).isSupported) {
         this.iconVisibility = iconVisibility;
         Boolean value = this.iconVisibility;
         if(value != null) {
            boolean visible = value.booleanValue();
            ImageView imageView = (ImageView)this.findCachedView(R.id.iv_navigation_icon);
            if(imageView != null) {
               byte visibility = 0;
               if(!visible) {
                  visibility = 8;
               }

               imageView.setVisibility(visibility);
            }
         }

      }
   }

   public final Boolean getDividerVisibility() {
      return this.dividerVisibility;
   }

   /**
    * Same mapping as setIconVisibility, applied to the view with id divider, which must be an
    * ImageView in the layout or the cast throws ClassCastException.
    */
   public final void setDividerVisibility(Boolean dividerVisibility) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Boolean.class};
      if(!PatchProxy.proxy(new Object[]{dividerVisibility}, this, redirect, false, 2643, paramTypes, Void.TYPE).isSupported) {
         this.dividerVisibility = dividerVisibility;
         Boolean value = this.dividerVisibility;
         if(value != null) {
            boolean visible = value.booleanValue();
            ImageView imageView = (ImageView)this.findCachedView(R.id.divider);
            if(imageView != null) {
               byte visibility = 0;
               if(!visible) {
                  visibility = 8;
               }

               imageView.setVisibility(visibility);
            }
         }

      }
   }

   public final View.OnClickListener getSubTitleClickListener() {
      return this.subTitleClickListener;
   }

   /**
    * Unlike the other setters, this one does not skip on null: whenever the body runs, the
    * listener, null included, is handed to ViewHelper.setClickListener.
    */
   public final void setSubTitleClickListener(View.OnClickListener listener) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{OnClickListener.class};
      if(!PatchProxy.proxy(new Object[]{listener}, this, redirect, false, 2644, paramTypes, Void.TYPE).isSupported) {
         this.subTitleClickListener = listener;
         TextView textView = (TextView)this.findCachedView(R.id.tv_sub_title);
         // Throws when findCachedView returns null for tv_sub_title, so the layout must already be
         // inflated.
         Intrinsics.checkExpressionValueIsNotNull(textView, "tv_sub_title");
         ViewHelper.setClickListener(textView, listener);
      }
   }

   /**
    * Delegates with mask 6 (bits 2 and 4 set), so attrs becomes null and defStyleAttr becomes 0.
    */
   public SettingTabLayout(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   /**
    * Mask 4 sets only bit 4, which keeps the given attrs and defaults defStyleAttr to 0.
    */
   public SettingTabLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Bits in mask mark the arguments that take their default value
   public SettingTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Example: mask 6 yields (context, null, 0); mask 0 passes all three arguments through
      // unchanged.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public SettingTabLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
      super(mContext, attrs, defStyleAttr);
      // Throws if mContext is null; this check runs only after super has already received the
      // context.
      Intrinsics.checkParameterIsNotNull(mContext, "mContext");
      // Inflating with this as root attaches layout_setting_tab's children to this view; it must
      // come before the setters below, which look those children up.
      LayoutInflater.from(this.getContext()).inflate(R.layout.layout_setting_tab, this);
      // When attrs is null, as with the one-argument constructor, every read below falls back to
      // its default.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.SettingTabLayout);
      this.setTitle(array.getString(R.styleable.SettingTabLayout_tab_title));
      this.setSubTitle(array.getString(R.styleable.SettingTabLayout_tab_subTitle));
      // Both colors default to the text_dark_blue color resource, resolved to an int through
      // ContextCompat.
      this.setTitleColor(Integer.valueOf(array.getColor(R.styleable.SettingTabLayout_tab_titleColor, ContextCompat.getColor(this.getContext(), R.color.text_dark_blue))));
      this.setSubTitleColor(Integer.valueOf(array.getColor(R.styleable.SettingTabLayout_tab_subTitleColor, ContextCompat.getColor(this.getContext(), R.color.text_dark_blue))));
      this.setTitleSize(Float.valueOf(array.getFloat(R.styleable.SettingTabLayout_tab_titleTextSize, 15.0F)));
      this.setSubTitleSize(Float.valueOf(array.getFloat(R.styleable.SettingTabLayout_tab_subTitleTextSize, 15.0F)));
      // A missing icon attribute yields -1, which setNavigationIcon treats as no icon.
      this.setNavigationIcon(Integer.valueOf(array.getResourceId(R.styleable.SettingTabLayout_tab_navigationIcon, -1)));
      // The icon and the divider both default to visible when their attributes are absent.
      this.setIconVisibility(Boolean.valueOf(array.getBoolean(R.styleable.SettingTabLayout_tab_iconVisibility, true)));
      this.setDividerVisibility(Boolean.valueOf(array.getBoolean(R.styleable.SettingTabLayout_tab_dividerVisibility, true)));
      // Recycled only after the last read; the array must not be used after this call.
      array.recycle();
      // Apply the stored values to the inflated views
      String text = this.title;
      // This pass reads the fields the setters just filled, not the TypedArray, so each view
      // receives the same value a second time.
      if(text != null) {
         TextView titleView = (TextView)this.findCachedView(R.id.tv_title);
         if(titleView != null) {
            titleView.setText((CharSequence)text);
         }
      }

      text = this.subTitle;
      // Declared as Number so that one variable can hold the Integer and Float fields in turn.
      Number number;
      TextView textView;
      if(text != null) {
         textView = (TextView)this.findCachedView(R.id.tv_sub_title);
         if(textView != null) {
            textView.setText((CharSequence)text);
         }
      }

      number = this.titleColor;
      if(number != null) {
         int color = number.intValue();
         textView = (TextView)this.findCachedView(R.id.tv_title);
         if(textView != null) {
            textView.setTextColor(color);
         }
      }

      number = this.subTitleColor;
      if(number != null) {
         int subColor = number.intValue();
         textView = (TextView)this.findCachedView(R.id.tv_sub_title);
         if(textView != null) {
            textView.setTextColor(subColor);
         }
      }

      number = this.titleSize;
      if(number != null) {
         float size = number.floatValue();
         textView = (TextView)this.findCachedView(R.id.tv_title);
         if(textView != null) {
            textView.setTextSize(size);
         }
      }

      number = this.subTitleSize;
      if(number != null) {
         float subSize = number.floatValue();
         textView = (TextView)this.findCachedView(R.id.tv_sub_title);
         if(textView != null) {
            textView.setTextSize(subSize);
         }
      }

      // Uses the same -1 test as setNavigationIcon, so an absent attribute leaves the layout's own
      // image in place.
      number = this.navigationIcon;
      if(number != null) {
         int resId = number.intValue();
         if(resId != -1) {
            ImageView iconView = (ImageView)this.findCachedView(R.id.iv_navigation_icon);
            if(iconView != null) {
               iconView.setImageResource(resId);
            }
         }
      }

      // Same 0 and 8 visibility mapping as the setters, first for the icon and then for the
      // divider.
      Boolean flag = this.iconVisibility;
      if(flag != null) {
         boolean iconVisible = flag.booleanValue();
         ImageView navigationView = (ImageView)this.findCachedView(R.id.iv_navigation_icon);
         if(navigationView != null) {
            byte iconVisibilityValue;
            if(iconVisible) {
               iconVisibilityValue = 0;
            } else {
               iconVisibilityValue = 8;
            }

            navigationView.setVisibility(iconVisibilityValue);
         }
      }

      flag = this.dividerVisibility;
      if(flag != null) {
         boolean dividerVisible = flag.booleanValue();
         ImageView dividerView = (ImageView)this.findCachedView(R.id.divider);
         if(dividerView != null) {
            byte dividerVisibilityValue;
            if(dividerVisible) {
               dividerVisibilityValue = 0;
            } else {
               dividerVisibilityValue = 8;
            }

            dividerView.setVisibility(dividerVisibilityValue);
         }
      }

   }

   // Looks up a child view by id and caches the result
   public View findCachedView(int id) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Integer.TYPE};
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, redirect, false, 2645, paramTypes, View.class);
      Object result;
      // A supported proxy result replaces the lookup entirely, and the cache is not touched.
      if(proxyResult.isSupported) {
         result = proxyResult.result;
      } else {
         // Created on demand, so the first lookup, even one made from inside the constructor,
         // allocates the map.
         if(this.viewCache == null) {
            this.viewCache = new HashMap();
         }

         View cached = (View)this.viewCache.get(Integer.valueOf(id));
         Object view = cached;
         // A null from findViewById is stored too, but since get then returns null the next call
         // searches again; only found views are reused. Example: looking up tv_title twice calls
         // findViewById once.
         if(cached == null) {
            View found = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            view = found;
         }

         result = view;
      }

      return (View)result;
   }
}
