/*
 * Keeps one shared list of GPS drift areas, rebuilt from the "gps_drift_areas" array of a JSON
 * config each time load is called. Each array entry becomes a FenceRegion. The class-wide lock is
 * held while the list is reset and refilled, so two loads do not interleave. The shared instance
 * comes from the lazily created holder class.
 */
package com.baidu.location.indoor.mapversion.vdr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriftAreaManager {
    /**
     * Static, so every instance shares it, though in practice only the holder's instance uses it.
     */
    private static Lock lock = new ReentrantLock();
    private static DriftAreaManager instance = null;

    /**
     * Stays null when the config is null, has no key, or has an empty array; otherwise it holds
     * the regions parsed before any failure.
     */
    private List<FenceRegion> driftAreas = null;

    private static class DriftAreaHolder {
        private static DriftAreaManager instance = new DriftAreaManager();
    }

    public static DriftAreaManager getInstance() {
        return DriftAreaHolder.instance;
    }


    public void load(JSONObject config) {
        lock.lock();
        // The old areas are dropped first, so a config without the key clears them.
        driftAreas = null;

        if (config != null && config.has("gps_drift_areas")) {
            try {
                JSONArray jsonArray = config.getJSONArray("gps_drift_areas");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    FenceRegion region = new FenceRegion(obj);
                    // Created lazily, so an empty JSON array leaves the field null rather than an
                    // empty list.
                    if (driftAreas == null) {
                        driftAreas = new ArrayList<>();
                    }
                    driftAreas.add(region);
                }
            } catch (Exception e) {

            }
        }

        lock.unlock();
    }


}
