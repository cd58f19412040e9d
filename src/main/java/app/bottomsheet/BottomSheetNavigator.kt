/*
 * Declares the navigator type for bottom sheets and its destination, which holds the composable
 * content drawn in a column for a back-stack entry.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/**
 * The name is the key under which a navigator provider stores this navigator.
 */
@Navigator.Name("BottomSheetNavigator")
public abstract class BottomSheetNavigator :
    Navigator<BottomSheetNavigator.BottomSheetDestination>() {

    /**
     * FloatingWindow tells the navigation library this destination floats above the one beneath
     * it.
     */
    public class BottomSheetDestination(
        navigator: BottomSheetNavigator,
        private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}
