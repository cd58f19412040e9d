/*
 * Holds process-wide settings in a singleton: a base address for static content, fixed extension,
 * route and scheme strings, and mutable session values that any caller may read or overwrite.
 * These values are token, version, device id, density, retry count, a browse flag and a search id.
 * Every reader and writer shares one copy for the life of the process.
 */
package com.galsavik.valnodor.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.unit.dp
import app.http.ApiClientRegistry
import app.transition.DestinationTransitions
import transition.EnterTransitionFactory
import transition.ExitTransitionFactory

object CdnConfig {

    /**
     * Built only on the first read of its value. All four factories ignore the transition scope
     * and return a plain fade, so every enter is a fadeIn and every exit a fadeOut.
     */
    private val transitions: Lazy<DestinationTransitions> = lazy {
        DestinationTransitions(
            object : EnterTransitionFactory {
                override fun create(scope: AnimatedContentTransitionScope<*>): EnterTransition {
                    return fadeIn()
                }
            },
            object : ExitTransitionFactory {
                override fun create(scope: AnimatedContentTransitionScope<*>): ExitTransition {
                    return fadeOut()
                }
            },
            object : EnterTransitionFactory {
                override fun create(scope: AnimatedContentTransitionScope<*>): EnterTransition {
                    return fadeIn()
                }
            },
            object : ExitTransitionFactory {
                override fun create(scope: AnimatedContentTransitionScope<*>): ExitTransition {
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
     * 0.dp.value is 0f, so density reads as zero until a caller assigns a real value.
     */
    var density : Float = 0.dp.value
    var retryCount : Int = 0
    var isbrowseselected = 0
    var searchQueryId = ""

}
