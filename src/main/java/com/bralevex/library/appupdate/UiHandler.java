package com.bralevex.library.appupdate;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs update UI work on the main thread, whichever thread asks.
 */
final class UiHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }

    static void post(Runnable runnable) {
        // Always queued, even when called on the main thread, so it runs after the current work.
        HANDLER.post(runnable);
    }
}
