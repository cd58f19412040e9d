/*
 * Holds the scanner screen's search state in Compose state holders (suggestions, selected product,
 * search text and an empty-state flag) and fills them from the suggestion repository.
 * searchSuggestions launches in viewModelScope, clears the suggestions when the text is empty, and
 * otherwise collects the repository flow on the main dispatcher. Each emission replaces the
 * suggestions and selects their first item. A non-empty result is passed to the callback; an empty
 * or null one shows a toast and raises the empty-state flag.
 */
package com.galsavik.valnodor.scanner.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductListingDetail
import app.search.data.SuggestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.toast.ToastModel

class ScannerViewModel(
    val searchRepository : SuggestionRepository
    ) : ViewModel() {

    /**
     * Null until setSuggestions runs; searchSuggestions stores an empty list for empty text.
     */
    private val suggestions = mutableStateOf<List<ProductListingDetail>?>(null)
    private val selectedProduct = mutableStateOf<ProductListingDetail?>(null)
    private val searchText = mutableStateOf("")
    private val emptyStateVisible = mutableStateOf(true)



    fun getSearchText(): String {
        return searchText.value
    }

    fun getSelectedProduct(): ProductListingDetail? {
        return selectedProduct.value
    }

    fun searchSuggestions(userSearchText: String , onResponse: (ProductListingDetail?) -> Unit) {
        viewModelScope.launch {
            // Empty text clears suggestions without calling the repository or onResponse.
            if (userSearchText.isEmpty()) {
                setSuggestions(mutableStateListOf())
                return@launch
            }
            withContext(Dispatchers.Main) {
                // collectLatest cancels handling of an older emission when a newer one arrives, so
                // only the latest list is fully processed.
                searchRepository.fetchSuggestions(userSearchText).collectLatest {
                    setSuggestions(it.prodSuggestionList)
                    // Reads back the list just stored, so [A, B] selects A, while an empty or null
                    // list selects null.
                    setSelectedProduct(getSuggestions()?.firstOrNull())
                    RtssLog.logDebug("suggestionLandingState >>>> $it")
                    // Null and empty lists take the same branch; selectedProduct is already null
                    // there.
                    if(!it.prodSuggestionList.isNullOrEmpty()) {
                        onResponse(getSelectedProduct())
                    }else{
                        ViewUtils.showToast(
                            toastModel = ToastModel(
                                status = "apiError", message = "No Result Found"
                            )
                        )
                        // Set only on no results; nothing in this class resets it to false.
                        setEmptyStateVisible(true)
                    }
                }

            }
        }
    }

    fun getSuggestions(): List<ProductListingDetail>? {
        return suggestions.value
    }

    fun setSearchText(text: String) {
        searchText.value = text
    }

    fun setSelectedProduct(product: ProductListingDetail?) {
        selectedProduct.value = product
    }

    fun setEmptyStateVisible(visibility: Boolean) {
        emptyStateVisible.value = visibility
    }

    fun setSuggestions(suggestions: List<ProductListingDetail>?) {
        this.suggestions.value = suggestions
    }

}
