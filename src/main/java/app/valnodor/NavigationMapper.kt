package app.valnodor

import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.data.NavigationBean
import destinations.ComposeDestination
import destinations.ReactNativeComposableDestination
import destinations2.NavRoute
import destinations2.createRoute

/**
 * Maps a navigation bean to the route of the screen its pageType names: a screen without
 * arguments is its own route, any other screen of the root graph gets the bean in its route, and
 * the pages served by React Native open in the React Native screen.
 */
object NavigationMapper {

    private val reactNativePages = setOf("beauty_pass", "rewards_boutique")

    fun toRoute(bean: NavigationBean): NavRoute? {
        val pageType = bean.pageType ?: return null
        val destination = AppMetadata.INSTANCE.rootCategory.destinations.firstOrNull { it.baseRoute == pageType }
        return when {
            destination is ComposeDestination -> destination
            destination != null -> createRoute("${destination.baseRoute}/${NavArgsSerializer.serializeValue(bean)}")
            pageType in reactNativePages -> ReactNativeComposableDestination.createRoute(bean)
            else -> null
        }
    }
}
