/*
 * Stores and reads the rows of t_tcp_msg by hand on top of a RoomDatabase. The insert and the
 * delete each run in their own transaction. The reads use a pooled query whose cursor is closed in
 * a finally block. The insert adapter and the delete statement are built once in the constructor
 * and reused on every call.
 */
package com.dorrenor.module.business.model.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrenor.module.business.model.entity.TcpMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of {@link TcpMsgDao} over the t_tcp_msg table.
 */
public final class TcpMsgDaoImpl implements TcpMsgDao {
    private final RoomDatabase database;

    /**
     * Binds msg, locationTime and point only; _id is never bound.
     */
    private final EntityInsertionAdapter<TcpMsgEntity> insertionAdapter;

    /**
     * Compiled once; each delete acquires it, binds a locationTime and releases it.
     */
    private final SharedSQLiteStatement deleteByLocationTimeStatement;

    public TcpMsgDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TcpMsgEntity>(database) {
            @Override
            public String createQuery() {
                // _id is left to AUTOINCREMENT; the unique indexes on locationTime and point make a
                // second message for the same fix a no-op.
                return "INSERT OR IGNORE INTO `t_tcp_msg` (`msg`,`locationTime`,`point`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TcpMsgEntity entity) {
                statement.bindString(1, entity.getMsg());
                // locationTime is a unique column, so it also works as the row's key for
                // deleteByLocationTime.
                statement.bindLong(2, entity.getLocationTime());
                statement.bindString(3, entity.getPoint());
            }
        };
        this.deleteByLocationTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_tcp_msg WHERE locationTime = ?";
            }
        };
    }

    @Override
    public long insert(TcpMsgEntity entity) {
        // Room's guard that keeps this blocking call from running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new rowid, or -1 when a matching locationTime or point makes OR IGNORE
            // skip the row.
            long result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<TcpMsgEntity> queryAll() {
        // The query has no arguments and no ORDER BY, so rows come back in whatever order SQLite
        // gives them.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_tcp_msg", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int msg = CursorUtil.getColumnIndexOrThrow(cursor, "msg");
            final int locationTime = CursorUtil.getColumnIndexOrThrow(cursor, "locationTime");
            final int point = CursorUtil.getColumnIndexOrThrow(cursor, "point");
            final List<TcpMsgEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // _id is not read; each entity is rebuilt from its three stored columns.
                result.add(new TcpMsgEntity(cursor.getString(msg), cursor.getLong(locationTime), cursor.getString(point)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteByLocationTime(long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteByLocationTimeStatement.acquire();
        stmt.bindLong(1, time);
        database.beginTransaction();
        try {
            // The count of deleted rows is thrown away, so a locationTime that isn't stored passes
            // without notice.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, and both happen even if the
            // delete throws.
            database.endTransaction();
            deleteByLocationTimeStatement.release(stmt);
        }
    }
}
