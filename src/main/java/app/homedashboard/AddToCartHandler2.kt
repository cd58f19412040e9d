/*
 * Adds the first listed size of a product to the bag and reports a slot click. refreshProduct runs
 * first, then callProductSize, whose callback reads seller, store and first size ids from CartVM
 * and calls addItemToBagLegacy. The bag response goes to AddCartCallback for analytics. The
 * SLOT_CLICK engagement is submitted once callProductSize has been called, whether or not its
 * callback has run or the add succeeded.
 */
package app.homedashboard

import com.galsavik.valnodor.bag.CartVM
import com.sdk.application.cart.AddCartDetailResponse
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.ui.MainViewModel

internal class AddToCartHandler2(
    private val pdpVm: PdpVM,
    private val cartVm: CartVM,
    private val mainViewModel: MainViewModel,
) {
    fun addToCart(
        slug: String,
        quantity: Int,
        name: String,
        offprice: String,
        price: String,
        decisionId: String,
        slotId: String,
        brand: String,
        category: String,
        currency: String,
    ) {
        pdpVm.refreshProduct(slug)
        cartVm.callProductSize(slug) {
            // Seller, sku and size are read once the sizes and price of slug have loaded; each may be
            // null.
            val sellerId = cartVm.getProductPriceResponse().value.seller?.uid
            val skuId = cartVm.getProductPriceResponse().value.store?.uid
            // getOrNull(0) yields null for an empty or missing size list instead of throwing.
            val sizeId = cartVm.getProductSizes().value.sizes?.getOrNull(0)?.value
            // A response that is not an AddCartDetailResponse becomes null through as?, so
            // AddCartCallback tracks nothing for it.
            cartVm.addItemToBagLegacy(
                quantity,
                "1",
                sellerId,
                skuId,
                sizeId,
                productprice = cartVm.getProductPriceResponse(),
                onResponse = { _, response -> AddCartCallback(quantity, category, name, brand, price, currency).trackCartAdded(response as? AddCartDetailResponse, null) },
            )
        }
        // The engagement carries the caller's slot and decision ids and is sent as a one-item
        // list.
        val engagement = Engagement().apply {
            type = "SLOT_CLICK"
            this.slotId = slotId
            this.decisionId = decisionId
        }
        mainViewModel.submitEngagement(
            DyEngagement(
                listOf(engagement)
            )
        )
    }
}
