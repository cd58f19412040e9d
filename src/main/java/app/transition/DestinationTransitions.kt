/*
 * Holds the four Compose navigation transition factories for a destination. By default there is no
 * animation, and the pop transitions fall back to whatever enter and exit factories are passed, so
 * setting only enterTransition also changes popEnterTransition. The companion keeps a fade preset
 * that is built lazily.
 */
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import transition.EnterTransitionFactory
import transition.ExitTransitionFactory

class DestinationTransitions(
    val enterTransition: EnterTransitionFactory = EnterTransitionFactory { EnterTransition.None },
    val exitTransition: ExitTransitionFactory = ExitTransitionFactory { ExitTransition.None },
    val popEnterTransition: EnterTransitionFactory = enterTransition,
    val popExitTransition: ExitTransitionFactory = exitTransition,
) {
    companion object {
        // Fade in and out over 700 ms.
        private val defaultTransitions by lazy {
            // popEnterTransition and popExitTransition are not passed, so they take these fade
            // factories too.
            DestinationTransitions(enterTransition = {
                fadeIn(animationSpec = tween(durationMillis = 700))
            },
                exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) },
            )
        }
    }
}
