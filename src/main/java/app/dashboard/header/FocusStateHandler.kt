/*
 * Maps Compose focus events to a typing status held in shared state: focus with an empty search
 * string gives ACTIVE, focus with text gives TYPING, capture gives TYPING and no focus gives
 * INACTIVE.
 */
package app.dashboard.header

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.search.recent.TypingStatus

class FocusStateHandler(
    private val typingState: MutableState<TypingStatus>,
    private val searchTextState: MutableState<String>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        when {
            state.isFocused -> {
                if (searchTextState.value.isEmpty()) {
                    typingState.value = TypingStatus.ACTIVE
                    setSearchText(searchTextState, "")
                } else {
                    typingState.value = TypingStatus.TYPING
                }
            }
            // Reached when a child holds focus but this node does not, because isFocused is
            // checked first; it follows the same empty-or-text rule as the branch above.
            state.hasFocus -> {
                if (searchTextState.value.isEmpty()) {
                    typingState.value = TypingStatus.ACTIVE
                    setSearchText(searchTextState, "")
                } else {
                    typingState.value = TypingStatus.TYPING
                }
            }
            state.isCaptured -> typingState.value = TypingStatus.TYPING
            !state.hasFocus -> typingState.value = TypingStatus.INACTIVE
        }
    }
}
