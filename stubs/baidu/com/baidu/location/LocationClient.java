// Stand-in for the Baidu location SDK (not served by any registry): a location client that reports the fix it is handed.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A location client with no positioning engine. It reports the fix it is handed: the one given to
 * setStandInLocation (tests), else the system properties "baidu.location.lat" /
 * "baidu.location.lng" (a setting), else a failed fix (TypeCriteriaException). start() delivers one
 * fix to the registered listeners on the main thread, and then one every scanSpan milliseconds
 * while started if scanSpan is 1000 or more and the option is not a one-shot.
 */
public final class LocationClient {
    private static volatile BDLocation standInLocation;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Notification foregroundNotification;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Stand-in only: the fix every client reports from now on; null goes back to the system properties. */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    /**
     * Only keeps the notification; the Baidu SDK also runs location in a foreground service with
     * it.
     */
    public void enableLocInForeground(int notificationId, Notification notification) {
        foregroundNotification = notification;
    }

    public void disableLocInForeground(boolean removeNotification) {
        foregroundNotification = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(currentFix());
        }
        if (started && !option.isOnceLocation && option.scanSpan >= 1000) {
            mainHandler.postDelayed(deliver, option.scanSpan);
        }
    }

    private static BDLocation currentFix() {
        BDLocation given = standInLocation;
        BDLocation fix;
        if (given != null) {
            fix = new BDLocation(given);
        } else {
            fix = new BDLocation();
            try {
                String lat = System.getProperty("baidu.location.lat");
                String lng = System.getProperty("baidu.location.lng");
                if (lat != null && lng != null) {
                    fix.setLatitude(Double.parseDouble(lat.trim()));
                    fix.setLongitude(Double.parseDouble(lng.trim()));
                    fix.setLocType(BDLocation.TypeGpsLocation);
                }
            } catch (NumberFormatException e) {
                fix.setLocType(BDLocation.TypeCriteriaException);
            }
        }
        if (fix.getTime() == null) {
            fix.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        }
        return fix;
    }
}
