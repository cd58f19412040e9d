/*
 * Decides which cart bottom sheets to draw from caller-owned Compose state: a remove sheet while
 * an item is selected, a pincode sheet while its flag is true, and a summary sheet while its flag
 * is true. These states are passed into the action objects, which clear them to close their
 * sheets. Each condition is checked on its own, so several sheets can be drawn in the same
 * composition.
 */
package app.bag.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.bag.models.RemoveItemViewContent
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo

class BagSheetContent(
    private val selectedItem: MutableState<Pair<CartProductInfo, Number>?>,
    private val pincodeSheetOpen: MutableState<Boolean>,
    private val pincodeSections: List<CartViewContent>?,
    private val summaryOpen: MutableState<Boolean>,
    private val response: CartDetailResponse,
    private val summaryIndex: Int,
    private val summaryItems: List<CartViewContent?>?,
    private val removeSections: List<RemoveItemViewContent>?,
    private val cartVm: CartVM,
    private val busy: MutableState<Boolean>,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator
) {

    @Composable
    fun renderContent(scope: ColumnScope) {
        selectedItem.value?.let { selection ->
            showRemoveBottomSheet(
                selection.first,
                RemoveFromCartAction(selectedItem as MutableState<Any?>, pincodeSheetOpen as MutableState<Any?>, cartVm, selection, busy as MutableState<Any?>),
                RemoveFromBagAction(selection, selectedItem, pincodeSheetOpen, mainViewModel, cartVm, navigator, busy),
                removeSections
            )
        }
        if (pincodeSheetOpen.value) {
            // This state lives only while the branch stays in composition, so closing the sheet
            // drops it and reopening starts from an empty string. PincodeCheckHandler also gets
            // this state and writes prompts and errors into it.
            val input = remember { mutableStateOf("") }

            ChangePincodeBottomsheet(
                pincodeSheetOpen.value,
                PincodeCheckHandler(cartVm, input, pincodeSheetOpen),
                EmptyAction,
                input,
                pincodeSections
            )
        }
        if (summaryOpen.value) {
            // The key is the state object, not its value, so the action is rebuilt only when a
            // different MutableState is passed.
            val resetAction = remember(summaryOpen) {
                ResetFlagAction(summaryOpen)
            }

            // Only the first summary entry is shown. A null or empty list gives null content and
            // an empty heading.
            viewSummaryBottomSheet(
                response,
                summaryIndex,
                resetAction,
                summaryItems?.firstOrNull(),
                summaryItems?.firstOrNull()?.headingValue ?: ""
            )
        }
    }
}
