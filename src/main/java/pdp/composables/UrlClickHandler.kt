/*
 * Routes a clicked link. It parses the URL into a page type and parameters and packs them into a
 * navigation bean. It then either opens the bag screen or hands the bean to the route mapper. For
 * the bag, the options clear the back stack through the start destination and keep a single top
 * copy with restored state.
 */
package pdp.composables

import org.json.JSONObject
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.RtssLog
import app.deeplink.DeepLinkParser
import destinations.BagDestination
import app.valnodor.NavigationMapper
import app.navigation.Navigator

private class NavigateWithPopUp(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            navController.graph.findStartDestination().id
        ) {
            inclusive = true
        }
        options.launchSingleTop = true
        options.restoreState = true
    }
}

internal class UrlClickHandler(
    private val navController: NavController,
    private val navigator: Navigator
) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        // When parsing gives null, the page type is null and extras is an empty object.
        val item = DeepLinkParser.parseUrl(url)

        val navigation = NavigationBean().apply {
            pageType = item?.type?.value
            // The parameters are serialized to a JSON string, and the raw URL is kept as the web
            // URL.
            extras = JSONObject(item?.params.orEmpty()).toString()
            actionWebURL = url
        }

        RtssLog.logDebugTagged("check_url", item.toString())
        RtssLog.logDebugTagged("check_url", navigation.extras.toString())
        RtssLog.logDebugTagged("check_url", item?.type?.value.orEmpty())

        // Only the cart page type takes the bag route, and that route does not receive the label
        // as its title.
        if (item?.type?.value == "cart") {
            navController.navigate(
                BagDestination.route,
                NavigateWithPopUp(navController)
            )
        } else {
            // The title is set only on this branch, just before mapping.
            navigation.navigationTitle = label
            // A null mapping result leaves the current screen unchanged.
            NavigationMapper.toRoute(navigation)?.let { navigationData ->
                navigator.navigate(navigationData)
            }
        }

        RtssLog.logDebugTagged("check_url", item?.type.toString())
    }
}
