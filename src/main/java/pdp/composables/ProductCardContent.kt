package pdp.composables

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lv.c1_2

/**
 * Renders the bottom add-to-bag bar and sends cart analytics once an item is added.
 */
internal class ProductCardContent(
    private val quantityState: MutableState<String>,
    private val pdpVM: PdpVM,
    private val cartVM: CartVM,
    private val detail: ProductDetail,
    private val maxQuantity: Int,
    private val scope: CoroutineScope,
    private val variantState: MutableState<String>,
    private val context: Context
) {

    @Composable
    fun ColumnScope.renderCard() {
        // Built once per composition. If maxQuantity is below 1, the range is empty and no
        // quantities are offered.
        val quantities = remember { (1..maxQuantity).map { it.toString() } }
        // quantityState must hold a whole-number string, otherwise toInt throws
        // NumberFormatException.
        val selectedQty = quantityState.value.toInt()
        val maxPrice = pdpVM.sizeOptions.value.price?.effective?.max ?: 0.0
        // The price is truncated before multiplying, so 3 units at 499.99 give "1497", and a
        // missing price gives "0". The value is taken at composition time and captured by the add
        // handler.
        val priceToSend = (selectedQty * maxPrice.toInt()).toString()

        PdpBottomTab(
            cartVM = cartVM,
            pdpVM = pdpVM,
            selectedVariant = pdpVM.selectedVariant,
            sizeOptions = pdpVM.sizeOptions.value,
            stock = detail.inStock,
            onAddToBag = { quantity ->
                val sellerData = pdpVM.priceResponse.value
                cartVM.addItemToBag(
                    id = detail.id,
                    quantity = quantity,
                    sellerId = sellerData.seller?.id,
                    storeId = sellerData.store?.id,
                    productOptionCode = pdpVM.sizeOptions.value.sizes?.getOrNull(0)?.id,
                    priceResponse = pdpVM.priceResponse
                ) { response, _ ->
                    val price = pdpVM.sizeOptions.value.price
                    // Read again inside the callback, so this reflects sizeOptions when the cart
                    // responds rather than at composition.
                    val maxPrice = price?.effective?.max
                    val bundle = Bundle().apply {
                        putString("item_id", detail.id.toString())
                        putString("item_name", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-7"))
                        putString("item_variant", variantState.value)
                        putString("index", "0")
                        putString("item_brand", detail.brand?.name ?: "")
                        putString("item_category", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-1"))
                        putString("item_category2", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-2"))
                        putString("item_category3", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-3"))
                        // With no effective price this stores the text "null".
                        putString("price", maxPrice?.toInt().toString())
                        // Marked minus effective, truncated, so 600.0 and 450.5 give 149. It
                        // becomes "null" if either price is missing.
                        val discount = maxPrice?.let { price?.marked?.max?.minus(it) }?.toInt()
                        putString("discount", discount.toString())
                        putString("quantity", quantityState.value)
                        putString("coupon", response?.cartDetail?.coupon?.code ?: "")
                    }

                    AnalyticsTracker.logItemsEvent(
                        item_id = "product-(${detail.code})",
                        eventName = "add_to_cart",
                        item_currency = price?.effective?.currencyCode ?: "",
                        item_quantity = priceToSend,
                        bundle = bundle
                    )

                    // pageNum and currency become the text "null" when the cart detail or the
                    // price is absent.
                    AnalyticsTracker.trackEvent(
                        EventName = "Product Added",
                        screenName = "product-(${detail.code})",
                        pageNum = response?.cartDetail?.totalItems.toString(),
                        zoneId = detail.id.toString(),
                        tileID = detail.categories?.firstOrNull()?.name,
                        tileList = detail.code,
                        brand = detail.brand?.name,
                        currency = maxPrice?.toInt().toString(),
                        quantity = quantity,
                        coupon = response?.cartDetail?.coupon?.code,
                        price = response?.cartDetail?.breakup?.displayBreakups?.firstOrNull()?.label
                    )
                }
                scope.launch(c1_2.b()) {
                    // Falls back to the effective price when no marked price is set
                    val price =  detail.listingPrice?.marked?.max?.toString().orEmpty()
                    // If the effective price is also missing, finalPrice is the text "null", not
                    // an empty string.
                    val finalPrice = price.ifEmpty {  detail.listingPrice?.effective?.max.toString() }
                    ProductEventTracker.trackProductEvent(
                        context,
                        "Add To Cart",
                        ProductDataEvent(
                            currency = detail.listingPrice?.effective?.currencySymbol
                                ?: "",
                            productID = detail.id.toString(),
                            productName = detail.brand?.name ?: "",
                            productPrice = finalPrice
                        )
                    )
                }
            },
            selectedQuantity = quantityState,
            quantities = quantities
        )
    }
}
