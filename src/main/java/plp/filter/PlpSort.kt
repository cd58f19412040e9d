/*
 * Presents the product-listing sort options as a radio list and hands the chosen value back to the
 * listing screen. PlpSort finds the PLP back-stack entry and scopes PLPViewModel to it, so it
 * writes into the same instance the listing screen uses. It then wraps PlpSortList in
 * HomeScreenSlot with the sort header. PlpSortList keeps the highlighted row in Compose state, and
 * keeps the tapped option's value and flag in a remembered ProductSortOn. The bottom button passes
 * that value to a callback that stores sortValue and sortApplied, reissues the listing request
 * with the current searchQuery and leaves the screen.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.plp.PLPViewModel
import com.galsavik.valnodor.plp.models.PLPConfiguration
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductSortOn
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import destinations.PlpDestination
import app.navigation.Navigator

@Composable
fun PlpSort(
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navBean: NavigationBean,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Keyed on navBackStackEntry, so the lookup runs again only when this destination's entry
    // changes.
    val backStackEntry = remember(navBackStackEntry) {
        // NavController throws IllegalArgumentException if no entry for PlpDestination.route is on
        // the back stack, so this screen must be opened from the listing.
        navController.getBackStackEntry(PlpDestination.route)
    }
    // Scoping to the listing's entry rather than this screen's entry is what shares sortValue,
    // sortApplied and searchQuery with the listing screen.
    val plpViewModel = hiltViewModel<PLPViewModel>(backStackEntry)
    // Read on each composition; a null sortHeaderViewContentDetails falls back to a default
    // ValnodorHeader below.
    val plpConfig = mainViewModel.plpConfiguration.value

    // Only pageType and navigationTitle are carried over; every other NavigationBean field keeps
    // its default.
    val navData = NavigationBean().copy(
        pageType = navBean.pageType,
        navigationTitle = navBean.navigationTitle
    )
    // For a non-empty value, the sort callback sets the sort value and applied flag before reading
    // queryParams and sending the request. It always calls navController.popBackStack().
    HomeScreenSlot(
        navigationBean = navData,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = plpConfig.sortHeaderViewContentDetails ?: ValnodorHeader(),
        content = { _ ->
            PlpSortList(
                sortDataList = plpViewModel.sortOptions,
                callPLPApi = { value ->
                    RtssLog.log("call_sort_api", "---1")
                    if (value.isEmpty()) {
                        // An empty value leaves plpViewModel untouched, so any earlier sort stays
                        // applied.
                        navController.popBackStack()
                        return@PlpSortList
                    }
                    plpViewModel.sortValue = value
                    plpViewModel.sortApplied = true
                    val queryParams = plpViewModel.searchQuery
                    plpViewModel.callPLPApi(mainViewModel.plpType.value, queryParams)
                    navController.popBackStack()
                }
            )
        },
        onBack = {
            navigator.popBackStack()
        }
    )
}

/**
 * Composable that lists the sort options and reports the user's pick through callPLPApi with a
 * plain string value.
 */
@Composable
fun PlpSortList(sortDataList: List<ProductSortOn>, callPLPApi: (value: String) -> Unit) {
    // Preselects the first option whose isSelected is true or null. An empty list, or one where every isSelected
    // is false, starts with no row marked.
    val (selectedRadioButton, setSelectedRadioButton) = remember {
        // remember has no key, so a later change to sortDataList does not recompute the
        // preselected row.
        mutableStateOf(sortDataList.firstOrNull { data -> data.isSelected ?: true })
    }
    // Holds the last tapped sort option; drives the bottom button's label, colors and action
    val sortSelection = remember { ProductSortOn() }
    // The Column and the Card share this Box, so the Card is drawn over the bottom of the list.
    Box {
        // The 80.dp bottom padding leaves scroll room so the last rows can move above the overlaid
        // button card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color.White)
                .padding(top = 10.dp, bottom = 80.dp)
        ) {
            // Each option becomes one tappable row. The index is ignored.
            sortDataList.forEachIndexed { _, data ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .noRippleClickable {
                            // Writing this state recomposes the list, which moves the filled icon
                            // and the bold text to the tapped row.
                            setSelectedRadioButton(data)
                            // Only an explicit false from data.isSelected sets isSelected to true. Null counts as
                            // not false.
                            sortSelection.isSelected = data.isSelected == false
                            // The value is stored whatever isSelected was, so the button still
                            // sends it even when its label reads CLOSE.
                            sortSelection.value = data.value
                        },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row matches by equality with the state value, so at most the first equal
                    // option shows as chosen.
                    if (data == selectedRadioButton) {
                        // The drawable resource id is passed as a string model.
                        CustomImageView(
                            modifier = Modifier
                                .size(20.dp),
                            model = R.drawable.ic_radio_button_selected.toString()
                        )
                    } else {
                        // Unselected rows get an empty 20.dp outlined circle, the same size as the
                        // selected icon, so the labels stay aligned.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFFB3B3B3),
                                    shape = CircleShape
                                )
                        )
                    }
                    // A null name shows as empty text, and the row stays tappable.
                    CustomTextView(
                        text = data.name ?: "",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = if (data == selectedRadioButton) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
        // Aligned to the bottom centre of the Box, with a 20.dp elevation that separates it from
        // the rows scrolling underneath.
        Card(
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
        ) {
            // The button always calls callPLPApi, even when labelled CLOSE. When sortSelection.value is null, it
            // passes an empty string.
            customButton(
                text = if (sortSelection.isSelected == true) "VIEW RESULTS" else "CLOSE",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp, bottom = 16.dp),
                enabled = true,
                onClick = {
                    callPLPApi(sortSelection.value ?: "")
                },
                backgroundColor = if (sortSelection.isSelected == true) Color.Black else Color.White,
                textColor = if (sortSelection.isSelected == true) Color.White else Color.Black,
                borderColor = Color.Black,
            )
        }
    }
}
