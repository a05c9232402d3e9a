/*
 * Frame layout that follows a vertical drag by moving itself with translationY, then animates to
 * one of two rest positions: 0 (at top) or contentHeight (open). onInterceptTouchEvent records the
 * down position and claims vertical drags that the children cannot scroll. onTouchEvent applies
 * the damped drag distance while moving and chooses the rest position on release.
 * animateTranslation runs the animation and updates atTop and animating. Those flags, the
 * touch-down point, and contentHeight with its derived crucialHeight are shared state;
 * contentHeight must be non-null whenever the layout is not at top.
 */
package com.dorrenor.module.uicomponent.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.ui.widget.layout.bounce.listener.OnBounceDistanceChangeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReBoundFrameLayout extends FrameLayout {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Minimum vertical movement, taken from ViewConfiguration, before a drag is claimed.
    */
   public final int touchSlop;
   /**
    * Finger movement is divided by this, so with 1.5 a 150-pixel drag moves the layout 100 pixels.
    */
   public float dampingFactor = 1.5F;
   public boolean dragging;
   public int touchDownX;
   public int touchDownY;
   /**
    * True while the rest position is 0; animateTranslation sets it when an animation starts, not
    * when it ends.
    */
   public boolean atTop;
   public boolean animating;
   /**
    * Milliseconds used both for the animation and for the delay before animating is cleared.
    */
   public long duration = 300L;
   public Float contentHeight;
   public OnBounceDistanceChangeListener mOnBounceDistanceChangeListener;
   public Interpolator interpolator;
   /**
    * Release threshold for switching rest position; setContentHeight sets it to a quarter of the
    * content height.
    */
   public Float crucialHeight;
   /**
    * A release farther than maxDistance only settles when reachedEdge is true; with the
    * constructor's Integer.MAX_VALUE, every release qualifies.
    */
   public int maxDistance;
   public boolean reachedEdge;

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 2629, new Class[]{MotionEvent.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else {
         Intrinsics.checkParameterIsNotNull(ev, "ev");
         switch(ev.getActionMasked()) {
         case 0:
            // A new touch cancels any running view animation and records the start point that both
            // handlers measure from.
            this.clearAnimation();
            this.touchDownX = (int)ev.getX();
            this.touchDownY = (int)ev.getY();
            break;
         case 1:
         case 3:
            // Only a claimed drag re-enables interception in every ancestor, undoing what the move
            // branch requested.
            if (this.dragging) {
               for(ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
                  parent.requestDisallowInterceptTouchEvent(false);
               }
            }

            this.dragging = false;
            this.touchDownX = 0;
            this.touchDownY = 0;
            break;
         case 2:
            int dx = (int)(ev.getX() - this.touchDownX);
            int dy = (int)(ev.getY() - this.touchDownY);
            // A move counts as a drag once its vertical distance exceeds the slop and is larger
            // than its horizontal distance. Ancestors are then told not to intercept; dragging is
            // set only if there is at least one parent.
            if (Math.abs(dy) > this.touchSlop && Math.abs(dy) > Math.abs(dx)) {
               ViewParent parent = this.getParent();
               while (parent != null) {
                  parent.requestDisallowInterceptTouchEvent(true);
                  parent = parent.getParent();
                  this.dragging = true;
               }

               // The layout takes the gesture when the finger pulls down and it cannot scroll
               // further up, or pushes up and it cannot scroll further down; otherwise the
               // children keep receiving events.
               if (!this.canScrollVertically(-1) && dy > 0) {
                  return true;
               }

               if (!this.canScrollVertically(1) && dy < 0) {
                  return true;
               }
            }
            break;
         default:
            return super.onInterceptTouchEvent(ev);
         }

         return super.onInterceptTouchEvent(ev);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 2630, new Class[]{MotionEvent.class}, Boolean.TYPE);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else {
         Intrinsics.checkParameterIsNotNull(event, "event");
         OnBounceDistanceChangeListener listener;
         switch(event.getActionMasked()) {
         case 0:
            // Returning true on down makes this view receive the rest of the gesture.
            return true;
         case 1:
         case 3:
            // A release during an animation leaves the rest position to the animation already
            // running.
            if (this.animating) {
               return super.onTouchEvent(event);
            }

            // The release distance is measured from the down point recorded in
            // onInterceptTouchEvent. A zero distance triggers no animation and no listener call.
            int releaseDistance = (int)((event.getY() - (float)this.touchDownY) / this.dampingFactor);
            if (releaseDistance != 0) {
               if (releaseDistance <= this.maxDistance || this.reachedEdge) {
                  // The target stays 0 unless a branch below picks contentHeight; with no
                  // contentHeight the layout always returns to 0.
                  float target = 0.0F;
                  // Settle either fully open (content height) or back to the top
                  settle: {
                     if (this.contentHeight != null) {
                        // From the top, a release only opens past crucialHeight. With
                        // contentHeight 400 (crucial 100), a 180-pixel drag gives 120 and opens,
                        // while 150 pixels gives 100 and falls back to 0.
                        if (this.atTop) {
                           Float crucial = this.crucialHeight;
                           if (crucial == null) {
                              Intrinsics.throwNpe();
                              throw null;
                           }

                           if (releaseDistance > (int)crucial.floatValue()) {
                              Float content = this.contentHeight;
                              if (content == null) {
                                 Intrinsics.throwNpe();
                                 throw null;
                              }

                              target = content;
                           }
                        } else {
                           // From the open position, a downward or short upward release stays
                           // open; only an upward release longer than crucialHeight leaves the
                           // block with target 0.
                           if (releaseDistance < 0) {
                              Float crucial = this.crucialHeight;
                              if (crucial == null) {
                                 Intrinsics.throwNpe();
                                 throw null;
                              }

                              if (Math.abs(releaseDistance) > (int)crucial.floatValue()) {
                                 break settle;
                              }
                           }

                           Float content = this.contentHeight;
                           if (content == null) {
                              Intrinsics.throwNpe();
                              throw null;
                           }

                           target = content;
                        }
                     }
                  }

                  this.animateTranslation(target);
               }

               // The listener only hears downward releases, and receives the damped distance.
               listener = this.mOnBounceDistanceChangeListener;
               if (listener != null) {
                  if (releaseDistance > 0 && listener != null) {
                     listener.onBounceRelease(Math.abs(releaseDistance), releaseDistance > 0 ? OnBounceDistanceChangeListener.DIRECTION.down() : OnBounceDistanceChangeListener.DIRECTION.up());
                  }
               }
            }

            return super.onTouchEvent(event);
         case 2:
            if (this.animating) {
               return true;
            }

            int distance = (int)((event.getY() - (float)this.touchDownY) / this.dampingFactor);
            // At top, upward movement is ignored, so the layout cannot be pulled above its resting
            // place.
            if (!this.atTop || distance >= 0) {
               if (!this.atTop && this.contentHeight == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // While open, the layout follows the finger until the drag goes more than
               // contentHeight plus 100 upward. With contentHeight 400, a distance of -450 gives
               // translation -50, while -510 animates back to 0.
               if (this.atTop || (float)distance >= -(this.contentHeight + (float)100)) {
                  Float base;
                  if (this.atTop) {
                     base = 0.0F;
                  } else {
                     base = this.contentHeight;
                  }

                  if (base == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // Translation is the rest position plus the damped distance, so the drag is
                  // measured from wherever the layout rests.
                  this.setTranslationY(base + (float)distance);
               } else {
                  this.animateTranslation(0.0F);
               }
            }

            listener = this.mOnBounceDistanceChangeListener;
            if (listener != null) {
               // As on release, only downward distances reach the listener.
               if (distance > 0 && listener != null) {
                  listener.onBounceDistanceChange(distance, distance > 0 ? OnBounceDistanceChangeListener.DIRECTION.down() : OnBounceDistanceChangeListener.DIRECTION.up());
               }
            }

            // Move events are consumed here whether or not the layout actually moved.
            return true;
         default:
            return super.onTouchEvent(event);
         }
      }
   }

   /**
    * Starts a translationY animation of the set duration with the interpolator, marks atTop from
    * whether the target is 0, and sets animating. A runnable posted for the same duration clears
    * animating through setAnimating.
    */
   public final void animateTranslation(float translation) {
      if (!PatchProxy.proxy(new Object[]{translation}, this, patchRedirect, false, 2631, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
         ViewPropertyAnimator animator = this.animate();
         if (animator != null) {
            animator = animator.translationY(translation).setDuration(this.duration);
            Intrinsics.checkExpressionValueIsNotNull(animator, "animate()!!.translationY…Y).setDuration(mDuration)");
            animator.setInterpolator(this.interpolator);
            boolean backToTop;
            if (translation == 0.0F) {
               backToTop = true;
            } else {
               backToTop = false;
            }

            // atTop switches immediately, so the next gesture is judged by the target position
            // even if the animation has not finished.
            this.atTop = backToTop;
            this.animating = true;
            this.postDelayed((Runnable)(new Runnable() {
               public static ChangeQuickRedirect patchRedirect;

               @Override
               public final void run() {
                  if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2634, new Class[0], Void.TYPE).isSupported) {
                     ReBoundFrameLayout.setAnimating(ReBoundFrameLayout.this, false);
                  }
               }
            }), this.duration);
            return;
         }

         Intrinsics.throwNpe();
         throw null;
      }
   }

   public final Float getContentHeight() {
      return this.contentHeight;
   }

   /**
    * A non-null value also resets crucialHeight to a quarter of itself, overwriting any value from
    * setCrucialHeight; null leaves crucialHeight unchanged. To use a custom threshold, set the
    * content height first.
    */
   public final void setContentHeight(Float height) {
      if (!PatchProxy.proxy(new Object[]{height}, this, patchRedirect, false, 2628, new Class[]{Float.class}, Void.TYPE).isSupported) {
         this.contentHeight = height;
         if (height != null) {
            Float crucial = height / 4;
            this.crucialHeight = crucial;
         }

      }
   }

   public final Float getCrucialHeight() {
      return this.crucialHeight;
   }

   public final void setCrucialHeight(Float height) {
      this.crucialHeight = height;
   }

   public final OnBounceDistanceChangeListener getMOnBounceDistanceChangeListener() {
      return this.mOnBounceDistanceChangeListener;
   }

   public final void setMOnBounceDistanceChangeListener(OnBounceDistanceChangeListener listener) {
      this.mOnBounceDistanceChangeListener = listener;
   }

   /**
    * Static accessor the posted runnable uses to clear animating on this layout.
    */
   public static final void setAnimating(ReBoundFrameLayout layout, boolean animating) {
      layout.animating = animating;
   }

   public ReBoundFrameLayout(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ReBoundFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   /**
    * Bit 2 of defaultMask replaces attrs with null and bit 4 replaces defStyle with 0, as used by
    * the shorter constructors.
    */
   public ReBoundFrameLayout(Context context, AttributeSet attrs, int defStyle, int defaultMask, DefaultConstructorMarker marker) {
      this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyle);
   }

   public ReBoundFrameLayout(Context mContext, AttributeSet attrs, int defStyle) {
      super(mContext, attrs, defStyle);
      ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
      Intrinsics.checkExpressionValueIsNotNull(configuration, "ViewConfiguration.get(context)");
      this.touchSlop = configuration.getScaledTouchSlop();
      // The layout starts at rest at the top with an OvershootInterpolator, so settling animations
      // pass the target slightly before stopping.
      this.atTop = true;
      this.interpolator = (Interpolator)(new OvershootInterpolator());
      this.maxDistance = Integer.MAX_VALUE;
   }
}
