/*
 * Holds one shared composable lambda that takes a Boolean and emits nothing.
 */
package app.dashboard.header

import androidx.compose.runtime.Composable

object HomeScreenSlotComposableSingletons {
    val homeScreenSlotLambda1: @Composable (Boolean) -> Unit = {}
}
