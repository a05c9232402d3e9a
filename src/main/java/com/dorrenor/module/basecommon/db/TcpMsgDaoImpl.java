/*
 * Backs TcpMsgDao with Room statement helpers over t_tcp_msg. insert and deleteByLocationTime each
 * write inside their own transaction, and getAll reads every row into a new list. The entity's
 * status value is written as the _id column, and getAll copies _id back into status, so status
 * carries the row key across a round trip.
 */
package com.dorrenor.module.basecommon.db;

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

@SuppressWarnings("unchecked")
public final class TcpMsgDaoImpl implements TcpMsgDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<TcpMsgEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByLocationTimeStatement;

    public TcpMsgDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TcpMsgEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) gives a zero status a fresh AUTOINCREMENT _id. OR IGNORE drops a
                // row whose locationTime or point is already stored, or whose msg or point is
                // null, since those columns are unique or NOT NULL.
                return "INSERT OR IGNORE INTO `t_tcp_msg` (`_id`,`msg`,`locationTime`,`point`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TcpMsgEntity entity) {
                // Position 1 is the _id column, filled from getStatus. A non-zero status becomes
                // the row key itself, and if that key already exists the row is ignored.
                statement.bindLong(1, entity.getStatus());
                if (entity.getMsg() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMsg());
                }
                statement.bindLong(3, entity.getLocationTime());
                if (entity.getPoint() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPoint());
                }
            }
        };
        this.deleteByLocationTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from t_tcp_msg WHERE locationTime=?";
                return _query;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from t_tcp_msg";
                return _query;
            }
        };
    }

    @Override
    public long insert(final TcpMsgEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new _id, or -1 when OR IGNORE skipped the row, for example a second
            // message with an already stored locationTime.
            long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByLocationTime(long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByLocationTimeStatement.acquire();
        // The unique index on locationTime means at most one row is removed. A time with no
        // matching row deletes nothing and raises no error.
        _stmt.bindLong(1, time);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByLocationTimeStatement.release(_stmt);
        }
    }

    @Override
    public List<TcpMsgEntity> getAll() {
        // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM t_tcp_msg";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indices are looked up once by name, and getColumnIndexOrThrow throws if the
            // table lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTime");
            final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
            // The list is pre-sized from the row count. An empty table yields an empty list, never
            // null.
            final List<TcpMsgEntity> _result = new ArrayList<TcpMsgEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TcpMsgEntity _item;
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                final long _tmpLocationTime;
                _tmpLocationTime = _cursor.getLong(_cursorIndexOfLocationTime);
                final String _tmpPoint;
                _tmpPoint = _cursor.getString(_cursorIndexOfPoint);
                // The constructor takes msg, locationTime and point. _id is not a constructor
                // argument, so it is set afterwards through setStatus.
                _item = new TcpMsgEntity(_tmpMsg, _tmpLocationTime, _tmpPoint);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _item.setStatus(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
