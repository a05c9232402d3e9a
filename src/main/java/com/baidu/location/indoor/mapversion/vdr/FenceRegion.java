/*
 * Parses one geofence polygon from JSON and answers whether a latitude/longitude lies inside it.
 * The constructor reads the center, the flags and the border points, tracks their bounding box and
 * the largest point-to-center distance, then turns consecutive border points into edges. The edges
 * live in a plane where degrees are multiplied by 100000. contains runs a winding-number test over
 * those edges and counts points on an edge as inside, while isNearCenter is a cheap distance check
 * around the center. Without border_points, edges stays null and contains returns false because
 * the resulting exception is caught.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenceRegion {

    public Location center = null;
    private List<Location> borderPoints = null;
    private ArrayList<FenceEdge> edges = null;
    private double area = 0;
    private double maxRadius = 0;
    private double perimeter = 0;
    public boolean testReg = false;
    public boolean postback = false;
    public boolean gnss = false;

    private double maxLat = 0;
    private double maxLon = 0;
    private double minLat = 999;
    private double minLon = 999;

    /**
     * A missing key leaves that field at its default. A malformed value throws inside the try, so
     * fields parsed before the failure keep their values and the rest stay at defaults.
     */
    public FenceRegion(JSONObject jo) {
        if (jo == null)
            return;

        try {
            if (jo.has("center")) {
                JSONObject centerObj = jo.getJSONObject("center");
                double lat = centerObj.getDouble("y");
                double lon = centerObj.getDouble("x");
                center = new Location("vdr");
                center.setLatitude(lat);
                center.setLongitude(lon);
            }

            if (jo.has("area")) {
                area = jo.getDouble("area");
            }
            if (jo.has("gnss") && jo.getInt("gnss") == 1) {
                gnss = true;
            }
            if (jo.has("perimeter")) {
                perimeter = jo.getDouble("perimeter");
            }
            if (jo.has("test_reg") && jo.getInt("test_reg") > 0) {
                testReg = true;
            }
            if (jo.has("postback") && jo.getInt("postback") > 0) {
                postback = true;
            }

            if (jo.has("border_points")) {
                JSONArray ja = jo.getJSONArray("border_points");
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo1 = ja.getJSONObject(i);
                    if (borderPoints == null) {
                        borderPoints = new ArrayList<>();
                    }

                    double lat = jo1.getDouble("y");
                    double lon = jo1.getDouble("x");
                    Location loc = new Location("vdr");
                    loc.setLatitude(lat);
                    loc.setLongitude(lon);

                    // 计算边界点组成的矩形范围
                    if (lat > maxLat) {
                        maxLat = lat;
                    }
                    if (lon > maxLon) {
                        maxLon = lon;
                    }
                    if (lat < minLat) {
                        minLat = lat;
                    }
                    if (lon < minLon) {
                        minLon = lon;
                    }

                    borderPoints.add(loc);

                    // 计算到中心点的最大距离
                    double dis = center == null ? 0 : loc.distanceTo(center);
                    // Distances are in meters from Location.distanceTo. Without a center, every
                    // distance counts as 0 and maxRadius stays 0.
                    if (dis > maxRadius) {
                        maxRadius = dis;
                    }
                }

                // Each edge joins point i to point i+1 in list order, so n points give n-1 edges
                // and a closed ring needs its first point repeated at the end. Coordinates are x =
                // longitude*100000 and y = latitude*100000, the same scaling contains uses.
                edges = new ArrayList<>();
                if (borderPoints != null) {
                    for (int i = 0; i < borderPoints.size() - 1; i++) {
                        edges.add(new FenceEdge(new PlanePoint(borderPoints.get(i).getLongitude() * 100000.0, borderPoints.get(i).getLatitude() * 100000.0), new PlanePoint(borderPoints.get(i + 1).getLongitude() * 100000.0, borderPoints.get(i + 1).getLatitude() * 100000.0)));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Point in the scaled plane: x is longitude and y is latitude, both multiplied by 100000.
     */
    class PlanePoint {
        double xCoord, yCoord;

        PlanePoint(double x, double y) {
            this.xCoord = x;
            this.yCoord = y;
        }
    }

    class FenceEdge {
        PlanePoint start, end;

        FenceEdge(PlanePoint s, PlanePoint e) {
            this.start = s;
            this.end = e;
        }

        // 边向量与起点到p向量的叉积
        double cross(PlanePoint p) {
            // The result is positive when p lies left of the directed edge start->end, negative
            // when right, and near zero when collinear. For example, edge (0,0)->(0,10) with p
            // (-5,5) gives 0*5 - 10*(-5) = 50.
            PlanePoint u, v;
            u = new PlanePoint(end.xCoord - start.xCoord, end.yCoord - start.yCoord);
            v = new PlanePoint(p.xCoord - start.xCoord, p.yCoord - start.yCoord);
            return u.xCoord * v.yCoord - u.yCoord * v.xCoord;
        }

        /**
         * True when p is collinear with the edge within sign's tolerance and inside the edge's
         * bounding box widened by 1e-8, so endpoints count as on the segment.
         */
        boolean onSegment(PlanePoint p) {
            return sign(cross(p)) == 0 && p.xCoord < Math.max(start.xCoord, end.xCoord) + 1e-08 && p.xCoord > Math.min(start.xCoord, end.xCoord) - 1e-08 && p.yCoord < Math.max(start.yCoord, end.yCoord) + 1e-08 && p.yCoord > Math.min(start.yCoord, end.yCoord) - 1e-08;

        }
    }

    /**
     * Three-way sign with a dead zone of plus or minus 1e-8, so tiny rounding errors count as
     * zero.
     */
    int sign(double x) {
        return (x < -1e-08 ? -1 : (x > 1e-08 ? 1 : 0));
    }

    // 以环绕数判断点是否在多边形内, 在边上也算在内
    public boolean contains(double lat, double lon) {
        boolean result = false;
        try {
            PlanePoint p = new PlanePoint(lon * 100000.0, lat * 100000.0);
            int count = 0;

            for (FenceEdge edge : edges) {
                if (edge.onSegment(p)) {
                    return true;
                }

                // An upward edge (start at or below p, end above) with p on its left adds one, and
                // a downward edge with p on its right subtracts one. The half-open y test keeps a
                // vertex shared by two edges from being counted twice. For example, edge
                // (0,0)->(0,10) with p (-5,5) gives i0=1, i1=-1 and i2=1, so count becomes 1.
                int i0 = sign(edge.cross(p));
                int i1 = sign(edge.start.yCoord - p.yCoord);
                int i2 = sign(edge.end.yCoord - p.yCoord);
                if (i0 > 0 && i1 <= 0 && i2 > 0) {
                    count++;
                }
                if (i0 < 0 && i2 <= 0 && i1 > 0) {
                    count--;
                }
            }

            // Any non-zero winding count means inside, whatever the direction the ring was drawn
            // in.
            if (count != 0)
                result = true;

        } catch (Exception e) {
        }

        return result;
    }

    public boolean isNearCenter(Location l) {
        if (l != null && center != null) {
            // The threshold is the fence radius plus an 8000 m margin, so a point up to 8 km
            // beyond the farthest border point still counts as near.
            if (center.distanceTo(l) < maxRadius + 8000.0) {
                return true;
            }
        }

        return false;
    }
}
