/*
 * Runs once a product's sizes have been fetched. It stores the received flag in the shared
 * out-of-stock state, then asks the view model to add one unit to the bag. An AddToCartTracker
 * handles the add result. The add is requested whatever value the flag holds.
 */
package app.bag.ui

import com.galsavik.valnodor.bag.CartVM
import androidx.compose.runtime.MutableState

class AddToCartStockCheck(
    private val isOutOfStock: MutableState<Boolean>,
    private val vm: CartVM,
    private val position: Int,
    private val cat: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val currency: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        isOutOfStock.value = result
        // The seller, store and first size are read from the view model's current price and size
        // state, so they reflect whatever was loaded last. When there is no size, null is passed.
        vm.addItemToBagLegacy(
            position,
            "1",
            vm.getProductPriceResponse().value.seller?.uid,
            vm.getProductPriceResponse().value.store?.uid,
            vm.getProductSizes().value.sizes?.getOrNull(0)?.value,
            vm.getProductPriceResponse(),
            AddToCartTracker(
                vm, position, cat, name, brand, price, currency
            )
        )
    }
}
