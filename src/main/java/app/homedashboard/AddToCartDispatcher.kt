/*
 * Wraps an add-to-cart tap in ViewUtils.debounce. Each invoke passes a block to that helper, and
 * the block builds an AddToCartAction from the same twenty-three values this class holds and runs
 * it at once. The dispatcher itself does no tracking: the Bundle building, state changes and
 * callbacks all happen inside AddToCartAction. The argument order here must match
 * AddToCartAction's constructor exactly. Many neighbouring parameters share a type such as
 * String?, so a swap would still compile but would send values to the wrong keys.
 */
package app.homedashboard

import android.content.Context
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.utils.ViewUtils
import androidx.compose.runtime.MutableState

class AddToCartDispatcher(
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
    /**
     * Nothing runs directly here, because whether and when the block executes is up to
     * ViewUtils.debounce.
     */
    public override operator fun invoke() {
        ViewUtils.debounce {
            AddToCartAction(
                isCartAction,
                item,
                price,
                trackAction,
                name,
                itemId,
                variant,
                category,
                categoryFallback,
                subcategory,
                subcategory2,
                brand,
                extra,
                currency,
                context,
                itemName,
                itemVariant,
                index,
                category1,
                category2,
                category3,
                discount,
                isAdding
            ).invoke()
        }
    }
}
