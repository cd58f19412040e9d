/*
 * Renders the product page's bottom bar with a quantity dropdown. When the user adds to cart, it
 * asks the cart view model to add the item and reports that add to analytics. The quantity lives
 * in a shared MutableState that the dropdown writes and this code reads, while price, seller,
 * store and size are read from the product page view model at the moment of the click. Two
 * analytics events are sent only from the add's result callback, and only when that callback
 * yields an AddCartDetailResponse. A third product event is launched on the IO dispatcher whatever
 * the outcome.
 */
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
import com.sdk.application.cart.AddCartDetailResponse
import kotlinx.coroutines.Dispatchers

/**
 * quantityState and variantState are shared with the caller, so the events carry their values at
 * click time, not at construction.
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

    /**
     * Declared on ColumnScope, so it can only be called from inside a Column's content.
     */
    @Composable
    fun ColumnScope.renderCard() {
        // Built once per composition with no key, from maxQuantity, which is fixed for this
        // object; for example 3 gives "1", "2", "3", and anything below 1 gives an empty list.
        val quantities = remember { (1..maxQuantity).map { it.toString() } }
        val selectedQty = quantityState.value.toInt()
        val maxPrice = pdpVM.sizeOptionsList.value.price?.effective?.max ?: 0.0
        // Computed at composition and captured by the click lambda, with the price truncated to a
        // whole number: quantity 2 with a max effective price of 499.9 gives 499 × 2 = "998".
        val priceToSend = (selectedQty * maxPrice.toInt()).toString()

        PdpBottomTab(
            cartVM = cartVM,
            viewModel = pdpVM,
            selectedProductImage = pdpVM.selectedVariant,
            productsize = pdpVM.sizeOptionsList.value,
            isRequiredDropdown = detail.sellable,
            callAddToCart = { quantity ->
                val sellerData = pdpVM.productPrices.value
                cartVM.addItemToBag(
                    itemId = detail.uid,
                    quantity = quantity,
                    sellerId = sellerData.seller?.uid,
                    storeId = sellerData.store?.uid,
                    itemSize = pdpVM.sizeOptionsList.value.sizes?.getOrNull(0)?.value,
                    productprice = pdpVM.productPrices
                ) { _, result ->
                    // A failed add (no result) tracks nothing.
                    val response = result as? AddCartDetailResponse ?: return@addItemToBag
                    val price = pdpVM.sizeOptionsList.value.price
                    val maxPrice = price?.effective?.max
                    val bundle = Bundle().apply {
                        putString("item_id", detail.uid.toString())
                        putString("item_name", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-7"))
                        putString("item_variant", variantState.value)
                        putString("index", "0")
                        putString("item_brand", detail.brand?.name ?: "")
                        putString("item_category", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-1"))
                        putString("item_category2", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-2"))
                        putString("item_category3", ViewUtils.getUserAttribute(detail.attributes,"custom-attribute-3"))
                        putString("price", maxPrice?.toInt().toString())
                        // Marked max minus effective max, truncated: marked 1000.0 and effective
                        // 799.5 give 200. A missing price on either side leaves null, which is
                        // stored as the text "null".
                        val discount = maxPrice?.let { price?.marked?.max?.minus(it) }?.toInt()
                        putString("discount", discount.toString())
                        putString("quantity", quantityState.value)
                        putString("coupon", response?.cart?.breakupValues?.coupon?.code ?: "")
                    }

                    AnalyticsTracker.logItemsEvent(
                        screenName = "product-(${detail.name})",
                        event = "add_to_cart",
                        currency = price?.effective?.currencyCode ?: "",
                        value = priceToSend,
                        bundle = bundle
                    )

                    // cartId and price become the text "null" when the cart detail or the
                    // price is absent.
                    AnalyticsTracker.trackEvent(
                        event = "Product Added",
                        screen = "product-(${detail.name})",
                        cartId = response?.cart?.items?.size.toString(),
                        productId = detail.uid.toString(),
                        category = detail.categories?.firstOrNull()?.name,
                        name = detail.name,
                        brand = detail.brand?.name,
                        price = maxPrice?.toInt().toString(),
                        quantity = quantity,
                        coupon = response?.cart?.breakupValues?.coupon?.code,
                        currency = response?.cart?.breakupValues?.display?.firstOrNull()?.display
                    )
                }
                scope.launch(Dispatchers.IO) {
                    // Falls back to the effective price when no marked price is set
                    val price =  detail.price?.marked?.max?.toString().orEmpty()
                    // If the effective max is missing too, the text "null" is sent as the price.
                    val finalPrice = price.ifEmpty {  detail.price?.effective?.max.toString() }
                    // This call sits outside the add callback, so the event is sent on a
                    // background thread whatever the add's result.
                    ProductEventTracker.trackProductEvent(
                        context,
                        "Add To Cart",
                        ProductDataEvent(
                            currency = detail.price?.effective?.currencySymbol
                                ?: "",
                            product_ids = detail.uid.toString(),
                            product_name = detail.name ?: "",
                            product_price = finalPrice
                        )
                    )
                }
            },
            selectedItem = quantityState,
            dropDownItems = quantities
        )
    }
}
