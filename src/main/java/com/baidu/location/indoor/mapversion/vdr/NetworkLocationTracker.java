/*
 * Keeps a network-provider location subscription open on devices above API level 27, with updates
 * requested every second and ignored by an empty listener. start and stop flip the listening flag
 * at once and post the actual register or unregister call to ServiceHandler. As a result, repeated
 * calls do not queue duplicate work, and the LocationManager calls run on that handler. The single
 * instance is created lazily through the holder class.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.baidu.location.AppContextProvider;
import com.baidu.location.handler.ServiceHandler;

public class NetworkLocationTracker {
	private boolean listening = false;
	/**
	 * Read once at construction; start does nothing on API 27 or lower.
	 */
	private int sdkVersion = Build.VERSION.SDK_INT;
	private LocationManager locationManager = null;
	private UpdateListener locationListener = null;
	
	private static class Holder {
		private static NetworkLocationTracker INSTANCE = new NetworkLocationTracker();
	}
	
	public static NetworkLocationTracker getInstance() {
		return Holder.INSTANCE;
	}
	
	private class UpdateListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
		}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	}
	
	/**
	 * Any Throwable from the lookup or the request is swallowed; the manager and listener are
	 * created once and reused by removeUpdates.
	 */
	private void requestUpdates() {
		try {
			if (locationManager == null) {
				locationManager = (LocationManager) AppContextProvider.getServiceContext().getSystemService(Context.LOCATION_SERVICE);
			}
			if (locationListener == null) {
				locationListener = new UpdateListener();
			}
			if (locationManager != null && locationListener != null) {
				// Requests a minimum interval of 1000 ms and a minimum distance of 0 m.
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0.0f, locationListener);
			}
		} catch (Throwable t) {
		}
	}
	
	private void removeUpdates() {
		if (locationListener != null && locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}
	
	public void start() {
		if (sdkVersion <= 27) {
			return;
		}

		if (listening) {
			return;
		}
		listening = true;
		
		ServiceHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				requestUpdates();
			}
			
		});
	}
	
	public void stop() {
		if (!listening) {
			return;
		}
		listening = false;
		
		ServiceHandler.getInstance().post(new Runnable() {

			@Override
			public void run() {
				removeUpdates();
			}
			
		});
	}
}
