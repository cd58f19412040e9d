/*
 * Holds the default divider for CustomScrollableTabRow, a Material 3 HorizontalDivider kept as one
 * shared lambda.
 */
package app.dashboard.header

import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider

internal object CustomScrollableTabRowComposableSingletons {
    val tabRowLambda1: @Composable () -> Unit = { HorizontalDivider() }
}
