package app.checkout.ui

import androidx.compose.runtime.Composable
import j2.z1_2
import n3.b0_2
import n3.w_2
import u3.y_2
import ui.components.text.CustomTextView

internal class SearchTextContent(private val pair: Pair<*, *>) {

    @Composable
    fun renderSearchText() {
        // A null first shows empty text. A non-null first that isn't a String throws
        // ClassCastException.
        CustomTextView(
            text = pair.first as String? ?: "",
            color = z1_2.b.a(),
            fontSize = y_2.f(16),
            align = w_2.b.b(),
            textColor = b0_2.p.e(),
        )
    }
}
