/*
 * Draws a full-width 48dp bar that acts as a button, with the label on the left and, on the right,
 * a spinner while loading or else an optional arrow. The caller owns the loading flag and the
 * click handler, and the row ignores taps while isLoading is true.
 */
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.text.CustomTextView

@Composable
fun SubmitBnbRow(
    modifier: Modifier = Modifier,
    text: String,
    showArrow: Boolean = false,
    onClick: () -> Unit,
    btnColor: Color = Color.Black,
    contentColor: Color = Color.White,
    progressColor: Color = Color.Black,
    isLoading: Boolean = false,
) {
    // Modifier order matters here: background comes before padding so the colour also fills the
    // padding, and clickable comes before padding so the whole 48dp bar takes taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(btnColor)
            .clickable(enabled = !isLoading) { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomTextView(text = text, color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // Loading takes priority over the arrow, so when isLoading and showArrow are both true
        // only the spinner shows.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = progressColor, strokeWidth = 2.dp)
        } else if (showArrow) {
            Icon(Icons.Filled.ArrowForward, contentDescription = null, tint = contentColor)
        }
    }
}
