/*
 * Hosts the UGC event details page on EventDetailsController. showEventDetails fills default args,
 * marks the page as showing and asks the controller for the view, passing an inner listener. That
 * listener forwards each controller callback to the caller's EventDetailsCallback and falls back
 * to defaults when none was given. Lifecycle, key and data calls reach the controller only while
 * it is non-null, and isShowing is cleared on pause and when the listener's a() fires.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.comapi.ugc.UgcEvent;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.framework.interfaces.ExtendedPageLifecycle;
import com.baidu.navisdk.module.ugc.eventdetails.control.EventDetailsController;

public class UgcEventDetailsHostImpl implements ExtendedPageLifecycle {
    /**
     * Taken from EventDetailsController.a() in the constructor and again in showEventDetails if
     * null; the other methods skip their work while it is null.
     */
    private EventDetailsController controller;
    /**
     * One listener object, created in the constructor and handed to the controller on every
     * showEventDetails call.
     */
    private EventDetailsController.EventDetailsListener callback;
    /**
     * Caller-supplied callback; may be null, in which case the inner listener answers with its own
     * defaults.
     */
    private UgcEventDetailsHostImpl.EventDetailsCallback listener;
    /**
     * Set true in showEventDetails and false in onPause and in the listener's a().
     */
    private boolean isShowing = false;

    public UgcEventDetailsHostImpl(UgcEventDetailsHostImpl.EventDetailsCallback listener) {
        this.listener = listener;
        this.controller = EventDetailsController.a();
        this.callback = new EventDetailsController.EventDetailsListener() {
            @Override
            public void a() {
                // Cleared before forwarding, so the flag is already false when the caller's a()
                // runs.
                isShowing = false;
                if (UgcEventDetailsHostImpl.this.listener != null) {
                    UgcEventDetailsHostImpl.this.listener.a();
                }
            }

            @Override
            public boolean b() {
                // With no callback, the EventDetailsListener base implementation supplies the
                // value; c, d and a(int) below follow the same pattern.
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.b() : super.b();
            }

            @Override
            public boolean c() {
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.c() : super.c();
            }

            @Override
            public int d() {
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.d() : super.d();
            }

            @Override
            public Activity e() {
                // No base fallback here: a null callback yields a null Activity.
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.e() : null;
            }

            @Override
            public String a(String key) {
                // Without a callback the key comes back unchanged, whereas EventDetailsCallback's
                // default a(String) resolves it through ResourceUtils.b.
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.a(key) : key;
            }

            @Override
            public boolean a(int keyCode) {
                return UgcEventDetailsHostImpl.this.listener != null ? UgcEventDetailsHostImpl.this.listener.a(keyCode) : super.a(keyCode);
            }

            @Override
            public void a(int what, Bundle args) {
                // Dropped when no callback is set.
                if (UgcEventDetailsHostImpl.this.listener != null) {
                    UgcEventDetailsHostImpl.this.listener.a(what, args);
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (this.controller != null) {
            this.controller.d();
        }

        // Reset even when the controller is null, so after onPause the flag stays false until the
        // next showEventDetails.
        this.isShowing = false;
    }

    @Override
    public boolean isBackHandled() {
        // Returns false when there is no controller.
        return this.controller != null ? this.controller.b() : false;
    }

    /**
     * Each key is filled only when absent, so caller values win; for example, a null args becomes
     * a new Bundle with source 10, page 4, vt 0 and jamIndex -1.
     */
    public View showEventDetails(Context context, String eventId, String eventType, Bundle args, int sourcePage) {
        if (args == null) {
            args = new Bundle();
        }

        if (!args.containsKey("source")) {
            args.putInt("source", 10);
        }

        if (!args.containsKey("page")) {
            args.putInt("page", 4);
        }

        if (!args.containsKey("vt")) {
            args.putInt("vt", 0);
        }

        if (!args.containsKey("jamIndex")) {
            args.putInt("jamIndex", -1);
        }

        // Covers a null from the constructor's lookup by trying the accessor again.
        if (this.controller == null) {
            this.controller = EventDetailsController.a();
        }

        // Marked as showing before the controller builds the view.
        this.isShowing = true;
        // On an orientation change, args are not applied through controller.a(args); only the flag
        // is passed on to the view call.
        boolean isOrientationChange = args.getBoolean("isOrientationChange", false);
        if (!isOrientationChange) {
            this.controller.a(args);
        }

        // The same inner listener is passed each time, so controller callbacks always come back
        // through this host.
        return this.controller.a(context, eventId, eventType, this.callback, sourcePage, isOrientationChange);
    }

    /**
     * Ignored while there is no controller.
     */
    public void setIndex(int index) {
        if (this.controller != null) {
            this.controller.d(index);
        }
    }

    @Override
    public void onDestroy() {
        if (this.controller != null) {
            // isShowing is left unchanged here; only onPause and the listener's a() clear it.
            this.controller.c();
        }

    }

    @Override
    public boolean handleKey(int keyCode) {
        // Returns false when there is no controller.
        return this.controller != null && this.controller.c(keyCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.controller != null) {
            this.controller.a(requestCode, resultCode, data);
        }

    }

    /**
     * Ignored while there is no controller.
     */
    public void setEvent(UgcEvent event) {
        if (this.controller != null) {
            this.controller.a(event);
        }

    }

    /**
     * Caller-side callback where only a() is abstract; the defaults are b true, c false, d 0, e
     * null and a(int) false, and a(String) resolves the key through ResourceUtils.b.
     */
    public abstract static class EventDetailsCallback {
        public EventDetailsCallback() {
        }

        /**
         * Reached through the inner listener after isShowing has been cleared.
         */
        public abstract void a();

        public boolean b() {
            return true;
        }

        public boolean c() {
            return false;
        }

        public int d() {
            return 0;
        }

        public Activity e() {
            return null;
        }

        public String a(String key) {
            return ResourceUtils.b(key);
        }

        public boolean a(int keyCode) {
            return false;
        }

        public void a(int what, Bundle args) {
        }
    }
}
