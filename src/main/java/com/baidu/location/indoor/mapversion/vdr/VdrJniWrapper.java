/*
 * Wraps the native VDR calls so that failures on the native side are printed instead of thrown.
 * Start and stop share one lock and never overlap each other, while sensor feeding is serialized
 * separately on the class monitor. The readers return null or -1 when the native call fails.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.os.Build;

import com.baidu.location.indoor.mapversion.IndoorJni;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class VdrJniWrapper {
	private static Lock lock = new ReentrantLock();

	public static void startVdrSafely() {
		lock.lock();
		try {
			IndoorJni.startVdr();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Arrays of three or more values pass the first three, a single value is passed as x with y
	 * and z at 0, and an empty array is dropped. The wall-clock time is sent alongside the
	 * caller's timestamp.
	 */
	public static synchronized void feedSensorData(int sensorType, float[] value, long timeStamp) {
		try {
			if (isSupported() && value != null) {
				float x = 0;
				float y = 0;
				float z = 0;
				long time = 0L;
				if (value.length >= 3) {
					x = value[0];
					y = value[1];
					z = value[2];
					time = System.currentTimeMillis();
				} else if (value.length >= 1) {
					x = value[0];
					time = System.currentTimeMillis();
				} else {
					return;
				}

				IndoorJni.vdrPhs(sensorType, x, y, z, time, timeStamp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopVdrSafely() {
		lock.lock();
		try {
			IndoorJni.stopVdr();
			IndoorJni.resetVdrPf();
			// Stopping also clears the shared highway flag.
			VdrLogManager.inHighway = false;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	public static boolean isSupported() {
		// Requires API level 19 or newer and a loaded native library.
		if (Build.VERSION.SDK_INT < 19) {
			return false;
		}
		return IndoorJni.loaded;
	}

	public static float[] readPgo() {
		float[] result = null;

		try {
			result = IndoorJni.vdrPgo();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}

	public static int readMotionState() {
		int result = -1;
		try {
			result = IndoorJni.getMotionState();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
}
