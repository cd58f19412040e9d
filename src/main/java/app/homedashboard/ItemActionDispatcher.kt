/*
 * Routes an item tap through ViewUtils.debounce. The block creates an ItemActionHandler from the
 * held callback, the item and two texts and runs it, so defaults for missing values are applied
 * there, not here.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

class ItemActionDispatcher(
    private val function: Function4<Action, String, String, String, Unit>,
    private val items: Items,
    private val firstText: String?,
    private val secondText: String?
) : Function0<Unit> {
    public override operator fun invoke() {
        ViewUtils.debounce {
            ItemActionHandler(
                function,
                items,
                firstText,
                secondText
            ).invoke()
        }
    }
}
