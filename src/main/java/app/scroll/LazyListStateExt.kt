package app.scroll

import androidx.compose.foundation.lazy.LazyListState

/** True while the list shows its first item from its very top. */
fun LazyListState.isAtTop(): Boolean = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
