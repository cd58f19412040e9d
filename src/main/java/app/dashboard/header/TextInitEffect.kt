/*
 * Suspending effect that restores a non-empty search text from the search view state: it sets the
 * typing status to TYPING and passes that text to setSearchText. An empty text leaves both states
 * unchanged.
 */
package app.dashboard.header

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.search.recent.TypingStatus
import app.search.SearchViewState

class TextInitEffect(
    private val searchViewState: SearchViewState,
    private val typingState: MutableState<TypingStatus>,
    private val searchTextState: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (searchViewState.searchText.isNotEmpty()) {
            typingState.value = TypingStatus.TYPING
            setSearchText(searchTextState, searchViewState.searchText)
        }
    }
}
