/*
 * Defers a redirect tap to ViewUtils.debounce. Its block creates a PropsRedirectLinkCallback from
 * the held function, props and text and invokes it, and that callback supplies the empty-string
 * defaults.
 */
package app.homedashboard

import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class RedirectDispatcher(
    private val function: Function2<String, String, Unit>,
    private val props: Props?,
    private val text: String?
) : Function0<Unit> {
    public override operator fun invoke() {
        ViewUtils.debounce {
            PropsRedirectLinkCallback(
                function,
                props,
                text
            ).invoke()
        }
    }
}
