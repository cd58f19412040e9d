/*
 * Builds a click modifier that shows no ripple or other indication. When tracking is on, a click
 * reports an add-to-cart to two analytics sinks and calls the add-to-cart callback. Each click
 * follows a fixed order: it builds the item bundle, logs it, sets the shared state flag to true,
 * invokes the callback with nulls defaulted, and then sends a product event. When tracking is off,
 * the click does nothing at all; it neither calls the callback nor sets the flag.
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

private class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val trackEvent: Boolean,
    private val productId: String?,
    private val price: Int,
    private val onAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    private val name: String?,
    private val itemId: Int?,
    private val variant: String?,
    private val variantName: String,
    private val fallbackName: String,
    private val detail1: String?,
    private val detail2: String?,
    private val brand: String,
    private val detail3: String?,
    private val sku: String,
    private val context: Context,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val category: String?,
    private val category2: String?,
    private val category3: String?,
    private val discount: String?,
    private val state: MutableState<Boolean>
) {
    @Composable
    fun Modifier.noRippleClickable(): Modifier {
        // The interaction source is remembered so that it survives recomposition, and pairing it
        // with a null indication is what removes the ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // When enabled is false, clickable ignores taps, so none of the work below runs.
        return this.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick@{
                // Every side effect sits behind this check, including the state flag and the
                // callback.
                if (!trackEvent) return@onClick
                val bundle = Bundle().apply {
                    // A null itemId is written here as the text "null", whereas the callback below
                    // receives 0 for it.
                    putString("item_id", this@NoRippleClickableModifier.itemId.toString())
                    putString("item_name", this@NoRippleClickableModifier.itemName)
                    putString("item_variant", this@NoRippleClickableModifier.itemVariant)
                    putString("index", this@NoRippleClickableModifier.index.toString())
                    putString("item_brand", this@NoRippleClickableModifier.brand)
                    putString("item_category", this@NoRippleClickableModifier.category)
                    putString("item_category2", this@NoRippleClickableModifier.category2)
                    putString("item_category3", this@NoRippleClickableModifier.category3)
                    putString("price", this@NoRippleClickableModifier.price.toString())
                    putString("discount", this@NoRippleClickableModifier.discount)
                    putString("quantity", "1")
                }
                AnalyticsTracker.logItemsEvent(
                    event = "add_to_cart",
                    screenName = this@NoRippleClickableModifier.productId.toString(),
                    value = this@NoRippleClickableModifier.price.toString(),
                    bundle = bundle
                )
                // The flag is set to true before the callback runs, so the callback already sees
                // the updated state.
                this@NoRippleClickableModifier.state.value = true
                this@NoRippleClickableModifier.onAddToCart(
                    this@NoRippleClickableModifier.name ?: "",
                    this@NoRippleClickableModifier.itemId ?: 0,
                    this@NoRippleClickableModifier.variant ?: "",
                    this@NoRippleClickableModifier.variantName,
                    this@NoRippleClickableModifier.fallbackName,
                    this@NoRippleClickableModifier.detail1 ?: "",
                    this@NoRippleClickableModifier.detail2 ?: "",
                    this@NoRippleClickableModifier.brand,
                    this@NoRippleClickableModifier.detail3 ?: "",
                    this@NoRippleClickableModifier.sku
                )
                // The sku leads this event, and a null itemId again becomes "null".
                val productDataEvent = ProductDataEvent(
                    this@NoRippleClickableModifier.sku,
                    this@NoRippleClickableModifier.itemId.toString(),
                    this@NoRippleClickableModifier.brand,
                    if (this@NoRippleClickableModifier.variantName.isEmpty()) this@NoRippleClickableModifier.fallbackName else this@NoRippleClickableModifier.variantName
                )
                ProductEventTracker.trackProductEvent(
                    this@NoRippleClickableModifier.context,
                    "Add To Cart",
                    productDataEvent
                )
            }
        )
    }
}
