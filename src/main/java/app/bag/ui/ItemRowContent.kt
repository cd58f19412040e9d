/*
 * Renders one lazy-list row as BagPincodeView from shared text, visibility state and an optional
 * list.
 */
package app.bag.ui

import com.galsavik.valnodor.bag.models.CartViewContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ItemRowContent(
    private val txt: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val list: List<CartViewContent>?,
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // remember(visible) keeps one MarkVisibleAction per state object across recompositions,
        // and invoking that action flips visible to true.
        BagPincodeView(txt.value, remember(visible) { MarkVisibleAction(visible) }, list)
    }
}
