package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition

/**
 * Pop transitions default to the enter and exit ones, so going back animates like going forward
 * unless set.
 */
class DestinationTransitions(
    val enterTransition: DestinationEnterTransition = DestinationEnterTransition { EnterTransition.None },
    val exitTransition: DestinationExitTransition = DestinationExitTransition { ExitTransition.None },
    val popEnterTransition: DestinationEnterTransition = enterTransition,
    val popExitTransition: DestinationExitTransition = exitTransition,
) {
    companion object {
        // Fade in and out over 700 ms.
        private val defaultTransitions by lazy {
            // Only enter and exit are given, so the pop transitions fade too.
            DestinationTransitions(enterTransition = {
                fadeIn(animationSpec = tween(durationMillis = 700))
            },
                exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) },
            )
        }
    }
}
