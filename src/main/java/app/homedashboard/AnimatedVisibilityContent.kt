/*
 * Supplies a go-to-top control for use inside an animated visibility block, holding the list state
 * and a coroutine scope so the click handler can scroll the list.
 */
package app.homedashboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedVisibilityContent(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) {

    @Composable
    fun AnimatedVisibilityScope.renderVisibleContent() {
        // Clicking scrolls the list back to its first item
        GoToTop(Modifier) {
            // scrollToItem suspends, so it runs in a coroutine launched from the non-suspending
            // click callback.
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
        }
    }

}
