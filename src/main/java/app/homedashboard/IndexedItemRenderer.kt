/*
 * Draws the Props item at a given index of items as a ShopCategoryCard, but only while
 * sectionItems is non-null and non-empty.
 */
package app.homedashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.homeDashboard.models.page.Props

class IndexedItemRenderer(
    private val items: List<Any>,
    private val sectionItems: List<Any>?,
    private val onClick: (Props?, String?) -> Unit,
    private val sectionTitle: String,
) {
    @Composable
    fun renderProps(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items or the item is not Props.
        val item = items[index] as Props
        if (sectionItems != null && sectionItems.isNotEmpty()) ShopCategoryCard(item, onClick, sectionTitle)
    }
}
