/*
 * Builds a non-lazy grid as a Column of Rows, filling spanCount equally weighted cells left to
 * right in data order. spanCount is computed once from the screen width in dp. Each cell gets its
 * index, its item, the span count, the requested columns and the screen width.
 */
package components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.raldevel.http_client.R
import java.util.ArrayList

@Composable
fun ValnodorGridView(
    modifier: Modifier = Modifier,
    data: ArrayList<Any>,
    columns: Int,
    spanCountProvider: (columns: Int, screenWidth: Int) -> Int? = { _, _ -> 2 }, // Custom span logic
    gridArrangement: Arrangement.Vertical = Arrangement.SpaceBetween,
    spacing: Dp = dimensionResource(R.dimen.dimen_10dp),
    gridItemContent: @Composable (
        position: Int, data: Any, spanCount: Int,
        gridColumns: Int, screenWidth: Int
    ) -> Unit,
) {

    val context = LocalContext.current
    val screenWidth = context.resources.displayMetrics.widthPixels.toDp(context).toInt()

    // rememberSaveable has no keys, so this runs only on first composition and the value survives
    // recreation. Later changes to columns or screen width do not recompute it. The default
    // provider always returns 2, and a null result also falls back to 2.
    val spanCount = rememberSaveable { spanCountProvider(columns, screenWidth) ?: 2 } // Calculate span size

    // Apply modifier for padding, background, etc.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = gridArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Determine the number of rows based on data size and spans per row
        val rows = if (data.isEmpty()) 0 else (data.size - 1) / spanCount + 1

        // The row count is a ceiling division: 7 items with spanCount 3 give (7-1)/3+1 = 3 rows.
        for (row in 0 until rows) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = spacing),
                horizontalArrangement = Arrangement.Center
            ) {
                // Arrange items in a row with appropriate spanning
                for (column in 0 until spanCount) {
                    // With spanCount 3, row 2, column 0 is position 6. In a 7-item list, positions
                    // 7 and 8 become Spacers of equal weight, so the last item keeps a normal cell
                    // width.
                    val itemPosition = row * spanCount + column

                    if (itemPosition < data.size) {
                        Box(modifier = Modifier.weight(1f), propagateMinConstraints = true) {
                            gridItemContent(itemPosition, data[itemPosition], spanCount, columns, screenWidth)
                        }
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

// Converts a pixel value to dp using the screen density
fun Number.toDp(context: Context): Float {
    // densityDpi/160 is the dp scale factor: 420 dpi gives 2.625, so 1080 px becomes about 411 dp.
    return this.toFloat() / (context.resources.displayMetrics.densityDpi.toFloat() / 160)
}
