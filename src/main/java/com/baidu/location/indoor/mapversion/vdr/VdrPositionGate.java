/*
 * Remembers the last accepted location, speed and Wi-Fi scan and uses the stored scan to judge the
 * next fix. updateState compares the incoming scan with the stored one, then stores the new scan
 * and location for the next call. checkDeviation separately measures how far a heading strays from
 * the direction DirectionPolicy allows at a place.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.location.Location;

import com.baidu.location.policy.DirectionPolicy;

import java.util.ArrayList;

public class VdrPositionGate {
    public ArrayList<ArrayList<Float>> lastWifi = null;
    public float lastSpeed = -1;
    public double lastLat = -1;
    public double lastLon = -1;

    /**
     * Returns true only if every non-empty entry of l equals some non-empty entry of the stored
     * scan. A null or empty l matches trivially, but a missing stored scan never matches.
     */
    private boolean wifiMatches(Location loc, ArrayList<ArrayList<Float>> l) {
        if (lastWifi == null) {
            return false;
        }

        boolean result = true;
        if (l != null && l.size() != 0) {
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i) == null || l.get(i).size() == 0) {
                    continue;
                }

                boolean found = false;
                for (int j = 0; j < lastWifi.size(); j++) {
                    if (lastWifi.get(j) != null && lastWifi.get(j).size() > 0) {
                        if (lastWifi.get(j).equals(l.get(i))) {
                            found = true;
                        }
                    }
                }

                if (!found) {
                    return false;
                }
            }
        }

        return result;
    }

    public double checkDeviation(double lat, double lon, double dr) {
        double result = 0;

        double[] range = DirectionPolicy.getInstance().getDirectionRange(lat, lon);

        // 没有策略, 不偏移
        if (range[0] >= 9999) {
            return 0;
        }

        // Takes the smallest angle between the two headings: dr 350 and range[0] 10 give 340,
        // which folds to 20. That angle is returned only when it exceeds twice range[1]; otherwise
        // the result is 0.
        double temp = Math.abs(dr - range[0]) % 360;
        temp = Math.min(temp, 360 - temp);

        if (temp > range[1] * 2) {
            result = temp;
        }

        return result;
    }

    public boolean updateState(boolean hasWifi, Location loc, ArrayList<ArrayList<Float>> l) {
        boolean result = false;

        try {
            boolean wifiSame = wifiMatches(loc, l);
            // Without Wi-Fi the result stays false, so the method returns true.
            if (hasWifi) {
                result = wifiSame;
            }

            // ArrayList.clone copies only the outer list, so the inner lists are shared with the
            // caller.
            if (l != null) {
                lastWifi = (ArrayList<ArrayList<Float>>) l.clone();
            }
            lastSpeed = loc.getSpeed();
            lastLon = loc.getLongitude();
            lastLat = loc.getLatitude();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is inverted: true means the scan differs or Wi-Fi was absent, and false means
        // the same scan was seen again.
        return !result;
    }
}
