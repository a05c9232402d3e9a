package app.core.module.common.util.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a second tap arriving within 500 ms of the last accepted one; subclasses
 * handle the accepted taps in {@link #onSingleClick(View)}. (The code names it SingleClickListener /
 * OnSingleClickListener under several packages.)
 */
public abstract class SingleClickListener implements View.OnClickListener {
    /**
     * The window runs from the last accepted tap, so dropped taps do not extend it.
     */
    private static final long MIN_CLICK_INTERVAL = 500L;
    // The first tap always passes, however soon after boot it comes.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Accepted at 1000 ms: a tap at 1400 is dropped, one at 1500 passes. elapsedRealtime
        // ignores wall-clock changes.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
