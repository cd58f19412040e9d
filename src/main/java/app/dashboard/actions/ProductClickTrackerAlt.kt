/*
 * Click handler that calls the callback with null inputs defaulted, then logs a "Product Clicked"
 * event whose variant is the fallback when variant is empty. It does the same work as
 * ProductClickDispatch, but runs directly without a debounce wrapper.
 */
package app.dashboard.actions

import android.content.Context
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker

internal class ProductClickTrackerAlt(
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
        callback(action ?: Action(), source, label ?: "", extra ?: "")
        val variantSetProduct = if (variant.isEmpty()) fallback else variant
        // A null index is reported as the text "null".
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
