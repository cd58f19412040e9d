/*
 * Renders one filter's values as checkable rows with a bottom button that applies them to the
 * product list. FilterL2 gets the PLPViewModel from the product-list back-stack entry and passes
 * SetFilterContent the filter values, the current selection list and the callbacks. Selections are
 * stored as strings in plpViewModel.pageSchema under navBean.actionFrom. Each toggle increments
 * pageNumber, which SetFilterContent watches to switch its button between VIEW RESULTS and CLOSE.
 * Applying navigates up twice and calls fetchProducts.
 */
package plp.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import app.navigation.Navigator
import destinations.PlpDestination
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.plp.PLPViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductFiltersValue
import ui.components.text.CustomTextView

/**
 * One filter row whose checked state is held locally and reported to onClicked as the new value.
 * Both the row tap and the checkbox tap update that same state before calling onClicked.
 */
@Composable
public fun FilterItem(plpViewModel: PLPViewModel,item: ProductFiltersValue,selected:Boolean,onClicked: (Boolean) -> Unit) {
    // checked is remembered without a key, so later changes to selected are ignored. The effect
    // below is what clears the box when pageSchema.entries is empty.
    var checked by remember {mutableStateOf(selected) }
    // Runs on first composition and again whenever the entries key compares unequal to the
    // previous one. It only ever sets checked to false, and only when the map has no entries, as
    // after the header's clear action.
    LaunchedEffect(key1 = plpViewModel.pageSchema.entries, block = {
        RtssLog.logDebugTagged("plpDataPPPP",plpViewModel.pageSchema.entries.size.toString())
        if (plpViewModel.pageSchema.entries.isEmpty()) checked = false
    })
    // composed gives the lambda a composition, so remember can hold the interaction source.
    // indication = null means the row shows no ripple. A tap flips checked before reporting: false
    // becomes true and onClicked(true) is called.
    val modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .padding(start = 16.dp)
        .composed {
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    checked = !checked
                     /**
                     *
                     * NOTE::Callback with the new checked state
                     * */
                    onClicked(checked)
                }
            )
        }
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null display renders as empty text. The string saved on selection is item.value,
        // passed in by SetFilterContent, not this label.
        CustomTextView(text = item.display?:"", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal)

        Checkbox(
            modifier = Modifier.clip(RoundedCornerShape(20.dp)),
            checked = checked,
            onCheckedChange = {
                RtssLog.logDebugTagged("PLPFILTER@", it.toString())
                checked = it
                /**
                 * NOTE::Call Back when User Press Checkbox
                 * */
                onClicked(it)
            },
            colors = CheckboxDefaults.colors(checkedColor = Color.Black, uncheckedColor = Color.LightGray)
        )
    }

}

/**
 * Beyond building the content, the header's onClear empties pageSchema and then increments
 * pageNumber. That increment makes SetFilterContent recompute its button as CLOSE, while
 * FilterItem's effect sees empty entries and unchecks every row before products are fetched again.
 */
