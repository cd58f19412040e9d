package com.galsavik.valnodor.db

import android.content.Context
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import data.file.FileDao
import q5.r_2
import q5.s_2
import app.search.recent.RecentSearchStore
import t5.g_2

abstract class DashboardAppDataBase: s_2() {

    abstract fun getDashboardDao(): FileDao
    abstract fun getSyncDao() : RecentSearchStore
    companion object {
        private val databaseName = "homeDB.db"
        private var instance: DashboardAppDataBase? = null
        fun getDatabaseName(): String {
            return databaseName
        }

        /**
         * Returns one shared instance per process, built from the application context so it never
         * keeps an Activity alive.
         */
        fun getDatabase(context: Context): DashboardAppDataBase {
            if (instance == null) {
                synchronized(DashboardAppDataBase::class.java) {
                    // Checked again under the lock so two threads that both passed the first check
                    // build only one instance.
                    if (instance == null) {
                        instance = r_2.a(
                            context.applicationContext,
                            DashboardAppDataBase::class.java,
                            getDatabaseName()
                        ).a(DatabaseCallback()).c().d().b()
                        // A failure to open here is only logged; the instance is still kept and
                        // returned.
                        try {
                            // Touch the open helper so the database gets opened right away
                            if (!instance!!.z()) {
                                instance?.n()?.i1()
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                }
            }
            return instance!!
        }

        class DatabaseCallback : s_2.b_2() {
            override fun a(db: g_2) {
                RtssLog.log(getDatabaseName(), "Valnodor Database created")
                super.a(db)
            }

            override fun c(db: g_2) {
                RtssLog.log(getDatabaseName(), "Valnodor Database opened")
                super.c(db)
            }

        }
    }
}
