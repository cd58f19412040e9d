/*
 * Adds a bottom-sheet destination to a navigation graph. It builds a BottomSheetDestination tied
 * to the graph's BottomSheetNavigator, then sets its route, arguments and deep links before adding
 * it to the graph.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NamedNavArgument

public fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    // getNavigator throws unless a BottomSheetNavigator was registered with the graph's navigator
    // provider first.
    addDestination(
        BottomSheetNavigator.BottomSheetDestination(
            navigator = provider.getNavigator(BottomSheetNavigator::class.java),
            content = content,
        ).apply {
            this.route = route
            // Each NamedNavArgument splits into its name and NavArgument; a repeated name
            // overwrites the earlier entry.
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
        }
    )
}
