/*
 * Handles a wishlist tap. It updates three Compose state holders and reports the new state through
 * the fourteen-argument tracking callback. Unless the tap took the item off the wishlist, it then
 * logs an "add_to_wishlist" analytics event with an item bundle and an "Add To Wishlist" product
 * event. The steps run in this order because the callback and the skip check both read the state
 * values just written.
 */
package app.dashboard.actions

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker

internal class AddToWishlistHandler(
    private val isWishlisted: Boolean?,
    private val wishlistState: MutableState<Boolean>,
    private val labelState: MutableState<String>,
    private val label: String?,
    private val counter: MutableIntState,
    private val itemId: Int?,
    private val trackingCallback: Function14<Boolean, String, Int, String, String?, String, String, String, String, String, String, String, String?, String?, Unit>,
    private val productCode: String,
    private val fallbackName: String?,
    private val size: String?,
    private val category: String?,
    private val subCategory: String?,
    private val subSubCategory: String?,
    private val material: String?,
    private val fit: String?,
    private val gender: String?,
    private val brand: String?,
    private val discount: String?,
    private val screenName: String?,
    private val context: Context,
    private val eventCategory: String?,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val price: Int?
) : Function0<Unit> {
    override fun invoke() {
        // Only a true isWishlisted flips the state. With false or null the state is left as it
        // was, so the tap is still reported as an addition below.
        if (isWishlisted == true) {
            wishlistState.value = !wishlistState.value
        }
        labelState.value = label ?: ""
        // The item id, or 0 when it is null, is written into the counter state and passed to the
        // callback as its third argument.
        counter.intValue = itemId ?: 0
        trackingCallback(
            wishlistState.value, labelState.value, counter.intValue, productCode, fallbackName,
            size ?: "", category ?: "", subCategory ?: "", subSubCategory ?: "",
            material ?: "", fit ?: "", gender ?: "", brand, discount
        )
        // A tap that removed the item is not reported as an addition.
        if (isWishlisted == true && !wishlistState.value) return

        val bundle = Bundle().apply {
            // A null itemId or price becomes the text "null" through toString, while other null
            // strings are stored as null values in the bundle.
            putString("item_id", itemId.toString())
            putString("item_name", itemName)
            putString("item_variant", itemVariant)
            putString("index", index.toString())
            putString("item_brand", brand)
            putString("item_category", category)
            putString("item_category2", subCategory)
            putString("item_category3", subSubCategory)
            putString("price", price.toString())
            putString("discount", discount)
            putString("quantity", "1")
        }
        AnalyticsTracker.logItemsEvent(
            event = "add_to_wishlist", screenName = screenName ?: "", value = "0",
            bundle = bundle
        )

        // An empty productCode falls back to fallbackName, and a null result becomes an empty
        // product name.
        val name = if (productCode.isEmpty()) fallbackName else productCode
        val tagData = ProductDataEvent(
            product_ids = itemId.toString(), product_name = name ?: ""
        )
        ProductEventTracker.trackProductEvent(context, "Add To Wishlist", tagData)
    }
}
