/*
 * Gives a lazy list the content for one row. It renders a LighteningCard for the Props at that
 * index, with onAction as its handler.
 */
package app.homedashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.homeDashboard.models.page.Props

class LazyItemsIndexedContent(private val items: List<Props>, private val listP: List<*>? = null, private val onAction: (String, String) -> Unit, private val stateS: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws. The Props found become the
        // receiver, which is passed to LighteningCard as this.
        items[index].run {
            // The card is only shown while listP holds entries
            listP?.takeIf { it.isNotEmpty() }?.let {
                // A null listP also skips the card.
                LighteningCard(this, onAction)
            }
        }
    }
}
