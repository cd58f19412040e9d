/*
 * Shows the place name from a search result pair as black, normal-weight 16sp text.
 */
package app.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.components.text.CustomTextView

internal class SearchTextContent(private val pair: Pair<*, *>) {

    @Composable
    fun renderSearchText() {
        // A null first element shows an empty string; a non-null value that is not a String fails
        // the cast.
        CustomTextView(
            text = pair.first as String? ?: "",
            color = Color.Black,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
        )
    }
}
