/*
 * Starts the native engine and then its long-link client, stopping at the first failure after
 * recording a named event with the user data collector.
 */
package com.baidu.platform.comapi;

import android.content.Context;

import com.baidu.platform.comapi.userdatacollect.UserDataCollector;
import com.baidu.platform.comjni.engine.NAEngine;

class EngineInitializer {
	private NAEngine engine;
	static boolean initialized = false;

	public EngineInitializer() {
	}

	public boolean init(Context context) {
		initialized = false;
		boolean success = true;
		this.engine = new NAEngine();
		// The long-link client is tried only after the engine starts; either failure returns false
		// at once.
		if (!NAEngine.initEngine(context, null)) {
			UserDataCollector.getInstance().collect("engine_init_failed");
			return false;
		}

		if (!NAEngine.initLongLinkClient()) {
			UserDataCollector.getInstance().collect("longlink_init_failed");
			return false;
		}

		return success;
	}
}
