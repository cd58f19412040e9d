/*
 * Draws a bottom navigation bar with one equally weighted tab for each entry in bnbList. Each tab
 * shows an icon and a title, and the "bag" entry also gets a cart-count badge. The selected tab is
 * held in mainViewModel.pageIndex. A tap writes the tapped position into it, and an effect that
 * watches the route writes fixed positions for known routes; the icon, tint and title colour all
 * read it. A tap navigates to the entry's pageType, clearing the back stack through the graph's
 * start destination. It also empties the search keyword and clears the cart's selected items.
 */
package ui.bottombar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.model.headerModels.TabbarViewContentDetail
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import routes.NavRoutes

@Composable
fun BottomBar(
    navController: NavHostController,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    bnbList: ArrayList<TabbarViewContentDetail>,
    mainViewModel: MainViewModel,
    cartViewModel: CartVM
) {
    // indexOfFirst returns the first matching entry, or -1 when no entry has pageType "bag". At -1
    // the badge condition below never matches any tab.
    val bagIndex = bnbList.indexOfFirst { it.pageType == "bag" }
    // Read once here so every tab can pass the same context to IconResolver.resolveIconUrl.
    val ctx = LocalContext.current

    // The shadow goes on the outer Box so it falls around the white Card. Its zero-radius shape
    // keeps the bar's edges square to match the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 20.dp,
                shape = RoundedCornerShape(0.dp),
                ambientColor = Color.Black,
                spotColor = Color.Black
            )
    ) {
        Card(
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Collecting the back stack as state recomposes this row whenever navigation
                // changes the top entry. That hands the effect below a new route key.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentRoute = navBackStackEntry?.destination?.route

                // Keeps the selected tab in sync with the current route
                LaunchedEffect(currentRoute) {
                    // The effect restarts each time currentRoute changes. While no destination
                    // exists yet, the route is null and nothing is written.
                    currentRoute?.let {
                        val navState = mainViewModel.pageIndex

                        // Routes map to fixed positions that ignore bnbList's order: home 0,
                        // browse 1, cart and bag 2, me 3. These agree with the tap handler's index
                        // only when bnbList is laid out in that order. For example, reaching "bag"
                        // by back navigation sets 2. Any other route leaves the value unchanged.
                        when (it) {
                            "home" -> navState.intValue = 0
                            "cart" -> navState.intValue = 2
                            "bag" -> navState.intValue = 2
                            "browse" -> navState.intValue = 1
                            "me" -> navState.intValue = 3
                            else -> navState.intValue = mainViewModel.pageIndex.intValue
                        }
                    }
                }

                // The loop index serves two purposes: it is the value a tap writes into pageIndex,
                // and it is what each tab compares against to decide its selected look.
                bnbList.forEachIndexed { index, it ->

                    Column(
                        Modifier
                            .composed {
                                // composed is used so that remember can give each tab its own
                                // interaction source inside the modifier. A null indication
                                // removes the press ripple.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = {
                                        if (it.pageType == "browse") {
                                            // Setting -1 clears any category chosen earlier, so
                                            // browse opens without a preselected category.
                                            mainViewModel.selectedCategoryIndex.value = -1
                                            RtssLog.log(
                                                "check_route>>",
                                                (it.pageType ?: "") + currentRoute
                                            )
                                            // This removes the browse stack route and everything
                                            // above it before navigating, so browse is rebuilt
                                            // rather than resumed. If that route is not on the
                                            // stack, popBackStack does nothing and its false
                                            // result is ignored.
                                            navController.popBackStack(NavRoutes.browseStackRoute, inclusive = true)
                                            // A null pageType falls back to the "home" route, and
                                            // the same fallback is used in the other branch.
                                            navController.navigate(
                                                route = it.pageType
                                                    ?: "home"
                                            ) {
                                                // Popping up to and including the start destination
                                                // empties the stack beneath the new entry, so Back
                                                // from a tab root leaves the graph. launchSingleTop
                                                // stops a second copy being pushed when this
                                                // destination is already on top.
                                                popUpTo(navController.graph.findStartDestination().id) {
                                                    inclusive =
                                                        true
                                                }
                                                launchSingleTop =
                                                    true
                                                restoreState =
                                                    true
                                            }
                                        } else {
                                            // Other tabs clear the stack the same way but set no
                                            // single-top or restore options. Tapping the current
                                            // tab again therefore pushes a fresh entry.
                                            navController.navigate(
                                                route = it.pageType
                                                    ?: "home"
                                            ) {
                                                popUpTo(navController.graph.findStartDestination().id) {
                                                    inclusive =
                                                        true
                                                }
                                            }
                                        }
                                        mainViewModel.pageIndex.intValue = index
                                        mainViewModel.searchKeyword.value = ""
                                        RtssLog.log(
                                            "in_bnb",
                                            "clicked $index"
                                        )
                                        cartViewModel.selectedItems.value.clear()
                                    }
                                )
                            }
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A tab counts as selected when its index equals pageIndex. The fourth tab
                        // (index 3) also counts as selected whenever isMeTabSelected is true, even
                        // if pageIndex points elsewhere.
                        val isSelected = index == mainViewModel.pageIndex.intValue
                                || (index == 3 && mainViewModel.isMeTabSelected.value)

                        Box {
                            // Falls back to the selected icon when no unselected icon is set
                            val iconAsset = if (isSelected) {
                                it.selectedIconAsset ?: ""
                            } else if (!it.unSelectedIconAsset.isNullOrEmpty()) {
                                it.unSelectedIconAsset ?: ""
                            } else {
                                it.selectedIconAsset ?: ""
                            }

                            // The tint follows pageIndex alone, black when equal and grey
                            // otherwise. So in the isMeTabSelected case the selected asset is
                            // shown but stays grey.
                            AppImage(
                                modifier = Modifier.size(24.dp),
                                model = IconResolver.resolveIconUrl(ctx, iconAsset),
                                tint = if (index == mainViewModel.pageIndex.intValue) Color(0xFF000000) else Color(0xFF808080)
                            )

                            // The badge is drawn only on the bag tab and only while the cart count
                            // is non-zero. It is aligned to the icon box's top-end corner so it
                            // overlaps the icon.
                            if (bagIndex == index && cartViewModel.getCartCount().intValue != 0) {
                                Box(
                                    modifier = Modifier
                                        .size(16.dp)
                                        .background(
                                            color = colorResource(id = R.color.valnodor_red),
                                            shape = CircleShape
                                        )
                                        .align(Alignment.TopEnd)
                                ) {
                                    // The count is shown as the full integer in a 16dp circle at
                                    // 10sp.
                                    AppText(
                                        modifier = Modifier.align(Alignment.Center),
                                        text = cartViewModel.getCartCount().intValue.toString(),
                                        color = Color.White,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }

                        // The fixed 70dp width with centred text keeps titles aligned under their
                        // icons. The colour uses the same pageIndex rule as the icon tint.
                        AppText(
                            modifier = Modifier.width(70.dp),
                            text = it.title,
                            color = if (index == mainViewModel.pageIndex.intValue) Color(0xFF000000) else Color(0xFF808080),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

            }
        }
    }
}
