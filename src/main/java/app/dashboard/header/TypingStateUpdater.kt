/*
 * Action that sets the typing status to TYPING only when the search view state's isActive is true;
 * null or false changes nothing.
 */
package app.dashboard.header

import androidx.compose.runtime.MutableState
import app.search.recent.TypingStatus
import app.search.SearchViewState

class TypingStateUpdater(
    private val searchViewState: SearchViewState,
    private val typingState: MutableState<TypingStatus>,
) : () -> Unit {
    override fun invoke() {
        if (searchViewState.isActive == true) {
            typingState.value = TypingStatus.TYPING
        }
    }
}
