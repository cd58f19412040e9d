/*
 * Passes a redirect tap to ViewUtils.debounce. Its block builds a PropsRedirectCallback from the
 * held function, props and text and invokes it, so the link and label reach function only through
 * that helper.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class DeferredRedirectDispatcher(
    private val function: Function2<String, String, Unit>,
    private val props: Props?,
    private val text: String?
) : Function0<Unit> {
    public override operator fun invoke() {
        ViewUtils.debounce {
            PropsRedirectCallback(
                function,
                props,
                text
            ).invoke()
        }
    }
}
