/*
 * Runs the MessageDao operations against t_message using Room's statement helpers. The constructor
 * sets up one insertion adapter and three shared statements once. Each write method acquires its
 * statement, binds arguments, runs it inside a transaction and releases it in a finally block so
 * it can be reused. findIdById uses a pooled one-off query and a cursor instead. Every method
 * first asserts that it is not inside a suspending transaction.
 */
package com.dorrenor.module.basecommon.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrenor.module.basecommon.entity.MessageEntity;

@SuppressWarnings("unchecked")
public final class MessageDaoImpl implements MessageDao {
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR IGNORE statement and the binding of every MessageEntity field to its
     * placeholders.
     */
    private final EntityInsertionAdapter<MessageEntity> insertionAdapter;

    /**
     * Shared statements are compiled once and reused. Each acquire must be paired with a release
     * so the compiled statement is free for the next call.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement clearTopFlagStatement;

    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, so AUTOINCREMENT assigns the next key;
                // a non-zero _id is stored as given. OR IGNORE skips a row that breaks a
                // constraint, such as a repeated id under the unique index, instead of throwing.
                return "INSERT OR IGNORE INTO `t_message` (`_id`,`id`,`type`,`title`,`content`,`time`,`appCode`,`skipId`,`isPush`,`messageNo`,`showRegion`,`topFlag`,`broadcastFlag`,`broadcastText`,`summary`,`coverPicture`,`contextType`,`context`,`messageTime`,`topInvalidTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
                // Bind positions follow the column list above, from _id at 1 and id at 2 up to
                // topInvalidTime at 20.
                statement.bindLong(1, entity.get_id());
                statement.bindLong(2, entity.getId());
                statement.bindLong(3, entity.getType());
                // title and content are NOT NULL columns, so binding null here makes OR IGNORE
                // skip the whole row.
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContent());
                }
                statement.bindLong(6, entity.getTime());
                // Nullable fields are stored as SQL NULL rather than as a default number.
                if (entity.getAppCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getAppCode());
                }
                if (entity.getSkipId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSkipId());
                }
                if (entity.isPush() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.isPush());
                }
                if (entity.getMessageNo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getMessageNo());
                }
                if (entity.getShowRegion() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getShowRegion());
                }
                statement.bindLong(12, entity.getTopFlag());
                if (entity.getBroadcastFlag() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getBroadcastFlag());
                }
                if (entity.getBroadcastText() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBroadcastText());
                }
                if (entity.getSummary() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSummary());
                }
                if (entity.getCoverPicture() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getCoverPicture());
                }
                if (entity.getContextType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getContextType());
                }
                if (entity.getContext() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getContext());
                }
                if (entity.getMessageTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getMessageTime());
                }
                if (entity.getTopInvalidTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getTopInvalidTime());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from t_message WHERE id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from t_message";
                return _query;
            }
        };
        this.clearTopFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE t_message SET topFlag=0 WHERE topFlag = 1";
                return _query;
            }
        };
    }

    @Override
    public long insert(final MessageEntity entity) {
        database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back.
        database.beginTransaction();
        try {
            // Returns the new row id, for example 1 for the first row. When OR IGNORE skips the
            // row, no row is inserted and Android returns -1.
            long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteById(long pid) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // This matches on the id column, not the local _id. Because that column has a unique
        // index, the returned count is 0 or 1.
        _stmt.bindLong(1, pid);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, even on failure, so it is free
            // for the next call.
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void clearTopFlags() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearTopFlagStatement.acquire();
        database.beginTransaction();
        try {
            // Only rows whose topFlag is exactly 1 change; rows with any other value are left
            // untouched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearTopFlagStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // This empties t_message only and leaves t_tcp_msg alone, unlike the database's
            // clearAllTables.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int findIdById(long pid) {
        final String _sql = "SELECT _id FROM t_message WHERE id=?";
        // RoomSQLiteQuery.acquire takes a pooled query with one argument slot, and the release in
        // the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, pid);
        database.assertNotSuspendingTransaction();
        // The read passes no cancellation signal and runs outside a transaction.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // At most one row matches because id is unique. 0 means not found: insert maps an _id
            // of 0 to a fresh key, so it never stores _id 0. getInt narrows the stored key to an
            // int.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
