/*
 * Runs one dead-reckoning session at a time on the looper supplied by VdrState. start() checks the
 * config and clears old messages, then posts message 1 with the navigation points and schedules
 * the one-second polling message 4. Message 1 sets up the native engine, the sensors and grid
 * loading; a successful load sets netDataReady. Until then, GPS input (message 3) and result
 * polling do nothing. onLocationUpdate filters fixes on the looper, converts them to gcj
 * coordinates and queues them as message 3. processVdrResult publishes and uploads each native
 * result. stop() only posts message 2, which logs, tears down and sets naviState back to 0.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.AppContextProvider;
import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.geo.ElevationProvider;
import com.baidu.location.gnss.GnssDataHolder;
import com.baidu.location.indoor.IndoorLocationManager;
import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.indoor.mapversion.vdr.heading.HeadingEstimator;
import com.baidu.location.service.LocationDispatcher;
import com.baidu.location.service.LocationUploader;
import com.baidu.location.util.CryptoUtil;
import com.baidu.location.util.DeviceInfo;
import com.baidu.location.util.NetConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Shared single instance. Public methods run on the caller's thread and mostly just post messages,
 * while the handler's messages change session state on the VdrState looper.
 */
public class VdrManager {

	private static VdrManager instance;
	/**
	 * Guards only the lazy creation in getInstance.
	 */
	private static Object instanceLock = new Object();


	/**
	 * 是否正在运行
	 */
	private boolean running = false;

	/**
	 * Built lazily in start() on the VdrState looper and set to null by reset(), so the next start
	 * after a stop builds a new one.
	 */
	private Handler handler;
	/**
	 * 网络数据是否准备就绪
	 */
	private boolean netDataReady = false;
	/**
	 * 上一次GPS高度
	 */
	private double altitude = 0;

	/**
	 * Wall-clock milliseconds when the last gated fix reached the native engine in message 3; 0
	 * means no fix since start or reset. Used for the 3 s freshness window in getLocationParams
	 * and for GPS-gap checks in processVdrResult.
	 */
	private long lastGpsTime = 0;
	/**
	 * Time of the fix before lastGpsTime; on the first fix of a session both hold the same moment.
	 */
	private long previousGpsTime = 0;
	/**
	 * 最近一次运行时间，只记录乱步启动情况的
	 */
	private long lastStartTime = 0;
	/**
	 * 是否已发送回调定位结果
	 */
	private boolean callbackSent = false;
	/**
	 * 室外的最大精度限制
	 */
	private int maxRadius = -1;
	/**
	 * 此次运行VDR ID
	 */
	private String vdrId = "";
	/**
	 * 上次发送的log参数保存
	 */
	private String lastQuery = null;

	/**
	 * 停止时间
	 */
	private long stopTime = 0;

	/**
	 * Set in message 2 when a naviState 1 session stops and its last query held no fresh GPS
	 * ("&ll="). The next non-null fix after stop logs the gap once and clears it.
	 */
	private boolean afterStopPending = false;

	/**
	 * Opened lazily by getDatabase and kept open for reuse.
	 */
	private SQLiteDatabase database;

	/**
	 * Set to null on each start() so every session filters fixes with a fresh gate; created lazily
	 * on the looper.
	 */
	private VdrPositionGate positionGate;

	/**
	 * Copy of the last fix passed to the engine, reported by getLocationParams.
	 */
	private Location lastLocation;

	/**
	 * Latest string from sendMmResult, stored by message 6 and appended verbatim to the long
	 * upload query; String.format renders null as "null".
	 */
	private String mmResult = null;

	/**
	 * When true, the sensor azimuth feeds both orientation inputs of the engine, and readPgo is
	 * not called.
	 */
	private boolean useFixedOrientation = false;

	/**
	 * Copy kept by cacheVdrLocation; cleared by reset().
	 */
	private BDLocation lastVdrLocation = null;

	/**
	 * Timestamp format for published BDLocation results, used only inside processVdrResult.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Any failure reading the config leaves the flag false; message 1 reads it again at each
	 * session start.
	 */
	VdrManager() {
		try {
			useFixedOrientation = VdrConfig.getInstance().useFixedOrientation;
		} catch (Throwable e) {
		}
	}

	/**
	 * 上次记录日志时间
	 */
	private long lastLogTime = 0L;

	/**
	 * Rate-limits the log to one line per 20 s. With one-second polling, a line is written at t0
	 * and the next at about t0+21 s, because exactly 20000 ms does not pass the strict check.
	 */
	private void logResult(double confidence, double speed) {
		if (System.currentTimeMillis() - lastLogTime > 20 * 1000L) {
			Log.i(NetConfig.LOG_TAG,
					"VdrManager vdr result = " + confidence + "  " + speed);
			lastLogTime = System.currentTimeMillis();
		}

	}

