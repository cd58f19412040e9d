/*
 * Holds one toast's display settings; every field has a default, so a toast can be built by naming
 * only what differs, such as message.
 */
package app.toast

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ToastModel(
    val duration: Int = 7000,
    val close: Boolean = false,
    val status: String = "",
    val color: Color = Color.White,
    val prefix: String? = null,
    val suffix: String? = null,
    val message: String = "",
    val icon: String = "",
    val additionalPadding: Dp = 0.dp
)
