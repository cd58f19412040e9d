/*
 * Reacts only to the start of a scroll, hiding the keyboard and dropping focus.
 */
package search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Hides the keyboard and clears the search field's focus once the list starts scrolling.
 */
@Composable
fun HideKeyboardOnScroll(listState: LazyListState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // derivedStateOf makes readers update only when the flag flips, not on every scroll frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    // The effect restarts on each change of the flag, so the end of a scroll does nothing.
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}
