/*
 * Draws a horizontal rule that is 1 dp thick and light grey unless the caller passes its own
 * thickness, colour or modifier.
 */
package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AppDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color(0xFFE5E5E5)) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
