/*
 * Handles a wishlist tap for one product. It first updates shared Compose state: the wishlisted
 * flag, the description, and the counter that stores the product id. It then hands those values
 * and the product attributes to onAddedToWishlist. If the tap did not remove an item already in
 * the wishlist, it also logs an add_to_wishlist item event and sends an "Add To Wishlist" product
 * event.
 */
package app.homedashboard

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Wishlist tap handler: toggles the wishlisted state when requested, stores the description
 * and product id, calls back with the product details, logs the analytics event and sends
 * the "Add To Wishlist" event.
 */
class AddToWishlistLambda(
    private val isProductInWishlist: Boolean?,
    private val wishlisted: MutableState<Boolean>,
    private val wishlistDescriptionText: MutableState<String>,
    private val wishListDescription: String?,
    private val localBadgeCounter: MutableIntState,
    private val productId: Int?,
    private val onAddedToWishlist: (Boolean, String, Int?, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    private val productBrand: String,
    private val fallbackProductBrand: String,
    private val subSubCategory: String?,
    private val subCategory: String?,
    private val category: String?,
    private val masterCategory: String?,
    private val size: String?,
    private val material: String?,
    private val colour: String?,
    private val productCategory: String,
    private val discount: String,
    private val productSku: String?,
    private val context: Context,
    private val fallbackCategory: String,
    private val productName: String,
    private val fallbackProductName: String,
    private val index: Int,
    private val price: Int
) : () -> Unit {

    override fun invoke() {
        // The flag flips only when the product is known to be in the wishlist. For false or null
        // the current value is kept, and the events below still fire.
        if (isProductInWishlist == true) {
            wishlisted.value = !wishlisted.value
        }
        wishlistDescriptionText.value = wishListDescription ?: ""
        // The counter is given the product id, and a null id stores 0.
        localBadgeCounter.intValue = productId ?: 0
        // The values are read back from the states just set. Each nullable category, size,
        // material and colour is passed as an empty string.
        onAddedToWishlist(
            wishlisted.value,
            wishlistDescriptionText.value,
            localBadgeCounter.intValue,
            productBrand,
            fallbackProductBrand,
            subSubCategory ?: "",
            subCategory ?: "",
            category ?: "",
            masterCategory ?: "",
            size ?: "",
            material ?: "",
            colour ?: "",
            productCategory,
            discount
        )
        // A tap that removed the item is not reported as an addition.
        if (isProductInWishlist == true && !wishlisted.value) return

        val analyticsBundle = Bundle().apply {
            // A null productId becomes the text "null" here.
            putString("item_id", productId.toString())
            putString("item_name", productName)
            putString("item_variant", fallbackProductName)
            putString("index", index.toString())
            putString("item_brand", productCategory)
            // Category fields are not defaulted, so null ones stay null in the bundle, unlike in
            // the callback above.
            putString("item_category", subCategory)
            putString("item_category2", category)
            putString("item_category3", masterCategory)
            putString("price", price.toString())
            putString("discount", discount)
            putString("quantity", "1")
        }

        // The SKU is used as the screen name, and a null SKU is passed as "null".
        AnalyticsTracker.logItemsEvent(
            event = "add_to_wishlist",
            screenName = productSku.toString(),
            value = "0",
            bundle = analyticsBundle
        )

        // An empty brand falls back, so "" with fallback "B" gives "B".
        val trackProductName = productBrand.ifEmpty { fallbackProductBrand }
        ProductEventTracker.trackProductEvent(
            context,
            "Add To Wishlist",
            ProductDataEvent(
                fallbackCategory,
                productId.toString(),
                productCategory,
                trackProductName
            )
        )
    }
}
