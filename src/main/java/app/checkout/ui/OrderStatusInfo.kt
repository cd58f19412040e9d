/*
 * Bundles one order status's screen colour, texts, button label and icon string.
 */
package app.checkout.ui

import androidx.compose.ui.graphics.Color

/**
 * Only buttonText has a default, so callers must name statusIcon to skip it.
 */
data class OrderStatusInfo(
    val backgroundColor: Color,
    val statusText: String,
    val statusMessage: String,
    val buttonText: String = "CONTINUE SHOPPING",
    val statusIcon: String
)
