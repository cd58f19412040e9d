/*
 * Renders the search landing page as one lazy list: a first item with the stored recent searches,
 * then one item per section emitted by the search view model, each drawn by PlotDy. Slot clicks in
 * those sections need a non-empty user id. With one, they add or remove a wishlist entry through
 * the cart view model, log analytics and submit a slot-click engagement; without one they open
 * login. Tapping a recent search sets the listing type to "products" and opens a listing route
 * built from the search title. Every state read goes through untyped helpers that cast the value
 * to the list type the caller expects.
 */
package search.ui

import app.analytics.AnalyticsParam
import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.plp.PLPScreenComposable.PlotDy
import com.galsavik.valnodor.plp.PLPScreenComposable.handleNavigationUrl
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.viewmodel.SearchViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import ui.components.text.CustomImageView as CustomImage
import ui.components.text.CustomTextView as CustomText
import destinations.LoginDestination
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import java.util.Locale

@Composable
fun LandingScreen(
    cartVM: CartVM,
    searchViewModel: SearchViewModel,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    navController: NavController
) {

    // Each new emission recomposes this screen, and the section items below are rebuilt from the
    // latest list.
    val sectionList = searchViewModel.sections.collectAsStateLifecycleAware()

    // The stored searches are read once, on first composition, and the same state object is kept
    // across recompositions; nothing in this file writes to it afterwards.
    val recentSearchList = remember { mutableStateOf(searchViewModel.getSearchItems()) }
    val lazyListState = rememberLazyListState()
    HideKeyboardOnScroll(lazyListState)

    // Keyed on Unit, so this runs once each time the screen enters composition and resets the list
    // to its top.
    LaunchedEffect(Unit){
        lazyListState.scrollToItem(0)
    }

    // Keyed on the list instance, so the count is logged again whenever sections emits a
    // different list.
    LaunchedEffect(getSectionList(sectionList),){
        RtssLog.log("searchDY",getSectionList(sectionList).size.toString())
    }




    // The recent-search item always sits at index 0, even when it draws nothing, so the sections
    // start at index 1.
    LazyColumn(state = lazyListState) {
        item {
            LandingItemContent(mainViewModel, navigator, recentSearchList, searchViewModel)
        }

        getSectionList(sectionList).forEach { sections ->
            item {
                SectionItemContent(
                    cartVM,
                    sections,
                    mainViewModel,
                    navigator,
                    navController
                )
            }
        }
    }

}

/**
 * Draws the recent-search block only when the list is non-empty; otherwise item 0 of the list
 * stays empty. The action text "clear" is wired to clearSearchItems.
 */
@Composable
private fun LandingItemContent(
    mainViewModel: MainViewModel,
    navigator: Navigator,
    recentList: State<List<RecentSearches>?>,
    searchViewModel: SearchViewModel
) {

    // The stored value must be a non-null list, because getRecentList casts it directly.
    if (getRecentList(recentList).isNotEmpty()) {
        RecentSearches(title = "Recent Search", actionText = "clear", onActionClick = {
            searchViewModel.clearSearchItems()
        },
            mainViewModel,
            recentItemList = getRecentList(recentList),
            navigator,

            )
    }
}
/**
 * Adapts PlotDy to this screen by wiring slot clicks to the wishlist, analytics and engagement
 * calls, and listing links to the shared URL handler; product-page taps do nothing here.
 */
@Composable
private fun SectionItemContent(
    cartVM: CartVM,
    sections: Sections,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    navController: NavController) {

    PlotDy(
        cartVM = cartVM,
        sections = sections,
        onSlotItemClick = { isWishlist, id, type, offprice, price, name, attr1, attr2, attr3, decisionId, slotId, cat, brand, coupon ->
            if (mainViewModel.userSchemaValue.value.userId?.isNotEmpty() == true) {
                // When isWishlist is true, the item is added through fetchCartItemsByType and the
                // Firebase add_to_wishlist event is logged. When it is false, only
                // removeFromWishlist runs, with its tracking inside the callback.
                if (isWishlist) {
                    // The wishlist event is logged only in the callback. When the response is
                    // null, its id is passed on as null.
                    cartVM.fetchCartItemsByType(type, id) { response, _ ->
                        AnalyticsTracker.trackWishlistEvent(
                            "search",
                            response?.id,
                            "",
                            id.toString(),
                            cat,
                            name,
                            brand,
                            price,
                            "1",
                            coupon,
                            "Product Added to Wishlist",
                        )
                    }
                    // The signed-in id is used when non-empty, otherwise the anonymous id. Since
                    // this branch already checked the user id, the fallback applies only if it is
                    // empty when read again.
                    val userId = mainViewModel.userSchemaValue.value.userId.takeIf { it?.isNotEmpty() == true }?: mainViewModel.userIdState.value
                    // PRICE is put twice; the map keeps the later value (price).
                    AnalyticsTracker.logFirebaseEvent("add_to_wishlist", hashMapOf(AnalyticsParam.USER_ID to userId,
                        AnalyticsParam.EVENT_TYPE to "click",AnalyticsParam.SCREEN_TYPE to "search",AnalyticsParam.SCREEN_VALUE to "search",
                        AnalyticsParam.ITEM_LIST_ID to id.toString(), AnalyticsParam.ITEM_NAME to name, AnalyticsParam.PRICE to offprice,
                        AnalyticsParam.PRICE to price,
                        AnalyticsParam.CATEGORY_L1 to attr1, AnalyticsParam.CATEGORY_L2 to attr2, AnalyticsParam.CATEGORY_L3 to attr3))
                } else {
                    // The removal path sends the same tracking fields as the add path, but with
                    // the "Product Removed from Wishlist" label and no Firebase event.
                    cartVM.removeFromWishlist(type, id) { response ->
                        AnalyticsTracker.trackWishlistEvent(
                            "search",
                            response?.id,
                            "",
                            id.toString(),
                            cat,
                            name,
                            brand,
                            price,
                            "1",
                            coupon,
                            "Product Removed from Wishlist",
                        )
                    }
                }
                // The engagement is sent for both the add and the remove path, right after the
                // wishlist call is issued and without waiting for its callback.
                val engagement: Engagement = Engagement()
                engagement.type = "SLOT_CLICK"
                engagement.slotId = slotId
                engagement.decisionId = decisionId
                mainViewModel.submitEngagement(
                    DyEngagement(
                        listOf(engagement)
                    )
                )
            }else{
                // The login branch makes no wishlist change and submits no engagement.
                navigator.navigate(LoginDestination.buildRoute())
            }
        },
        onOpenPdpPage = { _, _, _ -> },
        mainViewModel = mainViewModel,
        navigator = navigator,
        onOpenPLPPage = { url, label ->
            handleNavigationUrl(url, navigator, navController, label)
        })

}






