/*
 * Turns each VDR result JSON object into report strings and uploads them in batches, with a side
 * path that writes queued bundles into a LOG table of the shared database. addRecord refreshes the
 * motion state and lets buildEncodedRecord apply side effects (the suppress flag, the indoor POI
 * state and the highway flag). buildEncodedRecord also passes the parameter string to VdrManager
 * and, for gpsType 5 or 8, returns an encoded record that addRecord queues. More than 30 queued
 * records trigger uploadPendingRecords, which hands them to a BatchUploadTask, while uploadRecord
 * sends a single record through a separate SingleUploadTask. Both tasks send records as cltr
 * fields with query type cltrw and encoded device info.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.baidu.location.Jni;
import com.baidu.location.core.ThreadPoolManager;
import com.baidu.location.indoor.mapversion.IndoorJni;
import com.baidu.location.util.CryptoUtil;
import com.baidu.location.util.NetworkTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class VdrLogManager {
    /**
     * Keeps only the 3000 newest SENSORLOG3 rows by timestamp.
     */
    private static final String sensorTrimQuery = String.format(Locale.US, "DELETE FROM SENSORLOG3 WHERE timestamp NOT IN (SELECT timestamp FROM SENSORLOG3 ORDER BY timestamp DESC LIMIT %d);", 3000);
    private static final String sensorSelectQuery;
    private static VdrLogManager instance = null;
    /**
     * Remembers the last highway decision, so IndoorJni.setIsVdrHighWay is called only when that
     * decision changes.
     */
    public static boolean inHighway = false;
    private static Object lock = new Object();
    private final SQLiteDatabase database;
    private List<String> pendingRecords;
    private List<Bundle> pendingBundles;
    /**
     * Motion states sent as &oms and &ims; they stay -1 until setOmsState or refreshImsState
     * assigns them.
     */
    private int omsState;
    private int imsState;
    /**
     * Last position whose POI state was reported; it starts at 0.0, 0.0.
     */
    private double lastLat;
    private double lastLon;
    private SingleUploadTask singleUploader;
    private BatchUploadTask batchUploader;
    private static final String logTrimQuery;
    private static final String logTrimShortQuery;
    private static final String logSelectQuery;

    /**
     * As in the grid store, tables are created only when the shared database is open, and creation
     * errors are swallowed.
     */
    private VdrLogManager() {
        this.omsState = -1;
        this.imsState = -1;
        this.lastLat = 0.0D;
        this.lastLon = 0.0D;
        this.database = VdrManager.getInstance().getDatabase();
        if (this.database != null && this.database.isOpen()) {
            try {
                this.database.execSQL("CREATE TABLE IF NOT EXISTS LOG(timestamp LONG PRIMARY KEY, log VARCHAR(4000))");
            } catch (Exception e) {
            }

            try {
                this.database.execSQL("CREATE TABLE IF NOT EXISTS SENSORLOG3(timestamp LONG PRIMARY KEY, log VARCHAR(40000))");
            } catch (Exception e) {
            }

        }
    }

    public static VdrLogManager getInstance() {
        synchronized(lock) {
            if (instance == null) {
                instance = new VdrLogManager();
            }

            return instance;
        }
    }

    public static String buildParamString(JSONObject vdrResult) {
        String mMString = null;

        try {
            if (!vdrResult.has("gpsType")) {
                return null;
            }

            // A missing lat, lon, lat_mm, lon_mm, dis_cross, cur_viaduct_state or is_yaw_state key
            // throws and is caught, so the method returns null rather than a partial string.
            int gpsType = vdrResult.getInt("gpsType");
            StringBuffer sb = new StringBuffer();
            sb.append("&mmd=1&mmt=" + System.currentTimeMillis() / 1000L);
            sb.append(String.format(Locale.US, "&vdrll=%.5f|%.5f", new Object[]{vdrResult.getDouble("lat"), vdrResult.getDouble("lon")}));
            sb.append(String.format(Locale.US, "&vdrll_mm=%.5f|%.5f", new Object[]{vdrResult.getDouble("lat_mm"), vdrResult.getDouble("lon_mm")}));
            sb.append("&dis=" + vdrResult.getInt("dis_cross"));
            sb.append("&cvs=" + vdrResult.getInt("cur_viaduct_state"));
            sb.append("&typ=" + gpsType);
            boolean has_gao = false;
            boolean has_sui = false;
            if (vdrResult.has("matchAreaType")) {
                int areaType = vdrResult.getInt("matchAreaType");
                if (VdrConfig.getInstance().highwaySwitch == 1) {
                    // With highwaySwitch 1, area type 65536 or 4096 turns the highway flag on and
                    // any other area type turns it off; results without matchAreaType leave the
                    // flag unchanged.
                    boolean needSet = areaType == 65536 || areaType == 4096;
                    if (inHighway != needSet) {
                        inHighway = needSet;
                        if (IndoorJni.isLoaded) {
                            try {
                                if (inHighway) {
                                    IndoorJni.setIsVdrHighWay(1);
                                } else {
                                    IndoorJni.setIsVdrHighWay(0);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // CryptoUtil.getBit at positions 0 and 1 of the area type sets gao and sui;
                // without matchAreaType both are sent as 0 and mltyp is left out.
                if (CryptoUtil.getBit(areaType, 0) == 1) {
                    has_gao = true;
                }

                if (CryptoUtil.getBit(areaType, 1) == 1) {
                    has_sui = true;
                }

                sb.append("&mltyp=" + areaType);
            }

            sb.append(has_gao ? "&gao=1" : "&gao=0");
            sb.append(has_sui ? "&sui=1" : "&sui=0");
            sb.append(vdrResult.getBoolean("is_yaw_state") ? "&yaw=1" : "&yaw=0");
            mMString = sb.toString();
        } catch (Throwable e) {
        }

        return mMString;
    }

    public static String buildRecordString(JSONObject vdrResult) {
        String jniRecord = null;

        try {
            if (!vdrResult.has("gpsType")) {
                return null;
            }

            int gpsType = vdrResult.getInt("gpsType");
            // Fields in order are gpsType, seconds, lat, lon, lat_mm, lon_mm and dis_cross, then
            // matchAreaType if present, for example
            // 5,<seconds>,39.12345,116.12345,39.12346,116.12346,40,1; the result is null when
            // gpsType or another key is missing.
            jniRecord = String.format(Locale.US, "%d,%d,%.5f,%.5f,%.5f,%.5f,%d", new Object[]{gpsType, System.currentTimeMillis() / 1000L, vdrResult.getDouble("lat"), vdrResult.getDouble("lon"), vdrResult.getDouble("lat_mm"), vdrResult.getDouble("lon_mm"), vdrResult.getInt("dis_cross")});
            if (vdrResult.has("matchAreaType")) {
                jniRecord = jniRecord + "," + vdrResult.getInt("matchAreaType");
            }
        } catch (Throwable e) {
        }

        return jniRecord;
    }

    private void flushBundlesOver(int minCount) {
        // Does nothing until at least minCount bundles are waiting; flushBundles passes 1, so any
        // non-empty queue is written.
        if (this.pendingBundles != null && this.pendingBundles.size() >= minCount) {
            try {
                StringBuffer sb = new StringBuffer();

                for(int i = 0; i < this.pendingBundles.size(); ++i) {
                    Bundle b = this.pendingBundles.get(i);
                    long timestamp = b.getLong("time");
                    String jniRecord = Jni.encodeOfflineLocationUpdateRequest(b.getString("data"));
                    if (i == 0) {
                        // All bundles go into one INSERT OR IGNORE ... UNION ALL SELECT statement,
                        // so a bundle whose time matches an existing LOG timestamp is skipped
                        // instead of failing the whole batch.
                        sb.append(String.format(Locale.US, "INSERT OR IGNORE INTO LOG SELECT %d,\"%s\"", new Object[]{timestamp, jniRecord}));
                    } else {
                        sb.append(String.format(Locale.US, " UNION ALL SELECT %d,\"%s\"", new Object[]{timestamp, jniRecord}));
                    }
                }

                sb.append(";");
                this.database.execSQL(sb.toString());
                // After the insert, LOG is trimmed to its 100 newest rows in sensor debug mode, or
                // to 90000 otherwise.
                if (VdrState.debugSensor) {
                    this.database.execSQL(logTrimShortQuery);
                } else {
                    this.database.execSQL(logTrimQuery);
                }
            } catch (Throwable e) {
            }

            // The queue is cleared even when the insert failed, including when there is no
            // database, so failed bundles are dropped.
            this.pendingBundles.clear();
        }
    }

    private String buildEncodedRecord(JSONObject vdrResult) {
        String jniRecord = null;

        try {
            // isFree is forwarded as the suppress flag before anything else, so it takes effect
            // even when no record is built.
            if (vdrResult.has("isFree")) {
                try {
                    boolean isFree = vdrResult.getBoolean("isFree");
                    VdrSimpleManager.getInstance().setSuppressVdrLocation(isFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (vdrResult.has("is_ori_in_poi") && vdrResult.has("is_match_in_poi") && vdrResult.has("lat") && vdrResult.has("lon")) {
                try {
                    double mLat = vdrResult.getDouble("lat");
                    double mLon = vdrResult.getDouble("lon");
                    // Reports the POI state only when both latitude and longitude differ from the
                    // last reported pair.
                    if (this.lastLat != mLat && this.lastLon != mLon) {
                        this.lastLat = mLat;
                        this.lastLon = mLon;
                        boolean inIndoorPoi = vdrResult.getBoolean("is_ori_in_poi");
                        VdrSimpleManager.getInstance().onEmptyStateChange(inIndoorPoi, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!vdrResult.has("gpsType")) {
                return null;
            }

            int gpsType = vdrResult.getInt("gpsType");
            String mmString = buildParamString(vdrResult);
            // The parameter string reaches VdrManager for every result that has a gpsType, not
            // only for the types that are recorded.
            VdrManager.getInstance().sendMmResult(mmString);
            // Only gpsType 5 or 8 produces a record, made of &vtyp=0, the ims and oms states and
            // then the parameter string, all encoded by Jni.
            if (gpsType == 5 || gpsType == 8) {
                StringBuffer sb = new StringBuffer();
                sb.append("&vtyp=0");
                sb.append("&ims=" + this.imsState);
                sb.append("&oms=" + this.omsState);
                sb.append(mmString);
                jniRecord = Jni.encodeOfflineLocationUpdateRequest(sb.toString());
            }
        } catch (Exception e) {
        }

        return jniRecord;
    }

    private void refreshImsState() {
        this.imsState = VdrJniWrapper.readMotionState();
    }

    public void setOmsState(int state) {
        this.omsState = state;
    }

    /**
     * Returns false for a null record or while the single task is still busy; otherwise the record
     * is encoded and sent on its own.
     */
    public boolean uploadRecord(String jniRecord) {
        if (jniRecord == null) {
            return false;
        } else {
            if (this.singleUploader == null) {
                this.singleUploader = new SingleUploadTask();
            }

            String encodedRecord = Jni.encodeOfflineLocationUpdateRequest(jniRecord);
            return this.singleUploader.start(encodedRecord);
        }
    }

    public synchronized void uploadPendingRecords() {
        if (this.pendingRecords != null && this.pendingRecords.size() > 0) {
            if (this.batchUploader == null) {
                this.batchUploader = new BatchUploadTask();
            }

            // start copies the records into the task's own list, and the pending list is then
            // cleared whether or not start accepted them, so records queued while a batch is in
            // flight or after ten failures are dropped.
            this.batchUploader.start(this.pendingRecords);
        }

        if (this.pendingRecords != null) {
            this.pendingRecords.clear();
        }

    }

    public void flushBundles() {
        this.flushBundlesOver(1);
    }

    public void addRecord(JSONObject vdrResult) {
        // Refreshed before the null check, so the motion state is read on every call.
        this.refreshImsState();
        if (vdrResult == null) {
            return;
        }

        String jniRecord = this.buildEncodedRecord(vdrResult);
        if (jniRecord == null) {
            return;
        }

        if (this.pendingRecords == null) {
            this.pendingRecords = new ArrayList();
        }

        this.pendingRecords.add(jniRecord);
        // The 31st queued record triggers an upload of the whole queue.
        if (this.pendingRecords.size() > 30) {
            this.uploadPendingRecords();
        }

    }

    static {
        // LOG keeps its 90000 newest rows normally and 100 in sensor debug mode; the select
        // queries read the newest 20 sensor rows and the newest 60 log rows.
        sensorSelectQuery = String.format(Locale.US, "SELECT * FROM SENSORLOG3 ORDER BY timestamp DESC LIMIT %d;", 20);
        logTrimQuery = String.format(Locale.US, "DELETE FROM LOG WHERE timestamp NOT IN (SELECT timestamp FROM LOG ORDER BY timestamp DESC LIMIT %d);", 90000);
        logTrimShortQuery = String.format(Locale.US, "DELETE FROM LOG WHERE timestamp NOT IN (SELECT timestamp FROM LOG ORDER BY timestamp DESC LIMIT %d);", 100);
        logSelectQuery = String.format(Locale.US, "SELECT * FROM LOG ORDER BY timestamp DESC LIMIT %d;", 60);
    }

    private class BatchUploadTask extends NetworkTask {
        /**
         * Counts consecutive failed responses; start refuses new batches once it reaches 10, and a
         * successful response sets it back to 0.
         */
        private int failCount = 0;
        private List<String> records = null;
        private boolean inProgress = false;
        private boolean responseOk = false;

        BatchUploadTask() {
            this.params = new HashMap();
        }

        private boolean start(List<String> recordList) {
            if (this.inProgress) {
                return false;
            } else if (this.failCount >= 10) {
                return false;
            } else {
                // Records are appended to any that are still held, and a request is sent only when
                // the list is non-empty.
                if (recordList != null) {
                    for (String record : recordList) {
                        if (this.records == null) {
                            this.records = new ArrayList();
                        }

                        this.records.add(record);
                    }
                }

                if (this.records != null && this.records.size() > 0) {
                    this.inProgress = true;
                    ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();
                    if (executor != null) {
                        // Runs on the shared executor when one exists, otherwise through
                        // executeDirect.
                        this.execute(executor, CryptoUtil.getServerUrl());
                    } else {
                        this.executeDirect(CryptoUtil.getServerUrl());
                    }

                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public void onResult(boolean isOk) {
            this.responseOk = false;
            // A response counts as successful only when the request succeeded and the body parses
            // as a JSON object; its content is not otherwise used.
            if (isOk && this.response != null) {
                try {
                    new JSONObject(this.response);
                    this.responseOk = true;
                } catch (Exception e) {
                }
            }

            if (!this.responseOk) {
                ++this.failCount;
            }

            if (this.responseOk) {
                this.failCount = 0;
            }

            // Records are dropped after every result, success or failure, so a failed batch is not
            // sent again.
            this.records.clear();
            this.inProgress = false;
        }

        @Override
        public void buildRequestParams() {
            this.params.clear();
            this.params.put("qt", "cltrw");
            this.requestTime = CryptoUtil.getServerUrl();

            // Each record becomes its own indexed field: cltr[0], cltr[1] and so on.
            for(int i = 0; i < this.records.size(); ++i) {
                this.params.put("cltr[" + i + "]", this.records.get(i));
            }

            this.params.put("cfg", 1);
            // Device parameters, &isvdr=1 and the optional abtest summary are joined and passed
            // through Jni.encode as info.
            String mtkInfo = com.baidu.location.util.DeviceInfo.getInstance().getDeviceParams() + "&isvdr=1";
            if (SegmentTagParser.getInstance().summary != null) {
                mtkInfo = mtkInfo + "&abtest=" + SegmentTagParser.getInstance().summary;
            }

            this.params.put("info", Jni.encode(mtkInfo));
            String trtm = String.format(Locale.CHINA, "%d", System.currentTimeMillis());
            this.params.put("trtm", trtm);
            // Records are cleared once they have been copied into params.
            this.records.clear();
        }
    }

    private class SingleUploadTask extends NetworkTask {
        private String record = null;
        private boolean inProgress = false;
        private boolean responseOk = false;

        SingleUploadTask() {
            this.params = new HashMap();
        }

        /**
         * Only one request runs at a time: a call while inProgress is set returns false, and that
         * record is not sent.
         */
        private boolean start(String encodedRecord) {
            if (encodedRecord != null && !this.inProgress) {
                this.record = encodedRecord;
                this.inProgress = true;
                ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();
                if (executor != null) {
                    this.execute(executor, CryptoUtil.getServerUrl());
                } else {
                    this.executeDirect(CryptoUtil.getServerUrl());
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onResult(boolean isOk) {
            // Unlike the batch task, a failed response is not counted and does not block later
            // sends.
            this.responseOk = false;
            if (isOk && this.response != null) {
                try {
                    new JSONObject(this.response);
                    this.responseOk = true;
                } catch (Exception e) {
                }
            }

            this.inProgress = false;
        }

        @Override
        public void buildRequestParams() {
            this.params.clear();
            this.requestTime = CryptoUtil.getServerUrl();
            this.params.put("qt", "cltrw");
            // The record is sent as cltr[0], and the other fields match the batch request.
            this.params.put("cltr[0]", this.record);
            this.params.put("cfg", 1);
            String mtkInfo = com.baidu.location.util.DeviceInfo.getInstance().getDeviceParams() + "&isvdr=1";
            if (SegmentTagParser.getInstance().summary != null) {
                mtkInfo = mtkInfo + "&abtest=" + SegmentTagParser.getInstance().summary;
            }

            this.params.put("info", Jni.encode(mtkInfo));
            String trtm = String.format(Locale.CHINA, "%d", System.currentTimeMillis());
            this.params.put("trtm", trtm);
        }
    }
}
