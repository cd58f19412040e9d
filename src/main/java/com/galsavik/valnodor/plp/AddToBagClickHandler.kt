/*
 * Handles a tap on the add-to-bag control of a product grid item. It writes the passed flag to the
 * shared updating state and asks CartVM to add one unit, using the current price and size state.
 * The response goes to AddToBagResultHandler, which refreshes the bag and tracks the addition.
 * Separately, it reports a SLOT_CLICK engagement to MainViewModel for the slot and decision ids it
 * was built with.
 */
package com.galsavik.valnodor.plp

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Callback for the add-to-bag button click in the PLP grid item.
 * Adds the item to bag (tracked once the result arrives) and reports a DY slot click engagement.
 */
class AddToBagClickHandler(
    private val updating: MutableState<Boolean>,
    private val vm: CartVM,
    private val quantity: Int,
    private val slotId: String,
    private val decisionId: String,
    private val model: MainViewModel,
    private val productId: String,
    private val brand: String,
    private val category: String,
    private val listName: String,
    private val variant: String,
    private val screenName: String
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        // The flag is written before the add call starts, so anything observing updating
        // recomposes as soon as the tap is handled.
        updating.value = isLoading
        // Seller and store ids come from the current price response, and the size comes from the
        // first size entry. Any response that is not an AddCartDetailResponse reaches the result
        // handler as null, so nothing is tracked for it.
        vm.addItemToBagLegacy(
            itemId = quantity,
            quantity = "1",
            sellerId = vm.getProductPriceResponse().value.seller?.uid,
            storeId = vm.getProductPriceResponse().value.store?.uid,
            itemSize = vm.getProductSizes().value.sizes?.getOrNull(0)?.value,
            productprice = vm.getProductPriceResponse(),
            onResponse = { _, response -> AddToBagResultHandler(
                vm = vm,
                productId = productId,
                quantity = quantity,
                brand = brand,
                category = category,
                listName = listName,
                variant = variant,
                screenName = screenName
            )(response as? AddCartDetailResponse, null) }
        )
        // The engagement is built and submitted on every invocation, whatever the add call
        // returns.
        val engagement = Engagement().apply {
            this.type = "SLOT_CLICK"
            this.slotId = this@AddToBagClickHandler.slotId
            this.decisionId = this@AddToBagClickHandler.decisionId
        }
        model.submitEngagement(DyEngagement(listOf(engagement)))
    }
}
