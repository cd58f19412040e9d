/*
 * Holds the state behind a search screen: recent searches, product suggestions for typed text, and
 * a list of promotional sections. On creation it reads up to four distinct recent searches, then
 * starts collecting engagement data into the sections flow. Typed text goes to
 * onSearchTextChanged, which collects a suggestion flow and publishes each emission as the result
 * list. From the first result it also extracts a query id. Compose reads the mutableStateOf fields
 * directly, and getSearchItems hands out the live recent-search list that later refreshes fill in.
 */
package com.galsavik.valnodor.search.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.CommonRepository
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import app.search.data.SuggestionRepository
import app.search.recent.TypingStatus
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductListingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(
    searchRepo: SuggestionRepository,
    commonRepo: CommonRepository,
    appCLient: ServiceLocator?,
    dyRepository: EngagementApi
) : ViewModel() {

    val searchRepository: SuggestionRepository = searchRepo
    private val commonRepository: CommonRepository = commonRepo
    private val appClient: ServiceLocator? = appCLient
    val dyRepository: EngagementApi = dyRepository
    var isLoading = mutableStateOf(true)
        private set

    /**
     * Null means nothing has been searched yet. Clearing the text sets an empty list instead, so
     * the two cases stay distinct.
     */
    private val searchResults = mutableStateOf<List<ProductListingDetail>?>(null)

    val searchListResult: List<ProductListingDetail>?
        get() = searchResults.value

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    fun setSearchText(text: String) {
        _searchText.value = text
    }

    fun setSearchResults(searchResults: List<ProductListingDetail>?) {
        this.searchResults.value = searchResults
    }

    val searchStatus = mutableStateOf(TypingStatus.UNDEFINED)
    private val searchItems = mutableStateListOf<RecentSearches>()

    /**
     * Only emptiness is tested, so whitespace such as "  " counts as a query.
     */
    fun isNotBlankQuery(userSearchText: String): Boolean {
        // Check if the search query is not empty
        return userSearchText.isNotEmpty()
    }

    /**
     * The repository read runs on the caller's dispatcher. Clear and addAll then run together on
     * Main, so the whole list is replaced with the result.
     */
    private suspend fun fetchRecentSearches(maxCount: Int) {
        val readResult = searchRepository.getDistinctRecentSearches(maxCount)
        withContext(Dispatchers.Main) {
            searchItems.clear()
            searchItems.addAll(readResult)
        }
    }
    /**
     * Holds at most one section, built from the first data entry. It becomes empty when an
     * emission carries no data.
     */
    private val _sections = MutableStateFlow(ArrayList<Sections>())
    val sections = _sections.asStateFlow()
    private fun loadDynamicYield() {
        viewModelScope.launch {
           // collectLatest cancels work on an older emission when a newer one arrives, and each
           // emission replaces _sections wholesale.
           dyRepository.deleteEngagement("").collectLatest {
               RtssLog.logDebugTagged("search DyData",""+it.data.size)
               val collections: ArrayList<Sections> = arrayListOf()
               it.data.firstOrNull()?.let {
                   val sectionObj = Sections()
                   sectionObj.meta = it.meta?.custom
                   sectionObj.metaData = it.meta
                   sectionObj.items = ArrayList()
                   sectionObj.items?.addAll(it.items)
                   collections.add(sectionObj)
                   RtssLog.logDebugTagged("check_list",""+sectionObj.meta.toString())
               }
               RtssLog.logDebugTagged("check_list",""+collections.size)
               _sections.update {
                   collections
               }
           }
        }
    }
    /**
     * fetchRecentSearches suspends until the recent list is stored. Only after that does
     * loadDynamicYield launch its own viewModelScope coroutine.
     */
    private fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchRecentSearches(4)
            loadDynamicYield()
        }
    }

    val isSearchActive = mutableStateOf(false)

    /**
     * Placed after the fields that loadInitialData touches, so they are already initialised when
     * it runs.
     */
    init {
        // Load initial data when the ViewModel is created
        loadInitialData()
    }

    // Function to clear search items
    fun clearSearchItems() {
        // The local list is cleared only after the repository call returns.
        viewModelScope.launch {
            searchRepository.clearRecentSearches()
            searchItems.clear()
        }
    }

    /**
     * The same list object is returned at once, so callers see the old contents until the refresh
     * fills it in.
     */
    fun getSearchItems(): List<RecentSearches> {
        // Refresh the recent searches and return the live list
        viewModelScope.launch {
            fetchRecentSearches(4)
        }
        return searchItems
    }

    fun onSearchTextChanged(userSearchText: String) {
        // Handle search text changes
        viewModelScope.launch {
            // Empty text yields an empty result list and leaves isSearchActive unchanged.
            if (userSearchText.isEmpty()) {
                // If search text is empty, clear the search results
                setSearchResults(mutableStateListOf())
                return@launch
            }

            // Asynchronous search operation
            withContext(Dispatchers.Main) {
                val searchFlow = searchRepository.fetchSuggestions(userSearchText)

                // A new suggestion state cancels handling of the previous one.
                searchFlow.collectLatest { state ->
                    setSearchResults(state.prodSuggestionList)
                    isSearchActive.value = true
                    var queryId: String = ""
                    // queryId stays "" unless the first result has this attribute. A list gives
                    // its first element if that is a String, so ["abc","def"] gives "abc". A
                    // String is used as is, and any other type gives "".
                    if (searchListResult?.firstOrNull()?.attributes
                            ?.containsKey("algolia_query_id") == true
                    ) {
                        queryId =
                            when (val theTypeValue =
                                searchListResult?.firstOrNull()?.attributes!!["algolia_query_id"]) {
                                is List<*> -> {
                                    val listQueryIds: List<*> = theTypeValue
                                    listQueryIds.firstOrNull() as? String ?: ""
                                }

                                is String -> {
                                    theTypeValue as? String ?: ""
                                }

                                else -> ""
                            }
                    }
                    // Written on every emission, so a result without the attribute resets it to
                    // "".
                    CdnConfig.appVersion = queryId

                }
            }
        }
    }

    /**
     * Only the repository is updated. searchItems keeps the item until the next
     * fetchRecentSearches, for example through getSearchItems.
     */
    fun deleteRecentSearch(item: RecentSearches) {
        // Save the search as a recent one
        viewModelScope.launch {
            searchRepository.deleteRecentSearch(item)
        }
    }

}
