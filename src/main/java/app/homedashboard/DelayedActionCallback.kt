/*
 * Binds a slot-action handler to its action, title, decision id and slot id, so a no-argument
 * click can replay them later. Each call builds a fresh DispatchActionCallback inside
 * ViewUtils.debounce.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.utils.ViewUtils

/** A tiny capturing lambda that runs a slot-action callback through [ViewUtils.debounce]. */
internal class DelayedActionCallback(
    private val handler: (Action, String, String, String) -> Unit,
    private val action: Action,
    private val title: String,
    private val decisionId: String,
    private val slotId: String
) : () -> Unit {
    override fun invoke() {
        ViewUtils.debounce {
            DispatchActionCallback(handler, action, title, decisionId, slotId).invoke()
        }
    }
}
