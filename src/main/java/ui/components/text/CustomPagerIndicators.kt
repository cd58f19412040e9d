/*
 * Draws a centered row of page-indicator dots, one per page up to maxVisible, with the selected
 * page's dot filled in the given color and the others in a fixed gray.
 */
package ui.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.raldevel.grimlock.R
import kotlin.math.min

/**
 * selectedPage is not mapped into the visible dots. With pageCount 10, maxVisible 5 and
 * selectedPage 7, no dot is lit because 7 is not greater than 9. A negative selectedPage also
 * lights nothing.
 */
@Composable
fun CustomPagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    selectedPage: Int,
    maxVisible: Int,
    fillWidth: Boolean = true,
    color: Color = Color.White
) {
    // With fillWidth, the row spans its parent so the centered dots sit mid-width; otherwise the
    // row wraps its dots.
    Row(modifier = modifier.then(if (fillWidth) Modifier.fillMaxWidth() else Modifier), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // With pageCount 3, maxVisible 5 and selectedPage 4, three dots are drawn, and index 2 is
        // lit because 4 is greater than 2.
        repeat(min(pageCount, maxVisible)) { index ->
            // A selected page beyond the last page highlights the last dot
            val isSelected = index == selectedPage || (selectedPage > pageCount - 1 && index == pageCount - 1)
            // The selected dot clips with the dimen_16dp corner radius and the others with
            // dimen_8dp.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.dimen_4dp))
                    .size(
                        dimensionResource(id = R.dimen.dimen_8dp),
                        dimensionResource(id = R.dimen.dimen_8dp)
                    )
                    .clip(
                        if (isSelected) RoundedCornerShape(
                            dimensionResource(id = R.dimen.dimen_16dp)
                        )
                        else RoundedCornerShape(
                            dimensionResource(id = R.dimen.dimen_8dp)
                        )
                    )
                    .background(if (isSelected) color else Color(0xFFB3B3B3))
            )
        }
    }
}
