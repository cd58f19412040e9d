/*
 * Shows the product-listing filter screen and writes the user's choices into a map shared with the
 * listing. PlpFilter gets the PLPViewModel scoped to the listing's back-stack entry and passes its
 * pageSchema map (filter name to selected values) and its filter list to Filterlist. Filterlist
 * draws each filter in one of two ways. A "range" filter becomes a PriceRangeSlider that stores a
 * formatted query string. Any other filter becomes a row that shows how many values are selected
 * and opens a second-level screen. The bottom button closes the screen or applies the filters,
 * depending on whether any map entry holds values. Applying navigates up and refetches products.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.plp.PLPViewModel
import com.galsavik.valnodor.plp.models.PLPConfiguration
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductFilters
import com.sdk.application.catalog.ProductFiltersValue
import destinations.PlpDestination
import ui.components.text.CustomTextView as CustomText

/**
 * Renders the filter list over a pinned bottom button. Selections live in filterMap, which the
 * caller owns; this function changes it only from the range slider.
 */
@Composable
fun Filterlist(
    filterMap: SnapshotStateMap<String, ArrayList<String>>,
    filterList: List<ProductFilters>,
    applyFilter: () -> Unit,
    onCloseClick: () -> Unit,
    onItemClick: (index: Int, key: String, display: String) -> Unit
) {
    // Starts true when the map has any key at all, even one with an empty list; the effect below
    // corrects this on its first run.
    val canApply = remember { mutableStateOf(filterMap.isNotEmpty()) }
    // The key is a copy of the map taken in this composition. The effect restarts whenever that
    // copy differs from the one taken in the previous composition.
    LaunchedEffect(filterMap.toMap()) {
        // True only if some key has a non-empty list. For example, {"brand": []} gives false, so
        // an empty placeholder added on row tap does not switch the button to apply.
        canApply.value = filterMap.toMap().any { it.value.isNotEmpty() }
    }
    Box {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(bottom = 80.dp)
        ) {
            // Each filter row, of either kind, is followed by the divider at the bottom of this
            // block.
            itemsIndexed(filterList) { index, value->
                if (value.key?.kind == "range") {
                    // Only the first entry of a range filter's values is used; it carries the
                    // bounds, the current selection and the query format.
                    val list = value.values
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // canApply is passed as isVisible, so once nothing is selected the
                            // slider snaps back to its full bounds.
                            PriceRangeSlider(
                                canApply.value,
                                list[0],
                                value.key?.display?:""
                            ) {
                                // Set straight away so the button reads "View Results" on the
                                // first drag, without waiting for the effect to run again.
                                canApply.value = true
                                val key = value.key?.name ?: ""
                                // Fills the two "{}" placeholders in order, first with start and
                                // then with end, each truncated to Int. For example, a format
                                // "[{},{}]" with range 499.7..2000.0 stores "[499,2000]". A null
                                // format stores a single "", which still counts as a selection.
                                filterMap[key] = arrayListOf(
                                    list[0].queryFormat?.replaceFirst("{}", it.start.toInt().toString(), false)?.
                                    replaceFirst("{}", it.endInclusive.toInt().toString(), false)?:""
                                )
                                RtssLog.log("filterMap", filterMap.toString())
                            }
                        }
                    }
                } else {
                        // Non-range filters are picked on a separate screen; this row only shows
                        // the filter's name and its selection count.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(horizontal = 16.dp)
                                // click without ripple
                                .composed {
                                    // Wrapped in composed so remember can give each row its own
                                    // interaction source. A missing key name or display is passed
                                    // on as an empty string.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true,
                                        onClick = {
                                            onItemClick(index, value.key?.name?:"", value.key?.display?:"")
                                        }
                                    )
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CustomText(
                                text = value.key?.display?:"",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The badge appears only when the key exists and maps to at least
                                // one value; a null key name finds nothing.
                                if (!filterMap[value.key?.name].isNullOrEmpty()) {
                                    Box(
                                        modifier = Modifier
                                            .height(24.dp)
                                            .width(27.dp)
                                            .background(Color(0xFF808080), RoundedCornerShape(32.dp)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Shows the number of values selected for this filter.
                                        CustomText(
                                            text = "${filterMap[value.key?.name]?.size}",
                                            color = Color.White,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                    }
                                }
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_chevron_right),
                                    contentDescription = "Right arrow", tint = Color(0xFFB3B3B3),
                                )

                        }
                    }
                }
                Divider(color = Color(0xFFE5E5E5))
            }
        }
        // The card is disabled and its onClick is empty, so it only provides the white elevated
        // backdrop; clicks are handled by the button inside it.
        Card(
            onClick = { },
            modifier = Modifier.align(Alignment.BottomCenter),
            enabled = false,
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
        ) {
            // The label and colors follow canApply: white "CLOSE" when nothing is selected, black
            // "View Results" otherwise.
            customButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp, bottom = 16.dp),
                text = if (!canApply.value) "CLOSE" else "View Results",
                enabled = true,
                onClick = {
                    ViewUtils.debounce {
                        // canApply is read when the debounced block runs, not when the button was
                        // drawn.
                        if (canApply.value) {
                            applyFilter()
                        } else {
                            onCloseClick()
                        }
                    }
                },
                backgroundColor = if (canApply.value) Color.Black else Color.White,
                textColor = if (canApply.value) Color.White else Color.Black,
                borderColor = Color.Black)
        }

    }

}


/**
 * Connects the filter list to the listing's view model and to navigation, and supplies the clear,
 * apply, close and drill-down actions.
 */