	/**
	 * Creates the instance on first call under instanceLock; later calls return the same object.
	 */
	public static VdrManager getInstance() {
		synchronized (instanceLock) {
			if (instance == null)
				instance = new VdrManager();
		}
		return instance;
	}

	/**
	 * Hashes the device id, the navigation point string and the current milliseconds, so two
	 * starts with the same points still get different ids. The id is shared with VdrState and tags
	 * every log record of the session.
	 */
	private void buildVdrId(ArrayList<Location> naviPoints) {
		vdrId = GeoUtils.md5(String.format(Locale.US, "%s|%s|%d",
				DeviceInfo.getInstance().getDeviceId(), GeoUtils.toNaviPointString(naviPoints),
				System.currentTimeMillis()));
		VdrState.getInstance().setVdrId(vdrId);
	}

	/**
	 * Called once per second from message 4, and only after grid data has loaded. All steps run
	 * inside one catch-all, so any exception skips the rest of that poll silently. The drift
	 * duration check at the end still runs after such an exception.
	 */
	private void processVdrResult() {

		try {
			// Both orientation arguments get the sensor azimuth; otherwise the second one comes
			// from the first value of readPgo.
			if(useFixedOrientation){
				IndoorJni.setVdrOrientation(SensorCollector.getInstance().getAzimuth(),SensorCollector.getInstance().getAzimuth(),
						System.currentTimeMillis());
			}else{
				float firstResult[] = VdrJniWrapper.readPgo();
				IndoorJni.setVdrOrientation(SensorCollector.getInstance().getAzimuth(),firstResult[0],System.currentTimeMillis());
			}
			// result feeds the published BDLocation and the upload query; result4 feeds the JSON,
			// the plain Location and the second log block.
			double result[] = IndoorJni.getVdrPfRes(System.currentTimeMillis());
			double result4[] = IndoorJni.getVdrNaviRes(System.currentTimeMillis());

			logResult(result[0], result[20]);

			// Confidence is updated only when result[32] is positive.
			if (result[32] > 0)
				VdrState.getInstance().updateConfidence(result[31], result[32]);

			// If no fix has arrived yet, lastGpsTime is 0, so this equals the current epoch
			// milliseconds and counts as a long GPS gap.
			long gpsInterval = System.currentTimeMillis() - lastGpsTime;
			// A result is published only when result[0] < 0.1 and result4[0] > -0.1. Otherwise
			// nothing is dispatched, but the query below is still built, uploaded and logged.
			if (result[0] < 0.1f && result4[0] > -0.1f) {
				// Takes latitude (result[2]) first and longitude (result[1]) second.
				if (!VdrConfig.getInstance().isExcludedArea(result[2], result[1])) {
					BDLocation location = new BDLocation();
					location.setLocType(BDLocation.TypeNetWorkLocation);
					location.setLongitude(result[1]);
					location.setLatitude(result[2]);
					double radius = result[5];
					// Caps the radius only when a positive limit is configured; -1 disables it.
					// For example, maxRadius 50 and result[5] 120 set result[3], [4] and [5] to
					// 50. Because result itself is changed, the capped values also reach the
					// fusion info and the upload query.
					if (maxRadius > 0 && radius > maxRadius) {
						result[5] = maxRadius;
						result[3] = maxRadius;
						result[4] = maxRadius;
					}
					location.setRadius((float) result[5]);
					location.setDirection((float) result[6]);
					location.setSpeed((float) result[8]);
					location.setNetworkLocationType("vdr");
					location.setAltitude(altitude);
					location.setFusionLocInfo("vdrres", result);
					Date date = new Date();
					location.setTime(timeFormat.format(date));

					// The JSON is built from result4, so the vdr_* fields can differ from the
					// BDLocation's own coordinates. If it fails, the location is still published
					// without the JSON.
					try /* 写VDR JSON值 */
					{
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("vdr_lat", result4[2]);
						jsonObject.put("vdr_lon", result4[1]);
						jsonObject.put("vdr_radius", result4[3]);
						jsonObject.put("vdr_direction", result4[4]);
						jsonObject.put("vdr_speed", result4[6]);
						jsonObject.put("vdr_source", VdrState.naviState);
						jsonObject.put("vdr_time",
								System.currentTimeMillis() / 1000);
						String gpsBiaslist = GnssDataHolder.getInstance().getGpsBiasList();
						if (gpsBiaslist != null)
							jsonObject.put("vdr_gps_biaslist", gpsBiaslist);

						location.setVdrJsonValue(jsonObject.toString());
					} catch (Exception e) {
					}

					Bundle locationBundle = new Bundle();
					locationBundle.putParcelable("vdr_location", location);

					// The plain Location stored in VdrState comes from result4. In naviState 2 its
					// provider is renamed to "vdr_drift".
					Location loc = new Location("vdr");
					loc.setTime(System.currentTimeMillis());
					loc.setLatitude(result4[2]);
					loc.setLongitude(result4[1]);
					loc.setAccuracy((float) result4[3]);
					loc.setBearing((float) result4[4]);
					loc.setSpeed((float) result4[6]);
					loc.setAltitude(altitude);

					if (VdrState.naviState == 2)
						loc.setProvider("vdr_drift");

					VdrState.getInstance().setVdrLocation(loc);

					// Lets the receiver's side unparcel the BDLocation placed in the bundle.
					locationBundle.setClassLoader(BDLocation.class
							.getClassLoader());

					// Only in naviState 2 can the zone manager suppress the dispatch; VdrState
					// still receives the Location above.
					boolean accepted = VdrState.naviState != 2
							|| !VdrZoneManager.getInstance().isCallbackSuppressed();

					if (accepted)
						LocationDispatcher.getInstance().dispatch(locationBundle, 804);

					// The success record is written once per session, on the first result that
					// passes the checks, even if the dispatch was suppressed. Message 1 clears the
					// flag.
					if (!callbackSent) {
						callbackSent = true;
						String callbackLog = String
								.format(Locale.US,
										"&vtyp=%d&vid=%s&vdrst=vdr_callback_sucessful",
										VdrState.naviState, vdrId);
						VdrLogManager.getInstance().addLog(callbackLog);

					}
				}
				// While GPS has been quiet for more than 3 s, the grid follows the dead-reckoned
				// position; otherwise message 3 moves it with GPS.
				if (gpsInterval > 3000)
					VdrGridLoader.getInstance().updatePosition(result[2], result[1]);
			}
			long runningTime = System.currentTimeMillis() - lastStartTime;
			// In drift mode, GPS counts as lost when both the gap since the last fix and the time
			// since start exceed driftGpsTimeoutSec, and at least one fix arrived. For example,
			// with 30 the gap and the run time must each exceed 30000 ms.
			if (VdrState.naviState == 2
					&& gpsInterval > VdrConfig.getInstance().driftGpsTimeoutSec * 1000
					&& runningTime > VdrConfig.getInstance().driftGpsTimeoutSec * 1000
					&& lastGpsTime != 0 /* GPS 出现异常。即某段时间长时间没有GPS回调信号 */) {
				// stop() only queues message 2, so teardown runs after this poll returns.
				// naviState is set to 0 only when the simple manager restarts with zone points.
				getInstance().stop();
				VdrSimpleManager.getInstance().reset();
				ArrayList<Location> naviPoints = VdrZoneManager.getInstance()
						.getNaviPoints();
				if (naviPoints != null && naviPoints.size() > 0) {
					VdrSimpleManager.getInstance().start(naviPoints);
					VdrState.naviState = 0;
				}
			}

			String query;
			// Arrays of 30 or more entries use the long form with indices up to 32, the extra
			// VdrState params and mmResult. Shorter ones report indices 0 to 20 only.
			if (result.length >= 30) {
				query = String
						.format(Locale.US,
								"&vtyp=%d&t=%d&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%d%s&vid=%s%s%s",
								VdrState.naviState,
								System.currentTimeMillis(), result[0],
								result[1], result[2], result[3], result[4],
								result[5], result[6], result[7], result[8],
								result[9], result[10], result[11], result[12],
								result[13], result[14], result[15], result[16],
								result[17], result[18], result[19], result[20],
								result[21], result[22], result[23], result[24],
								result[25], result[26], result[27], result[28],
								result[29], result[30], result[31], result[32],
								VdrConfig.getInstance().tunnelVdrParam10, getLocationParams(), vdrId,
								mmResult, VdrState.getInstance().getExtraParams());
			} else {
				query = String
						.format(Locale.US,
								"&vtyp=%d&t=%d&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%d%s&vid=%s%s",
								VdrState.naviState,
								System.currentTimeMillis(), result[0],
								result[1], result[2], result[3], result[4],
								result[5], result[6], result[7], result[8],
								result[9], result[10], result[11], result[12],
								result[13], result[14], result[15], result[16],
								result[17], result[18], result[19], result[20],
								VdrConfig.getInstance().tunnelVdrParam10, getLocationParams(), vdrId,
								mmResult);
			}

			// Drift queries also carry polygon membership, the zone centre and, when enabled and
			// present, the GNSS string.
			if (VdrState.naviState == 2) {
				query += VdrZoneManager.getInstance().isInPolygon(result[2],
						result[1]) ? "&inpolygon=1" : "&inpolygon=0";

				Location center = VdrZoneManager.getInstance().getCenter();
				if (center != null)
					query += String.format(Locale.US, "&center=%.5f|%.5f",
							center.getLatitude(), center.getLongitude());

				if (VdrZoneManager.getInstance().isGnssReportEnabled()
						&& !TextUtils.isEmpty(GnssDataHolder.gnssInfo)) {
					query += "&gnss=" + GnssDataHolder.gnssInfo;
				}
			}
			// Kept for the stop record, the message 7 log and the tunnel after-stop check. That
			// check looks for "&ll=", which appears only when getLocationParams found a fix less
			// than 3 s old.
			lastQuery = query;

			// Only uploaded when both longitude and latitude exceed 0.01, so an all-zero result is
			// not sent.
			if (result[1] > 0.01f && result[2] > 0.01f) {
				Bundle b = new Bundle();
				b.putLong("time", System.currentTimeMillis());
				b.putString("data", query);
				LocationUploader.getInstance().upload(b);
			}

			// Stores all 34 values of result and the first ten of result4 for later logging.
			String logdata = String
					.format(Locale.US,
							"&data=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f|%f&data2=%f|%f|%f|%f|%f|%f|%f|%f|%f|%f",
							result[0], result[1], result[2], result[3],
							result[4], result[5], result[6], result[7],
							result[8], result[9], result[10], result[11],
							result[12], result[13], result[14], result[15],
							result[16], result[17], result[18], result[19],
							result[20], result[21], result[22], result[23],
							result[24], result[25], result[26], result[27],
							result[28], result[29], result[30], result[31],
							result[32], result[33], result4[0], result4[1],
							result4[2], result4[3], result4[4], result4[5],
							result4[6], result4[7], result4[8], result4[9]);

			VdrState.getInstance().saveLogData(logdata);
		} catch (Throwable e) {
		}
		// Ends a drift session once it has run longer than driftMaxDurationSec. lastStartTime is
		// set only for naviState 2, so tunnel sessions, where it stays 0, never end here.
		if (VdrState.naviState == 2
				&& lastStartTime > 1
				&& System.currentTimeMillis() - lastStartTime > VdrConfig.getInstance().driftMaxDurationSec * 1000) {
			stop();
		}
	}

