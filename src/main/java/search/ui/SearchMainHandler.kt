/*
 * Switches the search screen between a landing view and a suggestion view, depending on the
 * current search text. The text comes from the SearchViewModel as Compose state, so each change
 * recomposes this function and recomputes whether the query is non-blank. That flag alone picks
 * which view is shown.
 */
package search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.search.viewmodel.SearchViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import androidx.compose.animation.core.LinearOutSlowInEasing

@Composable
fun SearchMainHandler(
    cartVM: CartVM,
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    onNavigateUp: () -> Unit = {},
    searchViewModel: SearchViewModel,
    navController: NavController
) {

    val searchText by searchViewModel.searchText.collectAsStateLifecycleAware()
    val showSuggestionScreen by rememberUpdatedState(searchViewModel.isNotBlankQuery(searchText))

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF2F2F2))) {
        Column {

            // LandingScreen leaves the composition at once, with no animation, when the flag turns
            // true, while SuggestionScreen fades in over 250 ms. On the way back, LandingScreen
            // returns immediately above the still-fading suggestions, because both sit in the same
            // Column.
            if (!showSuggestionScreen) LandingScreen(
                cartVM,
                searchViewModel,
                mainViewModel,
                navigator,
                navController
            )
            // Both animations last 250 ms. Enter eases with LinearOutSlowInEasing, while exit uses
            // tween's default easing.
            AnimatedVisibility(
                visible = showSuggestionScreen,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 250,
                        easing = LinearOutSlowInEasing
                    )
                ),
                exit = fadeOut(
                    animationSpec = tween(durationMillis = 250)
                )
            ) {
                SuggestionScreen(
                    navigator, mainViewModel, searchViewModel, navController
                )
            }
        }
    }
}
