/*
 * Keeps the loaded fence regions and, for each track, works out where the track enters and leaves
 * them. loadRegions parses the regions, but only when flag 128 is set. updateTrack clears
 * per-track state, adds points to the track, finds the crossings and stores the path around them,
 * and the query methods then read that state. Until regions are loaded, updateTrack only copies
 * the raw points.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;

import com.baidu.location.indoor.mapversion.vdr.GeoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VdrZoneManager {

	private List<FenceRegion> regions = null;

	private Location enterLocation;
	private Location exitLocation;
	private Location entryPoint;
	private Location targetLocation;
	private Location lastLocation;

	private List<FenceRegion> matchedRegions;
	private ArrayList<Location> pathPoints;
	private ArrayList<Location> rawPoints;

	private boolean inFence;
	private boolean testRegion;
	private boolean postbackFlag;

	private static VdrZoneManager instance = null;
	private static Object lock = new Object();

	private VdrZoneManager() {

	}

	public static VdrZoneManager getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new VdrZoneManager();
			}

			return instance;
		}
	}

	public void updateTrack(ArrayList<Location> locs) {
		// Per-track results are cleared first, and raw points are copied even when no regions are
		// loaded.
		reset();

		if (locs != null) {
			if (rawPoints != null) {
				rawPoints.clear();
			}

			for (Location loc : locs) {
				if (rawPoints == null) {
					rawPoints = new ArrayList<>();
				}
				rawPoints.add(new Location(loc));
			}
		}

		if (regions == null || regions.size() <= 0) {
			return;
		}

		if (locs == null || locs.size() <= 0) {
			return;
		}

		// 获取起始点附近的region
		List<FenceRegion> near = null;
		Location start = locs.get(0);
		// Only regions whose center lies within their radius plus 8 km of the first point are
		// tested later.
		for (int i = 0; i < regions.size(); i++) {
			FenceRegion r = regions.get(i);
			if (r.isNearCenter(start)) {
				if (near == null) {
					near = new ArrayList<>();
				}

				near.add(r);
			}
		}

		if (near == null || near.size() <= 0) {
			return;
		}

		// 插值
		List<Location> interpolatedLocs = new ArrayList<>();
		for (int i = 0; i < locs.size() - 1; i++) {
			Location a = locs.get(i);
			Location b = locs.get(i + 1);

			if (i == 0) {
				interpolatedLocs.add(a);
			}

			// Gaps over 50 m get extra points every 50 m along the bearing from a. A 130 m gap
			// adds points at 50 and 100 m before b, and a gap of exactly 100 m adds a point that
			// lands on b.
			float dis = a.distanceTo(b);
			if (dis > 50.0) {
				int n = (int) Math.floor(dis / 50.0);
				Location temp = new Location(a);
				double dir = GeoUtils.getBearing(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());

				for (int j = 1; j <= n; j++) {
					double[] pt = GeoUtils.getDestination(temp.getLatitude(), temp.getLongitude(), 50.0, dir);
					temp = new Location("vdr");
					temp.setLongitude(pt[1]);
					temp.setLatitude(pt[0]);

					interpolatedLocs.add(temp);
				}
			}

			interpolatedLocs.add(b);
		}

		// The default indices span the whole track with its added points; they are used when only
		// one side of a crossing is found.
		int enterIndex = 0;
		int exitIndex = interpolatedLocs.size() - 1;

		// 遍历每个点
		for (int i = 0; i < interpolatedLocs.size() - 1; i++) {
			// 防止起点本来在某个region里
			Location a = interpolatedLocs.get(i);
			Location b = interpolatedLocs.get(i + 1);

			for (FenceRegion r : near) {
				// Only the first point is checked for starting inside; a hit sets inFence and
				// records the region.
				if (i == 0 && r.contains(a.getLatitude(), a.getLongitude())) {
					inFence = true;
					if (matchedRegions == null) {
						matchedRegions = new ArrayList<>();
					}
					if (!matchedRegions.contains(r)) {
						matchedRegions.add(r);
					}
				}

				boolean inA = r.contains(a.getLatitude(), a.getLongitude());
				boolean inB = r.contains(b.getLatitude(), b.getLongitude());
				// The first entry wins, because later entries are ignored once enterLocation is
				// set, and the target becomes the entered region's center. The break skips the
				// remaining regions for this pair.
				if (!inA && inB && enterLocation == null) {
					enterLocation = a;
					enterIndex = i;
					if (r.testReg)
						testRegion = true;
					if (r.postback)
						postbackFlag = true;

					if (matchedRegions == null) {
						matchedRegions = new ArrayList<>();
					}
					if (!matchedRegions.contains(r)) {
						matchedRegions.add(r);
					}

					targetLocation = new Location(r.center);

					break;
				}

				// Exits have no such guard, so each later exit replaces the earlier one and the
				// last exit along the track is kept.
				if (inA && !inB) {
					exitLocation = b;
					exitIndex = i + 1;
					if (r.testReg)
						testRegion = true;
					if (r.postback)
						postbackFlag = true;

					if (matchedRegions == null) {
						matchedRegions = new ArrayList<>();
					}
					if (!matchedRegions.contains(r)) {
						matchedRegions.add(r);
					}

					break;
				}
			}
		}

		// 从进入点向前寻找连续的点
		double distance = 0;
		if (matchedRegions != null && enterLocation != null) {
			// Walks backward from the first inside point, summing distances until more than 500 m
			// is covered, and sets entryPoint there. On a shorter lead-in the loop ends with
			// enterIndex at 0 and entryPoint left null.
			for (int i = enterIndex + 1; i > 0; i--) {
				Location a = interpolatedLocs.get(i);
				enterIndex = i - 1;
				Location b = interpolatedLocs.get(enterIndex);

				distance += a.distanceTo(b);
				if (distance > 500.0) {
					entryPoint = b;
					break;
				}
			}
		}

		// 寻找离开点后连续的点
		distance = 0;
		if (matchedRegions != null && exitLocation != null) {
			lastLocation = exitLocation;
			// Walks forward from the exit until just over 300 m or the end of the track, leaving
			// lastLocation and exitIndex at the stopping point.
			for (int i = exitIndex; i < interpolatedLocs.size() - 1; i++) {
				Location a = interpolatedLocs.get(i);
				Location b = interpolatedLocs.get(i + 1);
				distance += a.distanceTo(b);

				lastLocation = b;
				exitIndex = i + 1;

				if (distance > 300.0) {
					break;
				}
			}
		}

        // 保存有用的区间时才去保存该区间的点, 以及 进入点 之前的点
		if (entryPoint != null || enterLocation != null || lastLocation != null || inFence) {
			// Stores the points from enterIndex through exitIndex inclusive. When only an entry
			// was found, exitIndex is still the last point.
			for (int i = enterIndex; i <= exitIndex; i++) {
				if (pathPoints == null) {
					pathPoints = new ArrayList<>();
				}

				pathPoints.add(interpolatedLocs.get(i));
			}
		}
	}

	public void loadRegions(JSONObject jo) {
		// Regions are dropped before the flag check, so without flag 128 the manager holds none
		// and updateTrack matches nothing.
		regions = null;

		if (!VdrFlagState.getInstance().hasFlag(128)) {
			return;
		}

		try {
			if (jo != null && jo.has("gps_polygon")) {
				JSONArray ja = jo.getJSONArray("gps_polygon");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo1 = ja.getJSONObject(i);
					FenceRegion r = new FenceRegion(jo1);
					if (regions == null) {
						regions = new ArrayList<>();
					}

					regions.add(r);
				}
			}
		} catch (Exception e) {
		}

		// Per-track state is cleared because it referred to the previous regions.
		reset();
	}

	public boolean matchRegion(double lat, double lon) {
		// Only regions matched by the last updateTrack are checked, and a hit also updates the
		// target center and the test flag.
		if (matchedRegions != null) {
			for (FenceRegion r : matchedRegions) {
				if (r.contains(lat, lon)) {
					targetLocation = new Location(r.center);
					testRegion = r.testReg;
					return true;
				}
			}
		}

		return false;
	}

	public void reset() {
		inFence = false;
		testRegion = false;
		matchedRegions = null;
		pathPoints = null;
		enterLocation = null;
		entryPoint = null;
		exitLocation = null;
		targetLocation = null;
		postbackFlag = false;
		lastLocation = null;
	}

	public boolean isNearEntry(double lat, double lon) {
		if (entryPoint != null) {
			// Near means within 100 m of the entry point. When the lead-in was under 500 m there
			// is no entry point, and then any recorded crossing, or starting inside, counts
			// instead.
			return GeoUtils.getDistance(lat, lon, entryPoint.getLatitude(), entryPoint.getLongitude()) < 100.0;
		}

		return enterLocation != null || exitLocation != null || inFence;
	}

    public ArrayList<Location> getPathPoints() {
        // The stored list itself is returned; the next updateTrack replaces it with a new list
        // instead of clearing it.
        return pathPoints;
    }

	public boolean isInsideLast(double lat, double lon) {
		// With no matched regions this returns true. Otherwise the point must be within 100 m of
		// where the 300 m walk after the exit stopped.
		boolean result = lastLocation != null && GeoUtils.getDistance(lat, lon, lastLocation.getLatitude(), lastLocation.getLongitude()) < 100.0;
		return matchedRegions == null || matchedRegions.size() == 0 || result;
	}

	public ArrayList<Location> getRawPoints() {
		return rawPoints;
	}

	public boolean isTestRegion() {
		return testRegion;
	}

	public Location getTargetLocation() {
		return targetLocation;
	}

	public boolean isClear() {
		return matchedRegions == null && enterLocation == null && exitLocation == null;
	}

    public boolean isPostback() {
        return postbackFlag;
    }
}
