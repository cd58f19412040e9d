package com.galsavik.valnodor.plp

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes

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
        // The size is always "1". Both casts need the current values to be of those types, or they
        // throw. The offer comes from the first size entry and is null when that list is empty.
        vm.addItemToBagLegacy(
            quantity = quantity,
            sizeVale = "1",
            priceValue = (vm.getProductPriceResponse().value as ProductSizePriceResponseV3).d()?.a(),
            priceChangeValue = (vm.getProductPriceResponse().value as ProductSizePriceResponseV3).e()?.a(),
            offerValue = (vm.getProductSizes().value as ProductSizes).d()?.getOrNull(0)?.d(),
            sizes = vm.getProductPriceResponse(),
            onResult = AddToCartResultHandler(
                productId = productId,
                quantity = quantity,
                category = category,
                brand = brand,
                listName = listName,
                variant = variant,
                screenName = screenName
            )
        )
    }
}