@Composable
fun FilterL2(mainViewModel: MainViewModel,cartVM: CartVM, navBean: NavigationBean, navBackStackEntry: NavBackStackEntry, navController: NavController, navigator: Navigator) {
    // hiltViewModel(entry) scopes the ViewModel to the PLP destination's entry, so this screen
    // edits the instance held there instead of creating its own. getBackStackEntry throws if that
    // route is not on the back stack. The lookup is redone only when navBackStackEntry changes.
    val entry = remember(navBackStackEntry) { navController.getBackStackEntry(PlpDestination.route) }
    val plpViewModel: PLPViewModel = hiltViewModel(entry)
    // The header falls back to a default ValnodorHeader when filterHeaderViewContentDetails is
    // null. Filter content is composed only when activeFilters is non-null.
    val config = mainViewModel.plpConfiguration.value
    val filtersValue = plpViewModel.activeFilters
    LaunchedEffect(key1 = plpViewModel.pageSchema.entries, block = {
        RtssLog.logDebugTagged("plpData",plpViewModel.pageSchema.entries.toString())
    })

    /**
     *
     * NOTE:: Selected values of each filter are kept in pageSchema under navBean.actionFrom
     * */


    HomeScreenSlot(
        navigationBean = NavigationBean().copy(
            navigationTitle = navBean.navigationTitle,
            pageType = navBean.pageType),
        valnodorHeader = config.filterHeaderViewContentDetails?: ValnodorHeader(),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        onBack = { navigator.popBackStack() },
        onClear = {
             /**
             *
             * NOTE :: On refresh all selected filters are cleared and products are fetched again
             **/
            plpViewModel.pageSchema.clear()
            plpViewModel.pageNumber.value += 1
            plpViewModel.isFirstLoad = true

            plpViewModel.fetchProducts(mainViewModel.plpType.value, q = navBean.id)
        },
        content = {
            filtersValue?.let {
                val bean = navBean
                val plpVM = plpViewModel

                // When the map already holds a list for this key, textArray is that same list, so
                // later add and remove calls mutate what SetFilterContent reads. When it does not,
                // this is a detached empty list, and selections go into the list onClick stores in
                // the map instead.
                val textArray = plpVM.pageSchema[bean.actionFrom] ?: arrayListOf()

                /**
                 * NOTE::CallBack --> SetFilter Content function
                 * */
                val onClick = { value: Boolean, display: String ->
                     /**
                     *
                     * NOTE:
                     * Create an empty list for this filter key if it does not exist yet
                     * */
                    if (!plpVM.pageSchema.containsKey(bean.actionFrom)) {
                        plpVM.pageSchema[bean.actionFrom ?: ""] = arrayListOf()
                    }

                    if (value) {
                        // When User check checkBox
                        val itemSchemaArray = plpVM.pageSchema[bean.actionFrom]
                        // Checking "red" appends "red", and unchecking removes its first
                        // occurrence. Either way pageNumber is bumped, because SetFilterContent
                        // keys its effect on pageNumber.value to re-evaluate whether anything is
                        // selected.
                        itemSchemaArray?.add(display)
                        plpVM.pageNumber.value += 1
                    } else {
                        // When User Uncheck Checkbox
                        val itemSchemaArray = plpVM.pageSchema[bean.actionFrom]
                        itemSchemaArray?.remove(display)
                        plpVM.pageNumber.value += 1
                    }

                }
                // Both the bottom Card and its button run this, so it fires whether the label
                // reads VIEW RESULTS or CLOSE. hasMore and isFirstLoad are set before
                // fetchProducts, with the stored selections left in pageSchema for that fetch.
                val filterApplied = {
                     /**
                     *
                     * NOTE:: Allow loading more data again
                     * */
                    plpViewModel.hasMore = true

                    /**
                     *
                     * NOTE:: Navigate up twice
                     * */
                    navigator.navigateUp()
                    navigator.navigateUp()

                    /**
                     *
                     * NOTE:: Mark as first load and fetch products again with the selected filters
                     **/
                    plpViewModel.isFirstLoad = true

                    RtssLog.logDebugTagged("getPLPList>>>",mainViewModel.plpType.value)
                    plpViewModel.fetchProducts(mainViewModel.plpType.value, q = bean.id)
                }
                // Pops two back-stack entries.
                val onCloseClick: () -> Unit = {
                     navigator.popBackStack()
                     navigator.popBackStack()
                }
                // it is the non-null activeFilters list, and actionFrom tells SetFilterContent
                // which pageSchema key to inspect.
                SetFilterContent(plpVM,it,textArray,onClick,filterApplied,onCloseClick,bean.actionFrom)
            }
        }
    )
}

/**
 * Lists the filter values over a bottom action card. selectedListData decides each row's initial
 * check, while pageSchema[actionFrom] decides the button label.
 */
@Composable
public fun SetFilterContent(
    plpViewModel: PLPViewModel,
    filterList: ArrayList<ProductFiltersValue>,
    selectedListData: ArrayList<String>,
    onClick: (Boolean,String) -> Unit,
    filterApplied: () -> Unit,
    onCloseClick:()->Unit,
    actionFrom:String?

) {
    // Keyed on the list instance, so this is reset only when a different list object is passed in.
    // In-place changes to the same list are seen only on the next recomposition.
    var selectedList by remember(selectedListData) { mutableStateOf(selectedListData) }
    // Initial label state only. After this, isSelected changes only in the pageNumber effect
    // below.
    var isSelected by remember {
        mutableStateOf(selectedListData.isNotEmpty())
    }

    // VIEW RESULTS is shown only when a non-empty value is selected for this filter key
    LaunchedEffect(key1 = plpViewModel.pageNumber.value) {
        // Reads the map directly rather than the remembered list. [""] gives false, ["red"] gives
        // true, and a missing key gives false.
        val selectedList = plpViewModel.pageSchema[actionFrom]
        isSelected = selectedList?.any { it.isNotEmpty() } ?: false
    }

    LaunchedEffect(key1 = selectedList, key2 = selectedListData, block = {
        RtssLog.logDebugTagged("plpData>>>",   "$selectedList  $selectedListData")
    })

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 80 dp bottom padding reserves space where the Card below is aligned over the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(bottom = 80.dp)
        ) {
            val items = filterList
            // Each row starts checked if selectedList contains item.value, with a null value
            // treated as an empty string. Taps forward item.value, not item.display, to onClick.
            items(items) { item ->
                FilterItem(plpViewModel,item,selectedList.contains(item.value?:""),{ value ->
                    onClick(value,item.value?:"")
                })

                Divider(color = Color(0xFFE5E5E5))
            }

        }

        Card(
            onClick = filterApplied,
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
        ) {
            // The two states invert the colours: selected shows VIEW RESULTS as black text on
            // white, otherwise CLOSE as white text on black.
            val viewResults = if (isSelected) {
                "VIEW RESULTS"
            } else {
                "CLOSE"
            }

            val colorWhiteBlack = if (isSelected) {
                Color.Black
            } else {
                Color.White
            }

            val bgWhiteBlack = if (isSelected) {
                Color.White
            } else {
                Color.Black
            }

            // Always enabled, and it shares filterApplied with the Card.
            customButton(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 16.dp),
                text = viewResults,
                enabled = true,
                onClick = filterApplied,
                textColor = colorWhiteBlack,
                backgroundColor = bgWhiteBlack,
                borderColor = Color.Black
            )

        }
    }
}
