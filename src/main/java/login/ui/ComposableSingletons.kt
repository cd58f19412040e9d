/*
 * Holds two row-scoped composable lambdas, one showing OK and one Cancel, created once and shared
 * by every caller.
 */
package login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            "OK"
        )
    }

    val lambda2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            "Cancel"
        )
    }
}
