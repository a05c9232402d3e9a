/*
 * Runs the SQL for t_message by hand on top of a RoomDatabase. Each write opens a transaction,
 * commits on success and ends it in a finally block. Each read takes a pooled query, reads the
 * cursor into entities, then closes the cursor and returns the query to the pool. The insert
 * adapter and the delete statement are built once in the constructor and reused on every call.
 * Nullable entity fields go through the bindString and bindLong helpers, so null values are stored
 * as SQL NULL.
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

import com.dorrenor.module.business.model.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of {@link MessageDao} over the t_message table.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Shared by every method; it supplies the transactions and runs every query and statement.
     */
    private final RoomDatabase database;

    /**
     * Builds the INSERT OR IGNORE statement and binds one entity's fields to it, in the order of
     * the column list.
     */
    private final EntityInsertionAdapter<MessageEntity> insertionAdapter;

    /**
     * A compiled DELETE that is reused across calls: each call acquires it, binds the id and
     * releases it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the AUTOINCREMENT key to a new entity (recordId 0).
                return "INSERT OR IGNORE INTO `t_message` (`_id`,`id`,`type`,`title`,`content`,`time`,`appCode`,`skipId`,`isPush`,`messageNo`,`showRegion`,`topFlag`,`broadcastFlag`,`broadcastText`,`summary`,`coverPicture`,`contextType`,`context`,`messageTime`,`topInvalidTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 20 follow the column list in createQuery. A change to either side
            // must keep the two in the same order.
            @Override
            public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
                // A nonzero recordId such as 12 is used as the key, so if a row with _id 12
                // already exists, the insert is ignored.
                statement.bindLong(1, entity.getRecordId());
                // id, type, time and topFlag are bound directly without a null check; the other
                // nullable fields go through the helpers.
                statement.bindLong(2, entity.getId());
                statement.bindLong(3, entity.getType());
                bindString(statement, 4, entity.getTitle());
                bindString(statement, 5, entity.getContent());
                statement.bindLong(6, entity.getTime());
                // appCode and the other boxed numeric fields can be null; the helper stores null
                // as SQL NULL instead of unboxing it.
                bindLong(statement, 7, entity.getAppCode());
                bindString(statement, 8, entity.getSkipId());
                bindLong(statement, 9, entity.getIsPush());
                bindString(statement, 10, entity.getMessageNo());
                bindLong(statement, 11, entity.getShowRegion());
                statement.bindLong(12, entity.getTopFlag());
                bindLong(statement, 13, entity.getBroadcastFlag());
                bindString(statement, 14, entity.getBroadcastText());
                bindString(statement, 15, entity.getSummary());
                bindString(statement, 16, entity.getCoverPicture());
                bindLong(statement, 17, entity.getContextType());
                bindString(statement, 18, entity.getContext());
                bindLong(statement, 19, entity.getMessageTime());
                bindLong(statement, 20, entity.getTopInvalidTime());
            }
        };
        // Compiled once and reused; acquire and release bracket each use, so concurrent callers
        // don't share bindings.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_message WHERE id = ?";
            }
        };
    }

    /**
     * Android's bindString rejects a null value, so null strings are bound with bindNull instead.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Takes Number so both Integer and Long getters fit. For example, an appCode of 3 is bound as
     * 3L.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    @Override
    public long insert(MessageEntity entity) {
        // Room's guard that keeps this blocking call from running inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new rowid. If OR IGNORE skips the row, for example because the id is a
            // duplicate, the result is -1.
            long result = insertionAdapter.insertAndReturnId(entity);
            // If the insert throws, this line is skipped and endTransaction rolls the transaction
            // back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<MessageEntity> getMessages(int limit) {
        // Takes a query with one argument slot from Room's pool; the finally block gives it back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_message ORDER BY topFlag DESC, time DESC LIMIT ?", 1);
        // LIMIT 0 returns an empty list; a negative limit such as -1 means no limit in SQLite, so
        // every row comes back.
        statement.bindLong(1, limit);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means the query cannot
        // be cancelled.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each column is looked up by name once, before the loop. The SELECT * column order
            // doesn't matter, and a missing column throws at this point.
            final int recordId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int appCode = CursorUtil.getColumnIndexOrThrow(cursor, "appCode");
            final int skipId = CursorUtil.getColumnIndexOrThrow(cursor, "skipId");
            final int isPush = CursorUtil.getColumnIndexOrThrow(cursor, "isPush");
            final int messageNo = CursorUtil.getColumnIndexOrThrow(cursor, "messageNo");
            final int showRegion = CursorUtil.getColumnIndexOrThrow(cursor, "showRegion");
            final int topFlag = CursorUtil.getColumnIndexOrThrow(cursor, "topFlag");
            final int broadcastFlag = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastFlag");
            final int broadcastText = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastText");
            final int summary = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            final int coverPicture = CursorUtil.getColumnIndexOrThrow(cursor, "coverPicture");
            final int contextType = CursorUtil.getColumnIndexOrThrow(cursor, "contextType");
            final int context = CursorUtil.getColumnIndexOrThrow(cursor, "context");
            final int messageTime = CursorUtil.getColumnIndexOrThrow(cursor, "messageTime");
            final int topInvalidTime = CursorUtil.getColumnIndexOrThrow(cursor, "topInvalidTime");
            // Sized to the row count so the list doesn't have to grow while rows are added.
            final List<MessageEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each nullable number is checked with isNull first, so a NULL cell gives null and
                // not the number getInt or getLong would return for it.
                MessageEntity item = new MessageEntity(cursor.getLong(id), cursor.getInt(type),
                        cursor.getString(title), cursor.getString(content), cursor.getLong(time),
                        cursor.isNull(appCode) ? null : cursor.getInt(appCode),
                        cursor.getString(skipId),
                        cursor.isNull(isPush) ? null : cursor.getInt(isPush),
                        cursor.getString(messageNo),
                        cursor.isNull(showRegion) ? null : cursor.getInt(showRegion),
                        cursor.getInt(topFlag),
                        cursor.isNull(broadcastFlag) ? null : cursor.getInt(broadcastFlag),
                        cursor.getString(broadcastText), cursor.getString(summary), cursor.getString(coverPicture),
                        cursor.isNull(contextType) ? null : cursor.getInt(contextType),
                        cursor.getString(context),
                        cursor.isNull(messageTime) ? null : cursor.getLong(messageTime),
                        cursor.isNull(topInvalidTime) ? null : cursor.getLong(topInvalidTime));
                // The row key is not a constructor argument, so it is set on each entity after it
                // is built.
                item.setRecordId(cursor.getInt(recordId));
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even if
            // mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int deleteById(long id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts; the finally block
        // releases it after the transaction ends.
        final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 when no message has this id.
            final int result = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public long getLastMessageTimeByType(int type) {
        // IFNULL turns the NULL from MAX over no rows into 0. For example, type 2 with stored
        // times 100 and 250 gives 250, and a type with no rows gives 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT IFNULL(MAX(time), 0) FROM t_message WHERE type = ?", 1);
        statement.bindLong(1, type);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // An aggregate query always returns one row, so the 0L branch only covers a cursor
            // with no first row.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
