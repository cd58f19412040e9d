package pdp.composables

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes

/**
 * Click handler for an add-to-cart slot. It adds the item to the bag and reports a SLOT_CLICK
 * engagement for this slot and decision.
 */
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
        // updating is set from the flag before the bag call starts.
        updating.value = isBisAvailable
        // These casts throw if the state value is null or of another type. A null link in the
        // chain only makes the price null.
        val unitprice =
            (vm.productPriceResponse.value as ProductSizePriceResponseV3).d()?.a()
        val listprice =
            (vm.productPriceResponse.value as ProductSizePriceResponseV3).e()?.a()

        // Null when there are no sizes, and passed on as null.
        val firstSizeId =
            (vm.productSizes.value as ProductSizes).d()
                ?.getOrNull(0)
                ?.d()

        vm.addItemToBagLegacy(
            quantity,
            "1",
            unitprice,
            listprice,
            firstSizeId,
            vm.productPriceResponse
        ) { data, _ ->
            if (data != null) {
                // The bag reload and analytics run only when the callback's data is non-null.
                vm.getBagItems()
                AnalyticsTracker.trackEvent(
                    "Product Added",
                    "product-(${detail.k()})",
                    "${data.a()?.c()}",
                    quantity.toString(),
                    detail.c()?.firstOrNull()?.b(),
                    category,
                    detail.b()?.b(),
                    listName,
                    "1",
                    data.a()?.d()?.b(),
                    data.a()?.b()?.a()
                        ?.firstOrNull()?.a()
                )
            }

        }
        // The engagement is reported whatever the bag call returns.
        val engagement = Engagement()
        engagement.type = "SLOT_CLICK"
        engagement.slotId = slotId
        engagement.decisionId = decisionId
        model.submitEngagement(
            DyEngagement(listOf(engagement))
        )


    }
}
