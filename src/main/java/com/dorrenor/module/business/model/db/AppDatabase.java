/*
 * Declares the Room database over t_message and t_tcp_msg and hands out one shared instance per
 * process. DatabaseHolder.getDatabase builds the database on its first call with double-checked
 * locking and stores it in the volatile static instance; later calls return that object whatever
 * context they pass. buildDatabase opens "app.db" through the application context, allows
 * main-thread queries and registers three migrations that carry a stored schema from version 1 to
 * 4. The static initializer creates the holder and the migrations when the class loads, so they
 * are set before buildDatabase reads them.
 */
package com.dorrenor.module.business.model.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public static final DatabaseHolder holder;
    /**
     * Volatile so that a thread reading a non-null value without the lock also sees a fully built
     * database.
     */
    public static volatile AppDatabase instance;
    public static final Migration1To2 MIGRATION_1_2;
    public static final Migration2To3 MIGRATION_2_3;
    public static final Migration3To4 MIGRATION_3_4;

    public static final class DatabaseHolder {
        public static ChangeQuickRedirect changeRedirect;

        public DatabaseHolder() {
        }

        public DatabaseHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final AppDatabase buildDatabase(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 678, new Class[]{Context.class}, AppDatabase.class);
            if (proxy.isSupported) {
                return (AppDatabase) proxy.result;
            }
            // The application context is used so the cached database does not keep a shorter-lived
            // context, such as an Activity, alive.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db");
            builder.allowMainThreadQueries();
            // Room chains migrations by their start and end versions, so a file at version 2 runs
            // 2→3 and then 3→4. A stored version with no path through these makes opening fail,
            // because no destructive fallback is configured here.
            builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4);
            RoomDatabase database = builder.build();
            // Throws if build returned null; the string is only the label used in that error.
            Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con\u2026                 .build()");
            return (AppDatabase) database;
        }

        public final AppDatabase getDatabase(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 677, new Class[]{Context.class}, AppDatabase.class);
            if (proxy.isSupported) {
                return (AppDatabase) proxy.result;
            }
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Double-checked locking around the shared instance.
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase == null) {
                // The lock is the holder object. The second read inside the lock stops two threads
                // that both passed the first check from each building a database.
                synchronized (this) {
                    appDatabase = AppDatabase.instance;
                    if (appDatabase == null) {
                        appDatabase = AppDatabase.holder.buildDatabase(context);
                        AppDatabase.instance = appDatabase;
                    }
                }
            }
            return appDatabase;
        }
    }

    /**
     * Adds two nullable columns to t_message; rows already present get NULL in both.
     */
    public static final class Migration1To2 extends Migration {
        public static ChangeQuickRedirect changeRedirect;

        Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 679, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            }
            Intrinsics.checkParameterIsNotNull(database, "database");
            database.execSQL("ALTER TABLE t_message ADD COLUMN appCode INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN skipId TEXT");
        }
    }

    public static final class Migration2To3 extends Migration {
        public static ChangeQuickRedirect changeRedirect;

        Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 680, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            }
            Intrinsics.checkParameterIsNotNull(database, "database");
            // SQLite only allows adding a NOT NULL column that has a non-null DEFAULT, so both new
            // columns carry one.
            database.execSQL("ALTER TABLE t_tcp_msg ADD COLUMN locationTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_tcp_msg ADD COLUMN point TEXT NOT NULL DEFAULT ''");
            // Existing rows all got the same defaults; give each row its own values so the
            // unique indexes below can be built.
            database.execSQL("UPDATE t_tcp_msg SET locationTime = rowid, point = CAST(rowid AS TEXT)");
            // Example: rows with rowid 1 and 2 end with locationTime 1 and 2 and point "1" and
            // "2", so both unique indexes build. Their names must match the ones AppDatabase_Impl
            // validates.
            database.execSQL("CREATE UNIQUE INDEX index_t_tcp_msg_locationTime ON  t_tcp_msg(locationTime)");
            database.execSQL("CREATE UNIQUE INDEX index_t_tcp_msg_point ON  t_tcp_msg(point)");
        }
    }

    /**
     * Adds twelve columns to t_message. Only topFlag is NOT NULL, defaulting to 0; the rest are
     * nullable. The resulting column set must equal the version-4 table that AppDatabase_Impl
     * validates, or the open fails after migrating.
     */
    public static final class Migration3To4 extends Migration {
        public static ChangeQuickRedirect changeRedirect;

        Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 681, new Class[]{SupportSQLiteDatabase.class}, Void.TYPE).isSupported) {
                return;
            }
            Intrinsics.checkParameterIsNotNull(database, "database");
            database.execSQL("ALTER TABLE t_message ADD COLUMN isPush INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN messageNo TEXT");
            database.execSQL("ALTER TABLE t_message ADD COLUMN showRegion INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN topFlag INTEGER NOT NULL  DEFAULT 0");
            database.execSQL("ALTER TABLE t_message ADD COLUMN broadcastFlag INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN broadcastText TEXT");
            database.execSQL("ALTER TABLE t_message ADD COLUMN summary TEXT");
            database.execSQL("ALTER TABLE t_message ADD COLUMN coverPicture TEXT");
            database.execSQL("ALTER TABLE t_message ADD COLUMN contextType INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN context TEXT");
            database.execSQL("ALTER TABLE t_message ADD COLUMN messageTime INTEGER");
            database.execSQL("ALTER TABLE t_message ADD COLUMN topInvalidTime INTEGER");
        }
    }

    static {
        // The marker constructor only delegates to the no-argument one, so passing null is enough.
        DatabaseHolder databaseHolder = new DatabaseHolder(null);
        holder = databaseHolder;
        MIGRATION_1_2 = new Migration1To2();
        MIGRATION_2_3 = new Migration2To3();
        MIGRATION_3_4 = new Migration3To4();
    }

    /**
     * Implemented by AppDatabase_Impl, which creates one DAO per database on the first call and
     * returns that same DAO afterwards.
     */
    public abstract MessageDao messageDao();

    public abstract TcpMsgDao tcpMsgDao();
}