	/**
	 * Adds the last fix only if it is under 3 s old. For example, 2500 ms ago is included, while
	 * 3000 ms, or 0 in the same millisecond, gives an empty string.
	 */
	private String getLocationParams() {
		long ago = System.currentTimeMillis() - lastGpsTime;
		return lastLocation != null && ago > 0L && ago < 3000 ? String
				.format(Locale.US,
						"&ll=%.5f|%.5f&ll_r=%.1f&s=%.1f&d=%.1f&ll_t=%d&ll_t0=%d&ll_al=%.1f",
						lastLocation.getLatitude(),
						lastLocation.getLongitude(), lastLocation.getAccuracy(),
						lastLocation.getSpeed(), lastLocation.getBearing(),
						lastGpsTime, previousGpsTime, lastLocation.getAltitude()) : "";
	}

	/**
	 * Removing every message also stops the self-rescheduling poll (message 4). Nulling handler
	 * makes the next start() build a new one. vdrId and lastQuery are kept so the after-stop log
	 * can still use them.
	 */
	private void reset() {
		try {
			if (handler != null)
				handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		handler = null;
		lastStartTime = 0;
		lastVdrLocation = null;
		try {
			VdrJniWrapper.stopVdrSafely();
		} catch (Throwable e) {
		}
		lastGpsTime = 0;
		mmResult = null;
	}

	/**
	 * Lazily opens files/ofld/location_vdr.db. Any failure leaves the field null, so a later call
	 * tries again.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null) {
			File dir = null;
			try {
				dir = new File(AppContextProvider.getServiceContext()
						.getFilesDir(), "ofld");
			} catch (Exception e) {
			}

			try {
				if (!dir.exists())
					dir.mkdir();
			} catch (Exception e) {
			}

			try {
				File dbFile = new File(dir, "location_vdr.db");
				if (!dbFile.exists())
					dbFile.createNewFile();
				database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
			} catch (Exception e) {
			}

		}

		return database;
	}

	/**
	 * Ignored when no session is running; the value goes to the engine on the looper through
	 * message 5.
	 */
	public void sendMotionState(int value) {
		if (!running)
			return;

		if (handler != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("motion", value);
			try {
				Message message = handler.obtainMessage(5);
				message.setData(bundle);
				message.sendToTarget();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Altitude is recorded for every non-null fix, even with no session running. The fix is passed
	 * on only after grid data has loaded and a handler exists.
	 */
	public void onLocationUpdate(final Location location,
								 final ArrayList<ArrayList<Float>> heads, final float gri) {
		if (location != null)
			altitude = location.getAltitude();
		if (netDataReady && location != null && handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (positionGate == null)
						positionGate = new VdrPositionGate();
					// The gate is told whether the session is not in drift mode (naviState other
					// than 2).
					boolean acc = VdrState.naviState != 2;
					// A fix that fails the gate still passes when CryptoUtil.forceGpsAccept is
					// set.
					if (positionGate.accept(acc, location, heads) || CryptoUtil.forceGpsAccept) {
						// Works on a copy, so the caller's Location keeps its WGS84 coordinates
						// and extras.
						Location wgs84 = new Location(location);
						// Index 0 of the returned array is used as longitude and index 1 as
						// latitude, as the assignments below show.
						double gcjArray[] = Jni.coorEncrypt(
								wgs84.getLongitude(), wgs84.getLatitude(),
								"gps2gcj");
						// Heading bias is estimated only in drift mode, when enabled and when
						// heading samples are present. Any exception just leaves the fix without
						// bias extras.
						if (VdrConfig.getInstance().biasEstimationEnabled
								&& VdrState.naviState == 2
								&& heads != null && heads.size() > 0) {
							try {

								/**
								 * 计算高程
								 */
								double height[] = ElevationProvider.getInstance()
										.getElevation(location.getLongitude(),
												location.getLatitude());

								/*
								 * 如果高程大于9999 则使用gps直出高程
								 */
								if (height[0] > 9999) {
									height[0] = location.getAltitude();
								}

								/**
								 * 计算偏离角
								 */
								ArrayList<Float> outPutAngle = new ArrayList<Float>();

								ArrayList<Integer> stepPerSecond = null;
								ArrayList<Double> orientationXs = null;
								ArrayList<Double> orientationYs = null;

								// Each non-empty sample gives x from element 0, y from element 1
								// and steps from element 4, truncated to int. For example, [0.3,
								// 0.9, a, b, 2.7] gives x 0.3, y 0.9 and 2 steps. If every sample
								// is empty, the three lists stay null.
								for (ArrayList<Float> sd : heads) {
									if (sd.size() > 0) {
										if (stepPerSecond == null)
											stepPerSecond = new ArrayList();
										if (orientationXs == null)
											orientationXs = new ArrayList();
										if (orientationYs == null)
											orientationYs = new ArrayList();

										orientationXs.add((double) sd.get(0));
										orientationYs.add((double) sd.get(1));
										stepPerSecond.add((int) sd.get(4)
												.floatValue());
									}
								}

								// On success, outPutAngle holds the angle at 0 and the magnitude
								// at 1. biasProb is added only when gri > -0.01, so a -1 marker is
								// left out and message 3 falls back to its default.
								if (HeadingEstimator
										.getInstance()
										.estimateHeading(stepPerSecond,
												orientationXs, orientationYs,
												outPutAngle)) {
									Bundle bundle = new Bundle();
									if (gri > -0.01f)
										bundle.putFloat("biasProb", gri);
									bundle.putDouble("biasAngle",
											outPutAngle.get(0));
									bundle.putDouble("biasMagnitude",
											outPutAngle.get(1));
									wgs84.setExtras(bundle);
								}
							} catch (Exception e) {

							}
						}

						// Coordinates are replaced only after the bias step, which used the
						// original WGS84 values; the engine receives gcj.
						wgs84.setLatitude(gcjArray[1]);
						wgs84.setLongitude(gcjArray[0]);
						// Queued on the same looper, so message 3 runs after this runnable
						// finishes.
						Message message = handler.obtainMessage(3);
						message.obj = wgs84;
						message.sendToTarget();
					}
				}
			});
		}

		// Runs at most once per stopped tunnel session that had no fresh GPS; deltat is
		// milliseconds since stop.
		if (!running && afterStopPending && location != null) {
			afterStopPending = false;
			long gapTime = System.currentTimeMillis() - stopTime;
			String afterStopLog = String
					.format(Locale.US,
							"&vtyp=%d&vid=%s&vdrst=vdr_afterstop_gpstime&deltat=%d&ll=%.5f|%.5f&ll_r=%.1f&s=%.1f&d=%.1f&ll_t=%d",
							VdrState.naviState, vdrId, gapTime,
							location.getLatitude(), location.getLongitude(),
							location.getAccuracy(), location.getSpeed(),
							location.getBearing(), System.currentTimeMillis());
			VdrLogManager.getInstance().addLog(afterStopLog);
		}
	}

	/**
	 * Caches a copy only for network-type results that have a network location type, and only
	 * while GNSS has no fix.
	 */
	public void cacheVdrLocation(BDLocation location) {
		if (location == null || location.getLocType() != BDLocation.TypeNetWorkLocation)
			return;
		if (location.getNetworkLocationType() == null)
			return;
		if (GnssDataHolder.getInstance().hasGnssFix()) {
			return;
		}

		lastVdrLocation = new BDLocation(location);
	}

	/**
	 * Ignored when not running or when mm is null; message 6 stores it for the next query.
	 */
	public void sendMmResult(String mm) {
		if (!running)
			return;
		if (handler != null && mm != null) {
			Bundle bundle = new Bundle();
			bundle.putString("mmresult", mm);
			try {
				Message message = handler.obtainMessage(6);
				message.setData(bundle);
				message.sendToTarget();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Each config or looper check returns before any state changes, so a refused start leaves the
	 * current session as it was.
	 */
	public void start(final ArrayList<Location> naviPoints) {
		if (!VdrConfig.getInstance().vdrEnabled) {
			Log.i(NetConfig.LOG_TAG, "VdrManager config is off, return");
			return;
		}
		if (VdrState.naviState == 2
				&& !VdrConfig.getInstance().driftEnabled) {
			Log.i(NetConfig.LOG_TAG, "VdrManager isDrifton config is off, return");
			return;
		}
		if (VdrState.naviState == 1
				&& !VdrConfig.getInstance().tunnelEnabled) {
			Log.i(NetConfig.LOG_TAG, "VdrManager isTunnelon config is off, return");
			return;
		}

		if (null == VdrState.getInstance().getLooper()) {
			Log.i(NetConfig.LOG_TAG, "VdrManager thread looper == null, return");
			return;
		}

		// Drops messages from any earlier session, including its polling message 4, so only one
		// polling loop runs.
		try {
			if (handler != null)
				handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only drift sessions record a start time, which the drift timeout and duration checks
		// depend on.
		if (VdrState.naviState == 2)
			lastStartTime = System.currentTimeMillis();

		buildVdrId(naviPoints);
		Log.i(NetConfig.LOG_TAG, "VdrManager start");
		maxRadius = VdrConfig.getInstance().maxRadius;
		if (IndoorLocationManager.getInstance().isRunning())
			IndoorLocationManager.getInstance().stop();
		// netDataReady stays false until the grid load callback reports success.
		netDataReady = false;
		positionGate = null;
		running = true;

		// Reused if a previous session was never stopped; otherwise created here.
		if (handler == null) {
			// 消息: 1 启动, 2 停止, 3 GPS输入, 4 定时取结果, 5 运动状态, 6 匹配结果, 7 偏航日志
			handler = new Handler(VdrState.getInstance().getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					long time;
					switch (msg.what) {
						// If required sensors are missing, the engine is never started and grid
						// loading never begins. The session still counts as running, and polling
						// keeps firing without doing anything.
						case 1:
							useFixedOrientation = VdrConfig.getInstance().useFixedOrientation;
							SensorCollector.getInstance().init(AppContextProvider.getServiceContext());

							if(!SensorCollector.getInstance().hasRequiredSensors()){
								break;
							}
							SensorCollector.getInstance().setKeepListening(false);
							float param13 = VdrConfig.getInstance().vdrParam13;
							float param14 = VdrConfig.getInstance().vdrParam14;
							float param15 = VdrConfig.getInstance().vdrParam15;
							float param16 = VdrConfig.getInstance().vdrParam16;
							float param17 = VdrConfig.getInstance().vdrParam17;
							float param18 = VdrConfig.getInstance().vdrParam18;
							float param19 = VdrConfig.getInstance().vdrParam19;
							float param20 = VdrConfig.getInstance().vdrParam20;
							float param21 = VdrConfig.getInstance().vdrParam21;
							int param22 = VdrConfig.getInstance().vdrParam22;
							float param23 = VdrConfig.getInstance().vdrParam23;
							float param24 = VdrConfig.getInstance().vdrParam24;
							float param25 = VdrConfig.getInstance().vdrParam25;
							float param26 = VdrConfig.getInstance().vdrParam26;
							float param27 = VdrConfig.getInstance().vdrParam27;
							float param28 = VdrConfig.getInstance().vdrParam28;
							float param29 = VdrConfig.getInstance().vdrParam29;
							float param30 = VdrConfig.getInstance().vdrParam30;
							float param31 = VdrConfig.getInstance().vdrParam31;
							int param12 = VdrConfig.getInstance().vdrParam12;
							int param32 = VdrConfig.getInstance().vdrParam32;
							int param33 = VdrConfig.getInstance().vdrParam33;
							int param34 = VdrConfig.getInstance().vdrParam34;
							float param35 = VdrConfig.getInstance().vdrParam35;
							int param36 = VdrConfig.getInstance().vdrParam36;
							int param37 = VdrConfig.getInstance().vdrParam37;
							int param38 = VdrConfig.getInstance().vdrParam38;
							int param39 = VdrConfig.getInstance().vdrParam39;
							int param40 = VdrConfig.getInstance().vdrParam40;
							float param41 = VdrConfig.getInstance().vdrParam41;
							int param42 = VdrConfig.getInstance().vdrParam42;
							int param43 = VdrConfig.getInstance().vdrParam43;
							int param44 = VdrConfig.getInstance().vdrParam44;
							int param45 = VdrConfig.getInstance().vdrParam45;
							int param46 = VdrConfig.getInstance().vdrParam46;
							int param47 = VdrConfig.getInstance().vdrParam47;
							float param48 = VdrConfig.getInstance().vdrParam48;
							int param50 = VdrConfig.getInstance().vdrParam50;
							int param51 = VdrConfig.getInstance().vdrParam51;
							int param52 = VdrConfig.getInstance().vdrParam52;
							// The first ten parameters and parameter 49 come from the tunnel or
							// drift set, and the eleventh argument is 1 or 2 to match. For any
							// other naviState, no parameters are set, but the engine is still
							// started.
							if (VdrState.naviState == 1) {

								int param1 = VdrConfig.getInstance().tunnelVdrParam1;
								int param2 = VdrConfig.getInstance().tunnelVdrParam2;
								int param4 = VdrConfig.getInstance().tunnelVdrParam4;
								int param5 = VdrConfig.getInstance().tunnelVdrParam5;

								IndoorJni.setVdrParams(param1, param2,
										VdrConfig.getInstance().tunnelVdrParam3, param4, param5,
										VdrConfig.getInstance().tunnelVdrParam6,
										VdrConfig.getInstance().tunnelVdrParam7,
										VdrConfig.getInstance().tunnelVdrParam8,
										VdrConfig.getInstance().tunnelVdrParam9,
										VdrConfig.getInstance().tunnelVdrParam10,
										1,param12,param13,param14,param15,param16,param17,param18,param19,param20,param21,param22,param23,param24,param25,param26,param27,param28,param29,param30,param31,param32,param33,param34,param35,param36,param37,param38,param39,param40,param41,param42,param43,param44,param45,param46,param47,param48,VdrConfig.getInstance().tunnelVdrParam49, param50, param51, param52);
							} else if (VdrState.naviState == 2) {
								int param1 = VdrConfig.getInstance().driftVdrParam1;
								int param2 = VdrConfig.getInstance().driftVdrParam2;
								int param4 = VdrConfig.getInstance().driftVdrParam4;
								int param5 = VdrConfig.getInstance().driftVdrParam5;
								IndoorJni
										.setVdrParams(param1, param2,
												VdrConfig.getInstance().driftVdrParam3, param4, param5,
												VdrConfig.getInstance().driftVdrParam6,
												VdrConfig.getInstance().driftVdrParam7,
												VdrConfig.getInstance().driftVdrParam8,
												VdrConfig.getInstance().driftVdrParam9,
												VdrConfig.getInstance().driftVdrParam10,
												2,param12,param13,param14,param15,param16,param17,param18,param19,param20,param21,param22,param23,param24,param25,param26,param27,param28,param29,param30,param31,param32,param33,param34,param35,param36,param37,param38,param39,param40,param41,param42,param43,param44,param45,param46,param47,param48,VdrConfig.getInstance().driftVdrParam49, param50, param51, param52);
							}

							try {
								VdrJniWrapper.startVdrSafely();
							} catch (Throwable e1) {
							}
							// Clears GPS timing so gap checks in the new session do not use fixes
							// from the previous one.
							lastGpsTime = 0;
							previousGpsTime = 0;

							@SuppressWarnings("unchecked")
							ArrayList<Location> naviPoints = (ArrayList<Location>) msg.obj;

							// Stops any grid load still running before the new one starts.
							VdrGridLoader.getInstance().stop();

							String startLog = String
									.format(Locale.US,
											"&vtyp=%d&vid=%s%s&vdrst=start&grs=%d",
											VdrState.naviState, vdrId,
											GeoUtils.toNaviPointString(naviPoints),
											SensorCollector.getInstance().getSensorStatus());

							if (VdrState.naviState == 2
									&& VdrZoneManager.getInstance().getCenter() != null) {
								Location center = VdrZoneManager.getInstance()
										.getCenter();
								startLog += String.format(Locale.US,
										"&center=%.5f|%.5f", center
												.getLatitude(),
										center.getLongitude());
							}

							VdrLogManager.getInstance().addLog(startLog);
							// Resets the per-session log flags.
							afterStopPending = false;
							callbackSent = false;

							// Only a successful load opens the GPS input and result polling; a
							// failed load leaves the session idle.
							VdrGridLoader.getInstance().startLoading(naviPoints,
									new VdrGridLoader.LoadCallback() {
										@Override
										public void onLoadFinished(
												final boolean isSuccess,
												String json) {
											Log.i(NetConfig.LOG_TAG,
													"VdrManager load netdata complete!");
											netDataReady = isSuccess;
										}
									}, VdrConfig.getInstance().gridLoadParam);
							boolean needLight = VdrState.naviState == 1;

							// Sensors report to this handler; the light sensor is requested only
							// in naviState 1.
							SensorCollector.getInstance().startListeningWithLight(handler, useFixedOrientation, needLight);
							break;
						// Writes the final record with the last query, and with the callback
						// record when VdrState has one. It then sets the after-stop flag while
						// naviState still holds its session value, and only after that resets
						// state and sets naviState to 0.
						case 2:
							SensorCollector.getInstance().release();
							VdrGridLoader.getInstance().stop();
							netDataReady = false;
							String query = String.format(Locale.US,
									"&vid=%s%s&vdrst=stop", vdrId, lastQuery);
							String callbackRecord = VdrState.getInstance()
									.getCallbackRecord();
							if (callbackRecord != null)
								query += callbackRecord;
							// Earlier entries are flushed before the stop record is added.
							VdrLogManager.getInstance().flush();
							VdrLogManager.getInstance().addLog(query);
							stopTime = System.currentTimeMillis();
							if (VdrState.naviState == 1
									&& lastQuery != null
									&& !lastQuery.contains("&ll="))
								afterStopPending = true;
							SensorCollector.getInstance().setKeepListening(false);
							reset();
							VdrState.naviState = 0;
							Log.i(NetConfig.LOG_TAG, "VdrManager stoped!");
							VdrState.getInstance().onStopped();
							break;
						// Fixes that arrive before grid data has loaded are dropped.
						case 3:
							if (netDataReady) {
								Location wgs84 = (Location) msg.obj;
								lastLocation = new Location(wgs84);
								if (positionGate == null)
									positionGate = new VdrPositionGate();
								// The gate's evaluation value is passed to the engine alongside
								// the fix.
								double d = positionGate.evaluate(wgs84.getLongitude(),
										wgs84.getLatitude(),
										wgs84.getAltitude());
								boolean inpolygon = VdrState.naviState == 2
										&& VdrZoneManager.getInstance().isInPolygon(
										wgs84.getLatitude(),
										wgs84.getLongitude());
								previousGpsTime = lastGpsTime > 0 ? lastGpsTime : System
										.currentTimeMillis();
								lastGpsTime = System.currentTimeMillis();
								if (VdrJniWrapper.isSupported()) {
									try {
										double biasAngle = 0;
										double biasMagnitude = -1;
										float biasProb = -1;
										// Without bias extras, the engine gets angle 0, magnitude
										// -1 and probability -1.
										Bundle extras = wgs84.getExtras();
										if (extras != null) {
											biasAngle = extras.getDouble(
													"biasAngle", 0);

											biasMagnitude = extras.getDouble(
													"biasMagnitude", -1);

											biasProb = extras.getFloat("biasProb",
													-1);

										}

										IndoorJni
												.setVdrGps(
														wgs84.getLongitude(),
														wgs84.getLatitude(),
														wgs84.getAccuracy(),
														wgs84.getBearing(),
														wgs84.getSpeed(),
														wgs84.getAltitude(),
														biasAngle,
														biasMagnitude,
														biasProb,
														inpolygon ? 1 : 0,
														d,
														System.currentTimeMillis());
										// The grid position follows each fix the engine accepts.
										VdrGridLoader.getInstance().updatePosition(
												wgs84.getLatitude(),
												wgs84.getLongitude());
									} catch (Throwable e) {
									}
								}
							}
							break;
						// Reschedules itself every 1000 ms whether or not data is ready. Only
						// reset(), through message 2, ends the loop.
						case 4:
							if (netDataReady)
								processVdrResult();
							time = 1000L;
							handler.sendEmptyMessageDelayed(4, time);
							break;
						// Passes the motion value from sendMotionState to the engine.
						case 5:
							Bundle bundle = msg.getData();
							if (bundle != null) {
								try {
									IndoorJni
											.setOutsideMotionState(bundle
													.getInt("motion"));
								} catch (Throwable e) {
								}
							}
							break;
						// Replaces mmResult for the queries that follow.
						case 6:
							Bundle bundle1 = msg.getData();
							if (bundle1 != null) {
								try {
									String mm = bundle1.getString("mmresult");
									mmResult = mm;
								} catch (Exception e) {
								}
							}
							break;
						// Logs the close-cross time with the last query; skipped before the first
						// poll or while the time is 0.
						case 7:
							if (lastQuery != null
									&& VdrState.lastCloseCrossTime != 0) {
								String pianhangLog = String
										.format(Locale.US,
												"&lct=%d&vdrst=pianhang%s",
												VdrState.lastCloseCrossTime,
												lastQuery);
								VdrLogManager.getInstance().addLog(pianhangLog);
							}
							break;
					}
				}
			};
		}
		// With null navigation points, neither message 1 nor polling is queued, although running
		// is already true.
		if (handler != null && naviPoints != null) {
			try {
				Message message = handler.obtainMessage(1);
				message.obj = naviPoints;
				message.sendToTarget();
				// The first poll runs about one second after the start message.
				handler.sendEmptyMessageDelayed(4, 1000);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clears running at once, but teardown happens later when message 2 runs on the looper. Calls
	 * made while not running do nothing.
	 */
	public void stop() {

		if (!running)
			return;

		Log.i(NetConfig.LOG_TAG, "VdrManager stop!");

		running = false;

		if (handler != null) {
			try {
				handler.sendEmptyMessage(2);
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Queues message 7, which logs the last query with VdrState's close-cross time; ignored when
	 * no session is running.
	 */
	public void sendStallCheck() {

		if (!running)
			return;

		if (handler != null) {
			try {
				handler.sendEmptyMessage(7);
			} catch (Exception e) {

			}
		}
	}
}
