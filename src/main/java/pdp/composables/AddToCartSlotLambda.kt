/*
 * Handles an add-to-bag request for the shown product. It records the passed flag in updating,
 * reads seller, store and first-size ids from CartVM state, and asks CartVM to add the item. On a
 * cart response it refreshes the bag and tracks a "Product Added" event. Each call also submits
 * one SLOT_CLICK engagement through MainViewModel.
 */
package pdp.composables

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.catalog.ProductDetail

internal class AddToCartSlotLambda(
    private val updating: MutableState<Boolean>,
    private val vm: CartVM,
    private val quantity: Int,
    private val slotId: String,
    private val decisionId: String,
    private val model: MainViewModel,
    private val detail: ProductDetail,
    private val category: String,
    private val listName: String
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onAddToCartRequested(p1)
    }

    fun onAddToCartRequested(isBisAvailable: Boolean) {
        updating.value = isBisAvailable
        // A null link in the chain only makes the id null.
        val sellerId =
            vm.getProductPriceResponse().value.seller?.uid
        val storeId =
            vm.getProductPriceResponse().value.store?.uid

        // Only the first size is sent, so a null or empty sizes list leaves firstSizeId null.
        val firstSizeId =
            vm.getProductSizes().value.sizes
                ?.getOrNull(0)
                ?.value

        // The whole price response state is passed along with the ids read from it, and the
        // literal "1" is sent the same on every call.
        vm.addItemToBagLegacy(
            quantity,
            "1",
            sellerId,
            storeId,
            firstSizeId,
            vm.getProductPriceResponse()
        ) { _, result ->
            val data = result as? AddCartDetailResponse
            // Any result that is not an AddCartDetailResponse, null included, skips both the bag
            // refresh and the analytics event.
            if (data != null) {
                vm.getBagItems()
                // Every nullable field is read with safe calls, so a null cart turns the id
                // argument into the text "null" through the string template.
                AnalyticsTracker.trackEvent(
                    "Product Added",
                    "product-(${detail.name})",
                    "${data.cart?.id}",
                    quantity.toString(),
                    detail.categories?.firstOrNull()?.name,
                    category,
                    detail.brand?.name,
                    listName,
                    "1",
                    data.cart?.breakupValues?.coupon?.code,
                    data.cart?.breakupValues?.display
                        ?.firstOrNull()?.currencyCode
                )
            }

        }
        // This is built outside the callback, so it is submitted on every call, whatever the add
        // result is.
        val engagement = Engagement()
        engagement.type = "SLOT_CLICK"
        engagement.slotId = slotId
        engagement.decisionId = decisionId
        model.submitEngagement(
            DyEngagement(listOf(engagement))
        )


    }
}
