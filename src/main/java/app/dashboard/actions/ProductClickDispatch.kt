/*
 * Click handler that wraps its work in a debounce call, forwards the action and labels to the
 * callback, and then logs a "Product Clicked" event. A null action becomes a new empty Action,
 * null strings become empty, and an empty variant falls back to the fallback string.
 */
package app.dashboard.actions

import android.content.Context
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.ViewUtils

private class ProductClickDispatch(
    private val callback: (Action, String, String, String) -> Unit,
    private val action: Action?,
    private val source: String,
    private val label: String?,
    private val extra: String?,
    private val context: Context,
    private val variant: String,
    private val index: Int?,
    private val eventId: String?,
    private val fallback: String
) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.debounce {
            callback(action ?: Action(), source, label ?: "", extra ?: "")
            val variantSetProduct = if (variant.isEmpty()) fallback else variant
            // The event is built from eventId (empty if null), the index, the source and the
            // chosen variant. A null index is sent as the text "null".
            ProductEventTracker.trackProductEvent(
                context,
                "Product Clicked",
                ProductDataEvent(
                    eventId.orEmpty(),
                    index.toString(),
                    source,
                    variantSetProduct
                )
            )
        }
    }
}
