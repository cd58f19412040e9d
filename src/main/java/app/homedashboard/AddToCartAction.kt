/*
 * Turns an add-to-cart tap into tracking calls when isCartAction is set, and does nothing
 * otherwise. It fills an analytics Bundle from the item fields and logs an add_to_cart items
 * event. It then sets isAdding to true and calls the supplied trackAction callback. Last, it
 * records an Add To Cart product event. Nullable inputs become empty strings or zero before they
 * reach trackAction.
 */
package app.homedashboard

import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTracker
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import androidx.compose.runtime.MutableState

internal class AddToCartAction(
    private val isCartAction: Boolean,
    private val item: Items,
    private val price: Int?,
    private val trackAction: Function10<String, Int, String, String, String, String, String, String?, String, String?, Unit>,
    private val name: String?,
    private val itemId: Int?,
    private val variant: String?,
    private val category: String,
    private val categoryFallback: String,
    private val subcategory: String?,
    private val subcategory2: String?,
    private val brand: String?,
    private val extra: String?,
    private val currency: String?,
    private val context: Context,
    private val itemName: String?,
    private val itemVariant: String?,
    private val index: Int,
    private val category1: String?,
    private val category2: String?,
    private val category3: String?,
    private val discount: String?,
    private val isAdding: MutableState<Boolean>
) : Function0<Unit> {


    public override operator fun invoke() {
        if (isCartAction) {
            val bundle: Bundle = Bundle()
            // Calling toString on a nullable value gives the text null when the value is absent,
            // so item_id and price may hold that text.
            bundle.putString("item_id", itemId.toString())
            bundle.putString("item_name", itemName)
            bundle.putString("item_variant", itemVariant)
            bundle.putString("index", index.toString())
            bundle.putString("item_brand", brand)
            bundle.putString("item_category", category1)
            bundle.putString("item_category2", category2)
            bundle.putString("item_category3", category3)
            bundle.putString("price", price.toString())
            bundle.putString("discount", discount)
            bundle.putString("quantity", "1")
            // The currency code comes from the item's effective price, not from the currency
            // constructor value used later.
            val currencyCode: String = item.price?.effective?.currencyCode.toString()
            val minPrice: String = price.toString()
            AnalyticsTracker.logItemsEvent(event = "add_to_cart", currency = currencyCode, value = minPrice, bundle = bundle)
            // The flag is set before the callbacks run, so any observer of this state already sees
            // true while they execute.
            isAdding.value = true
            trackAction.invoke(name ?: "", itemId ?: 0, variant ?: "", category, categoryFallback, subcategory ?: "", subcategory2 ?: "", brand, extra ?: "", currency)
            // An empty category falls back, so category "" with categoryFallback "Shoes" gives
            // "Shoes". A non-empty category is used as it is.
            val cat: String = category.takeIf { s: String -> s.isNotEmpty() } ?: categoryFallback
            val uid: String = itemId.toString()
            ProductEventTracker.trackProductEvent(context, "Add To Cart", ProductDataEvent(currency ?: "", uid, brand ?: "", cat))
        }
    }
}
