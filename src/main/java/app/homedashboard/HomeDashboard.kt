/*
 * Builds the home screen and ties its view models to navigation. It closes the activity on back,
 * logs one screen view, seeds the shared header state, routes an incoming deep link and starts the
 * user, bag and product loads. It collects `homeVM.uiState` and renders either a skeleton or
 * `HomeContent` inside `HomeScreenSlot`. Every navigation callback turns a `NavigationBean` into a
 * route with `NavigationMapper` and navigates only when that route is non-null.
 * `mainViewModel.headerState` is written by an effect here and read back as the header data, so
 * what other screens put there affects home too.
 */
package app.homedashboard

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration
import com.galsavik.valnodor.login.models.GaEventDictionary
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.model.headerModels.TabbarViewContentDetail
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import app.navigation.Navigator
import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import app.search.SearchViewState
import app.valnodor.NavigationMapper
import app.dashboard.header.HomeScreenSlot

/**
 * Home screen entry point. It depends on the composition's context being a `ValnodorActivity`,
 * because the back handler and the deep-link effect both cast to it.
 */
@Composable
fun HomeDashboard(
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navController: NavController,
    homeVM: HomeDashboardVM
) {
    val context = LocalContext.current

    fun doBackNavigation() {
        (context as ValnodorActivity).finish()
    }

    // Back on home closes the activity instead of popping the nav stack. The cast needs the
    // composition's context to be a ValnodorActivity.
    BackHandler(onBack = ::doBackNavigation)

    // Keyed on `Unit`, so the screen view is logged once each time the composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.logFirebaseEvent(
            event = FirebaseAnalytics.Event.SCREEN_VIEW,
            map = hashMapOf(
                AnalyticsParam.HOST_NAME to "shop.example",
                AnalyticsParam.CONTENT_GROUP to "Home",
                AnalyticsParam.SCREEN_CLASS to "Home",
                AnalyticsParam.SCREEN_NAME to "homepage"
            ),
            screenName = "homepage"
        )
    }

    // Fallback header, rebuilt on each recomposition. The left buttons are hidden, and the right
    // side shows the QR scanner and notification icons next to a search button. It is used only
    // when the main view model has no server header list.
    val headerButtonConfig = ValnodorHeader(
        leftBarButtonFirst = listOf(
            HeaderIconConfig(visibility = false),
            HeaderIconConfig(visibility = false)
        ),
        leftBarButtonSecond = listOf(HeaderIconConfig(visibility = false)),
        rightBarButtonFirst = listOf(
            HeaderIconConfig(
                iconAssest = "ic_qrscanicon",
                buttonType = "qrscan",
                title = "valnodor_scanner",
                pageType = "qrscan",
                gaEventDictionary = GaEventDictionary(label = "qrscan"),
                visibility = true
            )
        ),
        rightBarButtonSecond = listOf(
            HeaderIconConfig(
                iconAssest = "ic_notificationicon",
                buttonType = "notification",
                title = "valnodor_notification",
                pageType = "notification",
                gaEventDictionary = GaEventDictionary(label = "notification"),
                visibility = true
            )
        ),
        searchBarButton = listOf(
            HeaderIconConfig(
                iconAssest = "ic_searchicon",
                buttonType = "search",
                title = "valnodor_search",
                pageType = "search",
                visibility = true
            )
        ),
        titleConfiguration = listOf(
            HeaderTitleConfiguration(
                hideTitleOnLoggedIn = false,
                title = "Hi beautiful",
                titleColor = "#FFFFFF",
                isTitleAllignedTop = false
            )
        )
    )

    // Obtained from Hilt for this destination and used only by the add-to-cart handler of the
    // `Success` branch.
    val mViewModel = hiltViewModel<PdpVM>()
    // Lifecycle-aware collection of the home state. The content slot reads `.value`, so the slot
    // recomposes on every emission.
    val homeUiState = homeVM.uiState.collectAsStateLifecycleAware()
    val mContext = LocalContext.current

    // Runs once, in this order: the deep link is routed first, then the header is chosen, then the
    // loads start. An intent URI containing "shop" but pointing at shoplinks.example or
    // app.shop.example is not routed here.
    LaunchedEffect(Unit) {
        // Route incoming app deep links; onelink and web host links are skipped
        if ((mContext as ValnodorActivity).intent != null && mContext.intent.data != null &&
            mContext.intent.data.toString().contains("shop") && !mContext.intent.data.toString().contains("shoplinks.example") &&
            !mContext.intent.data.toString().contains("app.shop.example")) {
            RtssLog.logDebugTagged("DeeplinkData-->>check", "2")
            // The view model resolves the URI into a bean. A bean that maps to no route leaves the
            // user on home.
            mainViewModel.handleDeeplink(mContext.intent.data) { bean: NavigationBean ->
                val route = NavigationMapper.toRoute(bean)
                if (route != null) navigator.navigate(route)
            }
        }

        // The first element of a non-empty server header list becomes the header state. With a
        // null or empty list, the default built above is used instead.
        if (mainViewModel.headerConfig.headerViewContentDetails != null && mainViewModel.headerConfig.headerViewContentDetails?.valnodorHeader != null
            && mainViewModel.headerConfig.headerViewContentDetails?.valnodorHeader?.isNotEmpty() == true) {
            mainViewModel.headerState.value =
                if (mainViewModel.headerConfig.headerViewContentDetails == null || mainViewModel.headerConfig.headerViewContentDetails?.valnodorHeader == null) {
                    headerButtonConfig
                } else {
                    mainViewModel.headerConfig.headerViewContentDetails?.valnodorHeader?.get(0) ?: headerButtonConfig
                }
        } else {
            mainViewModel.headerState.value = headerButtonConfig
        }

        // These loads run after the header is set and are independent of login. The bag count and
        // the bag items are requested separately, and products are loaded with the key "products".
        mainViewModel.loadUserData()
        cartVM.getBagItemsCount()
        cartVM.getBagItems()
        cartVM.loadProducts("products")
    }

    // Keyed on the login flag, so this reruns on every change of the flag. Home data loads only on
    // the change to true; switching to false does not clear what was loaded.
    LaunchedEffect(mainViewModel.isLoggedIn.value) {
        if (mainViewModel.isLoggedIn.value) {
            // The date of birth is read from `userSchemaValue` at the moment the flag turns true.
            homeVM.loadBeautyPassUser(mainViewModel.userSchemaValue.value.dob)
            cartVM.refreshOrderList()
        }
    }

    // Throws `ClassCastException` unless the tab bar value is a `TabbarViewContentDetail`. Only
    // its page type is kept for the bean.
    val menuItem = (mainViewModel.getTabbarViewContentDetail.value as TabbarViewContentDetail).pageType
    val navigationBean = NavigationBean(pageType = menuItem)
    // The effect above writes `headerState` only after the first composition. This cast therefore
    // needs `headerState` to already hold a `ValnodorHeader` when home first composes.
    val headerData = mainViewModel.headerState.value as ValnodorHeader

    val searchData = SearchViewState(isHome = true)
    // Content lambda handed to `HomeScreenSlot`, which supplies the padding. It rereads the
    // current UI state each time it runs.
    val contentSlot: @Composable (PaddingValues) -> Unit = { isPhoneContent ->
        val uiState = getHomeUIState(state = homeUiState)

        when (uiState) {
            HomeUIState.Loading -> {
                // Placeholder shown while home data loads.
                homeSkeleton()
            }

            is HomeUIState.Success -> {
                RtssLog.logDebug(
                    "getUserData is User exist ${mainViewModel.isFirstLoadPending()} " +
                            mainViewModel.userSchemaValue.value.userId
                )
                // Written during composition. The user's first name is shown only while the first
                // load is pending, and a null name or any later pass stores an empty string.
                mainViewModel.userData.value =
                    if (mainViewModel.isFirstLoadPending()) mainViewModel.userSchemaValue.value.firstName
                        ?: "" else ""

                // The `Success` branch wires add-to-cart through `AddToCartHandler2`, with the
                // product view model, as a method reference.
                HomeContent(
                    mainViewModel,
                    mainViewModel.userData.value,
                    cartVM,
                    homeVM,
                    mainViewModel.isLoggedIn,
                    (getHomeUIState(state = homeUiState) as HomeUIState.Success).data,
                    WishlistToggleHandler(mainViewModel, cartVM, navController),
                    RefreshDashboardAction(homeVM, cartVM),
                    ProductSlotClickHandler(mainViewModel, navigator),
                    OpenUrlHandler(navigator),
                    AddToCartHandler2(mViewModel, cartVM, mainViewModel)::addToCart,
                    mainViewModel.isLoggedIn.value,
                    { bean: NavigationBean ->
                        val route = NavigationMapper.toRoute(bean)
                        if (route != null) navigator.navigate(route)
                    }
                )
            }

            is HomeUIState.DYUpdated -> {
                RtssLog.logDebugTagged("DYUpdated", "----")

                    // Same content as `Success`, but with updated data and the plain
                    // `AddToCartHandler`, which is not given the product view model.
                    HomeContent(
                        mainViewModel,
                        mainViewModel.userData.value,
                        cartVM,
                        homeVM,
                        mainViewModel.isLoggedIn,
                        (getHomeUIState(state = homeUiState) as HomeUIState.DYUpdated).data,
                        WishlistToggleHandler(mainViewModel, cartVM, navController),
                        RefreshDashboardAction(homeVM, cartVM),
                        ProductSlotClickHandler(mainViewModel, navigator),
                        OpenUrlHandler(navigator),
                        AddToCartHandler(cartVM, mainViewModel),
                        mainViewModel.isLoggedIn.value,
                        { bean: NavigationBean ->
                            val route = NavigationMapper.toRoute(bean)
                            if (route != null) navigator.navigate(route)
                        }
                    )

            }

            else -> {}
        }
    }

    // Hosts the header and the content slot. Notification and search clicks empty
    // `cartVM.selectedItems` before navigating, and the scanner click does not touch
    // `selectedItems`. The notification bean gets the title "Notifications", the scanner bean
    // "Scanner", and the search bean an empty title.
    HomeScreenSlot(
        navigationBean = navigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = headerData,
        content = contentSlot,
        searchViewState = searchData,
        onNotificationClick = {
            val tabData = NavigationBean()
            cartVM.selectedItems.value = mutableListOf()
            tabData.pageType = "notification"
            tabData.navigationTitle = "Notifications"
            val route = NavigationMapper.toRoute(tabData)
            if (route != null) navigator.navigate(route)
        },
        onScannerClick = { type ->
            val tabData = NavigationBean()
            tabData.pageType = "qr_scanner_screen"
            tabData.navigationTitle = "Scanner"
            val route = NavigationMapper.toRoute(tabData)
            if (route != null) navigator.navigate(route)
        },
        onSearchClick = {
            val tabData = NavigationBean()
            cartVM.selectedItems.value = mutableListOf()
            tabData.pageType = "search"
            tabData.navigationTitle = ""
            val route = NavigationMapper.toRoute(tabData)
            if (route != null) navigator.navigate(route)
        },
        onBack = {
            if (!ViewUtils.isEnabled()) {
                // Back from the slot resets the home view model's state only when
                // `ViewUtils.isEnabled()` returns false.
                homeVM.initState()
            }
        }
    )
}

/**
 * Unchecked cast of a star-projected state. It throws `ClassCastException` if the flow ever emits
 * something other than a `HomeUIState`.
 */
private fun getHomeUIState(state: State<*>): HomeUIState {
    return state.value as HomeUIState
}
