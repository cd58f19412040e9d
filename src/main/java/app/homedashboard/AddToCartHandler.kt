/*
 * Adds one unit of a slot's product to the bag. First it asks the cart view model for the
 * product's sizes by slug. When that callback fires, it reads the seller, store and first size
 * that the view model now holds, and starts the add. The analytics event is sent from the add's
 * own callback. The slot engagement is submitted as soon as the add is started, without waiting
 * for its result.
 */
package app.homedashboard

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.cart.AddCartDetailResponse

/** Adds a product from a slot to the bag and reports the slot engagement. */
internal class AddToCartHandler(
    private val vm: CartVM,
    private val model: MainViewModel
) : (String, Int, String, String, String, String, String, String, String, String) -> Unit {
    override fun invoke(
        slug: String, skuId: Int, name: String, offprice: String,
        price: String, decisionId: String, slotId: String,
        brand: String, category: String, currency: String
    ) {
        val autoSkuFoundState = mutableStateOf(false)
        // Everything below runs inside the callback passed to callProductSize, after its result
        // is delivered.
        vm.callProductSize(slug) { result ->
            autoSkuFoundState.value = result != null
            // Seller and store ids come from the price response held at this moment; either is
            // null when that response has no seller or store.
            val sellerId = vm.getProductPriceResponse().value.seller?.uid
            val storeId = vm.getProductPriceResponse().value.store?.uid
            // Only the first listed size is sent; a missing or empty size list gives null.
            val itemSize = vm.getProductSizes().value.sizes?.getOrNull(0)?.value

            // The quantity goes as the text "1", and the price response state itself is passed
            // along.
            vm.addItemToBagLegacy(skuId, "1", sellerId, storeId, itemSize, vm.getProductPriceResponse()) { _, response ->
                // A failed add (no result) tracks nothing.
                val result = response as? AddCartDetailResponse ?: return@addItemToBagLegacy
                val cartId = result?.cart?.id
                val couponCode = result?.cart?.breakupValues?.coupon?.code
                // A cart with no id is reported as the text "null", since toString on a null value
                // gives that.
                AnalyticsTracker.trackEvent(
                    "Product Added", "homepage", cartId.toString(), skuId.toString(), category,
                    name, brand, price, "1", couponCode, currency
                )
            }
            val engagement = Engagement()
            engagement.type = "SLOT_CLICK"
            engagement.slotId = slotId
            engagement.decisionId = decisionId

            val model = DyEngagement(listOf(engagement))
            this.model.submitEngagement(model)
        }
    }
}
