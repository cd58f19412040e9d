/*
 * Defines the app's rectangular filled button, wrapping the Material3 Button with fixed grey
 * styling for the disabled state and an optional loading spinner.
 */
package app.dashboard.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.text.CustomTextView

/**
 * borderColor defaults to backgroundColor, so the border blends into the fill unless set, and it
 * turns grey whenever the button is disabled.
 */
@Composable
fun customButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    backgroundColor: Color = Color.Black,
    textColor: Color = Color.White,
    borderColor: Color = backgroundColor,
    isLoading: Boolean = false,
) {
    // While isLoading is true, taps are dropped here even though the button stays enabled and
    // keeps its colours; Material3 itself blocks taps only when enabled is false.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RectangleShape,
        border = BorderStroke(1.dp, if (enabled) borderColor else Color(0xFFB3B3B3)),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = Color(0xFFE5E5E5),
            disabledContentColor = Color(0xFF808080)
        )
    ) {
        // The spinner replaces the label while loading and is tinted with textColor so it shows
        // against the container colour.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = textColor, strokeWidth = 2.dp)
        } else {
            // The label colour is set explicitly, so the disabled grey has to be given here as
            // well as in disabledContentColor.
            CustomTextView(
                text = text,
                color = if (enabled) textColor else Color(0xFF808080),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
