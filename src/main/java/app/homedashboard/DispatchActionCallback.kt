/*
 * Wraps an action and its labels as a no-argument callback that turns a null action into a new
 * Action and null strings into empty ones before forwarding them.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.dy.Action

class DispatchActionCallback(
    private val callback: (action: Action, name: String, subtitle: String, url: String) -> Unit,
    private val action: Action?, private val name: String, private val subtitle: String?,
    private val url: String?) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(action ?: Action(), name, subtitle ?: "", url ?: "")
    }
}
