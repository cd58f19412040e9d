/*
 * Shows a lazily composed horizontal list in which every item box has the same width, set as a
 * share of the screen width, and fills the row height. itemContent also receives that width so
 * each item can size its contents to match.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomLazyRow(
    modifier: Modifier = Modifier,
    data:List<Any>,
    spacing: Float,
    itemContent: @Composable (index: Int, data: Any, itemWidth: Dp) -> Unit
) {
    // Get the context to determine the screen width
    val context = LocalContext.current
    // toDp divides pixels by densityDpi/160, so 1080 px at 480 dpi gives 360 dp.
    val screenWidth = context.resources.displayMetrics.widthPixels.toDp(context) // Convert screen width to dp
    // spacing is a divisor, not a gap: on a 360 dp screen, a spacing of 2.5 gives 144 dp items.
    // The 10.dp start and end padding is not subtracted first.
    val itemWidth = (screenWidth / spacing).dp // Set item width as a fraction of the screen width

    LazyRow(
        modifier = modifier.background(Color.White),
        contentPadding = PaddingValues(start = 10.dp, end = 10.dp),
    ) {
        itemsIndexed(data) { index, item ->
            Box(
                modifier = Modifier.width(itemWidth).fillMaxHeight()
            ) {
                itemContent(index, item, itemWidth)
            }

        }
    }
}
