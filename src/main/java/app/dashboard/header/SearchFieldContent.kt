/*
 * Decoration for a text field: it stacks a hint and the field's own inner text composable in a
 * full-width box aligned to the start edge and centred vertically. The hint appears only while the
 * shared TextFieldValue holds empty text.
 */
package app.dashboard.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import ui.components.text.CustomTextView

class SearchFieldContent(
    private val textState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier.fillMaxWidth(),
            propagateMinConstraints = false,
        ) {
            // Placeholder shown while the field is empty
            if (textState.value.text.isEmpty()) {
                CustomTextView(
                    text = "What are you looking for?",
                    color = Color(0xFFB3B3B3),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // Drawn after the hint so the inner field sits on top of it in the box; it is emitted
            // whether or not the text is empty.
            innerTextField()
        }
    }
}
