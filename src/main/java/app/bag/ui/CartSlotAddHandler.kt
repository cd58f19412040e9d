/*
 * Adds a recommended slot product to the bag. The public invoke forwards to a private method that
 * asks the view model to fetch the product's sizes by slug. AddToCartStockCheck then performs the
 * add with the fetched size.
 */
package app.bag.ui

import com.galsavik.valnodor.bag.CartVM
import androidx.compose.runtime.mutableStateOf

class CartSlotAddHandler(
    private val vm: CartVM
) : (String, Int, String, String, String, String, String, String, String, String) -> Unit {
    override fun invoke(
        slug: String,
        position: Int,
        name: String,
        offprice: String,
        price: String,
        decisionId: String,
        slotId: String,
        brand: String,
        category: String,
        currency: String
    ) {
        addSlotItemToCart(slug, position, name, offprice, price, decisionId, slotId, brand, category, currency)
    }

    private fun addSlotItemToCart(
        slug: String,
        position: Int,
        name: String,
        offprice: String,
        price: String,
        decisionId: String,
        slotId: String,
        brand: String,
        category: String,
        currency: String
    ) {
        // A fresh state is created for each call, so the flag it later receives is not shared with
        // any other slot click.
        val isOutOfStock = mutableStateOf(false)
        vm.fetchProductSize(
            slug,
            AddToCartStockCheck(
                isOutOfStock, vm, position, category, name, brand, price, currency
            )
        )
    }
}
