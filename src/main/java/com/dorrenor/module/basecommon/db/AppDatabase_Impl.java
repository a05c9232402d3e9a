/*
 * Implements AppDatabase on Room for the two tables t_message and t_tcp_msg. The DAO getters build
 * each DAO lazily and cache it, so callers share one MessageDaoImpl and one TcpMsgDaoImpl bound to
 * this database. createOpenHelper gives Room a delegate that creates, drops, opens and validates
 * schema version 4. createInvalidationTracker tells Room which tables to watch for changes.
 * clearAllTables empties both tables and then compacts the file.
 */
package com.dorrenor.module.basecommon.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile makes the double-checked locking in getMessageDao work: a thread that sees a
     * non-null value also sees a fully constructed DAO.
     */
    private volatile MessageDao messageDao;

    private volatile TcpMsgDao tcpMsgDao;

    @Override
    public MessageDao getMessageDao() {
        // This is the fast path without a lock. The null check is repeated inside the synchronized
        // block, so two racing threads still create only one instance.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public TcpMsgDao getTcpMessageDao() {
        // Uses the same double-checked pattern as getMessageDao, guarded by the same monitor on
        // this database object.
        if (tcpMsgDao != null) {
            return tcpMsgDao;
        } else {
            synchronized (this) {
                if (tcpMsgDao == null) {
                    tcpMsgDao = new TcpMsgDaoImpl(this);
                }
                return tcpMsgDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws if this is called on the Android main thread, because
        // the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_message`");
            _db.execSQL("DELETE FROM `t_tcp_msg`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main database file before VACUUM
            // rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If a caller already holds an outer
            // transaction, endTransaction leaves it open and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views. Room observers are notified by these two table
        // names when writes through this database touch them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_message", "t_tcp_msg");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version handed to Room. The first hash string after the delegate must
        // equal the identity hash that createAllTables writes into room_master_table, because Room
        // compares them on open to detect a schema mismatch.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `appCode` INTEGER, `skipId` TEXT, `isPush` INTEGER, `messageNo` TEXT, `showRegion` INTEGER, `topFlag` INTEGER NOT NULL, `broadcastFlag` INTEGER, `broadcastText` TEXT, `summary` TEXT, `coverPicture` TEXT, `contextType` INTEGER, `context` TEXT, `messageTime` INTEGER, `topInvalidTime` INTEGER)");
                // This unique index on id is what lets MessageDaoImpl's INSERT OR IGNORE drop a
                // message whose id is already stored.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_message_id` ON `t_message` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_tcp_msg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT NOT NULL, `locationTime` INTEGER NOT NULL, `point` TEXT NOT NULL)");
                // locationTime and point are each unique on their own. A new row is ignored if
                // either value already exists, even when the other differs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_locationTime` ON `t_tcp_msg` (`locationTime`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_point` ON `t_tcp_msg` (`point`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf3167bd350756d9d67796449623b057')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `t_message`");
                db.execSQL("DROP TABLE IF EXISTS `t_tcp_msg`");
                // This runs on a destructive migration. Registered callbacks are told only after
                // both tables have been dropped.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the user callbacks run, so
                // a callback can already query the database and observe its tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected layout of each table with the one found on disk
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each TableInfo.Column gives the name, SQL type, not-null flag, position in the
                // primary key (1 for _id, 0 elsewhere), default value and origin. The not-null
                // flags must mirror the NOT NULL clauses in createAllTables, for example title
                // true and appCode false. Changing one side alone makes validation fail.
                final HashMap<String, TableInfo.Column> _columnsTMessage = new HashMap<String, TableInfo.Column>(20);
                _columnsTMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsTMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("appCode", new TableInfo.Column("appCode", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("skipId", new TableInfo.Column("skipId", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("isPush", new TableInfo.Column("isPush", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("messageNo", new TableInfo.Column("messageNo", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("showRegion", new TableInfo.Column("showRegion", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("topFlag", new TableInfo.Column("topFlag", "INTEGER", true, 0, null, 1));
                _columnsTMessage.put("broadcastFlag", new TableInfo.Column("broadcastFlag", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("broadcastText", new TableInfo.Column("broadcastText", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("coverPicture", new TableInfo.Column("coverPicture", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("contextType", new TableInfo.Column("contextType", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, 1));
                _columnsTMessage.put("messageTime", new TableInfo.Column("messageTime", "INTEGER", false, 0, null, 1));
                _columnsTMessage.put("topInvalidTime", new TableInfo.Column("topInvalidTime", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTMessage = new HashSet<TableInfo.Index>(1);
                _indicesTMessage.add(new TableInfo.Index("index_t_message_id", true, Arrays.asList("id")));
                final TableInfo _infoTMessage = new TableInfo("t_message", _columnsTMessage, _foreignKeysTMessage, _indicesTMessage);
                // TableInfo.read inspects the table on disk, and equals compares its columns,
                // foreign keys and indices with the expected ones.
                final TableInfo _existingTMessage = TableInfo.read(db, "t_message");
                // The first mismatching table returns at once, so t_tcp_msg is checked only if
                // t_message matched. The message carries both the expected and the found layout,
                // and Room rejects the database when the result is invalid.
                if (!_infoTMessage.equals(_existingTMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_message(com.dorrenor.module.basecommon.entity.MessageEntity).\n"
                            + " Expected:\n" + _infoTMessage + "\n"
                            + " Found:\n" + _existingTMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsTTcpMsg = new HashMap<String, TableInfo.Column>(4);
                _columnsTTcpMsg.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTTcpMsg.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                _columnsTTcpMsg.put("locationTime", new TableInfo.Column("locationTime", "INTEGER", true, 0, null, 1));
                _columnsTTcpMsg.put("point", new TableInfo.Column("point", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTTcpMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTTcpMsg = new HashSet<TableInfo.Index>(2);
                _indicesTTcpMsg.add(new TableInfo.Index("index_t_tcp_msg_locationTime", true, Arrays.asList("locationTime")));
                _indicesTTcpMsg.add(new TableInfo.Index("index_t_tcp_msg_point", true, Arrays.asList("point")));
                final TableInfo _infoTTcpMsg = new TableInfo("t_tcp_msg", _columnsTTcpMsg, _foreignKeysTTcpMsg, _indicesTTcpMsg);
                final TableInfo _existingTTcpMsg = TableInfo.read(db, "t_tcp_msg");
                if (!_infoTTcpMsg.equals(_existingTTcpMsg)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_tcp_msg(com.dorrenor.module.basecommon.entity.TcpMsgEntity).\n"
                            + " Expected:\n" + _infoTTcpMsg + "\n"
                            + " Found:\n" + _existingTTcpMsg);
                }
                // Both tables matched, so Room opens the database normally.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf3167bd350756d9d67796449623b057", "ae87bd8d7c8c99b79ea8e5c253603e06");
        // The helper takes the database name from Room's configuration and the callback above. It
        // is built by whatever factory that configuration supplies.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
