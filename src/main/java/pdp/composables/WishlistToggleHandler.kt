/*
 * Toggles a product's wishlist state from the product page. Logged-out users go to login.
 * Otherwise, when isWishlisted is true, it calls CartVM.fetchCartItemsByType and logs an
 * "add_to_wishlist" items event. That event is built from product attributes, the current variant
 * and quantity states, and PdpVM's size-option prices. When isWishlisted is false, it calls
 * CartVM.removeFromWishlist. The analytics objects passed to CartVM receive the product detail and
 * index.
 */
package pdp.composables

import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductDetail
import destinations.LoginDestination

/**
 * variantState and quantityState are read when invoke runs, so the logged variant and quantity are
 * their values at click time.
 */
class WishlistToggleHandler(
    private val mainViewModel: MainViewModel,
    private val cartVm: CartVM,
    private val detail: ProductDetail,
    private val pdpVm: PdpVM,
    private val navController: NavController,
    private val variantState: MutableState<String>,
    private val quantityState: MutableState<String>,
) : (Boolean, String, Int) -> Unit {

    override fun invoke(isWishlisted: Boolean, type: String, index: Int) {
        val token = mainViewModel.userSchemaValue.value.userId

        // A null or empty user id means logged out; nothing is added, removed or logged.
        if (token.isNullOrEmpty()) {
            navController.navigate(LoginDestination.route)
            return
        }

        when {
            isWishlisted -> {
                cartVm.fetchCartItemsByType(
                    type = type,
                    id = index,
                    onResponse = WishlistAddAnalytics(detail, index)
                )

                // The bundle's "index" entry is always "0", independent of the index argument.
                val bundle = Bundle().apply {
                    putString("item_id", detail.uid.toString())
                    putString("item_name", ViewUtils.getUserAttribute(detail.attributes, "custom-attribute-7"))
                    putString("item_variant", variantState.value)
                    putString("index", "0")
                    putString("item_brand", detail.brand?.name ?: "")
                    putString("item_category", ViewUtils.getUserAttribute(detail.attributes, "custom-attribute-1"))
                    putString("item_category2", ViewUtils.getUserAttribute(detail.attributes, "custom-attribute-2"))
                    putString("item_category3", ViewUtils.getUserAttribute(detail.attributes, "custom-attribute-3"))
                    // Logs the maximum effective price as a whole number; a missing price logs
                    // "null".
                    putString(
                        "price",
                        pdpVm.sizeOptionsList.value.price?.effective?.max?.toInt().toString()
                    )
                    // Discount is the marked max minus the effective max, so 1500 and 1200 give
                    // "300". If either is missing, "null" is logged.
                    putString(
                        "discount",
                        pdpVm.sizeOptionsList.value.price?.effective?.max
                            ?.let { effectivePrice ->
                                pdpVm.sizeOptionsList.value.price?.marked?.max
                                    ?.let { markedPrice -> markedPrice - effectivePrice }
                                    ?.toInt()
                            }.toString()
                    )
                    putString("quantity", quantityState.value)
                }

                // The currency falls back to an empty string when the size options carry no
                // effective price.
                AnalyticsTracker.logItemsEvent(
                    "product-(${detail.name})",
                    "add_to_wishlist",
                    pdpVm.sizeOptionsList.value.price?.effective?.currencyCode ?: "",
                    "0",
                    bundle = bundle
                )
            }

            else -> {
                cartVm.removeFromWishlist(
                    flags = type,
                    index = index,
                    callback = WishlistRemoveAnalytics(detail, index)
                )
            }
        }
    }
}
