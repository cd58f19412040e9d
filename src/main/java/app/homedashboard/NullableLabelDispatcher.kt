/*
 * Runs LabelRedirectCallback through ViewUtils.debounce, but only when a callback was supplied.
 * With a null function, invoke returns without calling the debounce helper at all.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class NullableLabelDispatcher(
    private val function: Function2<String, String, Unit>?,
    private val props: Props?
) : Function0<Unit> {
    public override operator fun invoke() {
        function?.let {
            ViewUtils.debounce {
                    LabelRedirectCallback(
                    props,
                    it
                ).invoke()
            }
        }
    }
}
