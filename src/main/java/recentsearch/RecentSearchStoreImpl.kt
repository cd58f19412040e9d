/*
 * Reads and writes recent searches with raw SQL on a Room database: reads go through a cursor from
 * database.query, and writes go through execSQL on the writable database.
 */
package recentsearch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.search.recent.RecentSearchStore
import com.galsavik.valnodor.search.model.RecentSearches

/**
 * Data access for the RecentSearches table, oldest search first.
 */
class RecentSearchStoreImpl(private val database: RoomDatabase) : RecentSearchStore {

    override suspend fun getAllSearches(): List<RecentSearches> {
        val result = ArrayList<RecentSearches>()
        // use closes the cursor even if reading throws; column 0 is id and column 1 is title, so
        // rows come back in ascending id order.
        database.query(SimpleSQLiteQuery("SELECT `id`, `title` FROM `RecentSearches` ORDER BY `id`")).use {
            while (it.moveToNext()) result.add(RecentSearches(it.getInt(0), it.getString(1)))
        }
        return result
    }

    /**
     * nullif binds an id of 0 as NULL; INSERT OR REPLACE swaps out any row whose key clashes with
     * the new one.
     */
    override suspend fun insertSearch(search: RecentSearches) =
        execute("INSERT OR REPLACE INTO `RecentSearches` (`id`,`title`) VALUES (nullif(?, 0),?)", search.id, search.title)

    /**
     * Removes every row with exactly this title, not just one.
     */
    override suspend fun deleteSearch(title: String) =
        execute("DELETE FROM `RecentSearches` WHERE `title` = ?", title)

    /** The one write its callers make: a search the user ran, kept as the newest of its title. */
    override suspend fun updateSearch(search: RecentSearches) = saveRecentSearch(search)

    override suspend fun clearSearches() = execute("DELETE FROM `RecentSearches`")

    private fun execute(sql: String, vararg args: Any) {
        database.openHelper.writableDatabase.execSQL(sql, args)
    }

    companion object {
        @JvmStatic
        fun emptyList(): List<Class<*>> = listOf()
    }
}
