/*
 * Supplies the concrete Room database over t_message and t_tcp_msg. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the version-4 schema on a fresh file and drops it on a
 * destructive migration. The delegate also checks the tables against fixed descriptions after a
 * migration and passes create, open and destructive events to the registered callbacks.
 * createInvalidationTracker names the two tables whose writes observers hear about. The DAO
 * getters each create one DAO on first use under the database's lock and return it afterwards, and
 * clearAllTables empties both tables in one transaction before compacting the file.
 */
package com.dorrenor.module.business.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Volatile so the unlocked fast path in messageDao and tcpMsgDao sees a fully constructed DAO.
     */
    public volatile MessageDao messageDaoImpl;
    public volatile TcpMsgDao tcpMsgDaoImpl;

    @Override
    public void clearAllTables() {
        // Room rejects main-thread calls here unless the builder allowed main-thread queries,
        // which AppDatabase's builder does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so if the second one fails, t_message is left
            // intact as well.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_message`");
            _db.execSQL("DELETE FROM `t_tcp_msg`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally releases it even when a DELETE throws; the
            // checkpoint and VACUUM then run on both paths.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's
            // outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 683, new Class[0], InvalidationTracker.class);
        if (proxy.isSupported) {
            return (InvalidationTracker) proxy.result;
        }
        // With no shadow tables and no views, the tracker watches exactly the two named tables and
        // notifies observers when either of them changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "t_message", "t_tcp_msg");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configuration}, this, changeRedirect, false, 682, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
        if (proxy.isSupported) {
            return (SupportSQLiteOpenHelper) proxy.result;
        }
        // 4 is the schema version this helper opens at. It must equal the end version of
        // MIGRATION_3_4, the last migration AppDatabase registers.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 687, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Creates the version-4 schema on a fresh file. The columns, nullability and
                // unique indexes here must match what onValidateSchema expects and what the
                // migrations produce on older files.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `appCode` INTEGER, `skipId` TEXT, `isPush` INTEGER, `messageNo` TEXT, `showRegion` INTEGER, `topFlag` INTEGER NOT NULL, `broadcastFlag` INTEGER, `broadcastText` TEXT, `summary` TEXT, `coverPicture` TEXT, `contextType` INTEGER, `context` TEXT, `messageTime` INTEGER, `topInvalidTime` INTEGER)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_message_id` ON `t_message` (`id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_tcp_msg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT NOT NULL, `locationTime` INTEGER NOT NULL, `point` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_locationTime` ON `t_tcp_msg` (`locationTime`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_point` ON `t_tcp_msg` (`point`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same string literal that is passed to RoomOpenHelper below;
                // RoomOpenHelper compares the stored value with it when the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf3167bd350756d9d67796449623b057')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 688, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Drops both tables, then tells each registered callback through
                // onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `t_message`");
                db.execSQL("DROP TABLE IF EXISTS `t_tcp_msg`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 689, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 690, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mDatabase and the invalidation tracker are set up before the open callbacks run,
                // so a callback that queries or observes tables already has a working connection.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 691, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs before migrations so that Room's FTS sync triggers are removed while the
                // schema changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because the schema declares no FTS tables whose triggers would need
            // recreating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 692, new Class[]{SupportSQLiteDatabase.class}, RoomOpenHelper.ValidationResult.class);
                if (proxy.isSupported) {
                    return (RoomOpenHelper.ValidationResult) proxy.result;
                }
                // Each Column gives the name, the type affinity, whether it is NOT NULL and its
                // primary-key position. `_id` alone has position 1, and the twenty entries mirror
                // the CREATE TABLE statement.
                HashMap hashMap = new HashMap(20);
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                hashMap.put("appCode", new TableInfo.Column("appCode", "INTEGER", false, 0, null, 1));
                hashMap.put("skipId", new TableInfo.Column("skipId", "TEXT", false, 0, null, 1));
                hashMap.put("isPush", new TableInfo.Column("isPush", "INTEGER", false, 0, null, 1));
                hashMap.put("messageNo", new TableInfo.Column("messageNo", "TEXT", false, 0, null, 1));
                hashMap.put("showRegion", new TableInfo.Column("showRegion", "INTEGER", false, 0, null, 1));
                hashMap.put("topFlag", new TableInfo.Column("topFlag", "INTEGER", true, 0, null, 1));
                hashMap.put("broadcastFlag", new TableInfo.Column("broadcastFlag", "INTEGER", false, 0, null, 1));
                hashMap.put("broadcastText", new TableInfo.Column("broadcastText", "TEXT", false, 0, null, 1));
                hashMap.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                hashMap.put("coverPicture", new TableInfo.Column("coverPicture", "TEXT", false, 0, null, 1));
                hashMap.put("contextType", new TableInfo.Column("contextType", "INTEGER", false, 0, null, 1));
                hashMap.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, 1));
                hashMap.put("messageTime", new TableInfo.Column("messageTime", "INTEGER", false, 0, null, 1));
                hashMap.put("topInvalidTime", new TableInfo.Column("topInvalidTime", "INTEGER", false, 0, null, 1));
                // No foreign keys are expected; the one index is the unique index on id.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_t_message_id", true, Arrays.asList("id")));
                TableInfo expectedMessageTable = new TableInfo("t_message", hashMap, hashSet, hashSet2);
                // TableInfo.read builds the same kind of description from the file, so equality
                // catches a missing column, a changed NOT NULL flag or a missing index.
                TableInfo existingMessageTable = TableInfo.read(db, "t_message");
                // Example: a file whose migration left out topInvalidTime compares unequal, and
                // Room fails the open with this Expected/Found text instead of returning a
                // database.
                if (!expectedMessageTable.equals(existingMessageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_message(com.dorrenor.module.business.model.entity.MessageEntity).\n Expected:\n" + expectedMessageTable + "\n Found:\n" + existingMessageTable);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                hashMap2.put("locationTime", new TableInfo.Column("locationTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("point", new TableInfo.Column("point", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new TableInfo.Index("index_t_tcp_msg_locationTime", true, Arrays.asList("locationTime")));
                hashSet4.add(new TableInfo.Index("index_t_tcp_msg_point", true, Arrays.asList("point")));
                // Same check for t_tcp_msg, with four columns and two unique indexes. This is why
                // Migration2To3 gives every existing row distinct locationTime and point values.
                TableInfo expectedTcpMsgTable = new TableInfo("t_tcp_msg", hashMap2, hashSet3, hashSet4);
                TableInfo existingTcpMsgTable = TableInfo.read(db, "t_tcp_msg");
                if (!expectedTcpMsgTable.equals(existingTcpMsgTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_tcp_msg(com.dorrenor.module.business.model.entity.TcpMsgEntity).\n Expected:\n" + expectedTcpMsgTable + "\n Found:\n" + existingTcpMsgTable);
                }
                // Both tables match, so the open proceeds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf3167bd350756d9d67796449623b057", "ae87bd8d7c8c99b79ea8e5c253603e06");
        // The platform helper is configured with the database name from the configuration and with
        // openHelper as its callback, so create, upgrade and open events all pass through the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    public MessageDao messageDao() {
        MessageDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 685, new Class[0], MessageDao.class);
        if (proxy.isSupported) {
            return (MessageDao) proxy.result;
        }
        // Fast path, taken without locking once the DAO exists.
        if (this.messageDaoImpl != null) {
            return this.messageDaoImpl;
        }
        // Locks on the database. The second null check stops two threads that both saw null from
        // each creating a MessageDaoImpl.
        synchronized (this) {
            if (this.messageDaoImpl == null) {
                this.messageDaoImpl = new MessageDaoImpl(this);
            }
            dao = this.messageDaoImpl;
        }
        return dao;
    }

    /**
     * Same lazy, locked creation as messageDao, here for the t_tcp_msg DAO.
     */
    @Override
    public TcpMsgDao tcpMsgDao() {
        TcpMsgDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 686, new Class[0], TcpMsgDao.class);
        if (proxy.isSupported) {
            return (TcpMsgDao) proxy.result;
        }
        if (this.tcpMsgDaoImpl != null) {
            return this.tcpMsgDaoImpl;
        }
        synchronized (this) {
            if (this.tcpMsgDaoImpl == null) {
                this.tcpMsgDaoImpl = new TcpMsgDaoImpl(this);
            }
            dao = this.tcpMsgDaoImpl;
        }
        return dao;
    }
}
