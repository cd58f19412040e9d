/*
 * Sets the shared app font to the platform's default font family.
 */
package app.dashboard.header

import androidx.compose.ui.text.font.FontFamily

val appFontFamily: FontFamily = FontFamily.Default
