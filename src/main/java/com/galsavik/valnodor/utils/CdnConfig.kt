package com.galsavik.valnodor.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.http.ApiClientRegistry
import app.transition.DestinationTransitions
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition

/**
 * Holds app-wide CDN settings and request values as mutable singleton state shared by every
 * caller.
 */
object CdnConfig {

    /**
     * Built on first access only, then reused; all four factories return plain fades and ignore
     * the scope.
     */
    private val transitions: Lazy<DestinationTransitions> = lazy {
        DestinationTransitions(
            object : DestinationEnterTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
                    return fadeIn()
                }
            },
            object : DestinationExitTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
                    return fadeOut()
                }
            },
            object : DestinationEnterTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.enter(): EnterTransition {
                    return fadeIn()
                }
            },
            object : DestinationExitTransition {
                override fun AnimatedContentTransitionScope<NavBackStackEntry>.exit(): ExitTransition {
                    return fadeOut()
                }
            })
    }

    /**
     * Read-only, and on the backend the valnodor.backend setting names when it is set; the
     * trailing slash lets file paths be appended directly.
     */
    val baseUrl: String
        get() = ApiClientRegistry.baseUrlFor("https://static.cdn.example/store/prod/")
    val jsonExtension = ".json"
    val txtExtension = ".txt"
    val hashRoutePrefix = "#/"
    val scheme = "https"
    var sessionToken = ""
    var appVersion =  ""
    var deviceId =  ""
    /**
     * 0.dp.value is 0f, so this stays zero until a caller sets it.
     */
    var density : Float = 0.dp.value
    var retryCount : Int = 0
    var isbrowseselected = 0
    var searchQueryId = ""

}
