/*
 * Caches binary data per grid in two SQLite tables of the shared VdrManager database, keyed by
 * grid id: vdrRD when the VDR flag is set and pdrRD otherwise. saveGridData stores the bytes
 * together with the save time and the grid's length, and loadGridData reads them back.
 * deleteExpired drops rows whose length no longer matches the configured grid data length, as well
 * as rows older than 30 days. Only the pdrRD path passes bytes through CryptoUtil encode and
 * decode, so a save and a load must use the same flag.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.location.util.CryptoUtil;

import java.util.Locale;

public class GridDataStore {
    private final SQLiteDatabase database;
    private static GridDataStore instance = null;
    private static Object lock = new Object();

    /**
     * Creates the single store lazily under the lock, so concurrent first calls share one instance
     * and one table setup.
     */
    public static GridDataStore getInstance() {
        synchronized(lock) {
            if (instance == null) {
                instance = new GridDataStore();
            }

            return instance;
        }
    }

    private GridDataStore() {
        this.database = VdrManager.getInstance().getDatabase();
        // Tables are created only when the shared database exists and is open, and a failure here
        // is swallowed; later calls only check for a null database.
        if (this.database != null && this.database.isOpen()) {
            try {
                this.database.execSQL("CREATE TABLE IF NOT EXISTS vdrRD(grid VARCHAR(100) PRIMARY KEY, timestamp LONG, data BLOB, length LONG)");
                this.database.execSQL("CREATE TABLE IF NOT EXISTS pdrRD(grid VARCHAR(100) PRIMARY KEY, timestamp LONG, data BLOB, length LONG)");
            } catch (Exception e) {
            }

        }
    }

    public void saveGridData(GridInfo grid, byte[] data, boolean isVdr) {
        if (this.database != null) {
            ContentValues values = new ContentValues();
            values.put("timestamp", System.currentTimeMillis());
            if (isVdr) {
                values.put("data", data);
            } else {
                values.put("data", CryptoUtil.encode(data));
            }

            values.put("length", grid.getLength());
            values.put("grid", grid.getGridId());
            // grid is the primary key and insert does not replace, so a second save for the same
            // grid id is rejected and the older row stays until deleteExpired removes it.
            this.database.insert(isVdr ? "vdrRD" : "pdrRD", null, values);
        }
    }

    public byte[] loadGridData(GridInfo grid, boolean isVdr) {
        byte[] data = null;
        if (this.database != null) {
            Cursor cursor = null;

            try {
                cursor = isVdr ? this.database.rawQuery("SELECT * FROM vdrRD WHERE grid = ?;", new String[]{grid.getGridId()}) : this.database.rawQuery("SELECT * FROM pdrRD WHERE grid = ?;", new String[]{grid.getGridId()});
                if (cursor != null && cursor.moveToFirst()) {
                    byte[] bytes = cursor.getBlob(cursor.getColumnIndex("data"));
                    // Returns null when there is no row, no database or any error while reading.
                    data = isVdr ? bytes : CryptoUtil.decode(bytes);
                }
            } catch (Throwable e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return data;
    }

    public void deleteExpired() {
        if (this.database != null) {
            // 2592000000 ms is 30 days (30 × 86400000 ms), so a row saved at time t is deleted
            // once the current time passes t + 2592000000.
            long overdueTime = 2592000000L;

            try {
                String queryString = String.format(Locale.US, "DELETE FROM vdrRD WHERE length NOT IN (%d) OR timestamp+%d < %d;", VdrConfig.getInstance().gridDataLength, overdueTime, System.currentTimeMillis());
                this.database.execSQL(queryString);
            } catch (Throwable e) {
            }

            try {
                String queryString = String.format(Locale.US, "DELETE FROM pdrRD WHERE length NOT IN (%d) OR timestamp+%d < %d;", VdrConfig.getInstance().gridDataLength, overdueTime, System.currentTimeMillis());
                this.database.execSQL(queryString);
            } catch (Throwable e) {
            }

        }
    }
}
