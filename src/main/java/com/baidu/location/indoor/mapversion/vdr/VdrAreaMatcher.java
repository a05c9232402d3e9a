/*
 * Matches a track of observed locations against test fences loaded from the vdr_test_areas JSON
 * array, and keeps the result as singleton state. loadTestAreas replaces the fence list.
 * processTrack finds where the track first enters one of the fences near its first point, and
 * records that entry point, the fence center and the fence's gnss flag. matchState and
 * getCenterParam then read that state. processTrack matches nothing until loadTestAreas has
 * produced at least one fence, and each call starts by clearing the previous match.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;

import com.baidu.location.indoor.GeoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * VDR区域匹配器
 *
 * 单例，负责：
 *   1. 解析vdr_test_areas围栏配置
 *   2. 对track点列表做围栏匹配
 *   3. 管理测试区域的超时逻辑
 */
public class VdrAreaMatcher {
    private static Object lock = new Object();
    private static VdrAreaMatcher instance = null;

    private List<FenceRegion> testAreas = null;
    private ArrayList<Location> locationCopies;
    private ArrayList<Location> trackPoints;
    /**
     * Set only when the fence whose boundary was crossed carries the gnss flag; it turns a
     * near-entry result of matchState from 1 into 2.
     */
    private boolean isOnRoute = false;
    private Location prevLocation;
    /**
     * Last track point outside the fence before the first outside-to-inside crossing; null until
     * processTrack finds one.
     */
    private Location matchedLocation;
    private List<FenceRegion> matchedAreas;
    private Location centerLocation;
    private Location lastAreaLocation;
    private int timeoutSeconds = 0;     // 区域外超时等待时间（秒）
    private long outsideSince = 0L;     // 区域外开始时间（0表示未开始计时）

    private static class InstanceHolder {
        private static VdrAreaMatcher instance = new VdrAreaMatcher();
    }

    public static VdrAreaMatcher getInstance() {
        return VdrAreaMatcher.InstanceHolder.instance;
    }

    /**
     * 判断当前位置与匹配到的进入点的距离状态。
     * -1：没有匹配点，或距进入点 >= 100m
     *  0：距参考位置超过200m后已超过超时时间
     *  1：距进入点100m内
     *  2：距进入点100m内，且匹配围栏带gnss标记
     */
    public int matchState(double lat, double lon) {
        // Example: a position 80 m from the entry point gives 1, or 2 when isOnRoute is set; at
        // 150 m the result stays -1 and the method falls through to the timeout check.
        int result = -1;
        if (this.matchedLocation != null) {
            double dist = GeoUtil.distance(lat, lon,
                    this.matchedLocation.getLatitude(),
                    this.matchedLocation.getLongitude());
            if (dist < 100.0D) {
                result = this.isOnRoute ? 2 : 1;
            }
        }

        // 有参考位置，且当前不在进入点附近：检查是否超时
        if (this.timeoutSeconds <= 0 || this.lastAreaLocation == null || result >= 0) {
            return result;
        }

        // 距参考位置 > 200m，开始计时
        if (this.outsideSince == 0L) {
            double distToArea = GeoUtil.distance(lat, lon,
                    this.lastAreaLocation.getLatitude(),
                    this.lastAreaLocation.getLongitude());
            if (distToArea > 200.0D && this.outsideSince == 0L) {
                this.outsideSince = System.currentTimeMillis();
            }
        }

        // 超过超时时间，返回0
        if (this.outsideSince != 0L) {
            // With timeoutSeconds 30, the result becomes 0 once more than 30000 ms have passed
            // since outsideSince; before that it stays -1.
            long elapsed = System.currentTimeMillis() - this.outsideSince;
            if (elapsed > this.timeoutSeconds * 1000) {
                result = 0;
            }
        }

        return result;
    }

