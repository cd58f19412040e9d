/*
 * Draws a horizontal rule whose padding, colour and thickness can be set, defaulting to a red 1 dp
 * line inset 16 dp on each side. Padding comes before height, so vertical padding adds space
 * around the line: 8 dp of padding with 1 dp thickness takes 17 dp in all.
 */
package app.pdp.utility

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CustomDivider(modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 0.dp, 
    color: Color = Color.Red, 
    thickness: Dp = 1.dp) {
    // The same thickness sets both the height modifier and the divider, so the line fills its
    // laid-out box exactly.
    HorizontalDivider(
        modifier = modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .height(thickness)
            .fillMaxWidth(),
        thickness = thickness,
        color = color
    )
}
