/*
 * Suspend contract for a recent-search store. Only saveRecentSearch has a body: it trims the
 * title, deletes by that title and then inserts the trimmed copy, so implementations supply the
 * five storage calls.
 */
package app.search.recent

import com.galsavik.valnodor.search.model.RecentSearches

interface RecentSearchStore {
    suspend fun getAllSearches(): List<RecentSearches>

    suspend fun insertSearch(search: RecentSearches)

    suspend fun deleteSearch(title: String)

    suspend fun updateSearch(search: RecentSearches)

    suspend fun clearSearches()

    // Removes entries with the same trimmed title before inserting the search
    suspend fun saveRecentSearch(search: RecentSearches) {
        val trimmedTitle = search.title.trim()
        deleteSearch(trimmedTitle)
        insertSearch(search.copy(title = trimmedTitle))
    }
}
