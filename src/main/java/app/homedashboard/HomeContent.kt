/*
 * Builds the home dashboard screen: a pull-to-refresh wrapper around a single-item lazy list of
 * dashboard sections, a back-to-top pill that slides in once the list leaves the top, and an
 * optional recently-viewed strip pinned to the bottom. One LazyListState drives the list, the
 * scroll analytics and the pill. An isRefreshing flag is raised by the swipe gesture and cleared
 * by launchPullToRefresh after the view model refresh and the main API callback have run. The
 * small private helpers read or write Compose state, so reads made during composition subscribe
 * HomeContent to later changes.
 */
package app.homedashboard

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import pdp.composables.RecentlyViewedItems
import app.scroll.isAtTop
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun getCartState(state: State<CartUIState>): CartUIState = state.value

private fun isFlagEnabled(state: MutableState<Boolean>): Boolean = state.value

private fun setFlagEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Black rounded pill with a label and an up chevron. The clickable comes first in the modifier
 * chain and the bottom padding comes before the background, so the 12dp gap under the pill stays
 * transparent but still takes taps.
 */
@androidx.compose.runtime.Composable
internal fun GoToTop(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .noRippleClickable { onClick.invoke() }
            .padding(bottom = 12.dp)
            .background(Color.Black, RoundedCornerShape(32.dp))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(text = "Back to Top", color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.width(2.dp))
            // The drawable resource id is passed in its decimal string form.
            AppImage(Modifier.size(16.dp), R.drawable.ic_chevron_up.toString())
        }
    }
}

@androidx.compose.runtime.Composable
fun HomeContent(
    mainViewModel: MainViewModel,
    name: String,
    cartVM: CartVM,
    homeVM: HomeDashboardVM,
    isUserLoggedIn: MutableState<Boolean>,
    contentList: ArrayList<Sections>,
    callWishListApi: (Boolean, String, Int, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    callMainAPi: () -> Unit,
    onDyItemClick: (Action, String, String, String) -> Unit,
    onCommonCTAClick: (String, String) -> Unit,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    isVisible: Boolean?,
    onClick: (NavigationBean) -> Unit
) {
    // Shared by the LazyColumn, the scroll analytics check, the back-to-top visibility test and
    // the scroll-to-top animation.
    val scrollState = rememberLazyListState()
    // Used only for the back-to-top scroll; refresh work runs in the separate scope below. Both
    // scopes are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // True from the moment a swipe starts a refresh until launchPullToRefresh finishes; it feeds
    // the SwipeRefresh indicator.
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the in-progress boolean flips, not on every
    // scroll offset change.
    val scrollEffect = remember { derivedStateOf { scrollState.isScrollInProgress } }

    // Log a scroll event while the list is being scrolled
    if (isScrolling(scrollEffect)) {
        // Prefers the signed-in user id. For example, if userId is null or "", the basic
        // negotiation token is logged instead.
        var userId = ""
        var userLoggedIn = mainViewModel.userSchemaValue.value
        if (!userLoggedIn.userId.isNullOrEmpty()) {
            userId = userLoggedIn.userId.orEmpty()
        } else {
            userId = mainViewModel.basicNegotiationToken.value
        }
        AnalyticsTracker.logFirebaseEvent(
            "screen_scroll",
            mapOf(
                AnalyticsParam.USER_ID to userId,
                AnalyticsParam.EVENT_TYPE to "scroll",
                AnalyticsParam.SCREEN_TYPE to "home",
                AnalyticsParam.SCREEN_VALUE to "homepage"
            ), screenName = "homepage"
        )
    }

    // rememberSwipeRefreshState shows the indicator while isRefreshing is true. onRefresh raises
    // the flag first, so the indicator appears before the refresh coroutine starts.
    SwipeRefresh(
        state = rememberSwipeRefreshState(shouldObserveAuthState(isRefreshing)),
        onRefresh = {
            setSectionExpanded(isRefreshing, true)
            launchPullToRefresh(scope, callMainAPi, context, mainViewModel, isRefreshing)
        }
    ) {
        Box(modifier = Modifier) {
            LazyColumn(
                modifier = Modifier.background(Color(0xFFF2F2F2)),
                state = scrollState
            ) {
                // All sections are composed inside one item. Index 0 is therefore the top of the
                // whole dashboard.
                item {
                    DysComponents(
                        isUserLoggedIn,
                        mainViewModel,
                        contentList,
                        cartVM,
                        callWishListApi,
                        onDyItemClick,
                        onCommonCTAClick,
                        callAddToCart,
                        homeVM,
                        name,
                        onClick
                    )
                }
            }
            // Shown once the list has scrolled away from the top
            AnimatedVisibility(
                visible = !scrollState.isAtTop(),
                modifier = Modifier.align(Alignment.TopCenter),
                enter = slideInVertically(
                    animationSpec = tween(300, easing = LinearOutSlowInEasing),
                    initialOffsetY = { -it }
                ) + fadeIn(animationSpec = tween(300)),
                exit = slideOutVertically(
                    animationSpec = tween(300, easing = LinearOutSlowInEasing),
                    targetOffsetY = { -it }
                ) + fadeOut(animationSpec = tween(300))
            ) {
                // Smoothly scrolls back to the first and only item, which is the top of the
                // content.
                GoToTop(Modifier, onClick = {
                    coroutineScope.launch { scrollState.animateScrollToItem(0) }
                })
            }
            // The strip is drawn only when recent items are non-null. It overlays the bottom of
            // the list and takes the current dy custom value read during composition.
            homeVM.getRecentItems()?.let { items ->
                RecentlyViewedItems(
                    cartVM,
                    Modifier.align(Alignment.BottomCenter),
                    items,
                    homeVM.getDyCustom().value,
                    callWishListApi,
                    onDyItemClick,
                    callAddToCart,
                    isVisible
                )
            }
        }
    }
}

/**
 * Writes the flag. Here it raises the refresh indicator and then clears it.
 */
private fun setSectionExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The Job is launched in the caller's composition scope. Suspending work runs on the IO
 * dispatcher, and the rest resumes on the scope's own dispatcher.
 */
private fun launchPullToRefresh(
    scope: CoroutineScope,
    callMainAPi: () -> Unit,
    context: Context,
    vm: MainViewModel,
    isRefreshing: MutableState<Boolean>
): Job {
    return scope.launch {
        withContext(Dispatchers.IO) {
            // Waits for the view model refresh before the main API callback is invoked, so the
            // callback runs after the refreshed data is in place.
            vm.refreshData()
        }
        RtssLog.log("callpullto refresh")
        callMainAPi.invoke()
        // Clears the indicator only after callMainAPi has returned.
        setSectionExpanded(isRefreshing, false)
    }
}

private fun shouldObserveAuthState(value: MutableState<Boolean>): Boolean = value.value

/**
 * Reading the value here during composition subscribes the calling composable to changes in the
 * scroll state.
 */
private fun isScrolling(state: State<Boolean>): Boolean = state.value
