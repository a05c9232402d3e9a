package com.dorrenor.module.business.model.db;

import androidx.room.RoomDatabase;

import app.core.feature.business.model.dao.MessageDao;
import app.core.feature.business.model.dao.MessageDaoImpl;
import app.core.feature.business.model.dao.TcpMsgDao;
import app.core.feature.business.model.dao.TcpMsgDaoImpl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import d.r.f_2;
import d.r.j_2;
import d.r.q.e_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the version-4 schema, checks an existing file against it and hands out one DAO of each
 * kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static ChangeQuickRedirect changeRedirect;
    public volatile MessageDao messageDaoImpl;
    public volatile TcpMsgDao tcpMsgDaoImpl;

    @Override // androidx.room.RoomDatabase
    public f_2 d() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 683, new Class[0], f_2.class);
        if (proxy.isSupported) {
            return (f_2) proxy.result;
        }
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Names the two tables this database owns. The list must match the tables created in the
        // open helper below.
        return new f_2(this, hashMap, hashMap2, "t_message", "t_tcp_msg");
    }

    @Override // androidx.room.RoomDatabase
    public d.t.a.c a(d.r.a configuration) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{configuration}, this, changeRedirect, false, 682, new Class[]{d.r.a.class}, d.t.a.c.class);
        if (proxy.isSupported) {
            return (d.t.a.c) proxy.result;
        }
        // The 4 is the schema version and must equal the last migration's target in AppDatabase.
        // The first hash string must match the one written into room_master_table below.
        j_2 openHelper = new j_2(configuration, new j_2.a(4) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // d.r.j_2.a
            public void a(d.t.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 687, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 20 columns. Only _id, id, type, title, content, time and topFlag are NOT NULL.
                db.b("CREATE TABLE IF NOT EXISTS `t_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, `appCode` INTEGER, `skipId` TEXT, `isPush` INTEGER, `messageNo` TEXT, `showRegion` INTEGER, `topFlag` INTEGER NOT NULL, `broadcastFlag` INTEGER, `broadcastText` TEXT, `summary` TEXT, `coverPicture` TEXT, `contextType` INTEGER, `context` TEXT, `messageTime` INTEGER, `topInvalidTime` INTEGER)");
                db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_message_id` ON `t_message` (`id`)");
                db.b("CREATE TABLE IF NOT EXISTS `t_tcp_msg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT NOT NULL, `locationTime` INTEGER NOT NULL, `point` TEXT NOT NULL)");
                db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_locationTime` ON `t_tcp_msg` (`locationTime`)");
                db.b("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_tcp_msg_point` ON `t_tcp_msg` (`point`)");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps exactly one stored hash.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf3167bd350756d9d67796449623b057')");
            }

            @Override // d.r.j_2.a
            public void b(d.t.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 688, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                // IF EXISTS keeps the drop from failing when a table was never created.
                db.b("DROP TABLE IF EXISTS `t_message`");
                db.b("DROP TABLE IF EXISTS `t_tcp_msg`");
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) AppDatabase_Impl.this.g.get(i)).b(db);
                    }
                }
            }

            @Override // d.r.j_2.a
            public void c(d.t.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 689, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) AppDatabase_Impl.this.g.get(i)).a(db);
                    }
                }
            }

            @Override // d.r.j_2.a
            public void d(d.t.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 690, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.a(db);
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b) AppDatabase_Impl.this.g.get(i)).c(db);
                    }
                }
            }

            @Override // d.r.j_2.a
            public void f(d.t.a.b db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 691, new Class[]{d.t.a.b.class}, Void.TYPE).isSupported) {
                    return;
                }
                d.r.q.c.a(db);
            }

            @Override // d.r.j_2.a
            public void e(d.t.a.b db) {
            }

            @Override // d.r.j_2.a
            public j_2.b g(d.t.a.b db) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 692, new Class[]{d.t.a.b.class}, j_2.b.class);
                if (proxy.isSupported) {
                    return (j_2.b) proxy.result;
                }
                // Sized for the 20 columns of t_message. The true/false flag follows the NOT NULL
                // columns of the CREATE TABLE above, and only _id carries 1, matching its primary
                // key.
                HashMap hashMap = new HashMap(20);
                hashMap.put("_id", new e_2.a("_id", "INTEGER", true, 1, null, 1));
                hashMap.put("id", new e_2.a("id", "INTEGER", true, 0, null, 1));
                hashMap.put("type", new e_2.a("type", "INTEGER", true, 0, null, 1));
                hashMap.put("title", new e_2.a("title", "TEXT", true, 0, null, 1));
                hashMap.put("content", new e_2.a("content", "TEXT", true, 0, null, 1));
                hashMap.put("time", new e_2.a("time", "INTEGER", true, 0, null, 1));
                hashMap.put("appCode", new e_2.a("appCode", "INTEGER", false, 0, null, 1));
                hashMap.put("skipId", new e_2.a("skipId", "TEXT", false, 0, null, 1));
                hashMap.put("isPush", new e_2.a("isPush", "INTEGER", false, 0, null, 1));
                hashMap.put("messageNo", new e_2.a("messageNo", "TEXT", false, 0, null, 1));
                hashMap.put("showRegion", new e_2.a("showRegion", "INTEGER", false, 0, null, 1));
                hashMap.put("topFlag", new e_2.a("topFlag", "INTEGER", true, 0, null, 1));
                hashMap.put("broadcastFlag", new e_2.a("broadcastFlag", "INTEGER", false, 0, null, 1));
                hashMap.put("broadcastText", new e_2.a("broadcastText", "TEXT", false, 0, null, 1));
                hashMap.put("summary", new e_2.a("summary", "TEXT", false, 0, null, 1));
                hashMap.put("coverPicture", new e_2.a("coverPicture", "TEXT", false, 0, null, 1));
                hashMap.put("contextType", new e_2.a("contextType", "INTEGER", false, 0, null, 1));
                hashMap.put("context", new e_2.a("context", "TEXT", false, 0, null, 1));
                hashMap.put("messageTime", new e_2.a("messageTime", "INTEGER", false, 0, null, 1));
                hashMap.put("topInvalidTime", new e_2.a("topInvalidTime", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new e_2.d_2("index_t_message_id", true, Arrays.asList("id")));
                e_2 expectedMessageTable = new e_2("t_message", hashMap, hashSet, hashSet2);
                e_2 existingMessageTable = e_2.a(db, "t_message");
                // A migration that adds a column with the wrong type or nullability still runs in
                // SQLite. The mismatch shows up here as Expected/Found text instead.
                if (!expectedMessageTable.equals(existingMessageTable)) {
                    return new j_2.b(false, "t_message(com.dorrenor.module.business.model.entity.MessageEntity).\n Expected:\n" + expectedMessageTable + "\n Found:\n" + existingMessageTable);
                }
                // Four columns, all NOT NULL, with two unique single-column indexes.
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("_id", new e_2.a("_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("msg", new e_2.a("msg", "TEXT", true, 0, null, 1));
                hashMap2.put("locationTime", new e_2.a("locationTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("point", new e_2.a("point", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                hashSet4.add(new e_2.d_2("index_t_tcp_msg_locationTime", true, Arrays.asList("locationTime")));
                hashSet4.add(new e_2.d_2("index_t_tcp_msg_point", true, Arrays.asList("point")));
                e_2 expectedTcpMsgTable = new e_2("t_tcp_msg", hashMap2, hashSet3, hashSet4);
                e_2 existingTcpMsgTable = e_2.a(db, "t_tcp_msg");
                if (!expectedTcpMsgTable.equals(existingTcpMsgTable)) {
                    return new j_2.b(false, "t_tcp_msg(com.dorrenor.module.business.model.entity.TcpMsgEntity).\n Expected:\n" + expectedTcpMsgTable + "\n Found:\n" + existingTcpMsgTable);
                }
                return new j_2.b(true, null);
            }
        }, "cf3167bd350756d9d67796449623b057", "ae87bd8d7c8c99b79ea8e5c253603e06");
        d.t.a.c.b.a configBuilder = d.t.a.c.b.a(configuration.b);
        configBuilder.a(configuration.c);
        configBuilder.a(openHelper);
        return configuration.a.a(configBuilder.a());
    }

    @Override // com.dorrenor.module.business.model.db.AppDatabase
    public MessageDao messageDao() {
        MessageDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 685, new Class[0], MessageDao.class);
        if (proxy.isSupported) {
            return (MessageDao) proxy.result;
        }
        // Lazily creates one DAO per database. The volatile field plus the second check under the
        // lock keep concurrent callers from getting two instances.
        if (this.messageDaoImpl != null) {
            return this.messageDaoImpl;
        }
        synchronized (this) {
            if (this.messageDaoImpl == null) {
                this.messageDaoImpl = new MessageDaoImpl(this);
            }
            dao = this.messageDaoImpl;
        }
        return dao;
    }

    @Override // com.dorrenor.module.business.model.db.AppDatabase
    public TcpMsgDao tcpMsgDao() {
        TcpMsgDao dao;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 686, new Class[0], TcpMsgDao.class);
        if (proxy.isSupported) {
            return (TcpMsgDao) proxy.result;
        }
        // Same lazy single-instance pattern as messageDao.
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
