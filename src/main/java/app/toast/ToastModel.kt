package app.toast

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so ToastModel() alone gives a non-closable toast with an empty
 * message and no extra padding.
 */
data class ToastModel(
    val duration: Int = 7000,
    val close: Boolean = false,
    val kind: String = "",
    val bgColor: Color = Color.White,
    val prefix: String? = null,
    val suffix: String? = null,
    val msg: String = "",
    val additionalPadding: Dp = 0.dp
)
