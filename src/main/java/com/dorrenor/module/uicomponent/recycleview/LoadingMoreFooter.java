/*
 * Provides a list footer that shows a message and a LoadingView spinner, and switches between
 * loading, hidden and no-more states. Both constructors call initView, which inflates
 * layout_load_footer into this view, keeps references to its message and spinner children, sizes
 * the spinner and gives the footer full-width, wrap-content layout params. setState then reads
 * those references, so initView must have run and found both children, or setState throws.
 */
package com.dorrenor.module.uicomponent.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dorrenor.module.uicomponent.R;
import com.dorrenor.module.uicomponent.custom.LoadingView;

import common.core.base.lib.view.ViewHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingMoreFooter extends LinearLayout {
   public static ChangeQuickRedirect patchRedirect;
   public TextView messageView;
   public LoadingView loadingView;

   static {
      new LoadingMoreFooter.Companion((DefaultConstructorMarker)null);
   }

   public LoadingMoreFooter(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.initView(context);
   }

   /**
    * Requires non-null attrs, and the check throws otherwise, unlike the one-argument constructor.
    */
   public LoadingMoreFooter(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      this.initView(context);
   }

   public final void initView(Context context) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Context.class};
      if(!PatchProxy.proxy(new Object[]{context}, this, redirect, false, 2647, paramTypes, Void.TYPE).isSupported) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         LayoutInflater.from(context).inflate(R.layout.layout_load_footer, this);
         this.messageView = (TextView)this.findViewById(R.id.tv_msg);
         this.loadingView = (LoadingView)this.findViewById(R.id.loadingView);
         LoadingView loading = this.loadingView;
         // Throws if the layout has no loadingView child, before any sizing happens.
         if(loading == null) {
            Intrinsics.throwNpe();
         }

         loading.setSize(ViewHelper.dpToPx(14.0F));
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the footer fills the width and takes its
         // height from its content.
         this.setLayoutParams(new LayoutParams(-1, -2));
      }
   }

   public final void setState(int state) {
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Integer.TYPE};
      if(!PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, redirect, false, 2648, paramTypes, Void.TYPE).isSupported) {
         TextView message;
         // State 0 shows the footer and spinner with the loading text; 1 hides the whole footer; 2
         // shows the no-more text with the spinner gone; any other value changes nothing. State 1
         // leaves the spinner's visibility as it was, so only state 0 brings the spinner back
         // after state 2.
         switch(state) {
         case 0:
            message = this.messageView;
            if(message == null) {
               Intrinsics.throwNpe();
            }

            message.setText(this.getContext().getText(R.string.listview_loading));
            LoadingView loading = this.loadingView;
            if(loading == null) {
               Intrinsics.throwNpe();
            }

            loading.setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            break;
         case 1:
            message = this.messageView;
            if(message == null) {
               Intrinsics.throwNpe();
            }

            message.setText(this.getContext().getText(R.string.listview_loading));
            this.setVisibility(View.GONE);
            break;
         case 2:
            message = this.messageView;
            if(message == null) {
               Intrinsics.throwNpe();
            }

            message.setText(this.getContext().getText(R.string.nomore_loading));
            View loadingIndicator = this.loadingView;
            if(loadingIndicator == null) {
               Intrinsics.throwNpe();
            }

            loadingIndicator.setVisibility(View.GONE);
            this.setVisibility(View.VISIBLE);
         }

      }
   }

   /**
    * Holds no state; the marker constructor only forwards to the no-argument one, and the static
    * block above creates one instance through it.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
