/*
 * Builds the search page in Compose. One SearchViewModel feeds the header's search field, through
 * a SearchViewState, and also the SearchMainHandler content under it. Typing and clearing write
 * the text back to the view model. A submitted query sets the listing type and navigates to a
 * listing route named by the query, and the scanner icon opens a scanner route.
 */
package search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator
import app.search.SearchViewState
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.viewmodel.SearchViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import search.ui.SearchMainHandler
import java.util.Locale

/**
 * The search page: the default header with its search field focused, over the landing content
 * for an empty query and the suggestions otherwise. Submitting the query opens its listing and
 * keeps it as a recent search.
 */
@Composable
fun SearchScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navController: NavController
) {
    // The same instance is handed to SearchMainHandler below, so the header and the content read
    // one search text.
    val searchViewModel: SearchViewModel = hiltViewModel()
    val searchText by searchViewModel.searchText.collectAsStateLifecycleAware()
    val searchViewState = SearchViewState(
        searchText = searchText,
        isBackIcon = true,
        isBackButtonEnabled = true,
        requestFocus = true,
        onValueChange = { searchViewModel.setSearchText(it) },
        onClear = { searchViewModel.setSearchText("") },
        onSearch = { text ->
            val query = text.trim()
            if (query.isNotEmpty()) {
                // Only a query with text left after trimming gets here, so "  shoes " searches for
                // "shoes" and a blank query does nothing; the listing type is set before
                // navigating.
                mainViewModel.plpType.value = "products"
                val listing = NavigationBean(pageType = "plp_screen", id = query)
                // Capitalises only the first character, turning "shoes" into "Shoes", with
                // Locale.ROOT so the device language cannot change the result.
                listing.navigationTitle = query.replaceFirstChar { it.uppercase(Locale.ROOT) }
                // toRoute can return null, and then nothing opens.
                NavigationMapper.toRoute(listing)?.let { navigator.navigate(it) }
                searchViewModel.deleteRecentSearch(RecentSearches(title = query))
            }
        }
    )
    // With no default header configured, or an empty list of them, a blank ValnodorHeader is used.
    HomeScreenSlot(
        navigationBean = navBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = mainViewModel.headerConfig.headerViewContentDetails?.valnodorDefault?.firstOrNull()
            ?: ValnodorHeader(),
        searchViewState = searchViewState,
        onBack = { navigator.navigateUp() },
        onScannerClick = {
            val scanner = NavigationBean(pageType = "qr_scanner_screen", navigationTitle = "Scanner")
            NavigationMapper.toRoute(scanner)?.let { navigator.navigate(it) }
        },
        onClear = { searchViewModel.setSearchText("") },
        content = { _ ->
            SearchMainHandler(
                cartVM = cartVM,
                navBean = navBean,
                mainViewModel = mainViewModel,
                navigator = navigator,
                onNavigateUp = { navigator.navigateUp() },
                searchViewModel = searchViewModel,
                navController = navController
            )
        }
    )
}
