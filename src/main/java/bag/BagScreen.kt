/*
 * Drives the bag page from CartVM's bag state, product list and addresses, collected as state, and
 * from MainViewModel's cart config for texts and header. On first composition it asks CartVM to
 * load items and refresh the cart. The local state for pincode, open sheets, selected line and
 * busy flag is remembered here and handed to the list, checkout card and sheet, so they share one
 * set of holders.
 */
package bag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.bag.ui.BagSheetContent
import app.bag.ui.CartLazyListContent
import app.bag.ui.CheckoutButtonCard
import app.bag.ui.EmptyBag
import app.bag.ui.OpenRouteAction
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.GetAddressesResponse
import kotlin.jvm.internal.Ref

/**
 * The bag screen: loads the cart and the saved addresses, then shows the cart's list with the
 * checkout bar, the empty bag when the cart has no lines, and the remove, pincode and price
 * summary sheets while one of them is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bagScreen(mainViewModel: MainViewModel, navigator: Navigator, cartVM: CartVM, navController: NavController) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val cartConfig = mainViewModel.cartConfigState.value
    val contents = cartConfig.cartViewContent
    val uiState = cartVM.bagUiState.collectAsStateLifecycleAware()
    val products = cartVM.productListFlow.collectAsStateLifecycleAware()
    // Recomputed only when the product list changes, keeping just its Sections entries.
    val sections = remember { derivedStateOf { ArrayList(products.value.filterIsInstance<Sections>()) } }
    // Any state other than success, or success data that is not a CartDetailResponse, leaves
    // response null.
    val response = (uiState.value as? UIState.SuccessState<*>)?.data as? CartDetailResponse
    val addresses = (cartVM.addressUiFlow.collectAsStateLifecycleAware().value as? UIState.SuccessState<*>)?.data as? GetAddressesResponse
    val items = response?.items.orEmpty()
    // Read from preferences once, on first composition; a later change in storage does not update
    // it.
    val pincode = remember { mutableStateOf(SharedPreferencesUtils.getString("Pincode", "")) }
    val pincodeSheetOpen = remember { mutableStateOf(false) }
    val summaryOpen = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<Pair<CartProductInfo, Number>?>(null) }
    val busy = remember { mutableStateOf(false) }
    // A plain box, not Compose state, so changing it does not recompose. It starts true and is
    // shared by the list and the checkout card.
    val pointsFlag = remember { Ref.BooleanRef().apply { element = true } }

    // Keyed on Unit, so it runs once when entering composition, not on recomposition; getBagItems
    // is called before refreshCart.
    LaunchedEffect(Unit) {
        cartVM.getBagItems()
        cartVM.refreshCart()
    }

    HomeScreenSlot(
        navigationBean = NavigationBean(),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = cartConfig.headerViewContentDetails ?: ValnodorHeader(),
        isLoader = busy.value,
        onBack = { navigator.navigateUp() }
    ) { padding ->
        when {
            // The spinner shows only while no cart has arrived and the state is not an error. An
            // error with no response falls through to the empty bag, because items is then empty.
            response == null && uiState.value !is UIState.ErrorState<*> -> Box(Modifier.fillMaxSize().padding(padding)) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            // A response whose items are null or empty shows the empty bag.
            items.isEmpty() -> EmptyBag(cartConfig.emptyBagViewContent, OpenRouteAction(navigator))
            else -> Column(Modifier.fillMaxSize().padding(padding)) {
                LazyColumn(Modifier.weight(1f)) {
                    CartLazyListContent(
                        cartVM, addresses, items, pointsFlag, response, pincode, pincodeSheetOpen, contents,
                        navigator, sections, 0, mainViewModel, navController, contents, items, items,
                        selectedItem, busy, coroutineScope, contents, uiState, contents, items.size
                    ).buildLazyColumn(this)
                }
                with(
                    CheckoutButtonCard(
                        response, contents, pointsFlag, summaryOpen, 0, items, mainViewModel, addresses,
                        cartVM, navigator, context
                    )
                ) { renderCard() }
            }
        }
    }

    // One sheet hosts all three views and shows while any flag is set. Dismissing clears all
    // three, so no leftover flag reopens it.
    if (selectedItem.value != null || pincodeSheetOpen.value || summaryOpen.value) {
        ModalBottomSheet(
            onDismissRequest = {
                selectedItem.value = null
                pincodeSheetOpen.value = false
                summaryOpen.value = false
            },
            containerColor = Color.White
        ) {
            // response can still be null while a sheet is open, and then an empty
            // CartDetailResponse is passed.
            BagSheetContent(
                selectedItem, pincodeSheetOpen, contents, summaryOpen, response ?: CartDetailResponse(), items.size,
                contents, cartConfig.removeItemViewContent, cartVM, busy, mainViewModel, navigator
            ).renderContent(this)
        }
    }
}
