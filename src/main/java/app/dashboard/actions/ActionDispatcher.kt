/*
 * Wraps a tracked click in ViewUtils.debounce: each invoke builds a fresh ProductClickTrackerAlt
 * from all ten stored values, passed in the same order, and runs it inside the debounced block, so
 * no state is kept between calls.
 */
package app.dashboard.actions

import android.content.Context
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.utils.ViewUtils

internal class ActionDispatcher(
    private val callback: Function4<Action, String, String, String, Unit>,
    private val action: Action,
    private val screen: String,
    private val listName: String,
    private val section: String,
    private val context: Context,
    private val source: String,
    private val index: Int?,
    private val itemId: String,
    private val itemName: String
) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.debounce {
            ProductClickTrackerAlt(
                callback, action, screen, listName, section, context, source, index, itemId, itemName
            ).invoke()
        }
    }
}
