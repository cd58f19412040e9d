package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

/**
 * The exit transition of a destination, made for the transition scope it runs in.
 */
fun interface ExitTransitionFactory {

    fun create(scope: AnimatedContentTransitionScope<*>): ExitTransition
}
