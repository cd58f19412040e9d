package app.dashboard.header

import androidx.compose.runtime.Composable
import m1.p0_2

internal object CustomScrollableTabRowComposableSingletons {
    /**
     * One shared instance, used as CustomScrollableTabRow's default divider.
     */
    val tabRowLambda1: @Composable () -> Unit = { p0_2.a() }
}
