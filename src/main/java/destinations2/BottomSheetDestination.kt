/*
 * Registers a destination as a bottom-sheet route in a navigation graph and renders its content
 * there. The extension reads the route, arguments and deep links from the destination and, for
 * each shown entry, passes the sheet's receiver as a CardScope to a private composable. That
 * composable builds one ComposableCallback per back stack entry from the destination, controller,
 * scope and dependency builder, then hands it to the destination's Content.
 */
package destinations2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.bottomsheet.bottomSheet
import layout.CardScope
import manualcalls.ManualComposableCalls
import manualcalls.ScreenCallback
import navigation.NavController
import navigation.NavGraphBuilder
import scope.ComposableCallback

@Composable
private fun CallComposable(
    cardScope: CardScope,
    destination: DestinationDefinition,
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
    dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit,
    composableCallback: ScreenCallback?,
) {
    // The scope is rebuilt only when the back stack entry changes.
    val callback = remember(navBackStackEntry) {
        ComposableCallback(
            destination = destination,
            navBackStackEntry = navBackStackEntry,
            navController = navController,
            cardScope = cardScope,
            dependenciesContainerBuilder = dependenciesContainerBuilder
        )
    }
    destination.Content(callback)
}

/**
 * Registers [destination] as a bottom sheet in this graph.
 */
fun NavGraphBuilder.addComposable(
    destination: DestinationDefinition,
    navController: NavController,
    dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<*>.() -> Unit,
    manualComposableCalls: ManualComposableCalls
) {
    // The lookup by baseRoute runs once at registration, not on each composition, so every entry
    // of this route gets the same result, which is nullable.
    val composableCallback = manualComposableCalls.get(destination.baseRoute)
    // The content lambda's receiver is the sheet's CardScope, forwarded below as this.
    bottomSheet(
        route = destination.route,
        arguments = destination.arguments,
        deepLinks = destination.deepLinks,
    ) { navBackStackEntry ->
        CallComposable(
            cardScope = this,
            destination = destination,
            navController = navController,
            navBackStackEntry = navBackStackEntry,
            dependenciesContainerBuilder = dependenciesContainerBuilder,
            composableCallback = composableCallback
        )
    }
}