@Composable
fun PlpFilter(
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navBean: NavigationBean,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // The lookup is redone only when navBackStackEntry changes. getBackStackEntry throws if the
    // listing route is not on the back stack.
    val parentEntry = remember(navBackStackEntry) {
        navController.getBackStackEntry(PlpDestination.route)
    }
    // Scoping the view model to the listing's entry makes it the same instance the listing uses,
    // so pageSchema edits here are seen there.
    val plpVM: PLPViewModel = hiltViewModel(parentEntry)
    val response: PLPConfiguration = mainViewModel.plpConfiguration.value
    val list = plpVM.filters
    // A fresh bean that carries only the page type into the header slot.
    val bean = NavigationBean().copy(pageType = navBean.pageType)
    // Falls back to a default header when the configuration has no filter header.
    val title = response.filterHeaderViewContentDetails?:ValnodorHeader()
    // Clear removes every selection and refetches in place. isFirstLoad is set before the fetch
    // call and hasMore after it.
    val refresh = {
        plpVM.pageSchema.clear()
        plpVM.isFirstLoad = true
        plpVM.fetchProducts(mainViewModel.plpType.value, q = navBean.id)
        plpVM.hasMore = true
    }


    // Applying navigates up before refetching, so the listing reloads with the current pageSchema.
    HomeScreenSlot(
        navigationBean = bean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = title,
        onClear = refresh,
        content = { _ ->
            Filterlist(
                filterMap = plpVM.pageSchema,
                filterList = list,
                applyFilter = {
                    navigator.navigateUp()
                    plpVM.isFirstLoad = true
                    plpVM.fetchProducts(mainViewModel.plpType.value, q = navBean.id)
                    plpVM.hasMore = true
                }, onCloseClick = {
                    navigator.popBackStack()
                }, onItemClick = { index, key, display ->
                    if (!plpVM.pageSchema.containsKey(key)) {
                        // An empty placeholder makes the key exist for the second-level screen;
                        // because it is empty, it does not enable the apply button.
                        plpVM.pageSchema[key]=ArrayList()
                    }
                    list[index].values?.let { plpVM.updateFilters(it) }
                    val filterNavBean = NavigationBean()
                    filterNavBean.id = navBean.id
                    filterNavBean.pageType = "plp_filter_l2"
                    filterNavBean.actionFrom = key
                    filterNavBean.navigationTitle = display
                    NavigationMapper.toRoute(filterNavBean)?.let {
                        // The second-level screen gets the filter key through actionFrom and the
                        // page type "plp_filter_l2". If the mapper returns no route, the tap only
                        // adds the placeholder and updates the filters.
                        navigator.navigate(route= it)
                    }
                })
        },
        onBack = {
            navigator.popBackStack()
        })
}

/**
 * Keeps its own range state and reports each drag through rangeChange; it never writes to the
 * filter map itself.
 */
@Composable
fun PriceRangeSlider(
    isVisible: Boolean,
    item: ProductFiltersValue,
    display: String, rangeChange: (ClosedFloatingPointRange<Float>) -> Unit) {
    // The range starts at the saved selection, then the bounds, then 0. For example, min 0, max
    // 5000, selectedMin 500 and selectedMax null give 500..5000. The state has no remember keys,
    // so a new item does not reset it.
    var sliderRange = remember {
        mutableStateOf(((item.selectedMin?:item.min)?.toFloat()?:0F) .. ((item.selectedMax?:item.max)?.toFloat()?:0F))
    }
    RtssLog.log("displayFormat",item.displayFormat.toString())
    // Runs on first composition and again whenever isVisible changes. If isVisible is already
    // false at first composition, the saved selection is replaced by the full bounds.
    LaunchedEffect(isVisible) {
        if (!isVisible) {
            // The reset changes only the local state and does not call rangeChange.
            sliderRange.value = (item.min?.toFloat()?:0F).. (item.max?.toFloat()?:0F)
        }
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
    ) {
        CustomText(
            modifier = Modifier.padding(bottom = 16.dp),
            text = display,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Row(
            Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Column {
                    // A "%" in displayFormat switches the labels to discount wording; a null
                    // format keeps the price wording.
                    CustomText(text = if (item.displayFormat?.contains("%") == true) "Min Discount" else "Min Price",
                        color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                    // The start value is truncated to Int before formatting, so 12.9 is shown as
                    // 12.
                    CustomText(text = if (item.displayFormat?.contains("%") == true) ViewUtils.formatNumberWithPrefix(
                        sliderRange.value.start.toInt().toString())+" %" else "₹ " +ViewUtils.formatNumberWithPrefix(
                        sliderRange.value.start.toInt().toString()),
                        color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            Box(
                modifier = Modifier
                    .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Column {
                    CustomText(text = if (item.displayFormat?.contains("%") == true) "Max Discount" else "Max Price",
                        color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Normal)
                    // Uses the same format switch as the minimum box, applied to the range's end.
                    CustomText(text = if (item.displayFormat?.contains("%") == true) ViewUtils.formatNumberWithPrefix(
                        sliderRange.value.endInclusive.toInt().toString())+" %" else "₹ " +ViewUtils.formatNumberWithPrefix(
                        sliderRange.value.endInclusive.toInt().toString()),
                        color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        // onValueChange updates the local state first and then reports the range upward. The track
        // bounds come from the item's min and max, falling back to 0..0 when min is null.
        RangeSlider(
            modifier = Modifier,
            value = sliderRange.value,
            onValueChange = {
                sliderRange.value = it
                rangeChange(it)
            },
            valueRange =
                item.min?.toFloat()?.rangeTo(item.max?.toFloat()?:0F) ?: 0F..0F,
            colors = SliderDefaults.colors(
                thumbColor = Color(0xFFDD0031),
                activeTrackColor = Color(0xFFDD0031),
                inactiveTrackColor = Color(0xFFF8CCD6)
            )
        )
    }
}
