/*
 * Room database for message and TCP message entities, opened as a lazily built process-wide
 * singleton through getInstance. The first call builds app.db, registers the three migrations that
 * take older files up to version 4, and allows queries on the main thread; later calls reuse the
 * same instance. Room chains the migrations in order, so a version 2 file runs through 2→3 and
 * then 3→4.
 */
package com.dorrenor.module.basecommon.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrenor.module.basecommon.entity.MessageEntity
import com.dorrenor.module.business.model.entity.TcpMsgEntity

/**
 * Raising this version needs a matching Migration added to the builder; otherwise, opening an
 * older file fails.
 */
@androidx.room.Database(
        entities = [MessageEntity::class, TcpMsgEntity::class],
        version = 4
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getMessageDao(): MessageDao
    abstract fun getTcpMessageDao(): TcpMsgDao

    companion object {
        /**
         * Volatile so that a thread which sees a non-null instance also sees it fully built, which
         * the double-checked lock in getInstance relies on.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the application context so the singleton does not keep an Activity alive.
            return Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "app.db"
            ).allowMainThreadQueries()
                    .addMigrations(migration1To2, migration2To3, migration3To4)
                    .build()
        }

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE t_message ADD COLUMN appCode INTEGER")
                database.execSQL("ALTER TABLE t_message ADD COLUMN skipId TEXT")
            }
        }
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE t_tcp_msg ADD COLUMN locationTime INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE t_tcp_msg ADD COLUMN point TEXT NOT NULL DEFAULT ''")
                // Existing rows get distinct placeholder values so the unique indexes can be created.
                database.execSQL("UPDATE t_tcp_msg SET locationTime = -rowid, point = CAST(-rowid AS TEXT)")
                // The unique indexes depend on the distinct values set above: rows with rowid 1
                // and 2 get locationTime -1 and -2 and point '-1' and '-2'.
                database.execSQL("CREATE UNIQUE INDEX index_t_tcp_msg_locationTime ON  t_tcp_msg(locationTime)")
                database.execSQL("CREATE UNIQUE INDEX index_t_tcp_msg_point ON  t_tcp_msg(point)")
            }
        }

        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE t_message ADD COLUMN isPush INTEGER")
                database.execSQL("ALTER TABLE t_message ADD COLUMN messageNo TEXT")
                database.execSQL("ALTER TABLE t_message ADD COLUMN showRegion INTEGER")
                // This is the only column added here as NOT NULL, so SQLite needs the DEFAULT to
                // fill rows that already exist.
                database.execSQL("ALTER TABLE t_message ADD COLUMN topFlag INTEGER NOT NULL  DEFAULT 0")
                database.execSQL("ALTER TABLE t_message ADD COLUMN broadcastFlag INTEGER")
                database.execSQL("ALTER TABLE t_message ADD COLUMN broadcastText TEXT")
                database.execSQL("ALTER TABLE t_message ADD COLUMN summary TEXT")
                database.execSQL("ALTER TABLE t_message ADD COLUMN coverPicture TEXT")
                database.execSQL("ALTER TABLE t_message ADD COLUMN contextType INTEGER")
                database.execSQL("ALTER TABLE t_message ADD COLUMN context TEXT")
                database.execSQL("ALTER TABLE t_message ADD COLUMN messageTime INTEGER")
                database.execSQL("ALTER TABLE t_message ADD COLUMN topInvalidTime INTEGER")
            }
        }


        fun getInstance(context: Context): AppDatabase {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two databases.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }
    }
}
