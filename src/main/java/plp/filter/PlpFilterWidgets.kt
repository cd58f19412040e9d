/*
 * Draws a fixed product-grid outline built only from light-grey rounded rectangles, with no data,
 * state or input. PlpDefaultScreen fills the screen with white, lays one bar at the top, then
 * calls DefaultPlpWidget twice in each of four rows, giving eight identical cards. Every size is a
 * fixed dp value, so nothing adapts to content.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The seven blocks are stacked 4.dp apart, and the 170.dp square is the widest, so it sets the
 * card width. The height works out as 18 + (20+170+20+15+42+15+21) + 6×4 + 20 = 365.dp.
 */
@Composable
fun DefaultPlpWidget() {
    Column(
        modifier = Modifier.padding(top = 18.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Box(
            modifier = Modifier
                .width(71.dp)
                .height(20.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .size(170.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(20.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(71.dp)
                .height(15.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(42.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .width(71.dp)
                .height(15.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(4.dp))
        )
        Box(
            modifier = Modifier
                .width(121.dp)
                .height(21.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(4.dp))
        )
    }
}

@Composable
fun PlpDefaultScreen() {
    // Children of a Box overlap rather than stack, so both the top bar and the grid column are
    // placed from the top-left corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Because padding comes before the size and background calls, the grey fill covers only
        // the 184×31 area, inset 16.dp from the start and 24.dp from the top.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .height(31.dp)
                .width(184.dp)
                .background(Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
        )
        // The bar ends at 24+31 = 55.dp. This 50.dp padding plus each card's 18.dp top padding
        // puts the first grey block at 68.dp, so it sits clear of the bar.
        Column(
            modifier = Modifier.padding(top = 50.dp)
        ) {
            Column {
                repeat(4) {
                    // With fillMaxWidth and SpaceBetween, the two 170.dp cards are pushed to the
                    // row's edges, and any spare width falls between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        DefaultPlpWidget()
                        DefaultPlpWidget()
                    }
                }
            }
        }
    }
}
