package com.dorrenor.module.business.lifecycle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import d.m.e_2;
import d.m.f_2;
import d.m.o;

import app.core.feature.business.component.LifecycleComponent;

import i.y.c.r;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fans the owner's lifecycle events out to every registered component, in registration order.
 */
public final class LifeCycleComponentContainer<T extends LifecycleComponent> implements f_2 {

    public static ChangeQuickRedirect changeRedirect;

    public final Logger logger = LoggerFactory.getLogger("OrderFlowSyncOperator");

    /**
     * LinkedHashMap keeps insertion order, so components are created, started and destroyed in the
     * order they were added. Adding a tag that is already present replaces its component but keeps
     * the tag's original position.
     */
    public Map<String, LifecycleComponent> components = new LinkedHashMap();

    public final void addComponents(Map<String, T> map) {
        // When the proxy reports that it handled the call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 643, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        r.b(map, "map");
        this.components.putAll(map);
    }

    @Override // d.m.f_2
    public void b(o owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 646, new Class[]{o.class}, Void.TYPE).isSupported) {
            return;
        }
        r.b(owner, "owner");
        this.logger.debug("onCreate");
        // A component that adds or removes entries from inside its callback makes this loop throw
        // ConcurrentModificationException.
        for (Map.Entry<String, LifecycleComponent> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onCreate();
            }
        }
    }

    @Override // d.m.f_2
    public void e(o owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 648, new Class[]{o.class}, Void.TYPE).isSupported) {
            return;
        }
        r.b(owner, "owner");
        this.logger.debug("onDestroy");
        for (Map.Entry<String, LifecycleComponent> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onDestroy();
            }
        }
    }

    // The remaining lifecycle callbacks fall back to the interface defaults.
    @Override // d.m.f_2
    public void a(o owner) {
        e_2.b(this, owner);
    }

    @Override // d.m.f_2
    public void c(o owner) {
        e_2.a(this, owner);
    }

    @Override // d.m.f_2
    public void f(o owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeRedirect, false, 647, new Class[]{o.class}, Void.TYPE).isSupported) {
            return;
        }
        r.b(owner, "owner");
        this.logger.debug("onStart");
        for (Map.Entry<String, LifecycleComponent> entry : this.components.entrySet()) {
            if (this.components.containsKey(entry.getKey())) {
                entry.getValue().onStart();
            }
        }
    }

    @Override // d.m.f_2
    public void d(o owner) {
        e_2.c(this, owner);
    }

    /**
     * Sends onNotify to the one component registered under tag. An unknown tag is ignored.
     */
    public final void notifyComponent(String tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeRedirect, false, 645, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        r.b(tag, "tag");
        LifecycleComponent component = this.components.get(tag);
        if (component != null) {
            component.onNotify();
        }
    }
}
