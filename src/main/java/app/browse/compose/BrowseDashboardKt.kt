/*
 * Shows the browse screen: a tab strip and a horizontal pager inside the shared home screen slot,
 * with a header plus notification, scanner and search actions. SetBrowseContent gets a BrowseVM,
 * starts its config load and sets up the pager. It also runs launch-time effects that log a screen
 * view and write the browse header into mainViewModel.headerState. That state is read back during
 * composition and passed to HomeScreenSlot, so a header written by the effect shows up on the next
 * recomposition.
 */
package app.browse.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customTabView
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import app.search.SearchViewState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.browse.BrowseVM
import com.galsavik.valnodor.browse.CategoriesContent
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.model.headerModels.TabbarViewContentDetail
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import kotlinx.coroutines.delay

@Composable
fun BrowseDashboard(
    navigator: Navigator,
    mainViewModel: MainViewModel,
    cartVM: CartVM
) {
    SetBrowseContent(navigator, mainViewModel, cartVM)
}

@Composable
fun SetBrowseContent(
    navigator: Navigator,
    mainViewModel: MainViewModel,
    cartVM: CartVM
) {
    // Fails at once if no owner is present, because the BrowseVM below needs one to be scoped to.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // BrowseVM is scoped to the current owner, so recompositions and pages under that owner get
    // the same instance.
    val browseVM: BrowseVM = hiltViewModel(viewModelStoreOwner)
    LaunchedEffect(Unit) {
        browseVM.loadBrowseConfig()
    }


    val list = browseVM.tabTitles
    // This runs on every recomposition, not just once, so the log can repeat.
    RtssLog.log("browse_tabs", list.toString())

    val tabList = mainViewModel.tabbarState.collectAsStateLifecycleAware()
    // pageCount is a lambda, so the pager reads the current number of tab titles each time it asks
    // for it. An empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = CdnConfig.isbrowseselected,
        pageCount = { browseVM.tabTitles.size }
    )
    // A plain local, not remembered. It is recreated on each recomposition and only matters inside
    // the effect below, which reassigns it.
    var header = ValnodorHeader()

    LaunchedEffect(Unit) {
        val sdkUserData = mainViewModel.userSchemaValue.value
        // If the schema user ID is null or empty, the separate userIdState is used instead. For
        // example, a null schema ID with userIdState "u1" logs "u1".
        val userId =
            if (sdkUserData.userId.isNullOrEmpty()) {
                mainViewModel.userIdState.value
            } else {
                sdkUserData.userId ?: ""
            }
        AnalyticsTracker.logFirebaseEvent(
            "Page_Screen_Load",
            mapOf(
                AnalyticsParam.USER_ID to userId,
                AnalyticsParam.EVENT_TYPE to "view",
                AnalyticsParam.SCREEN_TYPE to "browse",
                AnalyticsParam.SCREEN_VALUE to "browse"
            )
        )
    }

    // Scroll to the preselected tab, then set the header title from the browse tab
    LaunchedEffect(Unit) {
        // Only when the preselected page is 1, the code waits 800 ms and then animates the pager
        // to that page. Any other value skips this step.
        if (CdnConfig.isbrowseselected == 1) {
            delay(800)
            pagerState.animateScrollToPage(CdnConfig.isbrowseselected)
        }

        // With an empty tab bar list, the header is left untouched.
        if (getTabList(tabList).isNotEmpty()) {
            mainViewModel.headerConfig.headerViewContentDetails?.let { headerViewContentDetails ->
                headerViewContentDetails.valnodorDefault?.let { defaultHeaders ->
                    if (defaultHeaders.isNotEmpty()) {
                        // The first default header replaces the blank one. If there are no
                        // defaults, header stays a blank ValnodorHeader.
                        header = mainViewModel.headerConfig.headerViewContentDetails?.valnodorDefault?.get(0)
                            ?: ValnodorHeader()
                    }
                }
            }

            // Uses the first tab whose pageType is "browse". If there is none, navTitle is null
            // and the title is set to null.
            val navTitle = getTabList(tabList).find { it.pageType == "browse" }?.navigationTitle
            // The published header keeps only one title entry: the first existing entry with its
            // title replaced.
            mainViewModel.headerState.value = header.copy(
                titleConfiguration = listOf(header.titleConfiguration[0]?.copy(title = navTitle))
            )
        }
    }


    val browseNavigationBean = NavigationBean(pageType = "browse")
    // Reading this state in composition makes a header written by the effect above trigger a
    // recomposition.
    val headerData = mainViewModel.headerState.value
    val searchViewState = SearchViewState(isShowSearchIcon = true)

    val onNotifClickAction: () -> Unit = {
        val navBean = NavigationBean().apply {
            // Clears the bag summary before navigating. If NavigationMapper returns no route,
            // nothing is navigated, but the summary stays cleared.
            cartVM.getBagSummary().value = null
            pageType = "notification"
            navigationTitle = "Notifications"
        }
        val route = NavigationMapper.toRoute(navBean)
        route?.let { navigator.navigate(it) }
    }

    // Remembered and keyed on navigator, so the same lambda instance is reused across
    // recompositions until navigator changes.
    val onScannerClickAction: ((String) -> Unit) =
        remember(navigator) {
            { type ->
                val navBean = NavigationBean().apply {
                    pageType = "qr_scanner_screen"
                    navigationTitle = "Scanner"
                }
                val route = NavigationMapper.toRoute(navBean)
                route?.let { navigator.navigate(it) }
            }
        }

    val onSearchClickAction: () -> Unit = {
        val navBean = NavigationBean().apply {
            cartVM.getBagSummary().value = null
            pageType = "search"
            navigationTitle = ""
        }
        val route = NavigationMapper.toRoute(navBean)
        route?.let { navigator.navigate(it) }
    }


    HomeScreenSlot(
        navigationBean = browseNavigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = headerData as ValnodorHeader,
        content = { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                customTabView(
                    pagerState = pagerState,
                    list = browseVM.tabTitles,
                )
                HorizontalPager(
                    state = pagerState,
                    beyondViewportPageCount = 1,
                    userScrollEnabled = true
                ) { page ->
                    when (page) {
                        // Only pages 0 and 1 have content. Any further tab index renders an empty
                        // page.
                        0 -> CategoriesContent(browseVM, navigator, mainViewModel)
                        1 -> BrandsContent(browseVM, navigator, mainViewModel)
                    }
                }
            }

        },
        searchViewState = searchViewState,
        onNotificationClick = onNotifClickAction,
        onScannerClick = onScannerClickAction,
        onSearchClick = onSearchClickAction
    )
}

private fun State<ArrayList<TabbarViewContentDetail>>.toTabList(): ArrayList<TabbarViewContentDetail> {
    return value
}

/**
 * Returns the state's current value, read at call time, not a copy taken when the State was
 * created.
 */
fun getTabList(tabList: State<ArrayList<TabbarViewContentDetail>>): ArrayList<TabbarViewContentDetail> {
    return tabList.toTabList()
}
