/*
 * Fans host lifecycle events out to a keyed set of callbacks. addComponents merges callbacks into
 * one LinkedHashMap. Once this object observes a LifecycleOwner, onCreate, onStart and onDestroy
 * each call the matching method on every stored callback, in first-insertion order. Pause, resume
 * and stop events are not forwarded. notifyComponent reaches a single callback by its key and asks
 * it to refresh.
 */
package com.dorrenor.module.business.lifecycle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorrenor.ordermodule.lifecycle.LifeCycleCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LifeCycleComponentContainer<T extends LifeCycleCallback> implements DefaultLifecycleObserver {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the proxy reports the
     * call as supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeRedirect;

    public final Logger logger = LoggerFactory.getLogger("OrderFlowSyncOperator");

    /**
     * Maps each key to its callback. LinkedHashMap keeps first-insertion order, which is the order
     * in which every forwarded event visits the callbacks.
     */
    public Map<String, LifeCycleCallback> components = new LinkedHashMap();

    /**
     * putAll copies the entries. A key already present keeps its place in the order but gets the
     * new callback, an empty map changes nothing, and a null map is rejected by the parameter
     * check.
     */
    public final void addComponents(Map<String, T> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 643, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(map, "map");
        this.components.putAll(map);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 646, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        this.logger.debug("onCreate");
        // Callbacks run one after another with no catch, so an exception from one skips those
        // after it. A callback that adds to or removes from components during the loop makes the
        // iterator throw.
        for (Map.Entry<String, LifeCycleCallback> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onCreate();
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 648, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        this.logger.debug("onDestroy");
        // Same walk as onCreate, in the same insertion order; it is not reversed for teardown.
        for (Map.Entry<String, LifeCycleCallback> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onDestroy();
            }
        }
    }

    // The remaining lifecycle callbacks fall back to the interface defaults.
    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 647, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        this.logger.debug("onStart");
        for (Map.Entry<String, LifeCycleCallback> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onStart();
            }
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * A tag with no entry is ignored. For example, after addComponents with {"a": x},
     * notifyComponent("b") does nothing and notifyComponent("a") calls x.onRefresh().
     */
    public final void notifyComponent(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeRedirect, false, 645, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        LifeCycleCallback component = this.components.get(tag);
        if (component != null) {
            component.onRefresh();
        }
    }
}
