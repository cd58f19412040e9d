/*
 * Serves search data two ways: fetchSuggestions returns a cold Flow that calls the catalog store's
 * searchProducts and emits at most one SuggestionLandingState per collection, while the
 * recent-search methods use the local database's sync DAO on ioDispatcher. The flow completes
 * without emitting when there is no store or no response. Otherwise it emits the listing items, or
 * null items when offline or on error. The database methods check isOpen before touching the DAO,
 * and the read and clear methods swallow exceptions.
 */
package app.search.data

import android.content.Context
import app.http.ApiClientRegistry
import app.http.TypedValue2
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.repo.SuggestionLandingState
import com.sdk.application.catalog.ProductListingResponse
import com.sdk.common.FdkError
import app.context.AppContextHolder
import loader.DataLoaderProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.deeplink.ServiceLocator
import catalog.CatalogStore
import org.json.JSONException
import org.json.JSONObject

/**
 * Search suggestions from the catalog, and the recent searches kept in the local database.
 */
class SuggestionRepositoryImpl(
    private val searchSource: ServiceLocator?,
    private val appDataBase: DashboardAppDataBase,
    private val mContext: Context,
    private val ioDispatcher: CoroutineDispatcher
) : SuggestionRepository {

    override suspend fun fetchSuggestions(query: String): Flow<SuggestionLandingState> = flow {
        // A null locator or store completes the flow with no emission, so collectors must handle
        // an empty flow.
        val service: CatalogStore = searchSource?.pushService
            ?: return@flow
        val response = service.searchProducts(
            query,
            null,
            null,
            null,
            null,
            4,
            null,
            null
        ) ?: return@flow

        // Connectivity is checked through the global AppContextHolder, not mContext, and a null
        // context counts as offline.
        val isInternetConnected =
            AppContextHolder.context?.let { DeviceInfo.isNetworkConnected(it) } ?: false
        if (!isInternetConnected) {
            FdkError(null, "Please check your internet and try again", -1)
            try {
                // Offline yields null suggestions; the error state is emitted only if this emit
                // itself throws.
                emit(SuggestionLandingState(prodSuggestionList = null))
            } catch (emitError: Exception) {
                emit(SuggestionLandingState(isLoading = false, isError = true))
            }
            return@flow
        }

        DataLoaderProvider.dataLoaderInitializer.initDataLoader()
        try {
            // Success needs code 200 or 201 and either a body or a HEAD request, so a 204, for
            // example, goes to the error branch.
            if ((response.code() == 200 || response.code() == 201) &&
                (response.body() != null || response.raw().request.method == "HEAD")
            ) {
                // result.value is the body, so a bodiless HEAD success emits null suggestions.
                val result = TypedValue2<ProductListingResponse?>(response.body(), response.headers())
                try {
                    val suggestions = result.value?.items
                    emit(SuggestionLandingState(prodSuggestionList = suggestions))
                } catch (emitError: Exception) {
                    emit(SuggestionLandingState(isLoading = false, isError = true))
                }
            } else {
                // A missing error body becomes an empty string, which JSONObject rejects with a
                // JSONException, handled below.
                val errorJson = response.errorBody()?.string() ?: ""
                val jsonObject = JSONObject(errorJson).toString()
                val fdkError =
                    ApiClientRegistry.gson.fromJson(
                        jsonObject,
                        FdkError::class.java
                    )
                // The parsed error gets the HTTP code and raw JSON, but the emitted state still
                // carries only null suggestions.
                fdkError.status = response.code()
                fdkError.rawError = jsonObject

                try {
                    emit(SuggestionLandingState(prodSuggestionList = null))
                } catch (emitError: Exception) {
                    emit(SuggestionLandingState(isLoading = false, isError = true))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            FdkError(e::class.java.canonicalName, "Something went wrong", 500)
            try {
                emit(SuggestionLandingState(prodSuggestionList = null))
            } catch (emitError: Exception) {
                emit(SuggestionLandingState(isLoading = false, isError = true))
            }
        } catch (e: Exception) {
            // Any other failure, such as a Gson parse error, ends like the JSON case.
            e.printStackTrace()
            FdkError(null, e.message, 500)
            try {
                emit(SuggestionLandingState(prodSuggestionList = null))
            } catch (emitError: Exception) {
                emit(SuggestionLandingState(isLoading = false, isError = true))
            }
        }
    }

    override suspend fun getDistinctRecentSearches(limit: Int): List<RecentSearches> {
        return try {
            withContext(ioDispatcher) {
                // A closed database gives an empty list rather than an exception.
                if (!appDataBase.isOpen) return@withContext emptyList()
                val searches = appDataBase.getSyncDao().getAllSearches()
                // seen holds lowercased titles, and add returns false for repeats. After
                // reversing, the filter keeps the first occurrence of each title counted from the
                // end of the DAO list, so [Shoes, bag, shoes] becomes [shoes, bag].
                val seen = mutableSetOf<String>()
                // one entry per title, ignoring case
                val distinct = searches.reversed().filter { seen.add(it.title.lowercase()) }
                // A limit of -1 means no cap, and 5 distinct entries with limit 3 return the first
                // 3. A limit below -1 makes subList throw, which the outer catch turns into an
                // empty list.
                if (distinct.size <= limit || limit == -1) distinct
                else distinct.subList(0, limit)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun clearRecentSearches() {
        try {
            withContext(ioDispatcher) {
                // A closed database makes this a no-op, and swallowed errors mean the caller
                // cannot tell whether anything was removed.
                if (appDataBase.isOpen) {
                    appDataBase.getSyncDao().clearSearches()
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * Unlike the other database calls, exceptions here are not caught and reach the caller. The
     * search is saved through updateSearch.
     */
    override suspend fun deleteRecentSearch(searches: RecentSearches) {
        withContext(ioDispatcher) {
            if (appDataBase.isOpen) {
                appDataBase.getSyncDao().updateSearch(searches)
            }
        }
    }
}