    /**
     * 处理track点列表，进行围栏匹配
     * @param trackPoints 观测坐标列表
     */
    public void processTrack(ArrayList<Location> trackPoints) {
        // Clears any earlier match first, so a call that returns early leaves no stale entry point
        // behind.
        this.resetState();

        // 保存track点副本
        if (trackPoints != null) {
            if (this.locationCopies != null) {
                this.locationCopies.clear();
            }

            for (Location location : trackPoints) {
                if (this.locationCopies == null) {
                    this.locationCopies = new ArrayList();
                }
                // Each point is copied into a new Location, so later changes to the caller's
                // objects do not alter the stored copies; an empty input only clears the old
                // copies.
                this.locationCopies.add(new Location(location));
            }
        }

        if (this.testAreas == null || this.testAreas.size() <= 0
                || trackPoints == null || trackPoints.size() <= 0) {
            return;
        }

        // 取第一个定位点，找附近的所有围栏
        Location firstPoint = trackPoints.get(0);
        List<FenceRegion> nearAreas = null;

        int i;
        for (i = 0; i < this.testAreas.size(); ++i) {
            FenceRegion area = this.testAreas.get(i);
            // Only fences near the first track point are considered, so a fence the track reaches
            // later but that is not near its start is never checked.
            if (area.isNearCenter(firstPoint)) {
                if (nearAreas == null) {
                    nearAreas = new ArrayList();
                }
                nearAreas.add(area);
            }
        }

        // 没有找到附近的围栏（第一个点不在任何围栏附近）
        if (nearAreas == null || nearAreas.size() <= 0) {
            return;
        }

        // 将定位点密集化：每50m插值一个点，方便逐点遍历
        List<Location> denseTrack = new ArrayList();
        for (i = 0; i < trackPoints.size() - 1; ++i) {
            Location current = trackPoints.get(i);
            Location next = trackPoints.get(i + 1);

            if (i == 0) {
                denseTrack.add(current);
            }

            double segLength = current.distanceTo(next);
            if (segLength > 50.0D) {
                // Example: a 130 m segment gives floor(130/50) = 2 inserted points at 50 m and 100
                // m along the bearing, followed by the real next point at 130 m; segments of 50 m
                // or less get no inserted points.
                int segCount = (int) Math.floor(segLength / 50.0D);
                Location prev = new Location(current);
                // 计算两点间方位角
                double bearing = GeoUtil.bearing(current.getLatitude(),
                        current.getLongitude(),
                        next.getLatitude(),
                        next.getLongitude());
                // 每50m插值一点
                for (int j = 1; j <= segCount; ++j) {
                    // Each inserted point steps 50 m from the previous inserted point rather than
                    // from current, which keeps the spacing along a single bearing.
                    double[] newPos = GeoUtil.destination(prev.getLatitude(),
                            prev.getLongitude(), 50.0D, bearing);
                    prev = new Location("vdr");
                    prev.setLongitude(newPos[1]);
                    prev.setLatitude(newPos[0]);
                    denseTrack.add(prev);
                }
            }

            denseTrack.add(next);
        }

        int sdSize = denseTrack.size() - 1;

        // 逐段检测点是否在围栏内，找出进入围栏的边界
        for (int j = 0; j < sdSize; ++j) {
            Location prevPt = denseTrack.get(j);
            Location currPt = denseTrack.get(j + 1);
            boolean gnss = false; // 匹配到的围栏的gnss标记

            for (FenceRegion area : nearAreas) {
                // 起点已在围栏内时，记录到matchedAreas
                if (j == 0 && area.contains(prevPt.getLatitude(), prevPt.getLongitude())) {
                    if (this.matchedAreas == null) {
                        this.matchedAreas = new ArrayList();
                    }
                    if (!this.matchedAreas.contains(area)) {
                        this.matchedAreas.add(area);
                    }
                }

                boolean prevInside = area.contains(prevPt.getLatitude(), prevPt.getLongitude());
                boolean currInside = area.contains(currPt.getLatitude(), currPt.getLongitude());

                // 当前点在围栏内；前一点在围栏外：找到进入边界
                if (!prevInside && currInside && this.matchedLocation == null) {
                    // The entry point is the last outside point, which after densifying is at most
                    // about 50 m before the boundary; the first fence crossed in list order wins
                    // and the loop stops.
                    this.matchedLocation = prevPt;
                    gnss = area.gnss;
                    if (this.matchedAreas == null) {
                        this.matchedAreas = new ArrayList();
                    }
                    if (!this.matchedAreas.contains(area)) {
                        this.matchedAreas.add(area);
                    }
                    this.centerLocation = new Location(area.center);
                    break;
                }
            }

            // 找到匹配的进入边界点
            if (this.matchedLocation != null) {
                if (gnss) {
                    this.isOnRoute = true;
                }
                // Stops at the first crossing, so only the earliest entry along the track is kept.
                return;
            }
        }
    }

    /**
     * 从配置中加载测试围栏列表
     * @param config JSON配置
     */
    public void loadTestAreas(JSONObject config) {
        // If parsing throws partway, fences parsed before the failure stay loaded; a missing key
        // or an empty array leaves the list null, and processTrack then matches nothing.
        this.testAreas = null;

        if (config != null && config.has("vdr_test_areas")) {
            try {
                JSONArray areas = config.getJSONArray("vdr_test_areas");
                for (int i = 0; i < areas.length(); ++i) {
                    JSONObject obj = areas.getJSONObject(i);
                    FenceRegion fence = new FenceRegion(obj);
                    if (this.testAreas == null) {
                        this.testAreas = new ArrayList();
                    }
                    this.testAreas.add(fence);
                }
            } catch (Exception ignored) {
            }
        }

        // Clears the match state but leaves the timeout timer running.
        this.resetState();
    }

    /** 重置匹配状态 */
    public void resetState() {
        this.matchedAreas = null;
        this.trackPoints = null;
        this.matchedLocation = null;
        this.prevLocation = null;
        this.isOnRoute = false;
        this.centerLocation = null;
    }

    /** 获取围栏中心坐标参数字符串 */
    public String getCenterParam() {
        if (this.centerLocation != null) {
            // %f prints six decimals, so a center at 39.9, 116.4 gives
            // &center=39.900000|116.400000; the method returns null when no fence was entered.
            return String.format(Locale.US, "&center=%f|%f",
                    this.centerLocation.getLatitude(),
                    this.centerLocation.getLongitude());
        } else {
            return null;
        }
    }

    /** 重置超时计时器 */
    public void resetTimers() {
        // Switches the outside-area timeout off, because matchState skips the timer while
        // timeoutSeconds is 0 or lastAreaLocation is null.
        this.timeoutSeconds = 0;
        this.lastAreaLocation = null;
        this.outsideSince = 0L;
    }
}
