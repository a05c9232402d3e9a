package com.dorrenor.module.business.model.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.feature.business.model.dao.MessageDao;
import app.core.feature.business.model.dao.TcpMsgDao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import d.r.h_2;

import i.y.c.o;
import i.y.c.r;

/**
 * Room database holding t_message and t_tcp_msg at schema version 4, shared through one
 * process-wide instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final DatabaseHolder holder;
    /**
     * Volatile, so a thread that reads a non-null instance also sees it fully built.
     */
    public static volatile AppDatabase instance;
    public static final Migration1To2 MIGRATION_1_2;
    public static final Migration2To3 MIGRATION_2_3;
    public static final Migration3To4 MIGRATION_3_4;

    public static final class DatabaseHolder {
        public static ChangeQuickRedirect changeRedirect;

        public DatabaseHolder() {
        }

        public DatabaseHolder(o marker) {
            this();
        }

        public final AppDatabase buildDatabase(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 678, new Class[]{Context.class}, AppDatabase.class);
            if (proxy.isSupported) {
                return (AppDatabase) proxy.result;
            }
            // Uses the application context because the instance is kept for the life of the
            // process and must not hold on to the caller's context.
            RoomDatabase.a builder = h_2.a(context.getApplicationContext(), AppDatabase.class, "app.db");
            builder.b();
            // Migrations must chain without gaps, 1→2→3→4, and the last target must equal the
            // version given to the open helper (4).
            builder.a(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4);
            RoomDatabase database = builder.a();
            r.a(database, "Room.databaseBuilder(con\u2026                 .build()");
            return (AppDatabase) database;
        }

        public final AppDatabase getDatabase(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 677, new Class[]{Context.class}, AppDatabase.class);
            if (proxy.isSupported) {
                return (AppDatabase) proxy.result;
            }
            r.b(context, "context");
            // Double-checked locking around the shared instance.
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase == null) {
                synchronized (this) {
                    // Read again under the lock, so two threads that both saw null do not each
                    // build a database.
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

    public static final class Migration1To2 extends d.r.p.a {
        public static ChangeQuickRedirect changeRedirect;

        Migration1To2() {
            super(1, 2);
        }

        @Override // d.r.p.a
        public void a(d.t.a.b database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 679, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                return;
            }
            r.b(database, "database");
            // Both added columns are nullable, so they need no default and existing rows get NULL.
            database.b("ALTER TABLE t_message ADD COLUMN appCode INTEGER");
            database.b("ALTER TABLE t_message ADD COLUMN skipId TEXT");
        }
    }

    public static final class Migration2To3 extends d.r.p.a {
        public static ChangeQuickRedirect changeRedirect;

        Migration2To3() {
            super(2, 3);
        }

        @Override // d.r.p.a
        public void a(d.t.a.b database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 680, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                return;
            }
            r.b(database, "database");
            // SQLite only allows ALTER TABLE to add a NOT NULL column that has a non-null default,
            // hence DEFAULT 0 and DEFAULT ''.
            database.b("ALTER TABLE t_tcp_msg ADD COLUMN locationTime INTEGER NOT NULL DEFAULT 0");
            database.b("ALTER TABLE t_tcp_msg ADD COLUMN point TEXT NOT NULL DEFAULT ''");
            // These index names must equal the ones in the expected schema used for validation, or
            // opening the upgraded file fails that check.
            database.b("CREATE UNIQUE INDEX index_t_tcp_msg_locationTime ON  t_tcp_msg(locationTime)");
            database.b("CREATE UNIQUE INDEX index_t_tcp_msg_point ON  t_tcp_msg(point)");
        }
    }

    public static final class Migration3To4 extends d.r.p.a {
        public static ChangeQuickRedirect changeRedirect;

        Migration3To4() {
            super(3, 4);
        }

        @Override // d.r.p.a
        public void a(d.t.a.b database) {
            if (PatchProxy.proxy(new Object[]{database}, this, changeRedirect, false, 681, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                return;
            }
            r.b(database, "database");
            database.b("ALTER TABLE t_message ADD COLUMN isPush INTEGER");
            database.b("ALTER TABLE t_message ADD COLUMN messageNo TEXT");
            database.b("ALTER TABLE t_message ADD COLUMN showRegion INTEGER");
            // topFlag is the only NOT NULL column added here, so it alone needs a default. Each
            // added column must match the nullability in the CREATE TABLE used for new installs.
            database.b("ALTER TABLE t_message ADD COLUMN topFlag INTEGER NOT NULL  DEFAULT 0");
            database.b("ALTER TABLE t_message ADD COLUMN broadcastFlag INTEGER");
            database.b("ALTER TABLE t_message ADD COLUMN broadcastText TEXT");
            database.b("ALTER TABLE t_message ADD COLUMN summary TEXT");
            database.b("ALTER TABLE t_message ADD COLUMN coverPicture TEXT");
            database.b("ALTER TABLE t_message ADD COLUMN contextType INTEGER");
            database.b("ALTER TABLE t_message ADD COLUMN context TEXT");
            database.b("ALTER TABLE t_message ADD COLUMN messageTime INTEGER");
            database.b("ALTER TABLE t_message ADD COLUMN topInvalidTime INTEGER");
        }
    }

    static {
        // Runs in the static initializer, so the migrations exist before getDatabase can reach
        // buildDatabase.
        DatabaseHolder databaseHolder = new DatabaseHolder(null);
        holder = databaseHolder;
        MIGRATION_1_2 = new Migration1To2();
        MIGRATION_2_3 = new Migration2To3();
        MIGRATION_3_4 = new Migration3To4();
    }

    public abstract MessageDao messageDao();

    public abstract TcpMsgDao tcpMsgDao();
}
