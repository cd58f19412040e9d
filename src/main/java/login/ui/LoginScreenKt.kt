/*
 * Draws the account tab as one lazy list, picking each section from
 * mainViewModel.profileViewContent by its viewIdentifier string and showing or hiding sections by
 * login state. Three effects run beside the list: a one-time page-view analytics event, a scroll
 * to the top whenever the OTP step changes, and a Beauty Pass user load once logged in. While a
 * scroll is in progress, the keyboard is hidden and a scroll event is logged. Section taps go
 * through NavigationMapper to a route. The logout section opens a confirm dialog, and confirming
 * it resets session, cart and user state before going home.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import app.search.SearchViewState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.user.UserSchema
import destinations.HomeDestination

/**
 * Every argument is a shared view model or navigator from the caller. Only LoginViewModel is
 * obtained here, from Hilt.
 */
@Composable
fun LoginScreen(mainViewModel: MainViewModel, navigator: Navigator, cartVM: CartVM,homeVM: HomeDashboardVM) {

    // This runs on every recomposition, not once per visit.
    RtssLog.logDebugTagged("profileData",mainViewModel.profileViewContent.toString())
    // hiltViewModel returns the same instance across recompositions for the current view model
    // store owner, so otpStep survives redraws.
    val loginViewModel : LoginViewModel = hiltViewModel()
    val manager = LocalSoftwareKeyboardController.current
    val scrollState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when isScrollInProgress flips, not on every
    // scroll offset change.
    val scrolledState = remember { derivedStateOf { scrollState.isScrollInProgress } }

    var backButtonEnabled by remember { mutableStateOf(true) }

    // Add a state variable to control dialog visibility
    var showDialog by remember { mutableStateOf(false) }
    // Single sections use firstOrNull, so a missing config hides that section. Repeatable sections
    // use filter and keep every match in list order.
    val profiles = mainViewModel.profileViewContent
    val customView100 = profiles.firstOrNull { it.viewIdentifier == "100" }
    val customView101 = profiles.firstOrNull { it.viewIdentifier == "101" }
    // An identifier "102" entry with loggedInState false but hide true lands in neither this list
    // nor the logged-in list below.
    val customView102 = profiles.filter {
        it.viewIdentifier == "102" &&
                it.loggedInState == false && it.hide == false
    }
    val customView102LoggedIn = profiles.filter {
        it.viewIdentifier == "102" && it.loggedInState == true
    }
    val customView103 = profiles.filter { it.viewIdentifier == "103" }
    val customView104 = profiles.filter { it.viewIdentifier == "104" }
    val customView107 = profiles.firstOrNull { it.viewIdentifier == "107" }
    val customView105 = profiles.firstOrNull { it.viewIdentifier == "105" }
    val paymentData = profiles.firstOrNull { it.viewIdentifier == "106" }
    val helpAndSupportData = profiles.filter { it.viewIdentifier == "109" && it.visibility }
    val customView108 = profiles.filter { it.viewIdentifier == "108" && it.loggedInState == true }
    // Keyed on the OTP step value, so each step change cancels and relaunches the effect, bringing
    // the first item back into view.
    LaunchedEffect(loginViewModel.otpStep.value) {
        scrollState.animateScrollToItem(0, 0)
    }
    // With the Unit key this logs once per entry into composition. A login made on this screen
    // does not log the account page view again.
    LaunchedEffect(Unit) {
        if (!mainViewModel.isLoggedIn.value){
            // Guest Profile View
            AnalyticsTracker.logFirebaseEvent(
                event = "login_page_view",
                map = mapOf(),
                screenName = "Account-Login"
            )
        }else{
            // Logged in Profile View
            AnalyticsTracker.logFirebaseEvent(
                event = "screen_view",
                map = mapOf(
                    AnalyticsParam.SCREEN_NAME to "account_page_view"
                ),
                screenName = "Account-Page"
            )
        }
    }
    // The Beauty Pass card reads the user the home page loads once logged in; a login on this page
    // loads it here, as the home page does.
    LaunchedEffect(mainViewModel.isLoggedIn.value) {
        // The effect runs on first composition and on each login state change, but it loads only
        // when logged in. It passes the date of birth from the current user schema.
        if (mainViewModel.isLoggedIn.value) homeVM.loadBeautyPassUser(mainViewModel.userSchemaValue.value.dob)
    }
    // This code sits in the composable body, so it acts whenever the body runs while a scroll is
    // in progress, not once per gesture.
    val isScrolledBoolean = scrolledState.value
    if (isScrolledBoolean) {
        manager?.hide()
    }

    //Based on the scroll event, a track will fire
    if (isScrolledBoolean) {
        // An example of the fallback: if userSchemaValue has userId null or "", userIdState is
        // used instead.
        val userId = if (!mainViewModel.userSchemaValue.value.userId.isNullOrEmpty()){
            mainViewModel.userSchemaValue.value.userId ?: ""
        }else {
            mainViewModel.userIdState.value
        }
        AnalyticsTracker.logFirebaseEvent(
            event = "screen_scroll",
            map = mapOf(
                AnalyticsParam.USER_ID to userId,
                AnalyticsParam.EVENT_TYPE to "scroll",
                AnalyticsParam.SCREEN_TYPE to "Account",
                AnalyticsParam.SCREEN_VALUE to if (mainViewModel.isLoggedIn.value) "Account-Page" else "Account-Login"
            ),
            screenName = "account_page_view"
        )
    }
    // The slot wraps the list with the shared header and a back icon in the search bar, under
    // navigation id "me".
    HomeScreenSlot(
        navigationBean = NavigationBean(id = "me"),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = mainViewModel.valnodorHeader,
        searchViewState = SearchViewState(isBackIcon = true),
        content = { _ ->
            LazyColumn(
                state = scrollState,
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)
            ) {
                // This item is always added, so its spacer appears even when the mobile login
                // section is not drawn.
                item {
                    // The mobile login section needs both an identifier "100" config and a
                    // logged-out user.
                    customView100?.let { contentItem ->
                        if (!mainViewModel.isLoggedIn.value) {
                            LoginScreen_mobileSection(
                                customView100,
                                loginViewModel = loginViewModel,
                                mainViewModel = mainViewModel,
                                navigator = navigator,
                                homeDashboardVM = homeVM
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Beauty Pass View
                if (mainViewModel.isLoggedIn.value){
                    // Beauty Pass needs login plus an identifier "106" config with visibility
                    // true. A null showSliderContent is treated as false. Only the first history
                    // points entry is passed.
                    paymentData?.let { config ->
                        if (config.visibility){
                            item {
                                BeautyPassView(
                                    loginViewModel = loginViewModel,
                                    userData = homeVM.beautyPassUser,
                                    points = homeVM.historyPoints?.items?.firstOrNull(),
                                    navigator = navigator,
                                    showSlider = config.showSliderContent ?: false
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                    }
                }
                // Benefits tagged for logged-in users appear only while logged in, even if entries
                // exist.
                if (customView102LoggedIn.isNotEmpty() && mainViewModel.isLoggedIn.value) {
                    item {
                        LoginScreen_benefits(benefitsContent = customView102LoggedIn) { navigationBean ->
                            NavigationMapper.toRoute(navigationBean)?.let {
                                navigator.navigateToDirection(it)
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // Help and Support
                if (helpAndSupportData.isNotEmpty()) {
                    // Help and Support shows in both states. Its entries were already filtered by
                    // visibility.
                    item{
                        LoginScreen_benefits(benefitsContent = helpAndSupportData) { navigationBean ->
                            NavigationMapper.toRoute(navigationBean)?.let {
                                navigator.navigateToDirection(it)
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // This item is added unconditionally. When no logged-out "102" entries qualify,
                // LoginScreen_benefits gets an empty list.
                item {
                    LoginScreen_benefits(benefitsContent = customView102) { navigationBean ->
                        NavigationMapper.toRoute(navigationBean)?.let {
                            navigator.navigateToDirection(it)
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item {
                    // Only the first "103" entry is used, paired with every "104" entry.
                    if (customView103.isNotEmpty()) {
                        loginScreenPromo(
                            customView103[0],
                            customView104
                        ) { navigationBean ->
                            NavigationMapper.toRoute(navigationBean)?.let {
                                navigator.navigateToDirection(it)
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                item {
                    // The settings section shows whenever an identifier "107" config exists. The
                    // delete option appears only when logged in.
                    customView107?.let { contentItem ->
                        LoginScreen_settings(
                            contentItem,
                            navigator = navigator,
                            showDeleteOption = mainViewModel.isLoggedIn.value
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                if (customView108.isNotEmpty() && mainViewModel.isLoggedIn.value) {
                    item{
                        // Tapping logout only opens the dialog; nothing is cleared until it is
                        // confirmed.
                        LoginScreen_logout( logout = customView108){
                            showDialog = true
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
            if (showDialog) {

                // onDismiss gets true on confirm. showDialog is cleared in both cases right after
                // logout is requested, without waiting for its callback.
                ShowLogoutDialog(
                    onDismiss = {
                        if (it) {
                            // Setting isLoggedIn to false switches the list to the guest layout.
                            // Setting otpStep to "mobileSendOtp" also fires the scroll-to-top
                            // effect. The cart badge count is zeroed and the user schema replaced
                            // with an empty one.
                            loginViewModel.logout {
                                mainViewModel.clearSession()
                                mainViewModel.isLoggedIn.value = false
                                loginViewModel.otpStep.value= "mobileSendOtp"
                                navigator.navigateToRoute(HomeDestination.route)
                                cartVM.getCartCount().intValue = 0
                                mainViewModel.userSchemaValue.value = UserSchema()
                            }
                        }
                        showDialog = false
                    }
                )
            }
        },
        onNotificationClick = {
            // Handle notification click...
            val updatedItem = NavigationBean()
            cartVM.getBagSummary().value = null
            updatedItem.pageType = "notification"
            updatedItem.navigationTitle = "Notifications"
            NavigationMapper.toRoute(updatedItem)?.let {
                // The bag summary is cleared before the notifications route is built. If the
                // mapper returns null, no navigation happens.
                navigator.navigateToDirection(it)
            }
        }
    )
}
