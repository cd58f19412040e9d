/*
 * Builds one shared Room database under a fixed file name and hands out its two DAOs. The first
 * getDatabase call builds it inside a lock, with main-thread queries allowed and destructive
 * fallback on migration, then opens it at once so that DatabaseCallback runs. Later calls return
 * the cached instance.
 */
package com.galsavik.valnodor.db

import android.content.Context
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import data.file.FileDao
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.search.recent.RecentSearchStore

abstract class DashboardAppDataBase: RoomDatabase() {

    abstract val dashboardDao: FileDao
    abstract fun getSyncDao() : RecentSearchStore
    companion object {
        private val databaseName = "homeDB.db"
        private var instance: DashboardAppDataBase? = null
        fun getDatabaseName(): String {
            return databaseName
        }

        /**
         * The second null check inside the lock stops a thread that passed the outer check while
         * another was building from creating a second instance.
         */
        fun getDatabase(context: Context): DashboardAppDataBase {
            if (instance == null) {
                synchronized(DashboardAppDataBase::class.java) {
                    if (instance == null) {
                        // fallbackToDestructiveMigration drops and recreates the tables when the
                        // schema version changes and no migration is supplied, so the stored data
                        // is lost.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            DashboardAppDataBase::class.java,
                            getDatabaseName()
                        ).addCallback(DatabaseCallback()).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                        try {
                            // Touch the open helper so the database gets opened right away
                            if (!instance!!.isOpen) {
                                instance?.openHelper?.writableDatabase
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                }
            }
            return instance!!
        }

        class DatabaseCallback : RoomDatabase.Callback() {
            /**
             * Room calls onCreate only when the database file is first created, and onOpen on
             * every open after that.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                RtssLog.log(getDatabaseName(), "Valnodor Database created")
                super.onCreate(db)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                RtssLog.log(getDatabaseName(), "Valnodor Database opened")
                super.onOpen(db)
            }

        }
    }
}
