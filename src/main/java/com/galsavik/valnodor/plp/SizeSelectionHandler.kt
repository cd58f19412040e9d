package com.galsavik.valnodor.plp

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Updates the state flag and adds the item to the bag using the current seller, store
 * and first size, then tracks the addition once the result arrives.
 */
class SizeSelectionHandler(
    private val updating: MutableState<Boolean>,
    private val vm: CartVM,
    private val quantity: Int,
    private val productId: String,
    private val category: String,
    private val brand: String,
    private val listName: String,
    private val variant: String,
    private val screenName: String
) : (Boolean) -> Unit {

    /**
     * The flag is set before the add call starts, so the UI shows the new state at once.
     */
    override fun invoke(isSelected: Boolean) {
        updating.value = isSelected
        // The quantity is always "1". The size comes from the first size entry and is null when
        // that list is empty.
        vm.addItemToBagLegacy(
            itemId = quantity,
            quantity = "1",
            sellerId = vm.getProductPriceResponse().value.seller?.uid,
            storeId = vm.getProductPriceResponse().value.store?.uid,
            itemSize = vm.getProductSizes().value.sizes?.getOrNull(0)?.value,
            productprice = vm.getProductPriceResponse(),
            onResponse = { _, response -> AddToCartResultHandler(
                productId = productId,
                quantity = quantity,
                category = category,
                brand = brand,
                listName = listName,
                variant = variant,
                screenName = screenName
            )(response as? AddCartDetailResponse, null) }
        )
    }
}
