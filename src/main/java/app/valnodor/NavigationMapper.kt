package app.valnodor

import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.data.NavigationBean
import destinations.ComposeDestination
import destinations.ReactNativeComposableDestination
import destinations2.NavRoute
import destinations2.createRoute
import org.json.JSONObject

/**
 * Maps a navigation bean to the route of the screen its pageType names: a screen without
 * arguments is its own route, any other screen of the root graph gets the bean in its route, and
 * the pages served by React Native open in the React Native screen. A storefront page type (a
 * link's or an action's "product", "collection"…) opens the screen that shows that page.
 */
object NavigationMapper {

    private val reactNativePages = setOf("beauty_pass", "rewards_boutique")

    private val storefrontPages = mapOf(
        "product" to "pdp_screen",
        "products" to "plp_screen",
        "collection" to "plp_screen",
        "category" to "plp_screen",
        "brand" to "plp_screen",
        "brands" to "browse",
        "categories" to "browse",
        "cart" to "bag",
        "profile" to "me",
        "orders" to "external"
    )

    fun toRoute(bean: NavigationBean): NavRoute? {
        val pageType = bean.pageType?.let { storefrontPages[it] ?: it } ?: return null
        // A link's product page names its slug in extras: it becomes the product the page loads, as other callers set it.
        if (bean.pageType == "product") runCatching { JSONObject(bean.extras).getJSONArray("slug").getString(0) }.onSuccess { CdnConfig.sessionToken = it }
        val destination = AppMetadata.INSTANCE.rootCategory.destinations.firstOrNull { it.baseRoute == pageType }
        return when {
            destination is ComposeDestination -> destination
            destination != null -> createRoute("${destination.baseRoute}/${NavArgsSerializer.serializeValue(bean)}")
            pageType in reactNativePages -> ReactNativeComposableDestination.createRoute(bean)
            else -> null
        }
    }
}
