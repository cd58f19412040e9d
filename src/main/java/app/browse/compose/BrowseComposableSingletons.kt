/*
 * Holds a fixed composable lambda that, when run as a lazy list item, draws an empty 50 dp square
 * Spacer to add blank space.
 */
package app.browse.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BrowseComposableSingletons {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(50.dp))
    }
}
