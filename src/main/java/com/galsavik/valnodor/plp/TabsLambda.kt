/*
 * Emits one Material Tab per navigation reference, showing its display text in black when its
 * position matches the sticky index and in gray otherwise. A click first stores that position
 * through StickyHeaderContent.setStickyIndex. It then takes the first slug from the reference's
 * action page params and passes it, along with the position, to onTabSelected.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sdk.application.content.NavigationReference
import ui.components.text.CustomTextView

internal class TabsLambda(
    private val tabs: ArrayList<NavigationReference>,
    private val stickyIndex: MutableIntState,
    private val onTabSelected: (String, Int) -> Unit
) {

    @Composable
    operator fun invoke(): Unit {
        for ((index, it) in tabs.withIndex()) {
            Tab(
                selected = StickyHeaderContent.getStickyIndex(stickyIndex) == index,
                onClick = {
                    StickyHeaderContent.setStickyIndex(stickyIndex, index)
                    // Slugs taken from the tab's action page params
                    val slug =
                        it.action?.page?.params?.get("slug") as ArrayList<*>?

                    if (slug?.isEmpty() == false) {
                        // The callback runs only when the params hold a non-empty slug list;
                        // otherwise the click only moves the sticky index. A null first slug
                        // becomes an empty id, so slugs [null] at position 2 give ("", 2).
                        val categoryId = slug.firstOrNull() as String? ?: ""
                        onTabSelected.invoke(categoryId, index)

                    }

                },
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null display shows as empty text.
                    CustomTextView(
                        text = it.display ?: "",
                        color = if (StickyHeaderContent.getStickyIndex(stickyIndex) == index.toInt()) Color.Black else Color.Gray,
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                        fontSize = 14.sp
                    )
                }

            }
        }
    }
}