/**
 * Lays out a header row, a divider and then one RecentSearchesItem per entry, in list order. When
 * onActionClick is null, tapping the action text does nothing.
 */
@Composable
fun RecentSearches(
    title: String,
    actionText: String = "",
    onActionClick: (() -> Unit)? = null,
    mainViewModel: MainViewModel,
    recentItemList: List<RecentSearches>,
    navigator: Navigator,

    ) {
    Column {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // Because it is the only weighted child in the row, the title takes all the width left
            // after the action text, whatever the 0.8f value is.
            CustomText(Modifier.weight(0.8f), text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            CustomText(Modifier.noRippleClickable {
                onActionClick?.invoke()
            }, text = actionText, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Normal)
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
        // Each entry's title serves as the displayed text, the navigation title and the navigation
        // id.
        recentItemList.forEach { recentSearch ->
            RecentSearchesItem(recentSearch.title, {
                // This is set before the route lookup, so it changes even when no navigation
                // follows.
                mainViewModel.plpType.value = "products"
                val navigationBean = NavigationBean()
                navigationBean.pageType = "plp_screen"
                // Only the first character is capitalised, so "running shoes" becomes "Running
                // shoes" while the id stays "running shoes". Locale.ROOT keeps the result the same
                // on every device locale.
                val text = recentSearch.title.replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                }
                navigationBean.title = text
                navigationBean.id = recentSearch.title

                // When the mapper returns null, the tap only changes the tab.
                val nav = NavigationMapper.toRoute(navigationBean)
                nav?.let { it1 ->
                    navigator.navigateToRoute(it1.route)
                }
            }, "chevron_mobile")
        }
    }

}

/**
 * Draws one tappable row with a single-line, capitalised title, a 24dp icon resolved from iconData
 * and a divider underneath.
 */
@Composable
fun RecentSearchesItem(
    title: String,
    onClick: (() -> Unit)? = null,
    iconData: String,

    ) {
    // The context is read here because IconResolver needs it to turn the icon name into a URL.
    val context = LocalContext.current
    // The whole item and its row both react to taps.
    Box(modifier = Modifier
        .background(Color.White)
        .noRippleClickable { onClick?.invoke() }) {
        Column {
            Row(modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .noRippleClickable { onClick?.invoke() },
                verticalAlignment = Alignment.CenterVertically) {
                // The weighted title fills the row width beside the fixed 24dp icon. The end
                // padding keeps long titles, cut to one line, away from the icon.
                CustomText(Modifier
                    .weight(0.8f)
                    .padding(end = 10.dp),
                    text = title.replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    },
                    color = Color.Black,
                    fontSize = 14.sp,
                    maxLines = 1,
                    fontWeight = FontWeight.Normal)

                CustomImage(Modifier.size(24.dp), IconResolver.resolveIconUrl(context, iconData), tint = Color(0xFF000000))
            }
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
        }
    }
}


/**
 * This is an unchecked cast. It holds only while the sections state carries a non-null ArrayList
 * of Sections, and a null value fails at this cast.
 */
private fun getSectionList(state: State<Any?>): ArrayList<Sections> {
    return readArrayList(state) as ArrayList<Sections>
}

private fun getRecentList(state: State<Any?>): List<RecentSearches> {
    return readList(state) as List<RecentSearches>
}

/**
 * Returns the raw state value with no conversion; getRecentList applies the type cast.
 */
private fun readList(state: State<Any?>) = state.value

/**
 * This matches readList and returns the raw value unchanged; the cast to ArrayList happens in
 * getSectionList.
 */
private fun readArrayList(state: State<Any?>) = state.value
