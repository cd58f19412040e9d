/*
 * Calls the supplied four-argument callback with the item's action, its brand name and two texts.
 * Every null is replaced with a default first, so the callback never receives null.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

internal class ItemActionHandler(
    private val function: Function4<Action, String, String, String, Unit>,
    private val items: Items,
    private val firstText: String?,
    private val secondText: String?
) : Function0<Unit> {
    public override operator fun invoke() {
        // A missing action becomes a fresh Action() instead of skipping the call.
        val action: Action = items.action ?: Action()
        val brandName: String = items.brand?.name ?: ""
        val first: String = firstText ?: ""
        val second: String = secondText ?: ""
        function.invoke(action, brandName, first, second)
    }
}
