/*
 * Holds two shared composable lambdas that emit nothing, for use as empty slot content.
 */
package app.dashboard.header

import androidx.compose.runtime.Composable

internal object DashboardHeaderComposableSingletons {
    val dashboardHeaderLambda1: @Composable () -> Unit = {}
    val dashboardHeaderLambda2: @Composable () -> Unit = {}
}
