package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/**
 * The enter transition of a destination, made for the transition scope it runs in.
 */
fun interface EnterTransitionFactory {

    fun create(scope: AnimatedContentTransitionScope<*>): EnterTransition
}
