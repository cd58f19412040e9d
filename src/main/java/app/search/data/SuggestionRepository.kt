package app.search.data

import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.repo.SuggestionLandingState
import kotlinx.coroutines.flow.Flow

/**
 * Search suggestions from the catalog, and the recent searches kept in the local database.
 */
interface SuggestionRepository {
    suspend fun fetchSuggestions(query: String): Flow<SuggestionLandingState>

    suspend fun getDistinctRecentSearches(limit: Int): List<RecentSearches>

    suspend fun clearRecentSearches()

    suspend fun deleteRecentSearch(searches: RecentSearches)
}
