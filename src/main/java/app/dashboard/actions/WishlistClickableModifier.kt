/*
 * Builds a no-indication click modifier for a wishlist button. A click may toggle the wishlisted
 * flag, writes the selected size and counter state, calls the wishlist callback, and then reports
 * the addition to two analytics sinks. The shared states are changed before the callback, so the
 * callback receives the new values. The return after the callback keeps removals out of analytics.
 * Unlike the cart modifier, this one calls the callback on every enabled click and has no tracking
 * switch.
 */
package app.dashboard.actions

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import androidx.compose.runtime.MutableIntState

private class WishlistClickableModifier(
    private val enabled: Boolean,
    private val toggleWishlist: Boolean?,
    private val isWishlisted: MutableState<Boolean>,
    private val selectedSize: MutableState<String?>,
    private val defaultSize: String?,
    private val counter: MutableIntState,
    private val itemId: Int?,
    private val onWishlist: (
        Boolean, String, Int?, String, String, String, String, String, String,
        String, String, String, String, String
    ) -> Unit,
    private val variantName: String,
    private val fallbackName: String,
    private val detail1: String?,
    private val category: String?,
    private val category2: String?,
    private val category3: String?,
    private val detail3: String?,
    private val detail4: String?,
    private val detail5: String?,
    private val brand: String,
    private val discount: String?,
    private val sku: String?,
    private val context: Context,
    private val eventId: String?,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val price: Int
) {
    @Composable
    fun Modifier.wishlistClickable(): Modifier {
        // The interaction source is remembered across recompositions, and the null indication
        // suppresses the ripple.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick@{
                // Only an explicit true toggles the flag. With null or false the flag is left as
                // is, and every such click is reported as an addition.
                if (toggleWishlist == true) {
                    isWishlisted.value = !isWishlisted.value
                }
                // A null defaultSize stores an empty string rather than null, so the fallback
                // applied when it is read back does not change it.
                selectedSize.value = defaultSize ?: ""
                // counter is set before it is read for the callback.
                counter.intValue = itemId ?: 0
                // For example, with toggleWishlist true and isWishlisted false, the flag becomes
                // true, the callback receives true and the event is reported. A second click sends
                // false and stops after the callback. A null itemId reaches the callback as 0.
                onWishlist(
                    isWishlisted.value,
                    selectedSize.value ?: "",
                    counter.intValue,
                    variantName,
                    fallbackName,
                    detail1 ?: "",
                    category ?: "",
                    category2 ?: "",
                    category3 ?: "",
                    detail3 ?: "",
                    detail4 ?: "",
                    detail5 ?: "",
                    brand,
                    discount ?: ""
                )
                // A click that removed the item is not reported as an addition.
                if (toggleWishlist == true && !isWishlisted.value) return@onClick
                val bundle = Bundle().apply {
                    // Here a null itemId is written as "null", not the 0 given to the callback.
                    putString("item_id", this@WishlistClickableModifier.itemId.toString())
                    putString("item_name", this@WishlistClickableModifier.itemName)
                    putString("item_variant", this@WishlistClickableModifier.itemVariant)
                    putString("index", this@WishlistClickableModifier.index.toString())
                    putString("item_brand", this@WishlistClickableModifier.brand)
                    putString("item_category", this@WishlistClickableModifier.category)
                    putString("item_category2", this@WishlistClickableModifier.category2)
                    putString("item_category3", this@WishlistClickableModifier.category3)
                    putString("price", this@WishlistClickableModifier.price.toString())
                    putString("discount", this@WishlistClickableModifier.discount)
                    putString("quantity", "1")
                }
                // Logged as "add_to_wishlist" unless this click removed the item. The
                // price argument is fixed at "0", while the bundle carries the real price. A null
                // sku becomes "null".
                AnalyticsTracker.logItemsEvent(
                    event = "add_to_wishlist",
                    screenName = this@WishlistClickableModifier.sku.toString(),
                    value = "0",
                    bundle = bundle
                )
                // The eventId, empty if null, leads this event, and an empty variantName is
                // replaced by fallbackName.
                val productDataEvent = ProductDataEvent(
                    this@WishlistClickableModifier.eventId.orEmpty(),
                    this@WishlistClickableModifier.itemId.toString(),
                    this@WishlistClickableModifier.brand,
                    if (this@WishlistClickableModifier.variantName.isEmpty()) this@WishlistClickableModifier.fallbackName else this@WishlistClickableModifier.variantName
                )
                ProductEventTracker.trackProductEvent(
                    this@WishlistClickableModifier.context,
                    "Add To Wishlist",
                    productDataEvent
                )
            }
        )
    }
}
