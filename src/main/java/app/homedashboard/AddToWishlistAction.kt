/*
 * Handles a wishlist tap. It may flip the wishlisted state, updates the label and badge state,
 * then reports the result through three channels in a fixed order. First the supplied trackAction
 * callback gets the state just written plus the item's prices, name and categories. Next an
 * add_to_wishlist analytics event is logged with a Bundle, and last an Add To Wishlist product
 * event is sent. Because the state is written before it is read back, trackAction receives the
 * post-tap values.
 */
package app.homedashboard

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AddToWishlistAction(
    private val toggleWishlist: Boolean?,
    private val isWishlisted: MutableState<Boolean>,
    private val labelState: MutableState<String?>,
    private val labelText: String?,
    private val badgeCounter: MutableIntState,
    private val badgeCount: Int?,
    private val trackAction: Function14<Boolean, String, Int?, String, String, String, String, String, String, String, String, String, String?, String?, Unit>,
    private val item: Items,
    private val category: String?,
    private val category2: String?,
    private val category3: String?,
    private val extra1: String?,
    private val extra2: String?,
    private val extra3: String?,
    private val brand: String?,
    private val discount: String?,
    private val context: Context,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val price: Int?
) : Function0<Unit> {


    public override operator fun invoke() {
        // Only an explicit true toggles the state, so null and false leave isWishlisted as it was.
        // The label and badge below are still overwritten in every case.
        if (toggleWishlist == true) {
            isWishlisted.value = isWishlisted.value.not()
        }
        labelState.value = labelText ?: ""
        // A null badgeCount resets the counter to 0 rather than keeping its old value.
        badgeCounter.intValue = badgeCount ?: 0
        val wishlisted: Boolean = isWishlisted.value
        val label: String = labelState.value ?: ""
        val count: Int? = badgeCounter.intValue
        // Both prices use the max of their range, and a missing price becomes the text null
        // through toString.
        val minPrice: String = item.price?.effective?.max.toString()
        val maxPrice: String = item.price?.marked?.max.toString()
        val productName: String = item.name ?: ""
        val cat: String = category ?: ""
        val cat2: String = category2 ?: ""
        val cat3: String = category3 ?: ""
        val ext1: String = extra1 ?: ""
        val ext2: String = extra2 ?: ""
        val ext3: String = extra3 ?: ""
        trackAction.invoke(
            wishlisted,
            label,
            count,
            minPrice,
            maxPrice,
            productName,
            cat,
            cat2,
            cat3,
            ext1,
            ext2,
            ext3,
            brand,
            discount
        )
        val bundle: Bundle = Bundle()
        bundle.putString("item_id", badgeCount.toString())
        bundle.putString("item_name", itemName)
        bundle.putString("item_variant", itemVariant)
        bundle.putString("index", index.toString())
        bundle.putString("item_brand", brand)
        bundle.putString("item_category", category)
        bundle.putString("item_category2", category2)
        bundle.putString("item_category3", category3)
        bundle.putString("price", price.toString())
        bundle.putString("discount", discount)
        bundle.putString("quantity", "1")
        val currencyCode: String = item.price?.effective?.currencyCode.toString()
        // This event reports a fixed value of "0" rather than the item price.
        AnalyticsTracker.logItemsEvent(event = "add_to_wishlist", currency = currencyCode, value = "0", bundle = bundle)
        // Prefers the marked max price and falls back to the effective max when the marked one is
        // missing. For example, marked null and effective max 499 give "499".
        val marked: String = item.price?.marked?.max?.toString()?.takeIf { s: String -> s.isNotEmpty() } ?: item.price?.effective?.max.toString()
        val uid: String = item.uid.toString()
        val brandName: String = item.brand?.name ?: ""
        // The currency symbol is taken from the marked price only, with no fallback to the
        // effective price.
        val currencySymbol: String = item.price?.marked?.currencySymbol ?: ""
        ProductEventTracker.trackProductEvent(context, "Add To Wishlist", ProductDataEvent(currencySymbol, uid, brandName, marked))
    }
}
