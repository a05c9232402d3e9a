/*
 * Holds process-wide SDK state: the application context and one-time start flags for resources and
 * the native engine. The context must be stored through setApplication or init before initEngine,
 * because the engine initializer is given that stored context. Each start method runs a
 * compare-and-set loop, so only the caller that flips the flag does the work.
 */
package com.baidu.platform.comapi;

import android.app.Application;
import android.content.Context;

import com.baidu.platform.comapi.resource.ResourceManager;
import com.baidu.vi.VIContext;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkEnvironment {
	private static final CountDownLatch resourcesLatch;
	private static final AtomicBoolean engineStarted = new AtomicBoolean(false);
	private static final AtomicBoolean resourcesStarted = new AtomicBoolean(
			false);
	private static Context appContext;
	private static EngineInitializer engine;

	static {
		engineStarted.set(false);
		resourcesStarted.set(false);
		resourcesLatch = new CountDownLatch(1);
	}

	public static boolean isResourceInitialized() {
		return resourcesStarted.get();
	}

	/**
	 * Only the first non-null application is kept; later calls leave the stored context as it is,
	 * and null throws.
	 */
	public static void setApplication(Application application) {
		if (application == null) {
			throw new RuntimeException();
		}

		if (appContext == null) {
			appContext = application;
		}
	}

	public static void initResources() {
		while (true) {
			boolean started = resourcesStarted.get();
			if (started) {
				return;
			}

			// A failed swap means another thread set the flag first; looping rereads it and
			// returns.
			if (!resourcesStarted.compareAndSet(started, true)) {
				continue;
			}
			try {
				ResourceManager.instance.init();
			} finally {
				// The latch is released even if resource loading throws, and the flag stays set,
				// so later calls do not retry.
				resourcesLatch.countDown();
			}
		}
	}

	public static Context getContext() {
		return appContext;
	}

	public static void init(Application application) {
		if (application == null) {
			throw new RuntimeException();
		}

		if (appContext == null) {
			appContext = application;
		}
		// Unlike setApplication, the VI context gets the given application on every call, even
		// when an earlier one was kept.
		VIContext.init(application);
	}

	public static void initEngine() {
		while (true) {
			boolean started = engineStarted.get();
			if (started) {
				return;
			}

			if (!engineStarted.compareAndSet(started, true)) {
				continue;
			}

			engine = new EngineInitializer();
			// On success the loop rereads the now-true flag and returns; on failure the flag stays
			// set, so later calls return without retrying.
			if (!engine.init(appContext)) {
				throw new RuntimeException("engine init failed");
			}
		}
	}

}
