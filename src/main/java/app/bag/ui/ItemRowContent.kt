package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ItemRowContent(
    private val txt: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val list: List<Any>,
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // remember keyed on visible keeps one MarkVisibleAction per state object across
        // recompositions. Reading txt.value here recomposes on each change.
        ItemActions(txt.value, remember(visible) { MarkVisibleAction(visible) }, list)
    }
}
